package cn.zalriza.base.param;

import lombok.Data;

/**
 * 入参基类
 */
@Data
public class BaseParam {
}
