package cn.zalriza.common.systemConfig.dao;

import cn.zalriza.common.systemConfig.entity.SystemConfig;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 系统配置dao接口
 *
 */
@Mapper
public interface SystemConfigMapper extends BaseMapper<SystemConfig> {
    /**
     * 初始化数据库配置
     * @param tablePrefix
     */
    void initDbConfig(@Param("tablePrefix") String tablePrefix);
}
