/*
 * Tells whether a String has at least one character, counting null as empty.
 */
package com.dravavo.common.util;

public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }
}
