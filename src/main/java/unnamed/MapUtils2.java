/*
 * Wraps one key and value in a LookupEntry and builds a one-entry map from it with
 * MapsJvmKt.singletonMapOf.
 */
package unnamed;

import java.util.Map;

public final class MapUtils2 {
    public static Map singletonMap(final String key, final String value) {
        return MapsJvmKt.singletonMapOf(new LookupEntry<>(key, value));
    }
}
