/*
 * Implements the cache service by passing each call to an injected RedisTemplate: writes go
 * through the value operations with a time to live, reads hand back whatever Redis returns, and
 * deletes remove the key.
 */
package cn.zalriza.common.cache.service.impl;

import cn.zalriza.common.cache.service.CacheService;

import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;

/**
 * 基于Redis的缓存实现，值按JDK序列化保存，读出时保持原类型
 */
public class XbRedisCacheImpl implements CacheService {
    @Autowired
    private RedisTemplate<Object, Object> redisTemplate;

    @Override
    public void setCacheObject(String key, Object value, long timeout, TimeUnit timeUnit) {
        redisTemplate.opsForValue().set(key, value, timeout, timeUnit);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getCacheObject(String key) {
        // The cast to T is unchecked, so a caller asking for the wrong type fails at its own
        // assignment, not here.
        return (T) redisTemplate.opsForValue().get(key);
    }

    @Override
    public void deleteObject(String key) {
        redisTemplate.delete(key);
    }
}
