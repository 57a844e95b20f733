/*
 * Converts a BusinessHours window to and from JSON with Moshi and uses one Long adapter for both
 * timestamps. fromJson collects the two values into nullable locals while it reads the object and
 * builds the instance only after endObject. toJson writes the start and then the end.
 */
package com.salesforce.android.smi.core.data.domain.businessHours

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import j86e1f5cf.qfec4454a.l08995f96

class BusinessHoursJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BusinessHours?>() {
    /**
     * selectName returns the position in this list, so index 0 becomes startTime and index 1
     * becomes endTime; swapping the arguments swaps the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(l08995f96.bdb69ebf0("56321"), l08995f96.bdb69ebf0("56320"))
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), l08995f96.bdb69ebf0("56321"))

    override fun fromJson(reader: JsonReader): BusinessHours? {
        var startTime: Long? = null
        var endTime: Long? = null
        reader.beginObject()
        // Unknown keys are skipped together with their values, and a repeated key keeps its last
        // value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either timestamp throws instead of being stored.
                0 -> startTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(l08995f96.bdb69ebf0("56325"), l08995f96.bdb69ebf0("56325"), reader)
                1 -> endTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(l08995f96.bdb69ebf0("56326"), l08995f96.bdb69ebf0("56326"), reader)
            }
        }
        reader.endObject()
        // A missing key throws, so a decoded window always has both ends.
        return BusinessHours(
            startTime = startTime ?: throw Util.missingProperty(l08995f96.bdb69ebf0("56325"), l08995f96.bdb69ebf0("56325"), reader),
            endTime = endTime ?: throw Util.missingProperty(l08995f96.bdb69ebf0("56326"), l08995f96.bdb69ebf0("56326"), reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BusinessHours?) {
        // Null is rejected before any output is written.
        if (value == null) {
            throw NullPointerException(l08995f96.bdb69ebf0("56334"))
        }
        writer.beginObject()
        writer.name(l08995f96.bdb69ebf0("56332"))
        longAdapter.toJson(writer, value.startTime)
        writer.name(l08995f96.bdb69ebf0("56333"))
        longAdapter.toJson(writer, value.endTime)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(35) {
            append(l08995f96.bdb69ebf0("56335")).append(l08995f96.bdb69ebf0("56336")).append(')')
        }
    }
}
