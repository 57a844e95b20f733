/*
 * Converts NetworkChoiceListValues to and from a JSON object with five properties: an Int order,
 * three Strings (choiceListValueName, choiceListValueId, label) and a Boolean isDefaultValue.
 * Moshi supplies three delegate adapters once, when the adapter is built, and both directions
 * reuse them. Reading walks the object once, matches each key to a position in the options table,
 * and keeps each value in a nullable local. It builds the instance only after the object closes,
 * and fails if any of the five is absent. Writing emits the five properties in a fixed order, and
 * a null value is refused.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import j86e1f5cf.qfec4454a.l08995f96

class NetworkChoiceListValuesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkChoiceListValues>() {

    /**
     * A null value throws NullPointerException instead of being written as JSON null, so callers
     * must pass a real instance. Properties are written in this order: order, name, id, default
     * flag, label.
     */
    override fun toJson(writer: JsonWriter, value: NetworkChoiceListValues?) {
        if (value == null) {
            throw NullPointerException(l08995f96.bdb69ebf0("60232"))
        }
        writer.beginObject()
        writer.name(l08995f96.bdb69ebf0("60227"))
        intAdapter.toJson(writer, value.order)
        writer.name(l08995f96.bdb69ebf0("60228"))
        stringAdapter.toJson(writer, value.choiceListValueName)
        writer.name(l08995f96.bdb69ebf0("60229"))
        stringAdapter.toJson(writer, value.choiceListValueId)
        writer.name(l08995f96.bdb69ebf0("60230"))
        booleanAdapter.toJson(writer, value.isDefaultValue)
        writer.name(l08995f96.bdb69ebf0("60231"))
        stringAdapter.toJson(writer, value.label)
        writer.endObject()
    }

    /**
     * Positions in this table drive the when in fromJson: 0 is order, 1 is name, 2 is id, 3 is the
     * default flag, 4 is label. Reordering entries without changing the branches would put values
     * into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(l08995f96.bdb69ebf0("60202"), l08995f96.bdb69ebf0("60203"), l08995f96.bdb69ebf0("60204"), l08995f96.bdb69ebf0("60205"), l08995f96.bdb69ebf0("60201"))

    /**
     * Requested for the primitive int type, so it handles the order property. The third argument
     * only labels this lookup in Moshi's error reporting.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        l08995f96.bdb69ebf0("60202"),
    )

    /**
     * One String adapter is shared by the name, id and label properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        l08995f96.bdb69ebf0("60203"),
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        l08995f96.bdb69ebf0("60205"),
    )

    /**
     * Starts every property as null, so that after the loop null means the key never appeared.
     */
    override fun fromJson(reader: JsonReader): NetworkChoiceListValues {
        var order: Int? = null
        var choiceListValueName: String? = null
        var choiceListValueId: String? = null
        var isDefaultValue: Boolean? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but holds JSON null fails here through unexpectedNull,
                // straight away. A key that is absent fails later through missingProperty.
                0 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    l08995f96.bdb69ebf0("60211"),
                    l08995f96.bdb69ebf0("60211"),
                    reader,
                )

                1 -> choiceListValueName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    l08995f96.bdb69ebf0("60212"),
                    l08995f96.bdb69ebf0("60212"),
                    reader,
                )

                2 -> choiceListValueId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    l08995f96.bdb69ebf0("60213"),
                    l08995f96.bdb69ebf0("60213"),
                    reader,
                )

                3 -> isDefaultValue = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    l08995f96.bdb69ebf0("60214"),
                    l08995f96.bdb69ebf0("60214"),
                    reader,
                )

                4 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    l08995f96.bdb69ebf0("60215"),
                    l08995f96.bdb69ebf0("60215"),
                    reader,
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their values, so extra properties in
                    // the payload do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each property is checked only after endObject. If a key appears twice, the later value
        // wins, because the loop simply overwrites the local.
        return NetworkChoiceListValues(
            order = order ?: throw Util.missingProperty(l08995f96.bdb69ebf0("60211"), l08995f96.bdb69ebf0("60211"), reader),
            choiceListValueName = choiceListValueName ?: throw Util.missingProperty(l08995f96.bdb69ebf0("60212"), l08995f96.bdb69ebf0("60212"), reader),
            choiceListValueId = choiceListValueId ?: throw Util.missingProperty(l08995f96.bdb69ebf0("60213"), l08995f96.bdb69ebf0("60213"), reader),
            isDefaultValue = isDefaultValue ?: throw Util.missingProperty(l08995f96.bdb69ebf0("60214"), l08995f96.bdb69ebf0("60214"), reader),
            label = label ?: throw Util.missingProperty(l08995f96.bdb69ebf0("60215"), l08995f96.bdb69ebf0("60215"), reader),
        )
    }

    /**
     * The 45 only sets the starting capacity of the builder and does not limit the text.
     */
    override fun toString(): String = buildString(45) {
        append(l08995f96.bdb69ebf0("60233"))
        append(l08995f96.bdb69ebf0("60234"))
        append(')')
    }
}
