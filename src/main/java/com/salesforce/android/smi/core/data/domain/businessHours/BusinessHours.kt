/*
 * Holds one Moshi-serialized time window given by a start timestamp and an end timestamp.
 */
package com.salesforce.android.smi.core.data.domain.businessHours

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BusinessHours(
    val startTime: Long,
    val endTime: Long
)
