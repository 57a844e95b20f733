/*
 * Car-rental date picker screen built on the shared calendar activity. The companion builds the
 * launch Intent, and createPresenter reads the pickup and dropoff dates back out of that Intent to
 * seed a CarCalendarPresenter. The overridden callbacks adjust the range label as the user picks
 * days. The activity reports its product and screen type to the base class and records each
 * lifecycle step with LifecycleTracker.
 */
package ncg646.veBw33.uAsOt8.gzkZW9.zbyre1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import com.dravavo.app.common.calendar.BaseCalendarActivity
import com.dravavo.app.common.calendar.CalendarPresenter
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.joda.time.LocalDate
import protection.lifecycle.LifecycleTracker
import protection.strings.StringDecoder
import unnamed.CalendarProduct
import unnamed.ScreenInfo

class CarCalendarActivity : BaseCalendarActivity() {

    companion object {
        /**
         * Forwards all arguments unchanged to the base class's fb; the caller chooses the activity
         * class and whether a range is selected.
         */
        fun newIntent(
            context: Context,
            pickupDate: LocalDate?,
            dropoffDate: LocalDate?,
            rangeMode: Boolean,
            activityClass: Class<*>
        ): Intent = BaseCalendarActivity.fb(
            context,
            pickupDate,
            dropoffDate,
            rangeMode,
            activityClass
        )

        /**
         * The car entry point always passes range mode true and this activity's class.
         */
        fun createIntent(context: Context, pickupDate: LocalDate?, dropoffDate: LocalDate?) = this.newIntent(
                context,
                pickupDate,
                dropoffDate,
                true,
                CarCalendarActivity::class.java
            )
    }

    override fun getProduct() = CalendarProduct.CAR

    override fun getScreen() = ScreenInfo.Screen.CAR_CALENDAR

    override fun trackScreen() = pageTracker().trackPage(StringDecoder.decode("ZL8SL"))

    /**
     * Both extras use a safe cast, so a missing extra or one that is not a LocalDate becomes null
     * instead of throwing. Range mode is passed as true no matter what the Intent carried.
     */
    override fun createPresenter(): CalendarPresenter {
        val extra1 = this.intent.getSerializableExtra(StringDecoder.decode("ZL8SZ")) as? LocalDate
        val extra2 = this.intent.getSerializableExtra(StringDecoder.decode("ZL8SS")) as? LocalDate
        return CarCalendarPresenter(extra1, extra2, true)
    }

    override fun onDateSelected(start: CalendarDay) {
        super.onDateSelected(start)
        // After the first tap only the start is known, so the label shows the formatted start with
        // the select_date text in the end slot.
        binding.dateRangeLabel.text = this.getString(R.string.date_range_selection, dateFormatter.format(start), this.getString(R.string.select_date))
    }

    override fun onDateRangeChanged(startDay: CalendarDay?, endDay: CalendarDay?) {
        super.onDateRangeChanged(startDay, endDay)
        // Restyles the label only after the base class has handled the new range.
        binding.dateRangeLabel.setTextAppearance(R.style.Body1_Secondary_Bold)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Tracking runs after super in onCreate but before super in onDestroy, onPause and
        // onResume.
        super.onCreate(savedInstanceState)
        LifecycleTracker.trackCreate(this, savedInstanceState)
    }

    public override fun onDestroy() {
        LifecycleTracker.trackDestroy(this)
        super.onDestroy()
    }

    public override fun onPause() {
        LifecycleTracker.trackPause(this)
        super.onPause()
    }

    public override fun onResume() {
        LifecycleTracker.trackResume(this)
        super.onResume()
    }
}
