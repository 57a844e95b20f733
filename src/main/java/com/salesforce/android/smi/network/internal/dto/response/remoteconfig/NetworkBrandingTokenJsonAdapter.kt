/*
 * Converts NetworkBrandingToken to and from a JSON object with Moshi. fromJson walks the object's
 * keys and matches each one against options by index. It hands n to a non-null String adapter and
 * v to a nullable one, and skips keys it does not know. toJson writes both fields in a fixed
 * order. Both adapters are built once from the Moshi instance passed to the constructor.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import j86e1f5cf.qfec4454a.l08995f96

import oa.f_2

class NetworkBrandingTokenJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkBrandingToken>() {

    /**
     * The order here fixes the indices that selectName returns: 0 is handled as n, 1 as v, and -1
     * means a key not in this list.
     */
    private val options = JsonReader.Options.of(
        l08995f96.bdb69ebf0("59357"),
        l08995f96.bdb69ebf0("59358")
    )

    private val stringAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), l08995f96.bdb69ebf0("59357"))

    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), l08995f96.bdb69ebf0("59358"))

    override fun fromJson(reader: JsonReader): NetworkBrandingToken {
        var n: String? = null
        var v: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    n = stringAdapter.fromJson(reader)
                    // A JSON null for n fails at once instead of being stored, because n is
                    // non-nullable in the model.
                    if (n == null) {
                        throw Util.unexpectedNull(
                            l08995f96.bdb69ebf0("59363"),
                            l08995f96.bdb69ebf0("59363"),
                            reader
                        )
                    }
                }
                1 -> {
                    // v accepts null; if the key appears twice, the later value overwrites the
                    // earlier one.
                    v = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If n never appeared, missingProperty is thrown here; an absent v simply stays null.
        return NetworkBrandingToken(
            n = n ?: throw Util.missingProperty(
                l08995f96.bdb69ebf0("59363"),
                l08995f96.bdb69ebf0("59363"),
                reader
            ),
            v = v
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkBrandingToken?) {
        // Writing a null token is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException(l08995f96.bdb69ebf0("59369"))
        }
        writer.beginObject()
        writer.name(l08995f96.bdb69ebf0("59367"))
        stringAdapter.toJson(writer, value.n)
        writer.name(l08995f96.bdb69ebf0("59368"))
        // v goes through the nullable adapter, so a null v is handed to the writer instead of
        // failing.
        nullableStringAdapter.toJson(writer, value.v)
        writer.endObject()
    }

    override fun toString(): String = f_2.a(
        42,
        l08995f96.bdb69ebf0("59370"),
        l08995f96.bdb69ebf0("59371")
    )
}
