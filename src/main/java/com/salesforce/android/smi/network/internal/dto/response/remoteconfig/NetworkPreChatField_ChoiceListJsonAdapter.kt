/*
 * Converts NetworkPreChatField.ChoiceList to and from JSON using Moshi's streaming API. fromJson
 * reads one object, sends each recognised key by its index in options to a string, int, boolean or
 * nullable labels adapter, and builds the ChoiceList after endObject. Every property except labels
 * must be present and non-null, while labels may be null or absent. toJson writes the six
 * constructor properties in order and never reads value.type, because ChoiceList fixes its type
 * itself.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import j86e1f5cf.qfec4454a.l08995f96

class NetworkPreChatField_ChoiceListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkPreChatField.ChoiceList>() {

    /**
     * selectName returns 0 to 5 by position in this list, and the when below maps them in order to
     * name, order, labels, required, maxLength and choiceListId; reordering these entries would
     * swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        l08995f96.bdb69ebf0("61160"),
        l08995f96.bdb69ebf0("61161"),
        l08995f96.bdb69ebf0("61162"),
        l08995f96.bdb69ebf0("61163"),
        l08995f96.bdb69ebf0("61158"),
        l08995f96.bdb69ebf0("61159"),
    )

    /**
     * Shared by name and choiceListId, which are both non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            l08995f96.bdb69ebf0("61165"),
        )

    /**
     * Reused for both order and maxLength.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            l08995f96.bdb69ebf0("61167"),
        )

    /**
     * The labels branch stores this adapter's result with no null check, so a null labels value is
     * accepted.
     */
    private val nullableNetworkPreChatLabelsAdapter: JsonAdapter<NetworkPreChatLabels?> =
        moshi.adapter(
            NetworkPreChatLabels::class.java,
            emptySet(),
            l08995f96.bdb69ebf0("61169"),
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            l08995f96.bdb69ebf0("61171"),
        )

    /**
     * The capacity of 52 only presizes the builder; the result is the two appended strings closed
     * by ')'.
     */
    override fun toString(): String = buildString(52) {
        append(l08995f96.bdb69ebf0("61197"))
        append(l08995f96.bdb69ebf0("61198"))
        append(')')
    }

    /**
     * Each local starts as null, so null after the loop means the key was never seen; labels is
     * the exception, because null is also a valid final value for it.
     */
    override fun fromJson(reader: JsonReader): NetworkPreChatField.ChoiceList {
        reader.beginObject()
        var name: String? = null
        var order: Int? = null
        var labels: NetworkPreChatLabels? = null
        var required: Boolean? = null
        var maxLength: Int? = null
        var choiceListId: String? = null
        while (reader.hasNext()) {
            @Suppress("LocalVariableName")
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped in full, first its name and then its value, so
                    // extra fields in the payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required property fails immediately with
                    // unexpectedNull, which is given the reader so the error can report its
                    // position.
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        l08995f96.bdb69ebf0("61174"),
                        l08995f96.bdb69ebf0("61174"),
                        reader,
                    )
                }
                1 -> {
                    // If the same key appears twice, the later value overwrites the earlier one,
                    // so the last occurrence wins.
                    order = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        l08995f96.bdb69ebf0("61175"),
                        l08995f96.bdb69ebf0("61175"),
                        reader,
                    )
                }
                2 -> {
                    // There is no null check here, so a JSON null or a missing key both leave
                    // labels null, and that value is passed to the constructor unchanged.
                    labels = nullableNetworkPreChatLabelsAdapter.fromJson(reader)
                }
                3 -> {
                    required = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        l08995f96.bdb69ebf0("61176"),
                        l08995f96.bdb69ebf0("61176"),
                        reader,
                    )
                }
                4 -> {
                    maxLength = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        l08995f96.bdb69ebf0("61177"),
                        l08995f96.bdb69ebf0("61177"),
                        reader,
                    )
                }
                5 -> {
                    choiceListId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        l08995f96.bdb69ebf0("61178"),
                        l08995f96.bdb69ebf0("61178"),
                        reader,
                    )
                }
            }
        }
        reader.endObject()
        // A required local that is still null means its key never appeared, which throws
        // missingProperty; for example, an object lacking choiceListId fails here even if the
        // other five keys are valid.
        return NetworkPreChatField.ChoiceList(
            name = name ?: throw missingProperty(l08995f96.bdb69ebf0("61174"), l08995f96.bdb69ebf0("61174"), reader),
            order = order ?: throw missingProperty(l08995f96.bdb69ebf0("61175"), l08995f96.bdb69ebf0("61175"), reader),
            labels = labels,
            required = required ?: throw missingProperty(l08995f96.bdb69ebf0("61176"), l08995f96.bdb69ebf0("61176"), reader),
            maxLength = maxLength ?: throw missingProperty(l08995f96.bdb69ebf0("61177"), l08995f96.bdb69ebf0("61177"), reader),
            choiceListId = choiceListId ?: throw missingProperty(
                l08995f96.bdb69ebf0("61178"),
                l08995f96.bdb69ebf0("61178"),
                reader,
            ),
        )
    }

    /**
     * A null value is rejected with NullPointerException instead of being written as JSON null, so
     * callers must pass a real instance.
     */
    override fun toJson(writer: JsonWriter, value: NetworkPreChatField.ChoiceList?) {
        if (value == null) {
            throw NullPointerException(l08995f96.bdb69ebf0("61196"))
        }
        writer.beginObject()
        writer.name(l08995f96.bdb69ebf0("61190"))
        stringAdapter.toJson(writer, value.name)
        writer.name(l08995f96.bdb69ebf0("61191"))
        intAdapter.toJson(writer, value.order)
        writer.name(l08995f96.bdb69ebf0("61192"))
        // This goes through the nullable labels adapter, matching the read side, where labels may
        // be null.
        nullableNetworkPreChatLabelsAdapter.toJson(writer, value.labels)
        writer.name(l08995f96.bdb69ebf0("61193"))
        booleanAdapter.toJson(writer, value.required)
        writer.name(l08995f96.bdb69ebf0("61194"))
        intAdapter.toJson(writer, value.maxLength)
        writer.name(l08995f96.bdb69ebf0("61195"))
        stringAdapter.toJson(writer, value.choiceListId)
        writer.endObject()
    }
}
