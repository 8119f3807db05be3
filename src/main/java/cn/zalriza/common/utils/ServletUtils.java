/*
 * Reads the HTTP request that Spring's RequestContextHolder binds to the current thread and
 * exposes its client address and headers.
 */
package cn.zalriza.common.utils;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class ServletUtils {

    public static HttpServletRequest getRequest() {
        RequestAttributes requestAttributes = RequestContextHolder.getRequestAttributes();
        if (requestAttributes instanceof ServletRequestAttributes) {
            return ((ServletRequestAttributes) requestAttributes).getRequest();
        }
        // Off a request thread there is no servlet request to return, so getIp and getHeader also
        // throw there.
        throw new RuntimeException("Failed to get HttpServletRequest");
    }

    public static String getIp() {
        // getRemoteAddr gives the direct peer's address, which is a proxy's when one sits in
        // front.
        return getRequest().getRemoteAddr();
    }

    public static String getHeader(String name) {
        return getRequest().getHeader(name);
    }
}
