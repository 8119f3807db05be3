/*
 * Maps one key-value row of the system configuration table; the service looks rows up by datakey.
 */
package cn.zalriza.common.systemConfig.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * @Description: 系统配置，表名前缀xb_按配置替换
 *
 */
@Data
@TableName("xb_system_config")
public class SystemConfig {
    /**
     * The database's auto-increment assigns the id on insert.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 配置key
     */
    private String datakey;

    /**
     * 配置值
     */
    private String datavalue;
}
