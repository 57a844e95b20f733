/*
 * Builds UnsupportedOperationException instances whose message joins a given text with a second
 * fixed string through Strings2.join; two helpers supply preset texts, and TEXT is decoded once
 * when the class loads.
 */
package unnamed;

import protection.strings.StringDecoder;

public final class UnsupportedOperations
{
    public static final String TEXT;

    public static UnsupportedOperationException unsupportedDefault() {
        return unsupportedWith(StringDecoder.decode("PVC9NL"));
    }

    public static UnsupportedOperationException unsupportedWith(String message) {
        return new UnsupportedOperationException(Strings2.join(message, StringDecoder.decode("PVC9NW")));
    }

    public static UnsupportedOperationException unsupportedAlternate()
    {
        return unsupportedWith(StringDecoder.decode("PVC9NQ"));
    }

    static {
        TEXT = StringDecoder.decode("PVC9ND");
    }
}
