package cn.zalriza.common.apiDoc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据对象接口说明注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface ApiField {
    /**
     * 字段功能说明
     * @return String
     */
    String description() default "";

    /**
     * 是否必传
     * @return boolean
     */
    boolean required() default false;

    /**
     * 输入规则通俗解释
     * @return String
     */
    String inputRule() default "";

    /**
     * 输出规则通俗解释
     * @return String
     */
    String outputRule() default "";
}
