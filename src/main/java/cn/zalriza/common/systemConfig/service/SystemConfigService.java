package cn.zalriza.common.systemConfig.service;

import cn.zalriza.common.systemConfig.entity.SystemConfig;

import com.baomidou.mybatisplus.extension.service.IService;

/**
 * @Description: 系统配置接口
 *
 */
public interface SystemConfigService extends IService<SystemConfig> {
    /**
     * 根据key值获取系统配置
     * @param  config_key
     * @return
     */
    SystemConfig getConfigByKey(String config_key);
}
