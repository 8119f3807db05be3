/*
 * Base output object carrying only the entity id for subclasses.
 */
package cn.zalriza.base.vo;

import lombok.Data;

/**
 * 出参基类
 */
@Data
public class BaseVO {
    private Long id;
}
