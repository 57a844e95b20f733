/*
 * Holds one branding token for Moshi, made of a required n and an optional v.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkBrandingToken(
    val n: String,
    val v: String?,
)
