/*
 * Emptiness checks for texts, collections, maps and arrays that treat null the same as empty. The
 * other names all forward to the isNotEmpty overloads, so they share one rule. Which overload runs
 * is fixed by the argument's declared type, so a String goes to the CharSequence form.
 */
package com.dravavo.common.util;

import java.util.Collection;
import java.util.Map;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isNotEmpty(CharSequence text) {
        // Only the length counts, so a text made only of spaces is not empty.
        return text != null && text.length() > 0;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean isEmpty(CharSequence text) {
        return !isNotEmpty(text);
    }

    /** The same as isNotEmpty, as the flight pricing calls it. */
    public static boolean hasItems(Collection<?> collection) {
        return isNotEmpty(collection);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return !isNotEmpty(collection);
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }

    /** A text with something in it. */
    public static boolean hasText(CharSequence text) {
        return isNotEmpty(text);
    }

    public static boolean isNotEmptyString(CharSequence text) {
        return isNotEmpty(text);
    }

    /** A list with something in it, under the name that the hotel check-out calls. */
    public static boolean hasText(Collection<?> collection) {
        // Despite its name, this checks a collection, with the same rule as isNotEmpty.
        return isNotEmpty(collection);
    }

    /**
     * Both a null array and a zero-length array count as empty.
     */
    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
