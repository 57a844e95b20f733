/*
 * A null date gives an empty string. Both formatters print with the default locale, and formatTime
 * uses Joda's short time style.
 */
package dates

import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

/** Dates and times of the search forms, in the device's locale. */
object DateFormatter {
    @JvmStatic
    fun formatDate(date: LocalDate?): String = date?.let { DateTimeFormat.forPattern("EEE, MMM d").print(it) } ?: ""

    @JvmStatic
    fun formatTime(time: LocalTime): String = DateTimeFormat.shortTime().print(time)
}
