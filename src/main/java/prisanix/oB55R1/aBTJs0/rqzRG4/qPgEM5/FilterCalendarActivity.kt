/*
 * Runs a filter-mode calendar screen for a trip list tab. The launcher's createIntent builds the
 * intent through buildIntent with the two optional dates and the flag true, then adds the tab as
 * an extra. createPresenter reads the tab and optional bounding dates back from the intent extras
 * and builds a FilterCalendarPresenter from them. Picking a single day or a range updates the
 * header text. The lifecycle callbacks are forwarded to ActivityLifecycleHelper.
 */
package prisanix.oB55R1.aBTJs0.rqzRG4.qPgEM5

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import com.dravavo.app.common.calendar.BaseCalendarActivity
import com.dravavo.app.common.calendar.CalendarPresenter
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.travel.app.errors.MessageException
import org.joda.time.LocalDate
import runtime.lifecycle.hooks.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.CalendarTabs
import unnamed.TripListTab

class FilterCalendarActivity : BaseCalendarActivity() {
    override fun onRangeSelected(startDay: CalendarDay?, endDay: CalendarDay?) {
        super.onRangeSelected(startDay, endDay)
        headerBinding.selectedRangeText.setTextAppearance(R.style.Body1_Secondary_Bold)
    }

    override fun getTabType() = CalendarTabs.Type.FILTER

    /**
     * A TripListTab extra is required: if it is missing or of another type, a MessageException is
     * thrown instead of using a default. Each date extra becomes null when it is absent or is not
     * a LocalDate.
     */
    override fun createPresenter(): CalendarPresenter = let {
        val tab = intent.getSerializableExtra(StringDecoder.decode("mMwKz")) as? TripListTab
            ?: throw MessageException(StringDecoder.decode("mMwKh"))
        val minDate = intent.getSerializableExtra(StringDecoder.decode("mMwKl")) as? LocalDate
        val maxDate = intent.getSerializableExtra(StringDecoder.decode("mMwKj")) as? LocalDate
        FilterCalendarPresenter(tab, minDate, maxDate)
    }

    // This calendar uses no view state factory.
    override fun createViewStateFactory(): Nothing? = null

    override fun onDateSelected(start: CalendarDay?) {
        super.onDateSelected(start)
        // A start day on its own fills the first slot of the range text, and the select-date
        // string fills the second. A null start leaves the header unchanged.
        if (start != null) {
            headerBinding.selectedRangeText.text = getString(
                R.string.date_range_selection,
                dateFormatter.format(start),
                getString(R.string.select_date)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper runs after super.onCreate here, but the resume, pause and destroy hooks call
        // it before the superclass method.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    companion object Launcher {
        @JvmField
        val EXTRA_FILTER_TAG = StringDecoder.decode("mMwKL")

        fun createIntent(
            context: Context,
            tripListTab: TripListTab,
            startDate: LocalDate?,
            endDate: LocalDate?
        ) = buildIntent(context, startDate, endDate, true, FilterCalendarActivity::class.java)
            .apply {
                putExtra(StringDecoder.decode("mMwk"), tripListTab)
            }
    }
}
