/*
 * Holds one column getter, the value to look for, and the message raised when another row already
 * holds that value.
 */
package cn.zalriza.base.dto;

import com.baomidou.mybatisplus.core.toolkit.support.SFunction;

import lombok.Data;

/**
 * 树形入参的唯一性校验：字段值已被其他数据占用时，以message拒绝
 * @param <T> 实体类型
 */
@Data
public class TreeParamCheckDTO<T> {
    private SFunction<T, ?> field;

    private Object value;

    private String message;
}
