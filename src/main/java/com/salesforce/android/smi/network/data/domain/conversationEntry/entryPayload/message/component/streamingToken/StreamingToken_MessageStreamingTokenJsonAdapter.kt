/*
 * Reads and writes StreamingToken.MessageStreamingToken as a six-key JSON object, passing each
 * value to an adapter from Moshi. fromJson requires sequenceNumber, timestamp,
 * targetMessageIdentifier and token, and throws if any is null or absent. batchNumber and turnId
 * are optional but may not be explicit nulls. mask0 records which of these two optional keys
 * arrived, and that decides whether the primary constructor or the cached synthetic defaults
 * constructor builds the result. toJson always writes all six keys.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StreamingToken_MessageStreamingTokenJsonAdapter(moshi: Moshi) :
    JsonAdapter<StreamingToken.MessageStreamingToken>() {
    /**
     * Order matters: each name's position is its case number in fromJson and, for batchNumber and
     * turnId, the constructor parameter whose bit is cleared in mask0.
     */
    private val options =
        JsonReader.Options.of(
            "sequenceNumber",
            "timestamp",
            "targetMessageIdentifier",
            "batchNumber",
            "turnId",
            "token",
        )

    /**
     * Shared by sequenceNumber and batchNumber, just as the string adapter below serves both
     * targetMessageIdentifier and turnId.
     */
    private val intAdapter = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "sequenceNumber")

    private val longAdapter = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "timestamp")

    private val stringAdapter = moshi.adapter(String::class.java, emptySet(), "targetMessageIdentifier")

    private val streamingTokenMessageFormatAdapter =
        moshi.adapter(StreamingTokenMessageFormat::class.java, emptySet(), "token")

    /**
     * Holds the synthetic constructor after its first reflective lookup; volatile makes it visible
     * to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<StreamingToken.MessageStreamingToken>? = null

    override fun toString(): String =
        buildString(58) { append("GeneratedJsonAdapter(StreamingToken.MessageStreamingToken)") }

    override fun fromJson(reader: JsonReader): StreamingToken.MessageStreamingToken {
        var sequenceNumber: Int? = null
        var timestamp: Long? = null
        var targetMessageIdentifier: String? = null
        // This 0 is only a placeholder: if batchNumber is absent, its mask bit stays set and the
        // constructor's own default replaces it.
        var batchNumber: Int? = 0
        var turnId: String? = null
        var token: StreamingTokenMessageFormat? = null
        // All bits set means every defaultable parameter uses its default; bit 3 (value 8) belongs
        // to batchNumber and bit 4 (value 16) to turnId.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sequenceNumber =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("sequenceNumber", "sequenceNumber", reader)
                }
                1 -> {
                    timestamp =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                }
                2 -> {
                    targetMessageIdentifier =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "targetMessageIdentifier",
                                "targetMessageIdentifier",
                                reader,
                            )
                }
                3 -> {
                    // An explicit JSON null throws; only an absent key falls back to the default.
                    batchNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("batchNumber", "batchNumber", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    turnId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("turnId", "turnId", reader)
                    mask0 = mask0 and 16.inv()
                }
                5 ->
                    token =
                        streamingTokenMessageFormatAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("token", "token", reader)
            }
        }
        reader.endObject()

        // 0xFFFFFFE7 is -1 with bits 8 and 16 cleared, so this branch runs only when both optional
        // keys were read. Example: if only batchNumber is present, mask0 is 0xFFFFFFF7, which
        // fails the test and goes to the defaults constructor with turnId's bit still set.
        if (mask0 == 0xFFFFFFE7.toInt()) {
            // In this branch, batchNumber and turnId were both read with null checks, so the casts
            // below cannot fail.
            return StreamingToken.MessageStreamingToken(
                sequenceNumber = sequenceNumber ?: throw Util.missingProperty("sequenceNumber", "sequenceNumber", reader),
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                targetMessageIdentifier =
                    targetMessageIdentifier
                        ?: throw Util.missingProperty("targetMessageIdentifier", "targetMessageIdentifier", reader),
                batchNumber = batchNumber as Int,
                turnId = turnId as String,
                token = token ?: throw Util.missingProperty("token", "token", reader),
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter types mirror the primary constructor, followed by the int mask and
                // the DefaultConstructorMarker that Kotlin appends to constructors with default
                // arguments.
                localConstructor =
                    StreamingToken.MessageStreamingToken::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        StreamingTokenMessageFormat::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            }
            // The final null fills the marker slot; an unread optional parameter is passed as its
            // placeholder (0 or null) and is replaced by its default because its bit is still set.
            val result =
                localConstructor.newInstance(
                    sequenceNumber ?: throw Util.missingProperty("sequenceNumber", "sequenceNumber", reader),
                    timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                    targetMessageIdentifier
                        ?: throw Util.missingProperty("targetMessageIdentifier", "targetMessageIdentifier", reader),
                    batchNumber,
                    turnId,
                    token ?: throw Util.missingProperty("token", "token", reader),
                    mask0,
                    null,
                )
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value: StreamingToken.MessageStreamingToken?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in a fixed order, and the nested shape of token is left entirely to
        // streamingTokenMessageFormatAdapter.
        writer.beginObject()
        writer.name("sequenceNumber")
        intAdapter.toJson(writer, value.sequenceNumber)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("targetMessageIdentifier")
        stringAdapter.toJson(writer, value.targetMessageIdentifier)
        writer.name("batchNumber")
        intAdapter.toJson(writer, value.batchNumber)
        writer.name("turnId")
        stringAdapter.toJson(writer, value.turnId)
        writer.name("token")
        streamingTokenMessageFormatAdapter.toJson(writer, value.token)
        writer.endObject()
    }
}
