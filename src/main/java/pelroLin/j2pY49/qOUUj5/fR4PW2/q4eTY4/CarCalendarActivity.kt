/*
 * Date-picking screen for car pickup and dropoff, built on BaseCalendarActivity. newIntent packs
 * both dates through buildIntent with the range flag set to true, and createPresenter reads them
 * back from the intent extras for CarCalendarPresenter. Each lifecycle callback also notifies
 * ActivityLifecycleHelper: after super in onCreate, before super in onDestroy, onResume and
 * onPause.
 */
package pelroLin.j2pY49.qOUUj5.fR4PW2.q4eTY4

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import com.dravavo.app.common.calendar.BaseCalendarActivity
import com.dravavo.app.common.calendar.CalendarPresenter
import com.prolificinteractive.materialcalendarview.CalendarDay
import guard.lifecycle.ActivityLifecycleHelper
import guard.strings.StringDecoder
import org.joda.time.LocalDate
import unnamed.Analytics
import unnamed.ProductType

class CarCalendarActivity : BaseCalendarActivity() {
    companion object {
        fun newIntent(
            context: Context,
            pickupDate: LocalDate?,
            dropoffDate: LocalDate?
        ): Intent = BaseCalendarActivity.buildIntent(context, pickupDate, dropoffDate, true, CarCalendarActivity::class.java)
    }

    override fun productType() = ProductType.CAR

    override fun createPresenter(): CalendarPresenter {
        // The safe cast makes a missing extra, or one that is not a LocalDate, arrive as null
        // rather than throw.
        val existingPickupDate: LocalDate? = intent.getSerializableExtra(StringDecoder.decode("11jF")) as? LocalDate
        val existingDropoffDate: LocalDate? = intent.getSerializableExtra(StringDecoder.decode("11jl")) as? LocalDate
        // The true here matches the range flag that newIntent passes to buildIntent.
        return CarCalendarPresenter(existingPickupDate, existingDropoffDate, true)
    }

    override fun screenName() = Analytics.ScreenName.CAR_CALENDAR

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLifecycleHelper.onCreated(this, savedInstanceState)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroyed(this)
        super.onDestroy()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResumed(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPaused(this)
        super.onPause()
    }

    override fun onStartDateSelected(start: CalendarDay) {
        super.onStartDateSelected(start)

        // With only a start date picked, the text shows that date formatted, followed by the
        // select-date prompt in place of the end date.
        binding.dateRangeText.text = getString(R.string.date_range_selection, dateFormatter.format(start), getString(R.string.select_date))
    }

    override fun setDateRange(startDay: CalendarDay?, endDay: CalendarDay?) {
        super.setDateRange(startDay, endDay)

        // The style is set after the base class has updated the range.
        binding.dateRangeText.setTextAppearance(R.style.Body1_Secondary_Bold)
    }

    override fun trackScreenView() {
        // The tracked name is a decoded string literal and not the value returned by screenName().
        tracker().trackScreen(StringDecoder.decode("11jD"))
    }
}
