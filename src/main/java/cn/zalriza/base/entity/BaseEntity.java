/*
 * Gives entity subclasses a Long id with Lombok-generated getter, setter, equals and hashCode.
 */
package cn.zalriza.base.entity;

import lombok.Data;

/**
 * 实体基类
 */
@Data
public class BaseEntity {
    private Long id;
}
