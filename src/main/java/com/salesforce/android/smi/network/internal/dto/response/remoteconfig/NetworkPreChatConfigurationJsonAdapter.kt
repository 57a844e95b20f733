/*
 * Converts NetworkPreChatConfiguration to and from JSON using Moshi's streaming reader and writer.
 * fromJson walks the object once and matches each key against the options table by index. It hands
 * the value to either the string adapter or the single shared list adapter, and builds the result
 * only after endObject, once all three values have been collected. toJson writes the three
 * properties in a fixed order through the same child adapters. Both child adapters are created
 * once from the Moshi instance passed to the constructor.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import j86e1f5cf.qfec4454a.l08995f96

class NetworkPreChatConfigurationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkPreChatConfiguration>() {

    /**
     * The order of these entries fixes the indices that selectName returns: 0 fills formType, 1
     * fills formFields and 2 fills hiddenFormFields, so reordering them without changing the when
     * branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        l08995f96.bdb69ebf0("60710"),
        l08995f96.bdb69ebf0("60711"),
        l08995f96.bdb69ebf0("60709"),
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            l08995f96.bdb69ebf0("60710"),
        )

    /**
     * A single adapter serves both list properties; Types.newParameterizedType builds the generic
     * List<NetworkPreChatField> type, so Moshi looks up an adapter for that element type rather
     * than for a raw List.
     */
    private val listOfNetworkPreChatFieldAdapter:
            JsonAdapter<List<NetworkPreChatField>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            NetworkPreChatField::class.java,
        ),
        emptySet(),
        l08995f96.bdb69ebf0("60711"),
    )

    /**
     * The locals start as null, so that after the loop a null value means the key never appeared.
     */
    override fun fromJson(reader: JsonReader): NetworkPreChatConfiguration {
        reader.beginObject()
        var formType: String? = null
        var formFields: List<NetworkPreChatField>? = null
        var hiddenFormFields: List<NetworkPreChatField>? = null
        while (reader.hasNext()) {
            @Suppress("LocalVariableName")
            val _name = reader.selectName(options)
            // A result of -1 means the key matched no option; both the name and its value are
            // skipped, so unknown keys are ignored instead of failing the parse.
            if (_name == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (_name) {
                0 -> {
                    // An explicit JSON null throws unexpectedNull at once, because formType must
                    // be a non-null String; a repeated key simply overwrites the earlier value.
                    formType = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        l08995f96.bdb69ebf0("60716"),
                        l08995f96.bdb69ebf0("60716"),
                        reader,
                    )
                }
                1 -> {
                    formFields = listOfNetworkPreChatFieldAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            l08995f96.bdb69ebf0("60717"),
                            l08995f96.bdb69ebf0("60717"),
                            reader,
                        )
                }
                2 -> {
                    hiddenFormFields = listOfNetworkPreChatFieldAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            l08995f96.bdb69ebf0("60718"),
                            l08995f96.bdb69ebf0("60718"),
                            reader,
                        )
                }
            }
        }
        reader.endObject()
        // Any property whose key never appeared is still null here and throws missingProperty, so
        // all three keys are required.
        return NetworkPreChatConfiguration(
            formType = formType ?: throw missingProperty(
                l08995f96.bdb69ebf0("60716"),
                l08995f96.bdb69ebf0("60716"),
                reader,
            ),
            formFields = formFields ?: throw missingProperty(
                l08995f96.bdb69ebf0("60717"),
                l08995f96.bdb69ebf0("60717"),
                reader,
            ),
            hiddenFormFields = hiddenFormFields ?: throw missingProperty(
                l08995f96.bdb69ebf0("60718"),
                l08995f96.bdb69ebf0("60718"),
                reader,
            ),
        )
    }

    /**
     * A null value is rejected with NullPointerException instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: NetworkPreChatConfiguration?) {
        if (value == null) {
            throw NullPointerException(l08995f96.bdb69ebf0("60729"))
        }
        writer.beginObject()
        writer.name(l08995f96.bdb69ebf0("60726"))
        stringAdapter.toJson(writer, value.formType)
        writer.name(l08995f96.bdb69ebf0("60727"))
        listOfNetworkPreChatFieldAdapter.toJson(writer, value.formFields)
        writer.name(l08995f96.bdb69ebf0("60728"))
        listOfNetworkPreChatFieldAdapter.toJson(writer, value.hiddenFormFields)
        writer.endObject()
    }

    /**
     * The capacity of 49 only presizes the builder; the text is the two appended strings followed
     * by ')'.
     */
    override fun toString(): String = buildString(49) {
        append(l08995f96.bdb69ebf0("60730"))
        append(l08995f96.bdb69ebf0("60731"))
        append(')')
    }
}
