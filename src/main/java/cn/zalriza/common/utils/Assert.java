/*
 * Turns a failed condition into an ApiException with the given message; hasText and notNull both
 * reduce to isTrue.
 */
package cn.zalriza.common.utils;

import cn.zalriza.common.exception.ApiException;

/**
 * 断言，不满足时抛出ApiException
 */
public class Assert {
    public static void hasText(String text, String message) {
        // Text is trimmed before the empty check, so whitespace-only input such as "  " is refused
        // too.
        isTrue(text != null && !text.trim().isEmpty(), message);
    }

    public static void isTrue(boolean expression, String message) {
        if (!expression) {
            throw new ApiException(message);
        }
    }

    public static void notNull(Object object, String message) {
        isTrue(object != null, message);
    }
}
