/*
 * Converts NetworkEmbeddedServiceConfig to and from a JSON object. Three properties are required:
 * the name and deploymentType Strings and the forms list. Two are optional: termsAndConditions and
 * choiceListConfig. The nested types are not parsed here. Each goes to an adapter obtained from
 * Moshi when this adapter is built, and the forms list uses a parameterized List type, so each
 * element is read by the adapter Moshi holds for NetworkPreChatConfiguration. Reading collects
 * values into nullable locals in one pass, then checks the required ones after the object closes.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import j86e1f5cf.qfec4454a.l08995f96

class NetworkEmbeddedServiceConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkEmbeddedServiceConfig>() {

    /**
     * A null config is refused with NullPointerException. The two optional properties are passed
     * to their adapters even when null, so what is written for them depends on those adapters.
     */
    override fun toJson(writer: JsonWriter, value: NetworkEmbeddedServiceConfig?) {
        if (value == null) {
            throw NullPointerException(l08995f96.bdb69ebf0("60426"))
        }
        writer.beginObject()
        writer.name(l08995f96.bdb69ebf0("60421"))
        stringAdapter.toJson(writer, value.name)
        writer.name(l08995f96.bdb69ebf0("60422"))
        stringAdapter.toJson(writer, value.deploymentType)
        writer.name(l08995f96.bdb69ebf0("60423"))
        listOfNetworkPreChatConfigurationAdapter.toJson(writer, value.forms)
        writer.name(l08995f96.bdb69ebf0("60424"))
        nullableNetworkTermsAndConditionsAdapter.toJson(writer, value.termsAndConditions)
        writer.name(l08995f96.bdb69ebf0("60425"))
        nullableNetworkChoiceListConfigurationAdapter.toJson(writer, value.choiceListConfig)
        writer.endObject()
    }

    /**
     * Position in this table picks the branch in fromJson: 0 is name, 1 is deploymentType, 2 is
     * forms, 3 is termsAndConditions, 4 is choiceListConfig.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(l08995f96.bdb69ebf0("60400"), l08995f96.bdb69ebf0("60401"), l08995f96.bdb69ebf0("60402"), l08995f96.bdb69ebf0("60403"), l08995f96.bdb69ebf0("60404"))

    /**
     * Shared by the name and deploymentType properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        l08995f96.bdb69ebf0("60400"),
    )

    /**
     * Types.newParameterizedType keeps the element type that a plain List class would lose, so
     * Moshi can choose an element adapter for NetworkPreChatConfiguration.
     */
    private val listOfNetworkPreChatConfigurationAdapter: JsonAdapter<List<NetworkPreChatConfiguration>> = moshi.adapter<List<NetworkPreChatConfiguration>>(
        Types.newParameterizedType(
            List::class.java,
            NetworkPreChatConfiguration::class.java,
        ),
        emptySet(),
        l08995f96.bdb69ebf0("60402"),
    )

    /**
     * Declared with a nullable result, so its output can be assigned straight to the optional
     * local with no null check.
     */
    private val nullableNetworkTermsAndConditionsAdapter: JsonAdapter<NetworkTermsAndConditions?> = moshi.adapter<NetworkTermsAndConditions?>(
        NetworkTermsAndConditions::class.java,
        emptySet(),
        l08995f96.bdb69ebf0("60403"),
    )

    private val nullableNetworkChoiceListConfigurationAdapter: JsonAdapter<NetworkChoiceListConfiguration?> = moshi.adapter<NetworkChoiceListConfiguration?>(
        NetworkChoiceListConfiguration::class.java,
        emptySet(),
        l08995f96.bdb69ebf0("60404"),
    )

    /**
     * Only name, deploymentType and forms must be present. The other two may stay null.
     */
    override fun fromJson(reader: JsonReader): NetworkEmbeddedServiceConfig {
        var name: String? = null
        var deploymentType: String? = null
        var forms: List<NetworkPreChatConfiguration>? = null
        var termsAndConditions: NetworkTermsAndConditions? = null
        var choiceListConfig: NetworkChoiceListConfiguration? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For required properties, an explicit JSON null fails immediately through
                // unexpectedNull and does not wait for the final check.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    l08995f96.bdb69ebf0("60411"),
                    l08995f96.bdb69ebf0("60411"),
                    reader,
                )

                1 -> deploymentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    l08995f96.bdb69ebf0("60412"),
                    l08995f96.bdb69ebf0("60412"),
                    reader,
                )

                // An empty array is accepted as forms. Only null or an absent key is rejected.
                2 -> forms = listOfNetworkPreChatConfigurationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    l08995f96.bdb69ebf0("60413"),
                    l08995f96.bdb69ebf0("60413"),
                    reader,
                )

                // No null check here, so an explicit null and an absent key both leave the
                // optional property null and cannot be told apart afterwards.
                3 -> termsAndConditions = nullableNetworkTermsAndConditionsAdapter.fromJson(reader)
                4 -> choiceListConfig = nullableNetworkChoiceListConfigurationAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown key and its whole value, including any nested object, are
                    // consumed, so reading continues at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required properties are validated only after endObject, and the first one found missing
        // throws through missingProperty.
        return NetworkEmbeddedServiceConfig(
            name = name ?: throw Util.missingProperty(l08995f96.bdb69ebf0("60411"), l08995f96.bdb69ebf0("60411"), reader),
            deploymentType = deploymentType ?: throw Util.missingProperty(l08995f96.bdb69ebf0("60412"), l08995f96.bdb69ebf0("60412"), reader),
            forms = forms ?: throw Util.missingProperty(l08995f96.bdb69ebf0("60413"), l08995f96.bdb69ebf0("60413"), reader),
            termsAndConditions = termsAndConditions,
            choiceListConfig = choiceListConfig,
        )
    }

    /**
     * The 50 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(50) {
        append(l08995f96.bdb69ebf0("60427"))
        append(l08995f96.bdb69ebf0("60428"))
        append(')')
    }
}
