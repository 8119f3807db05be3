/*
 * Looks up one system configuration row by its key through MyBatis-Plus. It builds a typed
 * condition on the datakey column and hands it to the inherited single-row query. All other CRUD
 * comes from ServiceImpl.
 */
package cn.zalriza.common.systemConfig.service.impl;

import cn.zalriza.common.systemConfig.dao.SystemConfigMapper;
import cn.zalriza.common.systemConfig.entity.SystemConfig;
import cn.zalriza.common.systemConfig.service.SystemConfigService;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description: 系统配置实现类
 *
 */
@Service
public class SystemConfigServiceImpl  extends ServiceImpl<SystemConfigMapper, SystemConfig> implements SystemConfigService {


    /**
     * 根据key值获取系统配置
     * @param  config_key
     * @return SystemConfig
     */
    @Override
    public SystemConfig getConfigByKey(String config_key) {

        // The method reference compiles to the column mapped from getDatakey, so a renamed field
        // is checked at compile time.
        LambdaQueryWrapper<SystemConfig> lqw = Wrappers.lambdaQuery(SystemConfig.class)
                .eq(SystemConfig::getDatakey,config_key);
        // With MyBatis-Plus's default single-result check, this returns null when no row matches
        // and throws when more than one does.
        return getOne(lqw);
    }

}
