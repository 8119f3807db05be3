/*
 * Tests the custom conditional annotation with a small context runner: a string bean is guarded by
 * two property names, and each case checks whether the bean appears.
 */
package cn.zalriza.common.annotation;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

class ConditionalOnNotEmptyPropertyTest {
    @Configuration
    static class Config {
        @Bean
        @ConditionalOnNotEmptyProperty(name = {"demo.host", "demo.port"})
        String demoClient() {
            return "client";
        }
    }

    /**
     * Each withPropertyValues call returns a new runner, so the three cases below start from the
     * same bare configuration and share no properties.
     */
    private final ApplicationContextRunner runner = new ApplicationContextRunner().withUserConfiguration(Config.class);

    @Test
    void beanExistsOnlyWhenEveryPropertyIsSetAndNotBlank() {
        runner.withPropertyValues("demo.host=localhost", "demo.port=80")
                .run(context -> assertThat(context).hasBean("demoClient"));
        // One absent name among several is enough to leave the bean out.
        runner.withPropertyValues("demo.host=localhost")
                .run(context -> assertThat(context).doesNotHaveBean("demoClient"));
        // A port made only of spaces counts as empty: setting the property is not enough, its
        // value must contain text.
        runner.withPropertyValues("demo.host=localhost", "demo.port=  ")
                .run(context -> assertThat(context).doesNotHaveBean("demoClient"));
    }
}
