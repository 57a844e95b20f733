/*
 * Converts between a JSON object and NetworkPreChatLabels using a String adapter resolved once
 * from Moshi. Reading accepts only a non-null display value, and any other key is skipped. Writing
 * emits one named entry.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import j86e1f5cf.qfec4454a.l08995f96
import oa.f_2

class NetworkPreChatLabelsJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkPreChatLabels>() {

    /**
     * Only one name is matched, so selectName returns 0 for it and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(l08995f96.bdb69ebf0("61573"))

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        l08995f96.bdb69ebf0("61573"),
    )

    override fun fromJson(reader: JsonReader): NetworkPreChatLabels {
        var display: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for display throws at once, and a repeated key keeps the last
                // value.
                0 -> display = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    l08995f96.bdb69ebf0("61577"),
                    l08995f96.bdb69ebf0("61577"),
                    reader,
                )
                -1 -> {
                    // Unknown keys are dropped with their values, so extra server fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws missingProperty if display never appeared, for example on an empty object {}.
        return NetworkPreChatLabels(
            display = display ?: throw Util.missingProperty(l08995f96.bdb69ebf0("61577"), l08995f96.bdb69ebf0("61577"), reader),
        )
    }

    /**
     * Rejects a null value, then writes an object with exactly one field.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkPreChatLabels?) {
        if (value_ == null) {
            throw NullPointerException(l08995f96.bdb69ebf0("61582"))
        }
        writer.beginObject()
        writer.name(l08995f96.bdb69ebf0("61581"))
        stringAdapter.toJson(writer, value_.display)
        writer.endObject()
    }

    override fun toString(): String = f_2.a(42, l08995f96.bdb69ebf0("61583"), l08995f96.bdb69ebf0("61584"))
}
