/*
 * Converts InputEvent to and from a JSON object with keys name, type, source, uuid, timestamp,
 * data, responseId, parentId and mask. fromJson reads each key leniently and builds the event
 * through InputEvent.Builder. toJson writes the event's public fields back under the same keys.
 * Both methods return null for null input or when a JSONException occurs.
 */
package unnamed;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import crypto.strings.StringDecoder;

/**
 * Converts {@link InputEvent} objects to and from JSON.
 */
public class MessageJson {

    public static final String LOOKUP_KEY_1 = StringDecoder.decode("PVCfR");
    public static final String LOOKUP_KEY_2 = StringDecoder.decode("PVCf8");
    public static final String LOOKUP_KEY_3 = StringDecoder.decode("PVCfe");
    public static final String LOOKUP_KEY_4 = StringDecoder.decode("PVCfn");
    public static final String LOOKUP_KEY_5 = StringDecoder.decode("PVCfS");
    public static final String LOOKUP_KEY_6 = StringDecoder.decode("PVCfE");
    public static final String LOOKUP_KEY_7 = StringDecoder.decode("PVCfd");
    public static final String LOOKUP_KEY_8 = StringDecoder.decode("PVCf2");
    public static final String LOOKUP_KEY_9 = StringDecoder.decode("PVCff");

    public static InputEvent fromJson(String raw) {
        if (raw == null) return null;

        try {
            JSONObject json = new JSONObject(raw);

            // A missing string key becomes null through getStringOrDefault instead of failing the
            // whole parse.
            String name       = getStringOrDefault(json, "name", null);
            String type       = getStringOrDefault(json, "type", null);
            String source     = getStringOrDefault(json, "source", null);
            String uuid       = getStringOrDefault(json, "uuid", null);
            // optLong yields 0 when timestamp is missing or cannot be read as a number.
            long timestamp    = json.optLong("timestamp", 0L);
            String responseId = getStringOrDefault(json, "responseId", null);
            String parentId   = getStringOrDefault(json, "parentId", null);

            Map<String, Object> data = JsonConverter.toMap(
                    json.optJSONObject("data"));

            // mask stays null when the key is absent or is not a JSON array; otherwise the list
            // from JsonConverter is copied into a String array.
            String[] mask = null;
            JSONArray maskArray = json.optJSONArray("mask");
            if (maskArray != null) {
                mask = JsonConverter.toList(maskArray)
                        .toArray(new String[0]);
            }

            // name, type, source and mask go to the Builder constructor, and the remaining values
            // are set one by one before build.
            InputEvent.Builder builder = new InputEvent.Builder(name, type, source, mask);
            builder.setUuid(uuid);
            builder.setTimestamp(timestamp);
            builder.setData(data);
            builder.setResponseId(responseId);
            builder.setParentId(parentId);
            return builder.build();

        } catch (JSONException e) {
            // Input that is not a JSON object, for example "abc", makes JSONObject's constructor
            // throw, so the caller gets null.
            return null;
        }
    }

    public static String toJson(InputEvent event) {
        if (event == null) return null;

        JSONObject json = new JSONObject();

        try {
            // org.json's put with a null value removes the key, so null string fields are left
            // out, and fromJson reads them back as null.
            json.put("name", event.name);
            json.put("type", event.type);
            json.put("source", event.source);
            json.put("uuid", event.uuid);
            json.put("timestamp", event.timestamp);

            // wrap converts the map into JSON types so that it is written as a nested object
            // rather than as a string.
            json.put("data",
                    JSONObject.wrap(event.data));

            json.put("responseId", event.responseId);
            json.put("parentId", event.parentId);

            // wrap turns the String array into a JSONArray, which fromJson reads back through
            // optJSONArray.
            json.put("mask",
                    JSONObject.wrap(event.mask));

        } catch (JSONException e) {
            // Any JSONException from put discards the whole object, so the caller gets null rather
            // than partial JSON.
            return null;
        }

        return json.toString();
    }

    /**
     * Returns def whenever getString throws, which covers a missing key.
     */
    public static String getStringOrDefault(JSONObject json, String key, @Nullable2 String def) {
        try {
            return json.getString(key);
        } catch (JSONException e) {
            return def;
        }
    }
}
