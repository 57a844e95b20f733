/*
 * Holds one pre-chat form configuration: a form type string plus two lists of fields, one visible
 * and one hidden.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPreChatConfiguration(
    val formType: String,
    val formFields: List<NetworkPreChatField>,
    val hiddenFormFields: List<NetworkPreChatField>
)
