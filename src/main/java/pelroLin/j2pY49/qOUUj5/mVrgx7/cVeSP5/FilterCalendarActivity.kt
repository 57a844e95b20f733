/*
 * Shows a date-range calendar that filters the trip list, built on BaseCalendarActivity. newIntent
 * builds the launch intent. createPresenter reads the tab and the optional dates from the intent
 * and passes them to FilterCalendarPresenter, which sets the allowed range. The remaining
 * overrides restyle and reword the range label as days are picked, and report lifecycle events to
 * ActivityLifecycleHelper.
 */
package pelroLin.j2pY49.qOUUj5.mVrgx7.cVeSP5

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import com.dravavo.app.common.calendar.BaseCalendarActivity
import com.dravavo.app.common.calendar.CalendarPresenter
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.travel.app.exceptions.MissingDataException
import org.joda.time.LocalDate
import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.AnalyticsScreen.ScreenName
import unnamed.DayDecorator
import unnamed.TripListTab

class FilterCalendarActivity : BaseCalendarActivity() {
    override val pageType: ScreenName
        get() = ScreenName.TRIP_FILTER_CALENDAR

    fun getNullSelection(): Void? {
        return null
    }

    override fun createPresenter(): CalendarPresenter {
        // The tab extra is required: if it is absent or not a TripListTab, the as? cast yields
        // null and MissingDataException is thrown, so the presenter is never built without a tab.
        val selectedTab: TripListTab = intent.getSerializableExtra(StringDecoder.decode("1h21q")) as? TripListTab ?: throw MissingDataException(StringDecoder.decode("1h201"))
        // Both dates are optional; a missing or differently typed extra becomes null and is passed
        // on as null.
        val startDate: LocalDate? = intent.getSerializableExtra(StringDecoder.decode("1h20r")) as? LocalDate
        val endDate: LocalDate? = intent.getSerializableExtra(StringDecoder.decode("1h20h")) as? LocalDate
        return FilterCalendarPresenter(selectedTab, startDate, endDate)
    }

    override fun getDayDecorator(): DayDecorator? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLifecycleHelper.onActivityCreate(this, savedInstanceState)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResume(this)
        super.onResume()
    }

    override fun onDateRangeChanged(startDay: CalendarDay?, endDay: CalendarDay?) {
        super.onDateRangeChanged(startDay, endDay)
        // Runs after the base handling, so this style is set last and is what the range label
        // keeps.
        binding.dateRangeText.setTextAppearance(R.style.Body1_Secondary_Bold)
    }

    override fun onStartDateSelected(start: CalendarDay?) {
        super.onStartDateSelected(start)
        // Only a non-null start changes the label: date_range_selection is filled with the
        // formatted start and the select_date text as its second argument.
        start?.let {
            binding.dateRangeText.text = getString(R.string.date_range_selection, dateFormatter.format(start), getString(R.string.select_date))
        }
    }

    companion object {
        @JvmField
        val TAB_KEY = StringDecoder.decode("1h21Z")

        fun newIntent(
                context: Context,
                tripListTab: TripListTab,
                startDate: LocalDate?,
                endDate: LocalDate?): Intent {
            // The base intent carries the two dates and the true flag; the tab is added on top as
            // a Serializable extra.
            return BaseCalendarActivity.createIntent(context, startDate, endDate, true, FilterCalendarActivity::class.java).apply {
                putExtra(StringDecoder.decode("1h2XD"), tripListTab)
            }
        }
    }
}
