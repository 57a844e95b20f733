/*
 * Static holders only; both private constructors block instances.
 */
package com.dravavo.app.flight.search;

/**
 * Airport code comparison of the flight search form.
 */
final class Codes {
    private Codes() {}

    static final class CodeMatcher {
        private CodeMatcher() {}

        /** Airport codes are the same whatever their case ("ber" and "BER"). */
        static boolean same(String first, String second) {
            // Throws NullPointerException if first is null; a null second gives false.
            return first.equalsIgnoreCase(second);
        }
    }
}
