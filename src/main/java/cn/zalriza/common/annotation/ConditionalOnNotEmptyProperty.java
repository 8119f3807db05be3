package cn.zalriza.common.annotation;

import cn.zalriza.common.condition.NotEmptyPropertyCondition;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Conditional;

/**
 * Spring Boot条件注解，用于检查指定的配置属性是否非空。
 * 只有当指定的所有属性都非空时，被标注的类或方法才会被创建。
 * 类似于@ConditionalOnProperty，但它检查的是属性值是否非空而不是特定值。
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Conditional(NotEmptyPropertyCondition.class)
public @interface ConditionalOnNotEmptyProperty {
    /**
     * 要检查的配置属性名称数组。只有当所有属性都存在且非空时，条件才会满足。
     */
    String[] name();
}
