/*
 * Converts a JSON object into a NetworkChoiceList and back using Moshi's streaming reader and
 * writer. fromJson walks the object's names and matches each against options. It hands each value
 * to stringAdapter or listOfNetworkChoiceListValuesAdapter and keeps it in a local variable. Only
 * after endObject does it check that both locals were set and build the result. toJson writes the
 * two properties in a fixed order through the same delegate adapters, which are built once from
 * the Moshi instance passed to the constructor.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import j86e1f5cf.qfec4454a.l08995f96

import oa.f_2

internal class NetworkChoiceListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkChoiceList>() {

    /**
     * selectName returns the position of a matched name here, 0 or 1, so the order of these two
     * names must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(l08995f96.bdb69ebf0("59685"), l08995f96.bdb69ebf0("59686"))

    private val stringAdapter = moshi.adapter(
        String::class.java,
        emptySet(),
        l08995f96.bdb69ebf0("59685"),
    )

    /**
     * The parameterized List type lets Moshi supply an adapter that decodes each element as
     * NetworkChoiceListValues.
     */
    private val listOfNetworkChoiceListValuesAdapter = moshi.adapter<List<NetworkChoiceListValues>>(
        Types.newParameterizedType(
            List::class.java,
            NetworkChoiceListValues::class.java,
        ),
        emptySet(),
        l08995f96.bdb69ebf0("59686"),
    )

    override fun fromJson(reader: JsonReader): NetworkChoiceList {
        var choiceListName: String? = null
        var choiceListValues: List<NetworkChoiceListValues>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name that appears twice overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here, while an absent name is only caught after
                    // the loop.
                    choiceListName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            l08995f96.bdb69ebf0("59691"),
                            l08995f96.bdb69ebf0("59691"),
                            reader,
                        )
                }

                1 -> {
                    choiceListValues = listOfNetworkChoiceListValuesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            l08995f96.bdb69ebf0("59692"),
                            l08995f96.bdb69ebf0("59692"),
                            reader,
                        )
                }

                -1 -> {
                    // Unknown names and their values are both skipped, which keeps the reader on
                    // the next property and lets extra fields pass.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A property whose name never appeared is still null and makes missingProperty throw, so a
        // returned object always has both fields.
        return NetworkChoiceList(
            choiceListId = choiceListName
                ?: throw Util.missingProperty(
                    l08995f96.bdb69ebf0("59691"),
                    l08995f96.bdb69ebf0("59691"),
                    reader,
                ),
            choiceListValues = choiceListValues
                ?: throw Util.missingProperty(
                    l08995f96.bdb69ebf0("59692"),
                    l08995f96.bdb69ebf0("59692"),
                    reader,
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkChoiceList?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException(l08995f96.bdb69ebf0("59700"))
        }
        writer.beginObject()
        writer.name(l08995f96.bdb69ebf0("59698"))
        stringAdapter.toJson(writer, value.choiceListId)
        writer.name(l08995f96.bdb69ebf0("59699"))
        listOfNetworkChoiceListValuesAdapter.toJson(writer, value.choiceListValues)
        writer.endObject()
    }

    override fun toString(): String =
        f_2.a(39, l08995f96.bdb69ebf0("59701"), l08995f96.bdb69ebf0("59702"))
}
