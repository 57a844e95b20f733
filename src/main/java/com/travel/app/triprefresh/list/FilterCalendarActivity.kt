/*
 * Opens a date-range calendar for filtering one trip-list tab, building on BaseCalendarActivity.
 * Its createIntent adds the tab to the base calendar intent. createPresenter reads the tab and two
 * optional dates back out of the intent to build FilterCalendarPresenter. The selection callbacks
 * update the heading text: once while only a start date is picked, and again when a full range is
 * chosen.
 */
package com.travel.app.triprefresh.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import com.dravavo.app.common.calendar.BaseCalendarActivity
import com.dravavo.app.common.calendar.CalendarPresenter
import com.travel.app.errors.MissingArgumentException
import org.joda.time.LocalDate
import support.lifecycle.hooks.ActivityEventDispatcher
import support.strings.StringDecoder
import unnamed.CalendarDate
import unnamed.ScreenTracking
import unnamed.TripListTab

class FilterCalendarActivity : BaseCalendarActivity() {

    companion object {
        @JvmField
        val EXTRA_TAB: String = StringDecoder.decode("wUoUj")

        fun createIntent(context: Context, tripListTab: TripListTab, startDate: LocalDate?, endDate: LocalDate?): Intent {
            // Delegates to the base createIntent with the two dates and true, then adds the tab as
            // an extra.
            return createIntent(context, startDate, endDate, true, FilterCalendarActivity::class.java).apply {
                putExtra(StringDecoder.decode("wUoh"), tripListTab)
            }
        }
    }

    /**
     * A missing or wrong-typed tab extra throws MissingArgumentException. The two dates may be
     * absent, and each one then reaches the presenter as null.
     */
    override fun createPresenter(): CalendarPresenter = kotlin.run {
        val tab = intent.getSerializableExtra(StringDecoder.decode("wUoUq")) as? TripListTab
            ?: throw MissingArgumentException(StringDecoder.decode("wUoUC"))

        val minDate = intent.getSerializableExtra(StringDecoder.decode("wUoUz")) as? LocalDate
        val maxDate = intent.getSerializableExtra(StringDecoder.decode("wUoUB")) as? LocalDate

        // minDate and maxDate become the presenter's initial start and end selection, not its
        // selectable bounds.
        FilterCalendarPresenter(tab, minDate, maxDate)
    }

    override fun onStartDateSelected(startDate: CalendarDate?) {
        super.onStartDateSelected(startDate)
        // With only a start chosen, the heading shows the formatted start followed by the "select
        // date" prompt for the end.
        startDate?.let {
            binding.dateSelectionText.text =
                getString(R.string.date_range_selection, dateFormatter.format(startDate), getString(R.string.select_date))
        }
    }

    override fun onDateRangeSelected(startDate: CalendarDate?, endDate: CalendarDate?) {
        super.onDateRangeSelected(startDate, endDate)
        // Changes only the text style; the heading text itself is left to the superclass.
        binding.dateSelectionText.setTextAppearance(R.style.Body1_Secondary_Bold)
    }

    override fun getAnalyticsScreen() = ScreenTracking.Screen.FILTER_CALENDAR

    /**
     * Supplies no calendar callbacks to the base activity.
     */
    override fun getCalendarCallbacks() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Here the dispatcher is told about creation after super.onCreate has run.
        ActivityEventDispatcher.onActivityCreated(this, savedInstanceState)
    }

    override fun onDestroy() {
        ActivityEventDispatcher.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityEventDispatcher.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityEventDispatcher.onActivityResumed(this)
        super.onResume()
    }
}
