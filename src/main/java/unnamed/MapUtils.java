/*
 * Helpers for building attribute maps that leave out null or empty values.
 */
package unnamed;

import androidx.annotation.Nullable;
import java.util.Collection;
import java.util.Map;

public final class MapUtils {
    /**
     * The analytics attributes of a message type: the type under "type".
     */
    public static Map<String, Object> typeAttributes(@Nullable String type) {
        // A new HashMap is made on each call. Because putIfNotEmpty skips null and "", a null or
        // empty type gives an empty map.
        Map<String, Object> attributes = new java.util.HashMap<>();
        putIfNotEmpty(attributes, "type", type);
        return attributes;
    }

    public static boolean isNullOrEmpty(@Nullable Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * Does nothing if the map, key or value is null, or if the value is an empty String, Map or
     * Collection. Any other value is stored, including 0 or false. For example, ("k", "") leaves
     * the map unchanged, while ("k", List.of(1)) stores the list.
     */
    public static void putIfNotEmpty(@Nullable Map<String, Object> map, @Nullable String key, @Nullable Object value) {
        if (map == null || key == null || value == null) {
            return;
        }
        if (value instanceof String) {
            if (((String) value).isEmpty()) {
                return;
            }
        } else if (value instanceof Map) {
            if (((Map) value).isEmpty()) {
                return;
            }
        } else if ((value instanceof Collection) && ((Collection) value).isEmpty()) {
            return;
        }
        map.put(key, value);
    }
}
