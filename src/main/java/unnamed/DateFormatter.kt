package unnamed

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import runtime.strings.StringDecoder

@JvmField
val pattern: String = StringDecoder.decode("PVCnpV")

/**
 * Builds a new instance on each call, because SimpleDateFormat is not thread-safe.
 */
fun dateFormat(): SimpleDateFormat =
    SimpleDateFormat(StringDecoder.decode("PVCnpP"), Locale.US).also {
        it.timeZone = TimeZone.getTimeZone(StringDecoder.decode("PVCnpY"))
    }

object DateFormatter {
    /** A date and time with abbreviated month and day names, e.g. "Tue, Mar 2, 2027 9:05 AM". */
    @JvmStatic
    fun formatFullAbbreviatedDateWithTime(dateTime: org.joda.time.DateTime): String =
        dateTime.toString("EEE, MMM d, yyyy h:mm a", Locale.getDefault())

    /** The days of a stay or rental, e.g. "Mar 1 - Mar 4, 2027". */
    @JvmStatic
    fun formatRange(start: org.joda.time.LocalDate, end: org.joda.time.LocalDate): String =
        start.toString("MMM d", Locale.getDefault()) + " - " + end.toString("MMM d, yyyy", Locale.getDefault())

    /**
     * Prints an ISO date-time in the pattern; a value that is no such date, or a pattern that is
     * none, leaves the value as it came.
     */
    @JvmStatic
    fun format(value: String?, pattern: String): String? = try {
        value?.let {
            org.joda.time.format.DateTimeFormat.forPattern(pattern)
                .print(org.joda.time.format.ISODateTimeFormat.dateTimeParser().parseDateTime(it))
        }
    } catch (e: IllegalArgumentException) {
        value
    }

    /** The date in the pattern; none without a date, and the ISO form with a pattern that is none. */
    @JvmStatic
    fun formatDate(date: org.joda.time.DateTime?, pattern: String): String? = try {
        date?.let { org.joda.time.format.DateTimeFormat.forPattern(pattern).print(it) }
    } catch (e: IllegalArgumentException) {
        date?.toString()
    }

    /** A car search's day as the form shows it, e.g. "Mon, Mar 1". */
    @JvmStatic
    fun formatDate(date: org.joda.time.LocalDate): String = date.toString("EEE, MMM d", Locale.getDefault())

    /** A time of day as the form shows it, e.g. "09:00". */
    @JvmStatic
    fun formatTime(time: org.joda.time.LocalTime): String = time.toString("HH:mm", Locale.getDefault())

    /** True when an update time is later than the creation time. */
    @JvmStatic
    fun hasChanged(createdAt: org.joda.time.DateTime?, updatedAt: org.joda.time.DateTime?): Boolean =
        createdAt != null && updatedAt != null && updatedAt.isAfter(createdAt)
}
