/*
 * Adds tree columns to the id entity; parentId and the comma-separated idPath both place a node,
 * so moving a node means rewriting its descendants' paths too.
 */
package cn.zalriza.base.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 树形实体基类
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TreeBaseEntity extends BaseEntity {
    private String code;

    private String name;

    /**
     * 父节点id，顶级节点为0
     */
    private Long parentId;

    /**
     * 从顶级到当前节点的id路径，如：0,1,5
     */
    private String idPath;

    private Integer sort;
}
