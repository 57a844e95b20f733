/*
 * Runs the car rental date picker on the shared calendar screen. It builds a CarCalendarPresenter
 * in range mode from optional start and end dates carried in the launching intent. It rewrites the
 * selection label as days are picked, reports lifecycle events to ActivityLifecycleTracker and
 * logs back navigation as a tracked action.
 */
package elrolia.cYYl96.wCJe34.uPUws8.xl28l1

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dravavo.app.R
import com.dravavo.app.common.calendar.BaseCalendarActivity
import com.dravavo.app.common.calendar.CalendarPresenter
import com.prolificinteractive.materialcalendarview.CalendarDay

import org.joda.time.LocalDate

import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder

import unnamed.CalendarConfig
import unnamed.CalendarMode

class CarCalendarActivity : BaseCalendarActivity() {
    override val selectionMode get() = CalendarMode.CAR
    override val calendarType get() = CalendarConfig.Type.CAR

    override fun createPresenter(): CalendarPresenter {
        // Safe casts turn a missing or non-LocalDate extra into null instead of throwing; the
        // presenter accepts nullable dates.
        val startDate = intent.getSerializableExtra(EXTRA_START_DATE) as? LocalDate
        val endDate = intent.getSerializableExtra(EXTRA_END_DATE) as? LocalDate
        // The third argument turns range mode on, matching the true that buildIntent passes to
        // createIntent.
        return CarCalendarPresenter(startDate, endDate, true)
    }

    override fun onRangeSelected(startDay: CalendarDay?, endDay: CalendarDay?) {
        super.onRangeSelected(startDay, endDay)
        // Runs after the base handler, so this appearance replaces any the base applied once a
        // full range is chosen.
        calendarBinding.selectionLabel.setTextAppearance(R.style.Body1_Secondary_Bold)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creation is reported after super.onCreate, while destroy, pause and resume are reported
        // before their super calls.
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onActivityResumed(this)
        super.onResume()
    }

    override fun onDaySelected(start: CalendarDay) {
        super.onDaySelected(start)
        // With only the first day chosen, the label fills the range format with that date and the
        // select-date prompt in place of the end date.
        calendarBinding.selectionLabel.text = getString(R.string.date_range_selection, dateFormatter.format(start), getString(R.string.select_date))
    }

    override fun onBackNavigation() {
        tracker().trackAction(StringDecoder.decode("33Vd"))
    }

    companion object {
        fun buildIntent(context: Context, pickupDate: LocalDate?, dropoffDate: LocalDate?): Intent {
            return createIntent(context, pickupDate, dropoffDate, true, CarCalendarActivity::class.java)
        }
    }
}
