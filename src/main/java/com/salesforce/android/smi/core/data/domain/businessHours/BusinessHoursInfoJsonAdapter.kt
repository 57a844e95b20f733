/*
 * Converts BusinessHoursInfo to and from JSON with Moshi by handing each field to a typed
 * sub-adapter, each taken once from the Moshi instance when the adapter is built. fromJson walks
 * the object's keys, matches them against options and stores each decoded value in a nullable
 * local. It builds the instance only after endObject and throws if any of the four fields never
 * appeared. toJson writes the four fields in a fixed order through the same sub-adapters, so the
 * list of windows is encoded by whatever adapter Moshi supplies for BusinessHours.
 */
package com.salesforce.android.smi.core.data.domain.businessHours

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import j86e1f5cf.qfec4454a.l08995f96

class BusinessHoursInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BusinessHoursInfo?>() {
    /**
     * The position of each name here is the index that selectName returns, so index 0 feeds name,
     * 1 isActive, 2 businessHours and 3 requestTimestamp; reordering these names reassigns the
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(l08995f96.bdb69ebf0("56259"), l08995f96.bdb69ebf0("56260"), l08995f96.bdb69ebf0("56261"), l08995f96.bdb69ebf0("56262"))

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), l08995f96.bdb69ebf0("56259"))

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), l08995f96.bdb69ebf0("56260"))

    private val listOfBusinessHoursAdapter: JsonAdapter<List<BusinessHours>> = moshi.adapter(Types.newParameterizedType(List::class.java, BusinessHours::class.java), emptySet(), l08995f96.bdb69ebf0("56261"))

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), l08995f96.bdb69ebf0("56262"))

    override fun fromJson(reader: JsonReader): BusinessHoursInfo? {
        var name: String? = null
        var isActive: Boolean? = null
        var businessHours: List<BusinessHours>? = null
        var requestTimestamp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, a repeated key overwrites the earlier value, and an
            // unknown key (-1) is skipped together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here instead of leaving the local null.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(l08995f96.bdb69ebf0("56269"), l08995f96.bdb69ebf0("56269"),
                    reader)
                1 -> isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(l08995f96.bdb69ebf0("56270"), l08995f96.bdb69ebf0("56270"),
                    reader)
                2 -> businessHours = listOfBusinessHoursAdapter.fromJson(reader) ?: throw Util.unexpectedNull(l08995f96.bdb69ebf0("56271"), l08995f96.bdb69ebf0("56271"), reader)
                3 -> requestTimestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(l08995f96.bdb69ebf0("56272"), l08995f96.bdb69ebf0("56272"), reader)
            }
        }
        reader.endObject()
        // A key that never appeared is reported as missing, so this adapter returns a complete
        // instance or throws and never returns null.
        return BusinessHoursInfo(
            name = name ?: throw Util.missingProperty(l08995f96.bdb69ebf0("56269"), l08995f96.bdb69ebf0("56269"), reader),
            isActive = isActive ?: throw Util.missingProperty(l08995f96.bdb69ebf0("56270"), l08995f96.bdb69ebf0("56270"), reader),
            businessHours = businessHours ?: throw Util.missingProperty(l08995f96.bdb69ebf0("56271"), l08995f96.bdb69ebf0("56271"), reader),
            requestTimestamp = requestTimestamp ?: throw Util.missingProperty(l08995f96.bdb69ebf0("56272"), l08995f96.bdb69ebf0("56272"), reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BusinessHoursInfo?) {
        // Null is rejected even though the adapter's type is nullable.
        if (value == null) {
            throw NullPointerException(l08995f96.bdb69ebf0("56286"))
        }
        writer.beginObject()
        writer.name(l08995f96.bdb69ebf0("56282"))
        stringAdapter.toJson(writer, value.name)
        writer.name(l08995f96.bdb69ebf0("56283"))
        booleanAdapter.toJson(writer, value.isActive)
        writer.name(l08995f96.bdb69ebf0("56284"))
        listOfBusinessHoursAdapter.toJson(writer, value.businessHours)
        writer.name(l08995f96.bdb69ebf0("56285"))
        longAdapter.toJson(writer, value.requestTimestamp)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(39) {
            append(l08995f96.bdb69ebf0("56287")).append(l08995f96.bdb69ebf0("56288")).append(')')
        }
    }
}
