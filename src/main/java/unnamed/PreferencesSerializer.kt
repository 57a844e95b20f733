/*
 * Converts a typed preferences snapshot to and from its protobuf stream form. decode reads the
 * proto map and rebuilds each entry through writeValue, where the proto value case picks the typed
 * key. encode turns each value back into a proto Value with toProto, keyed by the key's name.
 * Values that are unset or of an unsupported type raise exceptions instead of being dropped.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import strings.crypto.StringDecoder
import java.io.InputStream
import java.io.OutputStream

internal object PreferencesSerializer : StreamCodec<PreferencesSnapshot> {
    override val defaultInstance: PreferencesSnapshot
        get() = PreferencesSnapshots.empty()

    /**
     * Entries go into a mutable snapshot first and are frozen only after every entry has been
     * copied.
     */
    override suspend fun decode(input: InputStream): PreferencesSnapshot {
        val proto = PreferencesStreamReader.read(input)
        val result = PreferencesSnapshots.mutable()

        proto.preferencesMap.forEach { (name, value) ->
            writeValue(name, value, result)
        }

        return result.toImmutablePreferences()
    }

    /**
     * Only the key name is written, so the key type is recovered on decode purely from which proto
     * field is set.
     */
    override suspend fun encode(t: PreferencesSnapshot, output: OutputStream) {
        val builder = PreferencesProto.Preferences.newBuilder()
        t.values.forEach { (key, value) ->
            builder.putPreferences(key.name, value.toProto())
        }
        builder.build().writeTo(output)
    }

    fun writeValue(
        name: String,
        value: PreferencesProto.Value,
        mutablePreferences: MutablePreferences,
    ) {
        // For example, an entry whose value case is LONG becomes a longKey under the same name, so
        // reading it back with intKey would not find it.
        when (value.valueCase) {
            PreferencesProto.Value.ValueCase.BOOLEAN ->
                mutablePreferences[booleanKey(name)] = value.boolean

            PreferencesProto.Value.ValueCase.FLOAT ->
                mutablePreferences[floatKey(name)] = value.float

            PreferencesProto.Value.ValueCase.DOUBLE ->
                mutablePreferences[doubleKey(name)] = value.double

            PreferencesProto.Value.ValueCase.INTEGER ->
                mutablePreferences[intKey(name)] = value.integer

            PreferencesProto.Value.ValueCase.LONG ->
                mutablePreferences[longKey(name)] = value.long

            PreferencesProto.Value.ValueCase.STRING ->
                mutablePreferences[stringKey(name)] = value.string

            // The repeated strings are copied into a Set, so any duplicates in the stream collapse
            // to one.
            PreferencesProto.Value.ValueCase.STRING_SET ->
                mutablePreferences[stringSetKey(name)] = value.stringSet.stringsList.toSet()

            // A value with no field set, or an unknown case that maps to null, is treated as
            // corrupt data and fails the whole read.
            PreferencesProto.Value.ValueCase.NOT_SET ->
                throw CorruptionException(StringDecoder.decode("PVCAEX"))

            null -> throw CorruptionException(StringDecoder.decode("PVCAEl"))
        }
    }

    /**
     * Any Set is cast to Set<String> without checking its elements. Any type outside these seven
     * throws IllegalStateException, with the value's class name appended to the message.
     */
    fun Any.toProto(): PreferencesProto.Value = when (this) {
        is Boolean -> PreferencesProto.Value.newBuilder().setBoolean(this).build()
        is Float -> PreferencesProto.Value.newBuilder().setFloat(this).build()
        is Double -> PreferencesProto.Value.newBuilder().setDouble(this).build()
        is Int -> PreferencesProto.Value.newBuilder().setInteger(this).build()
        is Long -> PreferencesProto.Value.newBuilder().setLong(this).build()
        is String -> PreferencesProto.Value.newBuilder().setString(this).build()
        is Set<*> ->
            @Suppress("UNCHECKED_CAST")
            PreferencesProto.Value.newBuilder()
                .setStringSet(PreferencesProto.StringSet.newBuilder().addAllStrings(this as Set<String>))
                .build()
        else -> throw IllegalStateException(StringDecoder.decode("PVCAEG") + javaClass.name)
    }

    /**
     * The name comes from decoding a fixed literal when the object is initialised.
     */
    val fileName = StringDecoder.decode("PVCAEU")
}
