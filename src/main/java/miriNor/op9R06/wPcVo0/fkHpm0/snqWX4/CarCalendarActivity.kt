/*
 * Car date picker screen built on BaseCalendarActivity. It reads optional pickup and dropoff dates
 * from the launching intent and hands them to a CarCalendarPresenter in range mode. Confirmation
 * goes to the presenter, and the range text is updated as dates are picked. Each lifecycle
 * callback is mirrored to ActivityLifecycleHelper.
 */
package miriNor.op9R06.wPcVo0.fkHpm0.snqWX4

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import com.dravavo.app.common.calendar.BaseCalendarActivity
import com.dravavo.app.common.calendar.CalendarPresenter
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.joda.time.LocalDate
import protection.lifecycle.ActivityLifecycleHelper
import protection.strings.StringDecoder
import unnamed.CalendarMode
import unnamed.DateSelection

class CarCalendarActivity : BaseCalendarActivity() {
    override val calendarMode: CalendarMode
        get() = CalendarMode.CAR

    override val selectionType: DateSelection.Type
        get() = DateSelection.Type.CAR


    //region Activity Life Cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper runs after super here, but before super in the teardown and pause/resume
        // callbacks below.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }
    //endregion

    override fun createPresenter(): CalendarPresenter {
        // The safe cast `as?` turns a missing or differently typed extra into null instead of
        // throwing, so the presenter may start with no dates.
        val pickupDate = intent.getSerializableExtra(StringDecoder.decode("rE71W")) as? LocalDate
        val dropoffDate = intent.getSerializableExtra(StringDecoder.decode("rE71U")) as? LocalDate

        // The final true is the rangeMode flag, so the calendar selects a start and an end day.
        return CarCalendarPresenter(pickupDate, dropoffDate, true)
    }

    override fun submitSelection() {
        presenter.confirmSelection(StringDecoder.decode("rE711"))
    }

    override fun onStartDateSelected(start: CalendarDay) {
        super.onStartDateSelected(start)
        // After only the first day is picked, the end slot shows the select_date prompt, for
        // example "<start> – Select date".
        binding.dateRangeText.text = getString(R.string.date_range_selection, dayFormatter.format(start), getString(R.string.select_date))
    }

    override fun onDatesSelected(startDay: CalendarDay?, endDay: CalendarDay?) {
        super.onDatesSelected(startDay, endDay)
        // Runs after any selection, including when both days are null, so the text style is reset
        // each time.
        binding.dateRangeText.setTextAppearance(R.style.Body1_Secondary_Bold)
    }

    companion object {
        fun createIntent(context: Context, pickupDate: LocalDate?, dropoffDate: LocalDate?): Intent {
            return BaseCalendarActivity.buildIntent(context, pickupDate, dropoffDate, true, CarCalendarActivity::class.java)
        }
    }
}
