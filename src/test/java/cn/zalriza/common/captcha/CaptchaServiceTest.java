/*
 * Exercises the captcha service against Redis through the test application: it creates captchas,
 * reads the stored code straight from Redis, and checks each refusal message. A code is stored
 * under the prefix, then the captcha type and a colon when a type is given, then the returned key.
 */
package cn.zalriza.common.captcha;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import cn.zalriza.common.captcha.param.CaptchaParam;
import cn.zalriza.common.captcha.vo.CaptchaVo;
import cn.zalriza.common.config.CommonConfig;
import cn.zalriza.common.exception.ApiException;
import cn.zalriza.testapp.TestApp;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.RedisTemplate;

@SpringBootTest(classes = TestApp.class)
class CaptchaServiceTest {
    /**
     * Must equal the default captcha cache key in CommonConfig, or the direct Redis reads below
     * miss.
     */
    private static final String PREFIX = "xb_common:captcha:image:";

    @Autowired
    private CaptchaService captchaService;

    @Autowired
    private CommonConfig commonConfig;

    @Autowired
    private RedisTemplate<Object, Object> redisTemplate;

    private CaptchaVo create(String captchaType) throws Exception {
        CaptchaParam param = new CaptchaParam();
        param.setCaptchaType(captchaType);
        // The two trailing arguments are left null; creation still returns an image and a key.
        return captchaService.captchaToBase64(param, null, null);
    }

    @Test
    void createStoresTheLowerCasedCodeForFiveMinutes() throws Exception {
        CaptchaVo vo = create("login");

        assertThat(vo.getImage()).startsWith("data:image/png;base64,");
        String code = (String) redisTemplate.opsForValue().get(PREFIX + "login:" + vo.getKey());
        // The stored code is five characters and already lower-case, which is what lets a check
        // accept input in any case.
        assertThat(code).hasSize(5).isEqualTo(code.toLowerCase());
        // Expiry is about five minutes; the 290 to 300 second range allows for time passing
        // between creation and this read.
        assertThat(redisTemplate.getExpire(PREFIX + "login:" + vo.getKey())).isBetween(290L, 300L);
    }

    @Test
    void checkAcceptsTheCodeOnceInAnyCaseAndRefusesWrongEmptyUnknownAndTooManyTries() throws Exception {
        CaptchaVo used = create(null);
        String usedCode = (String) redisTemplate.opsForValue().get(PREFIX + used.getKey());
        // Upper-cased input passes, and the successful check consumes the code, so checking the
        // same code again reports expiry.
        captchaService.checkCaptcha(used.getKey(), null, usedCode.toUpperCase());
        assertThatThrownBy(() -> captchaService.checkCaptcha(used.getKey(), null, usedCode))
                .hasMessage("验证码已过期，请重新发送后再试!");

        CaptchaVo vo = create(null);
        String code = (String) redisTemplate.opsForValue().get(PREFIX + vo.getKey());
        assertThatThrownBy(() -> captchaService.checkCaptcha(vo.getKey(), null, "wrong"))
                .isInstanceOf(ApiException.class).hasMessage("验证码错误，请检查后再输入!");
        // An empty key gets its own message rather than the expiry one.
        assertThatThrownBy(() -> captchaService.checkCaptcha("", null, code))
                .hasMessage("请先获取验证码后再试!");
        // With type login the lookup uses a different key that does not exist, which reads as
        // expired.
        assertThatThrownBy(() -> captchaService.checkCaptcha(vo.getKey(), "login", code))
                .hasMessage("验证码已过期，请重新发送后再试!");
        // The wrong guess above was failure 1; attempts 2 to 10 make ten failures, after which
        // even the right code is refused.
        for (int attempt = 2; attempt <= 10; attempt++) {
            assertThatThrownBy(() -> captchaService.checkCaptcha(vo.getKey(), null, "wrong"));
        }
        assertThatThrownBy(() -> captchaService.checkCaptcha(vo.getKey(), null, code))
                .hasMessage("验证码错误次数过多，请重新获取后再试!");
    }

    @Test
    void sandBoxChecksNothing() {
        // Sandbox mode skips every check, so even null inputs pass; the finally resets the shared
        // config bean so later tests in the cached context check normally.
        commonConfig.setSandBox(true);
        try {
            captchaService.checkCaptcha(null, null, null);
        } finally {
            commonConfig.setSandBox(false);
        }
    }
}
