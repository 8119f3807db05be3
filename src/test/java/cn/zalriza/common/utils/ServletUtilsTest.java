/*
 * Checks the request helpers inside a MockMvc request, through the test application's
 * /request-info endpoint, and with no request bound to the thread.
 */
package cn.zalriza.common.utils;

import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import cn.zalriza.testapp.TestApp;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.request.RequestContextHolder;

@SpringBootTest(classes = TestApp.class)
class ServletUtilsTest {
    @Autowired
    private WebApplicationContext context;

    @Test
    void readsTheCurrentRequest() throws Exception {
        MockMvcBuilders.webAppContextSetup(context).build()
                .perform(get("/request-info").header("X-Test", "abc"))
                .andExpect(content().string("127.0.0.1 abc /request-info"));
    }

    @Test
    void getRequestThrowsOutsideARequest() {
        // Clearing the holder unbinds any request from this thread, so getRequest has nothing to
        // find and throws.
        RequestContextHolder.resetRequestAttributes();
        assertThatThrownBy(ServletUtils::getRequest).hasMessage("Failed to get HttpServletRequest");
    }
}
