/*
 * Pins the hash utility's output as Base64 of the digest bytes and checks how it refuses bad
 * input.
 */
package cn.zalriza.common.utils;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import cn.zalriza.common.exception.ApiException;

import org.junit.jupiter.api.Test;

class EncryptionUtilTest {
    @Test
    void hashesAreBase64OfTheDigest() {
        // The one-argument form uses a default algorithm; fixed expected strings make any change
        // of algorithm or encoding fail here.
        assertThat(EncryptionUtil.encrypt("abc")).isEqualTo("ungWv48Bz+pBQUDeXa4iI7ADYaOWF3qctBD/YfIAFa0=");
        assertThat(EncryptionUtil.encrypt("abc", "MD5")).isEqualTo("kAFQmDzST7DWlj99KOF/cg==");
        assertThat(EncryptionUtil.encryptPassword("abc")).isEqualTo("Z+oEFp+EBufK9n0SZaNiTQ==");
    }

    @Test
    void emptyInputAndUnknownAlgorithmThrow() {
        // Empty input raises IllegalArgumentException, an unknown algorithm a message naming it,
        // and a null password ApiException.
        assertThatThrownBy(() -> EncryptionUtil.encrypt("")).isInstanceOf(IllegalArgumentException.class);
        assertThatThrownBy(() -> EncryptionUtil.encrypt("abc", "NO-SUCH")).hasMessage("Unsupported encryption algorithm: NO-SUCH");
        assertThatThrownBy(() -> EncryptionUtil.encryptPassword(null)).isInstanceOf(ApiException.class);
    }
}
