/*
 * Holds terms-and-conditions settings: a non-null enabled flag, plus an optional required flag and
 * label.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NetworkTermsAndConditions(
    val isTermsAndConditionsEnabled: Boolean,
    val isTermsAndConditionsRequired: Boolean?,
    val label: String?
)
