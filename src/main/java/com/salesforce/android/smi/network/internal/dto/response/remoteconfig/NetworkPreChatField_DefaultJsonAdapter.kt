/*
 * Converts between JSON objects and NetworkPreChatField.Default with Moshi. The constructor
 * resolves one adapter per value type from the given Moshi instance, and both directions reuse
 * these. fromJson reads keys in any order into nullable locals and skips unknown keys. It then
 * builds the object and throws if any field except labels is absent or explicitly null. toJson
 * writes all six fields in a fixed order under its own set of looked-up names.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import j86e1f5cf.qfec4454a.l08995f96
import oa.f_2

class NetworkPreChatField_DefaultJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkPreChatField.Default>() {

    /**
     * Each entry's position is the branch number in fromJson's when, so reordering this list
     * without reordering the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        l08995f96.bdb69ebf0("61360"),
        l08995f96.bdb69ebf0("61361"),
        l08995f96.bdb69ebf0("61362"),
        l08995f96.bdb69ebf0("61363"),
        l08995f96.bdb69ebf0("61358"),
        l08995f96.bdb69ebf0("61359"),
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        l08995f96.bdb69ebf0("61365"),
    )

    /**
     * One Int adapter is shared by both order and maxLength.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        l08995f96.bdb69ebf0("61367"),
    )

    /**
     * Declared nullable, so labels is the only field that may be null or absent.
     */
    private val labelsAdapter: JsonAdapter<NetworkPreChatLabels?> = moshi.adapter(
        NetworkPreChatLabels::class.java,
        emptySet(),
        l08995f96.bdb69ebf0("61369"),
    )

    private val networkPreChatFieldTypeAdapter: JsonAdapter<NetworkPreChatFieldType> =
        moshi.adapter(
            NetworkPreChatFieldType::class.java,
            emptySet(),
            l08995f96.bdb69ebf0("61371"),
        )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        l08995f96.bdb69ebf0("61373"),
    )

    override fun fromJson(reader: JsonReader): NetworkPreChatField.Default {
        // Every local starts as null, so a null after the loop means the key never appeared.
        var name: String? = null
        var order: Int? = null
        var labels: NetworkPreChatLabels? = null
        var type: NetworkPreChatFieldType? = null
        var required: Boolean? = null
        var maxLength: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index from options, or -1 for any key not in the
            // list.
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull at once. A key that repeats
                // overwrites its earlier value, so the last occurrence wins.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    l08995f96.bdb69ebf0("61376"),
                    l08995f96.bdb69ebf0("61376"),
                    reader,
                )
                1 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    l08995f96.bdb69ebf0("61377"),
                    l08995f96.bdb69ebf0("61377"),
                    reader,
                )
                // There is no null check here, so a JSON null and a missing key both leave labels
                // null.
                2 -> labels = labelsAdapter.fromJson(reader)
                3 -> type = networkPreChatFieldTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    l08995f96.bdb69ebf0("61378"),
                    l08995f96.bdb69ebf0("61378"),
                    reader,
                )
                4 -> required = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    l08995f96.bdb69ebf0("61379"),
                    l08995f96.bdb69ebf0("61379"),
                    reader,
                )
                5 -> maxLength = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    l08995f96.bdb69ebf0("61380"),
                    l08995f96.bdb69ebf0("61380"),
                    reader,
                )
                -1 -> {
                    // The name and its whole value are both consumed, which keeps the reader
                    // aligned on the next key even when the value is a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after the whole object is consumed. For example, input
        // with name, order, type and required but no maxLength throws missingProperty for
        // maxLength.
        return NetworkPreChatField.Default(
            name = name ?: throw Util.missingProperty(l08995f96.bdb69ebf0("61376"), l08995f96.bdb69ebf0("61376"), reader),
            order = order ?: throw Util.missingProperty(l08995f96.bdb69ebf0("61377"), l08995f96.bdb69ebf0("61377"), reader),
            labels = labels,
            type = type ?: throw Util.missingProperty(l08995f96.bdb69ebf0("61378"), l08995f96.bdb69ebf0("61378"), reader),
            required = required ?: throw Util.missingProperty(l08995f96.bdb69ebf0("61379"), l08995f96.bdb69ebf0("61379"), reader),
            maxLength = maxLength ?: throw Util.missingProperty(l08995f96.bdb69ebf0("61380"), l08995f96.bdb69ebf0("61380"), reader),
        )
    }

    /**
     * A null value is rejected with a NullPointerException instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkPreChatField.Default?) {
        if (value_ == null) {
            throw NullPointerException(l08995f96.bdb69ebf0("61398"))
        }
        writer.beginObject()
        writer.name(l08995f96.bdb69ebf0("61392"))
        stringAdapter.toJson(writer, value_.name)
        writer.name(l08995f96.bdb69ebf0("61393"))
        intAdapter.toJson(writer, value_.order)
        writer.name(l08995f96.bdb69ebf0("61394"))
        // labels is passed on even when null, so how it appears in the output is left to
        // labelsAdapter and the writer's settings.
        labelsAdapter.toJson(writer, value_.labels)
        writer.name(l08995f96.bdb69ebf0("61395"))
        networkPreChatFieldTypeAdapter.toJson(writer, value_.type)
        writer.name(l08995f96.bdb69ebf0("61396"))
        booleanAdapter.toJson(writer, value_.required)
        writer.name(l08995f96.bdb69ebf0("61397"))
        intAdapter.toJson(writer, value_.maxLength)
        writer.endObject()
    }

    override fun toString(): String = f_2.a(49, l08995f96.bdb69ebf0("61399"), l08995f96.bdb69ebf0("61400"))
}
