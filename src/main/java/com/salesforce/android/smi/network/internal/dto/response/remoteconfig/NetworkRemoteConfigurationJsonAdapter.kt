/*
 * Converts between JSON and NetworkRemoteConfiguration with Moshi. The constructor resolves a
 * nested-config adapter and a primitive Long adapter once. fromJson fills both fields in any key
 * order, skipping unknown keys, then requires both to be present and non-null. toJson writes the
 * config first and the timestamp second.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import j86e1f5cf.qfec4454a.l08995f96
import oa.f_2

class NetworkRemoteConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkRemoteConfiguration>() {

    /**
     * Index 0 feeds the nested-config branch and index 1 feeds the timestamp branch in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            l08995f96.bdb69ebf0("61807"),
            l08995f96.bdb69ebf0("61808"),
        )

    /**
     * This adapter handles the whole nested config object, so its own parsing rules apply within
     * this read.
     */
    private val networkEmbeddedServiceConfigAdapter: JsonAdapter<NetworkEmbeddedServiceConfig> =
        moshi.adapter(
            NetworkEmbeddedServiceConfig::class.java,
            emptySet(),
            l08995f96.bdb69ebf0("61807"),
        )

    /**
     * Uses the primitive long class, so a JSON null is returned as null and then rejected in
     * fromJson.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        l08995f96.bdb69ebf0("61808"),
    )

    /**
     * Both fields start as null, and that null marks a key that has not been read.
     */
    override fun fromJson(reader: JsonReader): NetworkRemoteConfiguration {
        var embeddedServiceConfig: NetworkEmbeddedServiceConfig? = null
        var timestamp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The nested object is parsed fully here. A null value throws, and a repeated key
                // replaces the earlier config.
                0 -> embeddedServiceConfig = networkEmbeddedServiceConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    l08995f96.bdb69ebf0("61813"),
                    l08995f96.bdb69ebf0("61813"),
                    reader,
                )
                // A null timestamp throws at once, before the rest of the object is read.
                1 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    l08995f96.bdb69ebf0("61814"),
                    l08995f96.bdb69ebf0("61814"),
                    reader,
                )
                -1 -> {
                    // Skipping both name and value keeps the reader positioned correctly for the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are checked after endObject. For example, {"...config...": {...}} with no
        // timestamp throws missingProperty for timestamp.
        return NetworkRemoteConfiguration(
            embeddedServiceConfig = embeddedServiceConfig ?: throw Util.missingProperty(l08995f96.bdb69ebf0("61813"), l08995f96.bdb69ebf0("61813"), reader),
            timestamp = timestamp ?: throw Util.missingProperty(l08995f96.bdb69ebf0("61814"), l08995f96.bdb69ebf0("61814"), reader),
        )
    }

    /**
     * A null value is refused with a NullPointerException instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkRemoteConfiguration?) {
        if (value_ == null) {
            throw NullPointerException(l08995f96.bdb69ebf0("61822"))
        }
        // The output always holds exactly two names, in this fixed order, whatever the key order
        // was on input.
        writer.beginObject()
        writer.name(l08995f96.bdb69ebf0("61820"))
        networkEmbeddedServiceConfigAdapter.toJson(writer, value_.embeddedServiceConfig)
        writer.name(l08995f96.bdb69ebf0("61821"))
        longAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }

    override fun toString(): String = f_2.a(48, l08995f96.bdb69ebf0("61823"), l08995f96.bdb69ebf0("61824"))
}
