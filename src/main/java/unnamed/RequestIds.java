/*
 * Makes identifiers for network sessions: each call gives a new random type 4 UUID as 36-character
 * text.
 */
package unnamed;

import java.util.UUID;

/** Identifiers of the app's network sessions. */
public final class RequestIds {
    private RequestIds() {
    }

    /** A new random identifier. */
    public static String newId() {
        return UUID.randomUUID().toString();
    }
}
