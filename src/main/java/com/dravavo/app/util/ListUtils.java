/*
 * Lets a lookup on a list return null when the list is missing or the index is outside it.
 */
package com.dravavo.app.util;

import java.util.List;

public final class ListUtils {

    private ListUtils() {
    }

    /** The item at index, or null when the list is missing or too short. */
    public static <T> T getOrNull(int index, List<T> list) {
        // A null stored at a valid index also gives null, so callers cannot tell it apart from an
        // index outside the list.
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
