/*
 * Runs the host as a Spring Boot application, passing the command-line arguments through so they
 * can override configuration properties.
 */
package cn.zalriza.example;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 示例宿主应用：只需依赖本库，CommonConfiguration 由自动配置加载
 */
@SpringBootApplication
public class ExampleApplication {
    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }
}
