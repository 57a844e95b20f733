/*
 * Reads and writes NetworkBusinessHoursInfo JSON through Moshi, delegating each property to a
 * child adapter built once in the constructor. fromJson matches names against a fixed options list
 * and fills nullable locals. It builds the result only after endObject, so a null or missing
 * property fails with an exception from Moshi's Util. toJson writes the three properties in a
 * fixed order.
 */
package com.salesforce.android.smi.network.internal.dto.response.businesshours

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import j86e1f5cf.qfec4454a.l08995f96

internal class NetworkBusinessHoursInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkBusinessHoursInfo>() {
    /**
     * Index order here drives the when branches in fromJson: 0 is name, 1 is isActive, 2 is
     * businessHours.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        l08995f96.bdb69ebf0("59209"),
        l08995f96.bdb69ebf0("59210"),
        l08995f96.bdb69ebf0("59211")
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        l08995f96.bdb69ebf0("59209")
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        l08995f96.bdb69ebf0("59210")
    )

    /**
     * A parameterized List type keeps the element type for Moshi's adapter lookup.
     */
    private val listOfNetworkBusinessHoursAdapter: JsonAdapter<List<NetworkBusinessHours>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                NetworkBusinessHours::class.java
            ),
            emptySet(),
            l08995f96.bdb69ebf0("59211")
        )

    override fun fromJson(reader: JsonReader): NetworkBusinessHoursInfo {
        // Locals start null, so a value still null after the loop means its property never
        // appeared.
        var name: String? = null
        var isActive: Boolean? = null
        var businessHours: List<NetworkBusinessHours>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns -1 for names outside options; both the name and its value are
            // skipped, so unknown fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
                // If a name appears twice, the later value overwrites the earlier one.
                0 -> {
                    // An explicit JSON null fails here at once, separately from the
                    // missing-property check below.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        l08995f96.bdb69ebf0("59217"),
                        l08995f96.bdb69ebf0("59217"),
                        reader
                    )
                }
                1 -> isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    l08995f96.bdb69ebf0("59218"),
                    l08995f96.bdb69ebf0("59218"),
                    reader
                )
                2 -> businessHours =
                    listOfNetworkBusinessHoursAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        l08995f96.bdb69ebf0("59219"),
                        l08995f96.bdb69ebf0("59219"),
                        reader
                    )
            }
        }
        reader.endObject()

        // Each still-null local means its key was absent, so construction throws a
        // missing-property error naming it.
        return NetworkBusinessHoursInfo(
            name = name ?: throw Util.missingProperty(
                l08995f96.bdb69ebf0("59217"),
                l08995f96.bdb69ebf0("59217"),
                reader
            ),
            isActive = isActive ?: throw Util.missingProperty(
                l08995f96.bdb69ebf0("59218"),
                l08995f96.bdb69ebf0("59218"),
                reader
            ),
            businessHours = businessHours
                ?: throw Util.missingProperty(
                    l08995f96.bdb69ebf0("59219"),
                    l08995f96.bdb69ebf0("59219"),
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkBusinessHoursInfo?) {
        if (value == null) {
            // A null value cannot be written as an object and is rejected with a
            // NullPointerException.
            throw NullPointerException(l08995f96.bdb69ebf0("59230"))
        }

        writer.beginObject()
        writer.name(l08995f96.bdb69ebf0("59227"))
        stringAdapter.toJson(writer, value.name)

        writer.name(l08995f96.bdb69ebf0("59228"))
        booleanAdapter.toJson(writer, value.isActive)

        writer.name(l08995f96.bdb69ebf0("59229"))
        listOfNetworkBusinessHoursAdapter.toJson(writer, value.businessHours)
        writer.endObject()
    }

    /**
     * The capacity of 46 only presizes the builder; the output is two appended strings and a
     * closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append(l08995f96.bdb69ebf0("59231")).append(l08995f96.bdb69ebf0("59232")).append(')')
    }
}
