/*
 * Pairs a parent choice list value id with a child one, and both ids are required strings.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkChoiceListValueDependency(
    val parentChoiceListValueId: String,
    val childChoiceListValueId: String,
)
