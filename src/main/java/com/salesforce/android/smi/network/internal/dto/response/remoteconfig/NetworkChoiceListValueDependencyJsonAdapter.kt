/*
 * Converts a JSON object into a NetworkChoiceListValueDependency and back with Moshi's streaming
 * API. fromJson reads each name and uses options to route its value through the single
 * stringAdapter into one of two locals. It builds the result only after the object is closed and
 * both locals are set. toJson writes the two ids in a fixed order, and the string adapter comes
 * from the Moshi instance given to the constructor.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import j86e1f5cf.qfec4454a.l08995f96

import oa.f_2

internal class NetworkChoiceListValueDependencyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkChoiceListValueDependency>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(l08995f96.bdb69ebf0("59929"), l08995f96.bdb69ebf0("59928"))

    /**
     * One String adapter serves both ids, since both properties are plain non-null strings.
     */
    private val stringAdapter = moshi.adapter(
        String::class.java,
        emptySet(),
        l08995f96.bdb69ebf0("59929"),
    )

    override fun fromJson(reader: JsonReader): NetworkChoiceListValueDependency {
        var parentChoiceListValueId: String? = null
        var childChoiceListValueId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 or 1 by position in options, or -1 for any other name. A name
            // seen twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws unexpectedNull at once, unlike a missing name.
                    parentChoiceListValueId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            l08995f96.bdb69ebf0("59933"),
                            l08995f96.bdb69ebf0("59933"),
                            reader,
                        )
                }

                1 -> {
                    childChoiceListValueId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            l08995f96.bdb69ebf0("59934"),
                            l08995f96.bdb69ebf0("59934"),
                            reader,
                        )
                }

                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // property.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a name never appeared, its local is still null and missingProperty throws, so a
        // partial object is never returned.
        return NetworkChoiceListValueDependency(
            parentChoiceListValueId = parentChoiceListValueId
                ?: throw Util.missingProperty(
                    l08995f96.bdb69ebf0("59933"),
                    l08995f96.bdb69ebf0("59933"),
                    reader,
                ),
            childChoiceListValueId = childChoiceListValueId
                ?: throw Util.missingProperty(
                    l08995f96.bdb69ebf0("59934"),
                    l08995f96.bdb69ebf0("59934"),
                    reader,
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkChoiceListValueDependency?) {
        // A null value throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException(l08995f96.bdb69ebf0("59942"))
        }
        writer.beginObject()
        writer.name(l08995f96.bdb69ebf0("59940"))
        stringAdapter.toJson(writer, value.parentChoiceListValueId)
        writer.name(l08995f96.bdb69ebf0("59941"))
        stringAdapter.toJson(writer, value.childChoiceListValueId)
        writer.endObject()
    }

    override fun toString(): String =
        f_2.a(54, l08995f96.bdb69ebf0("59943"), l08995f96.bdb69ebf0("59944"))
}
