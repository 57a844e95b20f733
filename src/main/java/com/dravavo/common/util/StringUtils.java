/*
 * Two text checks that both count null as empty but differ on white space.
 */
package com.dravavo.common.util;

/**
 * Checks on texts.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True when the text has at least one character.
     */
    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    /**
     * True when the text has a character other than white space.
     */
    public static boolean isNotBlank(String text) {
        // trim removes only characters up to the space character, so spaces and tabs alone are
        // blank, while a no-break space counts as content.
        return text != null && !text.trim().isEmpty();
    }
}
