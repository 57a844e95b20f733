/*
 * Reads and writes NetworkChoiceListConfiguration as a JSON object through Moshi. The constructor
 * builds list adapters for NetworkChoiceList and NetworkChoiceListValueDependency from the given
 * Moshi instance. fromJson then sends each recognised key to one of those adapters by its options
 * index. Both lists are required: a JSON null or a missing key throws, and unknown keys are
 * skipped. toJson writes the two lists in a fixed order.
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

class NetworkChoiceListConfigurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkChoiceListConfiguration>() {

    /**
     * Index 0 selects choiceList and index 1 selects choiceListValueDependencies in the when
     * branch below.
     */
    private val options = JsonReader.Options.of(
        l08995f96.bdb69ebf0("59600"),
        l08995f96.bdb69ebf0("59601")
    )

    /**
     * Types.newParameterizedType builds List<NetworkChoiceList> at runtime, because a plain Class
     * object cannot carry the element type past erasure.
     */
    private val listOfNetworkChoiceListAdapter =
        moshi.adapter<List<NetworkChoiceList>>(
            Types.newParameterizedType(List::class.java, NetworkChoiceList::class.java),
            emptySet(),
            l08995f96.bdb69ebf0("59600")
        )

    private val listOfNetworkChoiceListValueDependencyAdapter =
        moshi.adapter<List<NetworkChoiceListValueDependency>>(
            Types.newParameterizedType(List::class.java, NetworkChoiceListValueDependency::class.java),
            emptySet(),
            l08995f96.bdb69ebf0("59601")
        )

    override fun fromJson(reader: JsonReader): NetworkChoiceListConfiguration {
        var choiceList: List<NetworkChoiceList>? = null
        var choiceListValueDependencies: List<NetworkChoiceListValueDependency>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    choiceList = listOfNetworkChoiceListAdapter.fromJson(reader)
                    // An explicit JSON null for the list is rejected here; an empty array still
                    // passes and yields an empty list.
                    if (choiceList == null) {
                        throw Util.unexpectedNull(
                            l08995f96.bdb69ebf0("59606"), l08995f96.bdb69ebf0("59606"),
                            reader
                        )
                    }
                }
                1 -> {
                    // If the key repeats, the later list replaces the earlier one rather than
                    // merging with it.
                    choiceListValueDependencies =
                        listOfNetworkChoiceListValueDependencyAdapter.fromJson(reader)
                    if (choiceListValueDependencies == null) {
                        throw Util.unexpectedNull(
                            l08995f96.bdb69ebf0("59607"), l08995f96.bdb69ebf0("59607"),
                            reader
                        )
                    }
                }
                -1 -> {
                    // Unknown keys and their values are discarded, so extra fields do not stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both lists are checked for absence only after the object closes, so a payload missing
        // either key fails even when the other key was read.
        return NetworkChoiceListConfiguration(
            choiceList = choiceList ?: throw Util.missingProperty(
                l08995f96.bdb69ebf0("59606"), l08995f96.bdb69ebf0("59606"),
                reader
            ),
            choiceListValueDependencies = choiceListValueDependencies
                ?: throw Util.missingProperty(
                    l08995f96.bdb69ebf0("59607"), l08995f96.bdb69ebf0("59607"),
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkChoiceListConfiguration?) {
        // A null configuration cannot be written; the adapter throws instead of writing JSON null.
        if (value == null) {
            throw NullPointerException(l08995f96.bdb69ebf0("59615"))
        }
        writer.beginObject()
        writer.name(l08995f96.bdb69ebf0("59613"))
        listOfNetworkChoiceListAdapter.toJson(writer, value.choiceList)
        writer.name(l08995f96.bdb69ebf0("59614"))
        // Each element is written by the list adapter, which uses the adapter Moshi resolved for
        // the element type.
        listOfNetworkChoiceListValueDependencyAdapter.toJson(
            writer,
            value.choiceListValueDependencies
        )
        writer.endObject()
    }

    override fun toString(): String = f_2.a(
        52,
        l08995f96.bdb69ebf0("59616"),
        l08995f96.bdb69ebf0("59617")
    )
}
