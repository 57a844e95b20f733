/*
 * Reads and writes StreamingTokenValidationResult as a JSON object with the keys "valid" and
 * "reason". fromJson collects both values and uses mask0 to track whether "reason" was seen. It
 * then calls either the primary constructor or Kotlin's synthetic defaults constructor, which it
 * looks up by reflection and caches in constructorRef. "valid" must be present and non-null, while
 * "reason" may be null or absent.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class StreamingTokenValidationResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<StreamingTokenValidationResult>() {
    private val options = JsonReader.Options.of("valid", "reason")

    private val booleanAdapter = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "valid")

    private val nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "reason")

    /**
     * Volatile so that a constructor found on one thread is visible to other threads; concurrent
     * first calls may each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<StreamingTokenValidationResult>? = null

    override fun toString(): String =
        buildString(52) { append("GeneratedJsonAdapter(StreamingTokenValidationResult)") }

    override fun fromJson(reader: JsonReader): StreamingTokenValidationResult {
        var valid: Boolean? = null
        var reason: String? = null
        // Every bit starts set, which means "use the default"; reading "reason" clears bit 1,
        // which matches its parameter position.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    valid =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("valid", "valid", reader)
                }
                // An explicit JSON null is accepted here and still counts as present, so it clears
                // the mask bit.
                1 -> {
                    reason = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        // Example: once "reason" is read, mask0 becomes -1 and ~2, which is 0xFFFFFFFD, so every
        // argument is known and the plain constructor is used.
        if (mask0 == 0xFFFFFFFD.toInt()) {
            return StreamingTokenValidationResult(
                valid = valid ?: throw Util.missingProperty("valid", "valid", reader),
                reason = reason,
            )
        } else {
            // "reason" was absent, so the synthetic defaults constructor fills it in
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = StreamingTokenValidationResult::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            }
            // The trailing null fills the DefaultConstructorMarker slot, and mask0, with bit 1
            // still set, tells the constructor to apply reason's default.
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            return localConstructor.newInstance(
                valid ?: throw Util.missingProperty("valid", "valid", reader),
                reason,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: StreamingTokenValidationResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("valid")
        booleanAdapter.toJson(writer, value.valid)
        writer.name("reason")
        // A null reason is written through nullValue, so whether the key appears depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.reason)
        writer.endObject()
    }
}
