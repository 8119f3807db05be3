/*
 * Spring service that initializes database configuration by passing the table prefix straight to
 * the system-config mapper.
 */
package cn.zalriza.common.dbConfig.impl;

import cn.zalriza.common.dbConfig.InitDbService;
import cn.zalriza.common.systemConfig.dao.SystemConfigMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CommonInitDbServiceImpl implements InitDbService {
    @Autowired
    private SystemConfigMapper systemConfigMapper;
    @Override
    public void initDb(String tablePrefix) {
        // The mapper's SQL decides what gets created or seeded; this method adds no checks, so a
        // null prefix is passed on as is.
        systemConfigMapper.initDbConfig(tablePrefix);
    }
}
