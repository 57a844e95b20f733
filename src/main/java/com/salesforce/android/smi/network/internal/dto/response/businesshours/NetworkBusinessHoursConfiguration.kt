/*
 * Pairs business-hours info with a Long timestamp in one object.
 */
package com.salesforce.android.smi.network.internal.dto.response.businesshours

internal data class NetworkBusinessHoursConfiguration(
    val businessHoursInfo: NetworkBusinessHoursInfo,
    val timestamp: Long,
)
