/*
 * Converts a streaming text format object to and from a JSON object with the single key "text",
 * passing the string itself to the String adapter from Moshi. Reading needs a non-null "text": an
 * explicit null and an absent key both throw, and unknown keys are skipped. Writing rejects a null
 * object unless the adapter is wrapped with nullSafe.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StreamingTokenMessageFormat_StreamingTextFormatJsonAdapter(moshi: Moshi) :
    JsonAdapter<StreamingTokenMessageFormat.StreamingTextFormat>() {
    /**
     * Each name's position in this list is the index selectName returns, so "text" maps to case 0.
     */
    private val options = JsonReader.Options.of("text")

    private val stringAdapter = moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * The builder capacity equals the length of the appended text.
     */
    override fun toString(): String =
        buildString(69) { append("GeneratedJsonAdapter(StreamingTokenMessageFormat.StreamingTextFormat)") }

    override fun fromJson(reader: JsonReader): StreamingTokenMessageFormat.StreamingTextFormat {
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    text =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("text", "text", reader)
                }
            }
        }
        reader.endObject()
        // If text is still null here, the key never appeared, so it is reported as a missing
        // property rather than an unexpected null.
        return StreamingTokenMessageFormat.StreamingTextFormat(
            text = text ?: throw Util.missingProperty("text", "text", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: StreamingTokenMessageFormat.StreamingTextFormat?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
