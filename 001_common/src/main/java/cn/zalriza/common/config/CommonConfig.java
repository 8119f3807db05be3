package cn.zalriza.common.config;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Fields bind under this prefix, so sandBox is read from xiaobao.common.sand-box.
 */
@ConfigurationProperties(prefix = "xiaobao.common")
@Data
public class CommonConfig {

    @ApiModelProperty("是否沙箱环境")
    private Boolean sandBox = false;

    @ApiModelProperty("是否启用多商户功能")
    private boolean enableMch = true;
}
