package com.travel.app.car.search

import android.content.Context
import android.os.Bundle

import com.dravavo.app.R
import com.dravavo.app.common.calendar.BaseCalendarActivity
import com.dravavo.app.common.calendar.CalendarPresenter
import com.prolificinteractive.materialcalendarview.CalendarDay

import runtime.tracking.ActivityTracker
import runtime.strings.StringDecoder

import org.joda.time.LocalDate

import unnamed.CalendarType
import unnamed.CutoverCallbacks

/**
 * Calendar activity for car rentals
 */
class CarCalendarActivity : BaseCalendarActivity() {

    companion object {
        /**
         * Create an intent to start this activity
         *
         * @param context context to create the intent
         * @param pickupDate date to select as the pick-up, to initialize the calendar
         * @param dropoffDate date to select as the drop-off, to initialize the calendar
         * @return intent to start the calendar, with a request for range picking
         */
        fun createIntent(context: Context, pickupDate: LocalDate?, dropoffDate: LocalDate?) =
            BaseCalendarActivity.createCalendarIntent(context, pickupDate, dropoffDate, true, CarCalendarActivity::class.java)
    }

    override val screenId = CutoverCallbacks.ScreenId.CAR_CALENDAR

    override val calendarType: CalendarType
        get() = CalendarType.CAR

    override fun createCalendarPresenter(): CalendarPresenter {
        // A missing or wrong-typed date becomes null because of the safe cast, leaving that end of
        // the range unselected.
        val startDate = intent.getSerializableExtra(StringDecoder.decode("WxwWL")) as? LocalDate
        val endDate = intent.getSerializableExtra(StringDecoder.decode("WxwWr")) as? LocalDate
        // True asks the presenter for range picking, as createIntent also requests.
        return CarCalendarPresenter(startDate, endDate, true)
    }

    override fun showSelectedDates(startDay: CalendarDay?, endDay: CalendarDay?) {
        super.showSelectedDates(startDay, endDay)
        // The style is applied after the base call so it overrides the base class's text
        // appearance.
        binding.selectionText.setTextAppearance(R.style.Body1_Secondary_Bold)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlike the other screens, the tracker is notified only after super.onCreate has run.
        ActivityTracker.onActivityCreated(this, savedInstanceState)
    }

    override fun onResume() {
        ActivityTracker.onActivityResumed(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onStartDaySelected(start: CalendarDay) {
        super.onStartDaySelected(start)
        // After only a pick-up day is chosen, the text shows that date followed by a prompt to
        // select the other one.
        binding.selectionText.text = getString(R.string.date_range_selection, dateFormatter.format(start),getString(R.string.select_date))
    }

    override fun trackScreen() {
        analyticsTracker().trackPage(StringDecoder.decode("WxwWz"))
    }
}
