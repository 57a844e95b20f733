/*
 * Converts NetworkTermsAndConditions to and from JSON with Moshi. Three field adapters, obtained
 * once from the supplied Moshi, read and write the two flags and the label. fromJson matches each
 * name through options, skips unknown names and fails when the enabled flag is null or absent.
 * toJson rejects a null value and writes all three properties.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import Bb.A_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import j86e1f5cf.qfec4454a.l08995f96
import oa.f_2

internal class NetworkTermsAndConditionsJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkTermsAndConditions>() {
    /**
     * The order of these names fixes what selectName returns: 0 is the enabled flag, 1 the
     * required flag, 2 the label.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(l08995f96.bdb69ebf0("62063"), l08995f96.bdb69ebf0("62064"), l08995f96.bdb69ebf0("62065"))
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, A_2.H, l08995f96.bdb69ebf0("62063"))
    /**
     * The object type, unlike the primitive type above, lets this flag be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, A_2.H, l08995f96.bdb69ebf0("62064"))
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, A_2.H, l08995f96.bdb69ebf0("62065"))

    override fun fromJson(reader: JsonReader): NetworkTermsAndConditions {
        // Each result stays null until its name is read, and a repeated name overwrites the
        // earlier value.
        var result0: Boolean? = null
        var result1: Boolean? = null
        var result2: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result0 = booleanAdapter.fromJson(reader)
                    // An explicit JSON null for the enabled flag fails here, before the rest of
                    // the object is read.
                    if (result0 == null) {
                        throw Util.unexpectedNull(l08995f96.bdb69ebf0("62071"), l08995f96.bdb69ebf0("62071"), reader)
                    }
                }

                1 -> result1 = nullableBooleanAdapter.fromJson(reader)

                2 -> result2 = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // The value is skipped along with the name, so an extra field such as "x": [1,
                    // 2] is ignored and the loop moves on to the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The other two properties default to null when their names are absent.
        return NetworkTermsAndConditions(
            result0 ?: throw Util.missingProperty(l08995f96.bdb69ebf0("62071"), l08995f96.bdb69ebf0("62071"), reader),
            result1,
            result2
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkTermsAndConditions?) {
        if (value_ == null) {
            throw NullPointerException(l08995f96.bdb69ebf0("62078"))
        }
        writer.beginObject()
        writer.name(l08995f96.bdb69ebf0("62075"))
        booleanAdapter.toJson(writer, value_.isTermsAndConditionsEnabled)
        writer.name(l08995f96.bdb69ebf0("62076"))
        nullableBooleanAdapter.toJson(writer, value_.isTermsAndConditionsRequired)
        writer.name(l08995f96.bdb69ebf0("62077"))
        nullableStringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }

    override fun toString(): String = f_2.a(47, l08995f96.bdb69ebf0("62079"), l08995f96.bdb69ebf0("62080"))
}
