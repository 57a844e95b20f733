/*
 * Date picker for car pickup and dropoff, built on BaseCalendarActivity. Two LocalDate extras from
 * the launching Intent seed a CarCalendarPresenter. Each lifecycle callback is also sent to
 * ActivityLifecycleHelper: after super in onCreate, and before super in onResume, onPause and
 * onDestroy.
 */
package prisanix.oB55R1.aBTJs0.jOOXG6.gef053

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import com.dravavo.app.common.calendar.BaseCalendarActivity
import com.dravavo.app.common.calendar.CalendarPresenter
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.joda.time.LocalDate
import guard.strings.StringDecoder
import guard.runtime.lifecycle.ActivityLifecycleHelper
import unnamed.CalendarType
import unnamed.Tracking

class CarCalendarActivity : BaseCalendarActivity() {
    override fun trackPageView() {
        analyticsTracker().trackState(StringDecoder.decode("mKfWa"))
    }

    override fun showDateRange(startDay: CalendarDay?, endDay: CalendarDay?) {
        super.showDateRange(startDay, endDay)
        // Set after super.showDateRange, so this style is what the label ends up with after each
        // range update.
        binding.selectionLabel.setTextAppearance(R.style.Body1_Secondary_Bold)
    }

    override fun calendarType(): CalendarType {
        return CalendarType.CAR
    }
    override fun trackingPage(): Tracking.Page {
        return Tracking.Page.CAR_CALENDAR
    }
    override fun createPresenter(): CalendarPresenter {
        // The casts use as?, so an extra that is missing or not a LocalDate becomes a null date.
        // The final true is the presenter's rangeMode.
        return CarCalendarPresenter(getIntent().getSerializableExtra(StringDecoder.decode("mKfWx")) as? LocalDate, getIntent().getSerializableExtra(StringDecoder.decode("mKfW2")) as? LocalDate, true )
    }

    override fun onStartDaySelected(start: CalendarDay) {
        super.onStartDaySelected(start)
        // Once only a start day is picked, the label shows that formatted day together with the
        // select_date prompt for the end.
        binding.selectionLabel.setText(getString(R.string.date_range_selection, dateFormatter.format(start), getString(R.string.select_date)))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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

    companion object {
        fun createIntent(context: Context, pickupDate: LocalDate?, dropoffDate: LocalDate?): Intent {
            // Either date may be null, which leaves that end unset.
            return BaseCalendarActivity.buildIntent(context, pickupDate, dropoffDate, true, CarCalendarActivity::class.java)
        }
    }
}
