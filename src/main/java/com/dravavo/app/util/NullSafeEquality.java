/*
 * Compares two values where either may be null; two nulls count as equal.
 */
package com.dravavo.app.util;

/**
 * Equality of two values of which either may be null (two nulls are equal).
 */
public final class NullSafeEquality {

    private NullSafeEquality() {
    }

    public static boolean equal(Object a, Object b) {
        // When a is not null, a's equals decides, so a null b gives false as long as that equals
        // handles null.
        return a == null ? b == null : a.equals(b);
    }

    /** The same, under the name that some models call. */
    public static boolean areEqual(Object a, Object b) {
        return equal(a, b);
    }
}
