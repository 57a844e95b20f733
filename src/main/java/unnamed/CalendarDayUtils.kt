/*
 * Converts between Joda LocalDate and the calendar widget's CalendarDay, field by field.
 */
package unnamed

import com.prolificinteractive.materialcalendarview.CalendarDay
import org.joda.time.LocalDate

/** Between the app's dates and the calendar's days. */
object CalendarDayUtils {
    /**
     * A null date gives a null day; otherwise the year, the month of the year and the day of the
     * month are copied over unchanged.
     */
    @JvmStatic
    fun fromLocalDate(date: LocalDate?): CalendarDay? = date?.let { CalendarDay.from(it.year, it.monthOfYear, it.dayOfMonth) }

    @JvmStatic
    fun toLocalDate(day: CalendarDay): LocalDate = LocalDate(day.year, day.month, day.day)

    /**
     * The !! can't fail, because toLocalDate never returns null and so fromLocalDate always gets a
     * date.
     */
    @JvmStatic
    fun plusDays(day: CalendarDay, days: Int): CalendarDay = fromLocalDate(toLocalDate(day).plusDays(days))!!
}
