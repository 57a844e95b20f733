package unnamed

import java.io.IOException

/**
 * Wraps the value read by [wrappedAdapter] in an [AdapterUtils.ValueWrapper] and writes the wrapped value back through it.
 */
@Deprecated(message = "Use PresentAdapter instead")
class PresentWrapperAdapter<T>(private val wrappedAdapter: JsonAdapter2<T>) : JsonAdapter2<AdapterUtils.ValueWrapper<T>> {
    @Throws(IOException::class)
    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): AdapterUtils.ValueWrapper<T> {
        // A wrapper is always created, even when the wrapped adapter reads a null value.
        return AdapterUtils.ValueWrapper(
            wrappedAdapter.fromJson(reader, customScalarAdapters)
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter2,
        customScalarAdapters: CustomScalarAdapters,
        value: AdapterUtils.ValueWrapper<T>,
    ) {
        // Only the inner value is written, so the wrapper leaves no trace in the JSON.
        wrappedAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
