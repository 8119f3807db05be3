package cn.zalriza.common.cache.service;

import java.util.concurrent.TimeUnit;

/**
 * 缓存服务
 */
public interface CacheService {
    /**
     * 缓存对象，到期后失效
     * @param key      缓存key
     * @param value    缓存值
     * @param timeout  有效时长
     * @param timeUnit 时长单位
     */
    void setCacheObject(String key, Object value, long timeout, TimeUnit timeUnit);

    /**
     * 获取缓存对象
     * @param key 缓存key
     * @return 缓存值，不存在或已过期时为null
     */
    <T> T getCacheObject(String key);

    /**
     * 删除缓存对象
     * @param key 缓存key
     */
    void deleteObject(String key);
}
