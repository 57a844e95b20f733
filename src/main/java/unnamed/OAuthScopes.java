/*
 * Holds a singleton and a fixed set of two AnnotationKey values built once in the static
 * initializer from decoded strings. getScopes returns that same set on every call.
 */
package unnamed;

import static crypto.strings.StringDecoder.decode;

import java.util.Set;

public final class OAuthScopes {
    @NeverNull
    public static final OAuthScopes INSTANCE;
    @NeverNull
    public static final Set<AnnotationKey> SCOPES;

    static {
        OAuthScopes value = new OAuthScopes();
        INSTANCE = value;
        String[] elements = new String[2];
        elements[0] = decode("PVCAof");
        elements[1] = decode("PVCAo9");
        SCOPES = SetFactory.fromArray(
                new AnnotationKey[] { new AnnotationKey(elements[0]), new AnnotationKey(elements[1]) });
    }

    public OAuthScopes() {
    }

    @NeverNull
    public final Set<AnnotationKey> getScopes() {
        return SCOPES;
    }
}
