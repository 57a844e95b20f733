/*
 * Resolves a string key to a string value. IDENTITY_RESOLVER returns its input unchanged.
 * NULL_RESOLVER is a MapResolver over a null map, so it returns null for every key. fromMap keeps
 * a reference to the caller's map, so later changes to that map are visible to the resolver.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

@Deprecated
public abstract class StringResolver<V> {
    public static final StringResolver<String> NULL_RESOLVER = new MapResolver<>(null);
    public static final StringResolver<String> IDENTITY_RESOLVER = new DefaultResolver();

    public abstract String resolve(String str);

    public StringResolver() {
    }

    public static <V> StringResolver<V> fromMap(Map<String, V> map) {
        return new MapResolver<>(map);
    }

    public static StringResolver<?> getNullResolver() {
        return NULL_RESOLVER;
    }

    public static StringResolver<String> getIdentityResolver() {
        return IDENTITY_RESOLVER;
    }

    public static final class DefaultResolver extends StringResolver<String> {
        public DefaultResolver() {
        }

        @Override
        public String resolve(String str) {
            return str;
        }
    }

    public static final class MapResolver<V> extends StringResolver<V> {
        public final Map<String, V> map;

        public MapResolver(Map<String, V> map2) {
            this.map = map2;
        }

        @Override
        public String resolve(String str) {
            Map<String, V> map2 = this.map;
            if (map2 == null) {
                return null;
            }
            // An absent key and a key mapped to null both give null; any other value is turned
            // into text with toString, so a map of "a" to 42 resolves "a" to "42".
            return Objects.toString(map2.get(str), null);
        }
    }
}
