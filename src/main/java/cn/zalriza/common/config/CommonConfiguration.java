/*
 * Spring setup for the common package: scans its components and the system-config mapper package,
 * and binds CommonConfig. It adds a MyBatis-Plus interceptor that rewrites table names when
 * enabled, and registers the Redis cache service when a RedisTemplate bean exists. After
 * construction it passes the table prefix to every InitDbService bean. It is ordered after Redis
 * auto-configuration so the RedisTemplate condition can see that bean.
 */
package cn.zalriza.common.config;

import cn.zalriza.common.cache.service.CacheService;
import cn.zalriza.common.cache.service.impl.XbRedisCacheImpl;
import cn.zalriza.common.dbConfig.InitDbService;
import cn.zalriza.common.utils.Assert;

import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.DynamicTableNameInnerInterceptor;

import java.util.List;

import javax.annotation.PostConstruct;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.autoconfigure.data.redis.RedisAutoConfiguration;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.core.RedisTemplate;

@Configuration
@AutoConfigureAfter(RedisAutoConfiguration.class)
@ComponentScan(basePackages = "cn.zalriza.common")
@EnableConfigurationProperties(value = {CommonConfig.class})
@MapperScan(value = { "cn.zalriza.common.systemConfig.dao"})
public class CommonConfiguration {

    @Autowired
    private CommonConfig commonConfig;

    @Autowired
    private List<InitDbService> initDbServices;

    /**
     * 将以 xb_ 开头的表名替换为配置的表前缀
     */
    @Bean(name = "commonMybatisPlusInterceptor")
    @ConditionalOnProperty(name = "xiaobao.common.dbConfig.enabled", havingValue="true")
    public static MybatisPlusInterceptor commonMybatisPlusInterceptor(CommonConfig commonConfig) {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        String tablePrefix = commonConfig.getDbConfig().getTablePrefix();
        // A blank prefix stops startup with this message instead of producing empty table names.
        Assert.hasText(tablePrefix, "数据库配置[xiaobao.common.dbConfig.tablePrefix]不存在，请添加配置后再试试!");
        DynamicTableNameInnerInterceptor dynamicTableNameInnerInterceptor = new DynamicTableNameInnerInterceptor();
        dynamicTableNameInnerInterceptor.setTableNameHandler((sql,tableName)-> {
            // Only names starting with "xb_" change, but replace swaps every occurrence: with
            // prefix "shop_", "xb_order_xb_item" becomes "shop_order_shop_item".
            if (tableName.startsWith("xb_")) {
                return tableName.replace("xb_", tablePrefix);
            } else {
                return tableName;
            }
        });
        interceptor.addInnerInterceptor(dynamicTableNameInnerInterceptor);
        return interceptor;
    }

    @Bean
    @ConditionalOnBean(RedisTemplate.class)
    public CacheService xbRedisCache() {
        return new XbRedisCacheImpl();
    }

    @PostConstruct
    public void initDb() {
        // Runs whether or not the interceptor is enabled; a null prefix falls back to "xb_",
        // matching the name the interceptor looks for.
        String tablePrefix = commonConfig.getDbConfig().getTablePrefix();
        if (tablePrefix == null) {
            tablePrefix = "xb_";
        }

        // Every InitDbService receives the same prefix, in the order Spring supplies the list.
        for (InitDbService initDbService:initDbServices) {
            initDbService.initDb(tablePrefix);
        }
    }

}
