/*
 * Checks the system config service on a real database: under the test configuration the entity's
 * xb_ table name is replaced, so rows land in app_system_config.
 */
package cn.zalriza.common.systemConfig;

import static org.assertj.core.api.Assertions.assertThat;

import cn.zalriza.common.systemConfig.entity.SystemConfig;
import cn.zalriza.common.systemConfig.service.SystemConfigService;
import cn.zalriza.testapp.TestApp;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest(classes = TestApp.class)
class SystemConfigServiceTest {
    @Autowired
    private SystemConfigService systemConfigService;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Test
    void startCreatesTheTableUnderTheConfiguredPrefix() {
        // Start-up creates the table; this counts it in the current schema by its prefixed name.
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM information_schema.tables"
                + " WHERE table_schema = DATABASE() AND table_name = ?", Integer.class, "app_system_config")).isEqualTo(1);
    }

    @Test
    void configIsReadByKeyFromThePrefixedTable() {
        // Deleting the key first keeps the test repeatable, since rows persist between runs.
        jdbcTemplate.update("DELETE FROM app_system_config WHERE datakey = ?", "site.name");
        SystemConfig config = new SystemConfig();
        config.setDatakey("site.name");
        config.setDatavalue("demo");
        // Saving goes through the service and its prefix replacement; the direct SQL below
        // confirms the row sits in the prefixed table.
        systemConfigService.save(config);

        assertThat(systemConfigService.getConfigByKey("site.name").getDatavalue()).isEqualTo("demo");
        assertThat(jdbcTemplate.queryForObject("SELECT datavalue FROM app_system_config WHERE datakey = ?",
                String.class, "site.name")).isEqualTo("demo");
        // An unknown key returns null rather than throwing.
        assertThat(systemConfigService.getConfigByKey("no.such.key")).isNull();
    }
}
