/*
 * Mutable holder for a time choice; defaults to departing, midnight, anytime.
 */
package unnamed

import org.joda.time.LocalTime

data class TimeSlot(
    var timeType: TimeType = TimeType.TIME_DEPARTING,
    var localTime: LocalTime = LocalTime.MIDNIGHT,
    var isAnytime: Boolean = true,
    var configWindow: Int = 2
)
