package cn.zalriza.base.enums;

/**
 * 带编码和名称的枚举
 * @param <T> 编码类型
 */
public interface BaseEnum<T> {
    T getCode();

    String getName();
}
