/*
 * Helpers that pull string values out of a JsonContainer and skip anything that is not a
 * primitive.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class JsonUtils {

    /**
     * Returns null when the key is absent or maps to a non-primitive element.
     */
    @Nullable2
    public static String getString(JsonContainer json, String key) {
        JsonReader4 element = json.get(key);
        if (element != null && element.isPrimitive()) {
            return element.getAsPrimitive().getAsString();
        }
        return null;
    }

    /**
     * Copies only primitive members, so a nested object or array is left out. For example,
     * {"a":"x","b":{}} yields a map holding only "a" mapped to "x".
     */
    @NonNull
    public static Map<String, String> toStringMap(JsonContainer json) {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, JsonReader4> entry : json.members.entrySet()) {
            JsonReader4 value = entry.getValue();
            if (value.isPrimitive()) {
                map.put(entry.getKey(), value.getAsPrimitive().getAsString());
            }
        }
        return map;
    }

    @Nullable2
    public static Map<String, String> getStringMap(JsonContainer json, String key) {
        JsonReader4 element = json.get(key);
        if (element != null && element.isObject()) {
            return toStringMap(element.getAsObject());
        }
        return null;
    }
}
