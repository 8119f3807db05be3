/*
 * Output node for tree building: children holds nested nodes of type V, and parentName is filled
 * from the parent's name.
 */
package cn.zalriza.base.vo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 树形出参基类
 * @param <V> 子节点类型
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TreeBaseVO<V> extends BaseVO {
    private String name;

    private Long parentId;

    private String code;

    private String parentName;

    private List<V> children;
}
