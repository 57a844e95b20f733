/*
 * Named business-hours schedule with an active flag and its intervals, handled by
 * NetworkBusinessHoursInfoJsonAdapter.
 */
package com.salesforce.android.smi.network.internal.dto.response.businesshours

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NetworkBusinessHoursInfo(
    val name: String,
    val isActive: Boolean,
    val businessHours: List<NetworkBusinessHours>
)
