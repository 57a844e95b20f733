/*
 * Picks a date range for filtering the trip list, built on BaseCalendarActivity. createIntent adds
 * a TripListTab to the intent that buildIntent creates with optional start and end dates.
 * createPresenter reads the tab and dates back and builds FilterCalendarPresenter, which sets the
 * selectable limits for that tab. The selection callbacks restyle and fill rangeLabel, and
 * lifecycle steps are reported to ActivityLifecycleHelper.
 */
package miriNor.op9R06.wPcVo0.wIF7U2.tgnRS9

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import com.dravavo.app.common.calendar.BaseCalendarActivity
import com.dravavo.app.common.calendar.CalendarPresenter
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.joda.time.LocalDate
import runtime.strings.StringDecoder
import runtime.lifecycle.ActivityLifecycleHelper
import app.mobile.features.errors.MissingExtraException
import unnamed.TripListTab
import unnamed.ScreenId
import unnamed.HeaderDecorator

/**
 * This activity launches the prebuilt calendar with date range selection and restrictions to years
 * relative to the current date.
 */
class FilterCalendarActivity : BaseCalendarActivity() {

    companion object {
        @JvmField
        val extraKeyTag = StringDecoder.decode("rrGrU")

        /**
         * The tab is required later by createPresenter, so an intent built any other way must also
         * carry it.
         */
        fun createIntent(context: Context, tripListTab: TripListTab, startDate: LocalDate?, endDate: LocalDate?): Intent {
            val intent = buildIntent(context, startDate, endDate, true, FilterCalendarActivity::class.java)
            intent.putExtra(StringDecoder.decode("rrG1v"), tripListTab)
            return intent
        }
    }

    override fun onRangeSelected(startDay: CalendarDay?, endDay: CalendarDay?) {
        // After the base class handles the full range, the label switches to the bold secondary
        // style.
        super.onRangeSelected(startDay, endDay)
        binding.rangeLabel.setTextAppearance(R.style.Body1_Secondary_Bold)
    }

    override fun onStartDateSelected(start: CalendarDay?) {
        // While only the start is chosen, the label shows the formatted start day next to a prompt
        // to select the end date. A null start leaves the label as the base class left it.
        super.onStartDateSelected(start)
        if (start != null) {
            val range = dateFormatter.format(start)
            binding.rangeLabel.setText(getString(R.string.date_range_selection, range, getString(R.string.select_date)))
        }
    }

    override fun getScreenType() = ScreenId.Type.FILTER_CALENDAR
    /**
     * No header decorator is used on this screen.
     */
    override fun getHeaderDecorator(): HeaderDecorator? = null

    override fun createPresenter(): CalendarPresenter {
        // A missing tab, or one of the wrong type, throws MissingExtraException. The dates are
        // optional and become null if they are absent or not a LocalDate.
        val tripTab = intent.getSerializableExtra(StringDecoder.decode("rrGrO")) as? TripListTab
                ?: throw MissingExtraException(StringDecoder.decode("rrGr0"))
        val start = intent.getSerializableExtra(StringDecoder.decode("rrGrV")) as? LocalDate
        val end = intent.getSerializableExtra(StringDecoder.decode("rrGr5")) as? LocalDate
        return FilterCalendarPresenter(tripTab, start, end)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reports lifecycle steps to the helper, matching the onDestroy, onPause and onResume
        // overrides below.
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }
}
