package cn.zalriza.common.apiDoc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记当前类所属的Api目录
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value=ElementType.TYPE)
public @interface ApiMenu {
    /**
     * 表示后台目录中的一级目录名称 比如【系统管理】
     * @return String
     */
    String categoryName() default "default";

    /**
     * 表示后台目录中的二级目录名称 比如【用户管理】
     * @return String
     */
    String secondCategoryName() default "";
}
