/*
 * Holds the single display string for a pre-chat field's labels.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPreChatLabels(
    val display: String,
)
