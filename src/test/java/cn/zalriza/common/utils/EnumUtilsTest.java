/*
 * Tests lookup of enum constants and names by code, with and without defaults.
 */
package cn.zalriza.common.utils;

import static org.assertj.core.api.Assertions.assertThat;

import cn.zalriza.base.enums.BaseEnum;

import org.junit.jupiter.api.Test;

class EnumUtilsTest {
    /**
     * Status maps codes 0 and 1 to constants; code 9 matches neither and drives the not-found
     * path.
     */
    enum Status implements BaseEnum<Integer> {
        OFF(0, "关闭"), ON(1, "开启");

        private final Integer code;
        private final String name;

        Status(Integer code, String name) {
            this.code = code;
            this.name = name;
        }

        @Override
        public Integer getCode() {
            return code;
        }

        @Override
        public String getName() {
            return name;
        }
    }

    @Test
    void looksUpByCodeWithDefaults() {
        assertThat(EnumUtils.getByCode(Status.class, 1)).isEqualTo(Status.ON);
        assertThat(EnumUtils.getNameByCode(Status.class, 0)).isEqualTo("关闭");
        // Without a default argument an unknown code yields null.
        assertThat(EnumUtils.getByCode(Status.class, 9)).isNull();
        // A null code falls back to the given default constant.
        assertThat(EnumUtils.getByCode(Status.class, null, Status.OFF)).isEqualTo(Status.OFF);
        // The name lookup takes a default string too, returned for the unknown code 9.
        assertThat(EnumUtils.getNameByCode(Status.class, 9, "未知")).isEqualTo("未知");
    }
}
