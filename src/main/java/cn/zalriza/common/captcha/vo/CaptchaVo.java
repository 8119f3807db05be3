package cn.zalriza.common.captcha.vo;

import lombok.Builder;
import lombok.Data;

/**
 * 图片验证码
 */
@Data
@Builder
public class CaptchaVo {
    /**
     * 图片，Base64格式的data URL
     */
    private String image;

    /**
     * 校验时回传的key
     */
    private String key;
}
