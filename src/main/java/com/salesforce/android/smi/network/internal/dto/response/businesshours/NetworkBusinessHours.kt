/*
 * One business-hours interval, given as start and end Long values.
 */
package com.salesforce.android.smi.network.internal.dto.response.businesshours

internal data class NetworkBusinessHours(
    val startTime: Long,
    val endTime: Long
)
