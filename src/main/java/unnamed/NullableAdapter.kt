package unnamed

import java.io.IOException

/**
 * Wraps an existing adapter: a JSON null is read as [OptionalValue.Absent] and any other value
 * as [OptionalValue.Present]. Only present values are written through the wrapped adapter;
 * anything else is written as null.
 */
class NullableAdapter<T>(val wrappedAdapter: JsonAdapter2<T>) : JsonAdapter2<OptionalValue<T>> {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): OptionalValue<T> {
        return if (reader.peek() == JsonReader2.Token.NULL) {
            // Consuming the null moves the reader past it; otherwise the next read would see it
            // again.
            reader.skipValue()
            OptionalValue.Absent
        } else {
            OptionalValue.Present(wrappedAdapter.fromJson(reader, customScalarAdapters))
        }
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter2,
        customScalarAdapters: CustomScalarAdapters,
        value: OptionalValue<T>,
    ) {
        // Absent is written as an explicit null. Because a null reads back as Absent, a Present
        // holding null does not survive a round trip.
        if (value is OptionalValue.Present) {
            wrappedAdapter.toJson(writer, customScalarAdapters, value.value)
        } else {
            writer.writeNull()
        }
    }
}
