/*
 * Request parameters for captcha generation; the optional type namespaces the cache key.
 */
package cn.zalriza.common.captcha.param;

import cn.zalriza.base.param.BaseParam;

import lombok.Data;

@Data
public class CaptchaParam extends BaseParam {
    private String captchaType;
}
