package cn.zalriza.testapp;

import cn.zalriza.common.utils.ServletUtils;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The host application of the tests: it loads the library as any app does, through its
 * auto-configuration, and scans its own tree mapper.
 */
@SpringBootApplication
@MapperScan("cn.zalriza.testapp")
@RestController
public class TestApp {
    @GetMapping("/request-info")
    public String requestInfo() {
        return ServletUtils.getIp() + " " + ServletUtils.getHeader("X-Test") + " " + ServletUtils.getRequest().getRequestURI();
    }
}
