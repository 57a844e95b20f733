/*
 * Shows a date-range calendar for filtering a trip list, with limits that depend on which
 * trip-list tab opened it. createIntent adds a TripListTab extra to the base calendar intent.
 * createPresenter reads a tab, a start date and an end date from the launching intent and passes
 * them to FilterCalendarPresenter. Both selection callbacks update the date-range label after the
 * base class has handled them, and each lifecycle method reports to ActivityTracker.
 */
package renvoRix.j40Dc9.kbeXT6.ercjQ2.dJR3b6

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import com.dravavo.app.common.calendar.BaseCalendarActivity
import com.dravavo.app.common.calendar.CalendarPresenter
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.travel.app.common.MissingExtraException
import protection.tracking.ActivityTracker
import protection.strings.StringDecoder
import org.joda.time.LocalDate
import unnamed.CutoverCallbacks
import unnamed.TripListTab

/**
 * Activity for selecting a filter date range
 */

class FilterCalendarActivity : BaseCalendarActivity()
{
    companion object
    {
        val SCREEN_TAG = StringDecoder.decode("WWCxk")

        /**
         * Create an intent that will launch the activity with the correct arguments
         *
         * @param context Context to use to launch the activity
         * @param startDate Initial start date for the calendar
         * @param endDate Initial end date for the calendar
         */
        fun createIntent(
                context: Context,
                tripListTab: TripListTab,
                startDate: LocalDate?,
                endDate: LocalDate?
        ): Intent
        = BaseCalendarActivity.createBaseIntent(
                context,
                startDate,
                endDate,
                true,
                FilterCalendarActivity::class.java,
            ).apply {
                // The tab is added on top of the extras that createBaseIntent writes, and unlike
                // the nullable start and end dates it is non-null.
                putExtra(StringDecoder.decode("WWCWv"), tripListTab)
            }
    }

    override fun screenId(): CutoverCallbacks.ScreenId = CutoverCallbacks.ScreenId.FILTER_CALENDAR

    override fun createPresenter(): CalendarPresenter
    {
        // A missing or wrongly typed tab extra throws MissingExtraException, because the presenter
        // cannot choose date limits without a tab. The dates fall back to null through the safe
        // cast instead.
        val tripListTab = intent.getSerializableExtra(
                StringDecoder.decode("WWCxc"),
            ) as? TripListTab ?: throw MissingExtraException(StringDecoder.decode("WWCxQ"))
        val startDate = intent
            .getSerializableExtra(StringDecoder.decode("WWCxJ")) as? LocalDate
        val endDate = intent
            .getSerializableExtra(StringDecoder.decode("WWCx2")) as? LocalDate
        return FilterCalendarPresenter(tripListTab, startDate, endDate)
    }

    override fun onStartDaySelected(start: CalendarDay?)
    {
        super.onStartDaySelected(start)
        // With no start day, the label keeps whatever text the base implementation set.
        if (start == null)
        {
            return
        }
        // Fills the range template with the formatted start and the select-date text in the end
        // position, since no end day is chosen yet.
        binding.dateRangeLabel.text = getString(
                R.string.date_range_selection,
                dateFormatter.format(start),
                getString(R.string.select_date),
            )
    }

    override fun showSelectedRange(startDay: CalendarDay?, endDay: CalendarDay?)
    {
        super.showSelectedRange(startDay, endDay)
        // The style is applied after the base class draws the range, so it covers whatever text
        // that call set.
        binding.dateRangeLabel.setTextAppearance(R.style.Body1_Secondary_Bold)
    }

    /**
     * Always null, because the Nothing? return type allows no other value.
     */
    override fun extraSection(): Nothing? = null
    override fun onCreate(bundle: Bundle?)
    {
        super.onCreate(bundle)
        
        // Tracking runs after super here, but before super in onDestroy, onPause and onResume.
        ActivityTracker.onCreate(this, bundle)
    }

    override fun onDestroy()
    {
        
        ActivityTracker.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause()
    {
        
        ActivityTracker.onPause(this)
        super.onPause()
    }

    override fun onResume()
    {
        
        ActivityTracker.onResume(this)
        super.onResume()
    }
}
