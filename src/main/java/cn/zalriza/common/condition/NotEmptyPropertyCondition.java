/*
 * Decides whether a bean marked with ConditionalOnNotEmptyProperty gets registered. It reads the
 * annotation's name array from the metadata and looks up each name in the Spring environment, in
 * order. It stops at the first name that is absent or blank. It reports a match only when every
 * name has a non-blank value, so an empty name array also matches.
 */
package cn.zalriza.common.condition;

import cn.zalriza.common.annotation.ConditionalOnNotEmptyProperty;

import org.springframework.boot.autoconfigure.condition.ConditionOutcome;
import org.springframework.boot.autoconfigure.condition.SpringBootCondition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.core.type.AnnotatedTypeMetadata;

/**
 * 实现检查指定配置属性是否非空的自定义条件逻辑。
 * 扩展了Spring Boot的SpringBootCondition基类，使用getMatchOutcome方法实现具体的判断逻辑。
 * 当所有指定的属性都存在且非空时，返回匹配成功；如果任一属性为空或不存在，则返回不匹配。
 */
public class NotEmptyPropertyCondition extends SpringBootCondition {

    // 重写getMatchOutcome方法，实现属性非空检查的核心逻辑
    @Override
    public ConditionOutcome getMatchOutcome(ConditionContext context, AnnotatedTypeMetadata metadata) {
        // 从注解元数据中获取@ConditionalOnNotEmptyProperty注解中指定的属性名称数组
        String[] propertyNames = (String[]) metadata.getAnnotationAttributes(
                ConditionalOnNotEmptyProperty.class.getName()).get("name");

        // 遍历所有指定的属性名称，检查每个属性是否存在且非空
        for (String propertyName : propertyNames) {
            // 从Spring环境中获取指定属性的值
            String propertyValue = context.getEnvironment().getProperty(propertyName);

            // 如果属性值为null或者去除首尾空格后为空字符串，则返回不匹配结果
            if (propertyValue == null || propertyValue.trim().isEmpty()) {
                // Later names are not checked, so the message reports only this first failing
                // property. A value such as "   " fails too, because trimming leaves an empty
                // string.
                return ConditionOutcome.noMatch("Property " + propertyName + " is empty or not set");
            }
        }

        // 所有指定属性都存在且非空，返回匹配成功结果
        return ConditionOutcome.match();
    }
}
