/*
 * Holds a named, Moshi-decoded schedule of time windows and checks whether a moment falls inside
 * one of them.
 */
package com.salesforce.android.smi.core.data.domain.businessHours

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class BusinessHoursInfo(
    val name: String,
    val isActive: Boolean,
    val businessHours: List<BusinessHours>,
    val requestTimestamp: Long
) {

    /**
     * Both ends are inclusive: for a window 100..200, time 200 gives true, and an inactive or
     * empty schedule gives false.
     */
    fun isWithinBusinessHours(time: Long = Date().time): Boolean {
        if (isActive) {
            businessHours.forEach {
                if (time >= it.startTime && time <= it.endTime) {
                    return true
                }
            }
        }
        return false
    }
}
