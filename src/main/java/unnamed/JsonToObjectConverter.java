/*
 * Converts JSON from a JsonReader4 into an object of the given type, possibly throwing
 * JsonParseException.
 */
package unnamed;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public interface JsonToObjectConverter<T> {
    T convert(JsonReader4 json, Type type, JsonDeserializationContext context) throws JsonParseException;
}
