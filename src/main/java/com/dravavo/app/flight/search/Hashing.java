/*
 * Accumulators for writing equals and hashCode one field at a time; both sides must append fields
 * in the same order.
 */
package com.dravavo.app.flight.search;

import java.util.Objects;

/**
 * The equals and hashCode builders of the flight search models: fields are appended in turn.
 */
final class Hashing {
    private Hashing() {}

    static final class EqualsBuilder {
        /**
         * Once one pair differs, later appends are skipped, and the result stays false.
         */
        boolean isEqual = true;

        void append(Object left, Object right) {
            if (isEqual) {
                isEqual = Objects.equals(left, right);
            }
        }
    }

    static final class HashCodeBuilder {
        int total = 17;

        void append(Object value) {
            // Order matters. Appending null and then "a" gives (17*37+0)*37+97 = 23370, and int
            // overflow wraps silently.
            total = total * 37 + (value == null ? 0 : value.hashCode());
        }
    }
}
