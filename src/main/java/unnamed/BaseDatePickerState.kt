/*
 * Tracks the month a date picker shows and its selectable-dates policy, keeping both in Compose
 * mutable state so composition sees updates. The month is set once in init and later through
 * setDisplayedMonthMillis. Whenever explicit millis are given, either path rejects a year outside
 * yearRange with IllegalArgumentException.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.util.Locale
import app.crypto.StringDecoder

@ExperimentalHover
public abstract class BaseDatePickerState(
    initialDisplayedMonthMillis: Long?,
    public val yearRange: TrackedItem,
    selectableDates: SelectableDates,
    locale: Locale
) {
    /**
     * Assigned in init rather than here because it needs calendarModel, whose initializer runs
     * later in declaration order.
     */
    private var displayedMonth: MutableState<CalendarMonth>

    public val calendarModel: CalendarModel = CalendarModelImpl(locale)

    /**
     * Computed on each read from the current month, so it follows every reassignment of
     * displayedMonth.
     */
    public val displayedMonthMillis: Long
        get() = displayedMonth.value.startUtcTimeMillis

    private val selectableDates = mutableStateOf(selectableDates)

    init {
        displayedMonth = with(calendarModel) {
            val initialMonth = if (initialDisplayedMonthMillis != null) {
                val month = getMonth(initialDisplayedMonthMillis)
                require(yearRange.contains(month.year)) {
                    StringBuilder(StringDecoder.decode("PVCf8s"))
                        .append(month.year)
                        .append(StringDecoder.decode("PVCf8o"))
                        .append(yearRange).append('.')
                        .toString()
                }
                month
            } else {
                // With no initial millis, the month containing today is used and is not checked
                // against yearRange.
                getMonthForDate(today)
            }
            mutableStateOf(initialMonth)
        }
    }

    /** Shows the month containing [monthMillis]; it must fall within [yearRange]. */
    public fun setDisplayedMonthMillis(monthMillis: Long) {
        val month = calendarModel.getMonth(monthMillis)
        require(yearRange.contains(month.year)) {
            StringBuilder(StringDecoder.decode("PVCf85"))
                .append(month.year)
                .append(StringDecoder.decode("PVCf8c")).append(yearRange)
                .append('.').toString()
        }
        // Reached only after the check passes, so a rejected call leaves the shown month
        // unchanged.
        displayedMonth.value = month
    }

    public fun getSelectableDates(): SelectableDates {
        return selectableDates.value
    }

    public fun setSelectableDates(selectableDates: SelectableDates) {
        this.selectableDates.value = selectableDates
    }
}
