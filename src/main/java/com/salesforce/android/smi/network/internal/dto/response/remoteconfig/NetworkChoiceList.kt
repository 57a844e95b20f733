/*
 * Holds one choice list for Moshi: a required id and a non-null list of NetworkChoiceListValues
 * entries.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkChoiceList(
    val choiceListId: String,
    val choiceListValues: List<NetworkChoiceListValues>,
)
