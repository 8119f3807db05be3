/*
 * Issues image captchas and checks them against a shared cache. captchaToBase64 draws a
 * five-character image, stores its lower-cased text for five minutes under the configured prefix
 * plus an optional type segment plus a random key, and returns the image with that key.
 * checkCaptcha rebuilds the same cache key from the key and type, so both calls must be given the
 * same type. It counts attempts in a sibling cache entry.
 */
package cn.zalriza.common.captcha;

import cn.zalriza.common.cache.service.CacheService;
import cn.zalriza.common.captcha.param.CaptchaParam;
import cn.zalriza.common.captcha.vo.CaptchaVo;
import cn.zalriza.common.config.CommonConfig;
import cn.zalriza.common.utils.Assert;

import com.wf.captcha.SpecCaptcha;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CaptchaService {
    private static final Logger log = LoggerFactory.getLogger(CaptchaService.class);

    @Autowired
    private CacheService cacheService;

    @Autowired
    private CommonConfig commonConfig;

    /**
     * 生成图片验证码
     *
     * @param param    CaptchaParam
     * @param request  HttpServletRequest
     * @param response HttpServletResponse
     * @return CaptchaVo
     * @throws Exception Exception
     */
    public CaptchaVo captchaToBase64(CaptchaParam param, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // A null type adds nothing to the key, while "login" becomes "login:", so each type gets
        // its own key space.
        String captchaType = param.getCaptchaType() == null ? "" : param.getCaptchaType().concat(":");
        SpecCaptcha specCaptcha = new SpecCaptcha(130, 48, 5);
        String verCode = specCaptcha.text().toLowerCase();
        // Hyphens are stripped, leaving 32 hex characters; this key is the only handle the client
        // gets back.
        String key = UUID.randomUUID().toString().replace("-", "");
        String cacheKey = commonConfig.getCaptchaConfig().getCacheKey() + captchaType + key;
        cacheService.setCacheObject(cacheKey, verCode, 5, TimeUnit.MINUTES);
        return CaptchaVo.builder().image(specCaptcha.toBase64()).key(key).build();
    }

    /**
     * 校验验证码
     *
     * @param key         验证码的key
     * @param captchaType 验证码类型
     * @param code        用户输入的值
     */
    public void checkCaptcha(String key, String captchaType, String code) {
        // Sandbox mode skips every check, including whether a key was sent at all.
        if (commonConfig.getSandBox()) {
            log.warn("沙箱模式，本次不校验验证码！");
            return;
        }

        Assert.hasText(key, "请先获取验证码后再试!");
        // This builds the same type segment as captchaToBase64; a mismatch looks up a different
        // key and reports the code as expired.
        if (captchaType == null) {
            captchaType = "";
        } else {
            captchaType += ":";
        }

        String cacheKey = commonConfig.getCaptchaConfig().getCacheKey() + captchaType + key;
        String cacheCode = cacheService.getCacheObject(cacheKey);
        Assert.hasText(cacheCode, "验证码已过期，请重新发送后再试!");
        // The counter sits beside the code, e.g. prefix + "login:abc" gets "prefix +
        // login:abcnum", and it lives 50 minutes, outlasting the code.
        String cacheNumKey = cacheKey.concat("num");
        Integer num = cacheService.getCacheObject( cacheNumKey);
        if (num == null) {
            num = 0;
        }
        // The count grows before the code is compared, so right and wrong tries both count; after
        // ten checks on one key, num is 10 and every further call is refused.
        Assert.isTrue(num < 10, "验证码错误次数过多，请重新获取后再试!");
        num += 1;
        cacheService.setCacheObject(cacheNumKey, num, 50, TimeUnit.MINUTES);
        Assert.isTrue(code.equalsIgnoreCase(cacheCode), "验证码错误，请检查后再输入!");
        // A code that passed is used up: the same key and code are refused as expired afterwards.
        cacheService.deleteObject(cacheKey);
    }
}
