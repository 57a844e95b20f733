/*
 * Groups all choice lists with their value dependencies; Moshi requires both as non-null lists.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkChoiceListConfiguration(
    val choiceList: List<NetworkChoiceList>,
    val choiceListValueDependencies: List<NetworkChoiceListValueDependency>,
)
