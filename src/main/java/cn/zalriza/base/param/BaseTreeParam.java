/*
 * Input for adding a tree node: the code checked for uniqueness and the optional parent id.
 */
package cn.zalriza.base.param;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 树形新增入参
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class BaseTreeParam extends BaseParam {
    private String code;

    /**
     * 父节点id，null或0为顶级节点
     */
    private Long parentId;
}
