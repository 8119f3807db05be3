/*
 * Hashes strings with MessageDigest and returns the digest as Base64 text. Both public entry
 * points go through the two-argument encrypt.
 */
package cn.zalriza.common.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

public class EncryptionUtil {

    // 默认加密方法
    public static String encrypt(String input) {
        // SHA-256 gives 32 bytes, which Base64 encodes as 44 characters.
        return encrypt(input, "SHA-256"); // 默认使用 SHA-256
    }

    // 指定加密方法
    public static String encrypt(String input, String algorithm) {
        // An empty string is rejected just like null, so blank passwords cannot reach the digest.
        if (input == null || input.isEmpty()) {
            throw new IllegalArgumentException("Input cannot be null or empty");
        }

        // The bytes come from the platform default charset, so non-ASCII input can hash
        // differently on machines with different defaults.
        try {
            // 创建 MessageDigest 实例并指定算法
            MessageDigest digest = MessageDigest.getInstance(algorithm);

            // 执行加密
            byte[] encodedhash = digest.digest(input.getBytes());

            // 使用 Base64 编码加密结果
            return Base64.getEncoder().encodeToString(encodedhash);
        } catch (NoSuchAlgorithmException e) {
            // 处理不支持的算法异常
            throw new RuntimeException("Unsupported encryption algorithm: " + algorithm, e);
        }
    }
    // 自定义密码加密算法
    public static String encryptPassword(String input){
        Assert.notNull(input,"字符串不能为空，请联系管理员!");
        // A fixed suffix is appended before MD5, so the 16-byte digest becomes a 24-character
        // Base64 string.
        return encrypt(input.concat("xbls"),"MD5");
    }
}
