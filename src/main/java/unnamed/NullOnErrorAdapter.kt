package unnamed

import com.apollographql.apollo.exception.ApolloException

/**
 * A [JsonAdapter2] that reads null when the wrapped adapter throws an [ApolloException],
 * and writes null values as JSON null.
 */
class NullOnErrorAdapter<T>(private val wrappedAdapter: JsonAdapter2<T>): JsonAdapter2<T> {
    override fun fromJson(reader: JsonReader2, customScalarAdapters: hQ0): T? {
        return try {
            wrappedAdapter.fromJson(reader, customScalarAdapters)
        } catch(e: ApolloException) {
            null
        }
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: hQ0, value: T?) {
        // The wrapped adapter never receives null when writing.
        if (value != null) {
            wrappedAdapter.toJson(writer, customScalarAdapters, value)
        } else {
            writer.nullValue()
        }
    }

}
