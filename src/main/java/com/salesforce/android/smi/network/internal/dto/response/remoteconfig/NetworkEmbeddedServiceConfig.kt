package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

/**
 * Represents the embedded service configuration
 */
@JsonClass(generateAdapter = true)
data class NetworkEmbeddedServiceConfig(
    val name: String,
    val deploymentType: String,
    val forms: List<NetworkPreChatConfiguration>,
    val termsAndConditions: NetworkTermsAndConditions?,
    val choiceListConfig: NetworkChoiceListConfiguration?,
)
