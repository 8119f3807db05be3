/*
 * Starts the test application without a web server under different command-line properties to
 * check what the library's configuration does at start-up.
 */
package cn.zalriza.common.config;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import cn.zalriza.testapp.TestApp;

import org.junit.jupiter.api.Test;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

class CommonConfigurationTest {
    private static ConfigurableApplicationContext start(String... args) {
        return new SpringApplicationBuilder(TestApp.class).web(WebApplicationType.NONE).run(args);
    }

    @Test
    void emptyTablePrefixStopsStartUp() {
        // An empty table prefix makes start-up fail, with the root cause naming the missing
        // property.
        assertThatThrownBy(() -> start("--xiaobao.common.dbConfig.tablePrefix="))
                .hasRootCauseMessage("数据库配置[xiaobao.common.dbConfig.tablePrefix]不存在，请添加配置后再试试!");
    }

    @Test
    void disabledDbConfigHasNoInterceptor() {
        // Try-with-resources closes the context so it does not linger into other tests.
        try (ConfigurableApplicationContext context = start("--xiaobao.common.dbConfig.enabled=false")) {
            // With dynamic table prefixes disabled the interceptor bean is left out, while the
            // Redis cache bean is still registered.
            assertThat(context.containsBean("commonMybatisPlusInterceptor")).isFalse();
            assertThat(context.containsBean("xbRedisCache")).isTrue();
        }
    }
}
