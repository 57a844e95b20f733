/*
 * Holds one leg's chosen time and whether it is a departure or an arrival time, and turns it into
 * a window within a single day. The window's length is read from a string resource in minutes, and
 * its ends are clamped to the start and the end of the day.
 */
package flightform

import com.dravavo.app.R
import com.dravavo.app.manager.DravavoApplication
import org.joda.time.LocalTime
import java.io.Serializable

/** A leg's time of the flight search form: any time (cleared) until the user picks an hour. */
class TimeParams : Serializable {
    var isCleared: Boolean = true
    var option: TimeOption = TimeOption.DEPART_AT
    var time: LocalTime = LocalTime.MIDNIGHT

    /** No time was picked: the whole day (the results take it as no time window). */
    val isDefaultRange: Boolean get() = isCleared

    val isDepart: Boolean get() = option == TimeOption.DEPART_AT

    /**
     * The window that the picked time opens, the flightSearchTimeWindow minutes long within the
     * day: from the departure time on, or up to the arrival time.
     */
    val minLocalTime: LocalTime
        get() = if (isDepart) time else earliest(time.millisOfDay - window())

    val maxLocalTime: LocalTime
        get() = if (isDepart) latest(time.millisOfDay + window()) else time

    /**
     * Reads the resource on every call, and a value that is not an integer throws
     * NumberFormatException. Minutes times 60,000 gives milliseconds.
     */
    private fun window() = DravavoApplication.getContext().getString(R.string.flightSearchTimeWindow).toInt() * 60_000

    /**
     * With a 120-minute window, an arrival at 01:00 gives 3,600,000 − 7,200,000, which is below
     * zero, so the window starts at midnight.
     */
    private fun earliest(millis: Int) = if (millis < 0) LocalTime.MIDNIGHT else LocalTime.fromMillisOfDay(millis.toLong())

    /**
     * Clamped so that a window running past midnight ends at 23:59:59 instead of spilling into the
     * next day.
     */
    private fun latest(millis: Int) = if (millis >= 86_400_000) LocalTime(23, 59, 59) else LocalTime.fromMillisOfDay(millis.toLong())
}
