/*
 * Binds settings under the "xiaobao.common" prefix: the sandbox flag, the multi-merchant flag, the
 * table-prefix settings and the captcha cache-key prefix. The constructor creates both nested
 * objects, so their defaults ("xb_" table prefix and the captcha key prefix) apply when no
 * property is set.
 */
package cn.zalriza.common.config;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.Getter;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "xiaobao.common")
@Data
public class CommonConfig {

    /**
     * 得到沙箱模式状态
     * @return 状态
     */
    @Getter
    @ApiModelProperty("是否沙箱环境")
    private Boolean sandBox;

    /**
     * Defaults to true when the property is absent.
     */
    @ApiModelProperty("是否启用多商户功能")
    private boolean enableMch = true;

    /**
     * 数据库表配置
     * @return 配置
     */
    @Getter
    private DbConfig dbConfig;

    /**
     * 图片验证码配置
     * @return 配置
     */
    @Getter
    private CaptchaConfig captchaConfig;

    /**
     * 数据库表配置
     */
    @Data
    public class DbConfig {
        /**
         * 是否启用动态数据库回调，即：根据前缀 替换表前缀
         */
        private boolean enabled;


        /**
         * 数据库表前缀
         */
        private String tablePrefix = "xb_";
    }

    /**
     * 图片验证码配置
     */
    @Data
    public class CaptchaConfig {
        /**
         * 图片验证码缓存key
         */
        private String cacheKey = "xb_common:captcha:image:";
    }

    /**
     * set沙箱模式的状态
     * @param sandBox 状态
     */
    public void setSandBox(Boolean sandBox) {
        this.sandBox = sandBox;
    }

    /**
     * 构造器
     */
    public CommonConfig() {
        // Starts false rather than null because checkCaptcha tests the boxed value directly in an
        // if, which needs a non-null Boolean.
        this.sandBox = false;
        this.dbConfig = new DbConfig();
        this.captchaConfig = new CaptchaConfig();
    }
}
