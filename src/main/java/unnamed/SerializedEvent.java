/*
 * Immutable value holding a JSON object, a key, a timestamp and a count. Its equality, hash and
 * text form are all based on those four fields.
 */
package unnamed;

import org.json.JSONObject;

import crypto.strings.StringDecoder;

public final class SerializedEvent extends EventBase {
    public final JSONObject json;
    public final String key;
    public final long timestamp;
    public final int count;

    /**
     * Rejects a null json or key by throwing from Intrinsics.checkNotNullParameter. The JSONObject
     * is stored by reference, not copied.
     */
    public SerializedEvent(JSONObject json, String key, long timestamp, int count) {
        Intrinsics.checkNotNullParameter(json, StringDecoder.decode("PVC2xG"));
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode("PVC2xy"));
        this.json = json;
        this.key = key;
        this.timestamp = timestamp;
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SerializedEvent)) {
            return false;
        }
        SerializedEvent that = (SerializedEvent) other;
        // Compares json and key through Intrinsics.areEqual, and timestamp and count by value.
        return Intrinsics.areEqual(this.json, that.json)
                && Intrinsics.areEqual(this.key, that.key)
                && this.timestamp == that.timestamp
                && this.count == that.count;
    }

    @Override
    public final int hashCode() {
        // Folds json, key, timestamp and count in that order with multiplier 31, so events that
        // are equal get equal hashes.
        int result = this.json.hashCode();
        return Integer.hashCode(this.count)
                + LongCombiner.combine(this.timestamp,
                        StringHashCombiner.combine(this.key, result * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Writes the four fields with labels between them and closes with the count and ')'.
        return ToStringHelper.finish(new StringBuilder(StringDecoder.decode("PVC2xN"))
                        .append(this.json)
                        .append(StringDecoder.decode("PVC2xp"))
                        .append(this.key)
                        .append(StringDecoder.decode("PVC2x0"))
                        .append(this.timestamp).append(StringDecoder.decode("PVC2x6")),
                this.count, ')');
    }
}
