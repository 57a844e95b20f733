/*
 * Car calendar screen that gives the shared base activity the car calendar type and style. It
 * builds a range-mode CarCalendarPresenter from the two dates in the launching intent and restyles
 * the selection text as dates are picked. newIntent passes the pickup and drop-off dates to
 * createIntent, and createPresenter reads them back from the extras. Lifecycle callbacks are also
 * forwarded to ActivityLifecycleHelper.
 */
package velreRa.p7gZk8.ztgC94.vHupE8.lZWTX5

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import com.dravavo.app.common.calendar.BaseCalendarActivity
import com.dravavo.app.common.calendar.CalendarPresenter
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.joda.time.LocalDate
import qjSpf3.beaSO7.haizF0
import qjSpf3.runtime.lifecycle.ActivityLifecycleHelper
import unnamed.CalendarOptions
import unnamed.ScreenStyles

/**
 * Calendar screen for picking the car pickup and drop-off dates.
 */
class CarCalendarActivity : BaseCalendarActivity() {

    override fun getCalendarType(): CalendarOptions {
        return CalendarOptions.CAR
    }

    override fun getCalendarStyle(): ScreenStyles.CalendarStyle {
        return ScreenStyles.CalendarStyle.CAR
    }

    override fun createPresenter(): CalendarPresenter {
        // as? gives null when an extra is absent or is not a LocalDate, so the presenter then
        // starts without that date.
        val start = intent.getSerializableExtra(haizF0.eVb0Z2("q6Pi")) as? LocalDate
        val end = intent.getSerializableExtra(haizF0.eVb0Z2("q6PC")) as? LocalDate
        return CarCalendarPresenter(start, end, true)
    }

    override fun setupToolbar() {
        getToolbar().setTitle(haizF0.eVb0Z2("q6PP"))
    }

    override fun onDateRangeChanged(start: CalendarDay?, end: CalendarDay?) {
        super.onDateRangeChanged(start, end)
        binding.selectionText.setTextAppearance(R.style.Body1_Secondary_Bold)
    }

    override fun onStartDateSelected(start: CalendarDay) {
        super.onStartDateSelected(start)
        // With only a start date picked, the text shows the formatted start date, with the
        // select-date prompt in place of the end.
        binding.selectionText.text = getString(R.string.date_range_selection, dateFormatter.format(start), getString(R.string.select_date))
    }

    // Lifecycle events are also reported to the runtime helper.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper is called after super on create, but before super on pause, resume and
        // destroy.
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

    companion object {
        fun newIntent(context: Context, pickupDate: LocalDate?, dropoffDate: LocalDate?): Intent = createIntent(
                context,
                pickupDate,
                dropoffDate,
                true,
                CarCalendarActivity::class.java
            )
    }
}
