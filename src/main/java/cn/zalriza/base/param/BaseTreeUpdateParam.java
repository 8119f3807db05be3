/*
 * Adds the edited node's id, so uniqueness checks ignore that node's own row.
 */
package cn.zalriza.base.param;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 树形修改入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BaseTreeUpdateParam extends BaseTreeParam {
    private Long id;
}
