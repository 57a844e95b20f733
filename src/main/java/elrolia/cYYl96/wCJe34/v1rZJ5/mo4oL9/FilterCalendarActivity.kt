/*
 * Calendar screen for picking a date range to filter a trip list. createIntent builds the shared
 * calendar intent with optional start and end dates and adds the TripListTab. createPresenter
 * reads the tab and dates back and gives them to FilterCalendarPresenter, which sets the allowed
 * window for that tab. Selection runs in RANGE mode. The header title changes first when a start
 * day is picked and again when the range is complete.
 */
package elrolia.cYYl96.wCJe34.v1rZJ5.mo4oL9

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import com.dravavo.app.common.calendar.BaseCalendarActivity
import com.dravavo.app.common.calendar.CalendarPresenter
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.travel.app.exception.MissingExtraException
import org.joda.time.LocalDate
import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder
import unnamed.CalendarFormatter
import unnamed.CalendarMode
import unnamed.TripListTab

class FilterCalendarActivity : BaseCalendarActivity() {

    companion object FilterCalendarLauncher {

        val TAG: String = StringDecoder.decode("3Dqd")

        /**
         * Null dates mean the calendar opens with no preselected range.
         */
        fun createIntent(context: Context, tripListTab: TripListTab, startDate: LocalDate?, endDate: LocalDate?): Intent {
            val intent = createCalendarIntent(context, startDate, endDate, true, FilterCalendarActivity::class.java)
            intent.putExtra(StringDecoder.decode("3DqgP"), tripListTab)
            return intent
        }

    }

    override fun getSelectionMode(): CalendarMode.SelectionMode { return CalendarMode.SelectionMode.RANGE }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLifecycleTracker.trackCreate(this, savedInstanceState)
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.trackDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracker.trackPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.trackResume(this)
        super.onResume()
    }

    /**
     * The tab is required: if it is missing or of the wrong type, creating the presenter throws
     * MissingExtraException. The dates use a plain as? cast, so a missing or mistyped value
     * becomes null rather than an error.
     */
    override fun createPresenter(): CalendarPresenter = FilterCalendarPresenter(
        intent.getSerializableExtra(StringDecoder.decode("3Dq8")) as? TripListTab ?: throw MissingExtraException(StringDecoder.decode("3DqY")),
        intent.getSerializableExtra(StringDecoder.decode("3DqN")) as? LocalDate,
        intent.getSerializableExtra(StringDecoder.decode("3Dqv")) as? LocalDate)

    override fun onStartDateSelected(start: CalendarDay?) {
        super.onStartDateSelected(start)
        // The title changes only when a start day is set, so clearing the selection leaves the
        // previous title in place.
        if (start != null) {
            // The title shows the formatted start day followed by the select_date prompt for the
            // still-missing end.
            header.titleView.text = getString(R.string.date_range_selection, dateFormatter.format(start), getString(R.string.select_date))
        }
    }

    override fun getFormatter(): CalendarFormatter? {
        return null
    }

    override fun getOptionalTitle() = null

    override fun onRangeSelected(startDay: CalendarDay?, endDay: CalendarDay?) {
        super.onRangeSelected(startDay, endDay)
        // Once both ends are chosen, the title switches to the Body1_Secondary_Bold appearance.
        header.titleView.setTextAppearance(R.style.Body1_Secondary_Bold)
    }
}
