/*
 * Reads and writes JSON for ValueWrapper by delegating to the adapter of the wrapped type. Writing
 * unwraps the value, reading wraps the parsed result, and the scalar adapters are passed through
 * unchanged.
 */
package unnamed

class WrappedValueAdapter<T : Any>(
  private val wrappedAdapter: JsonAdapter2<T>
) : JsonAdapter2<AdapterUtils.ValueWrapper<T>> {
  override fun toJson(writer: JsonWriter2, customScalarAdapters: ScalarAdapterSet, value: AdapterUtils.ValueWrapper<T>) {
    wrappedAdapter.toJson(writer, customScalarAdapters, value.value)
  }

  override fun fromJson(reader: JsonReader2, customScalarAdapters: ScalarAdapterSet): AdapterUtils.ValueWrapper<T> {
    return AdapterUtils.ValueWrapper(wrappedAdapter.fromJson(reader, customScalarAdapters))
  }
}
