/*
 * Shows a single-date calendar for picking a date filter on a trip list tab. createIntent builds
 * the launch Intent through the base class's newIntent with today hidden, then adds the tab as an
 * extra. providePresenter later reads the tab and the optional start and end dates back from the
 * Intent and hands them to FilterCalendarPresenter. The lifecycle overrides forward each callback
 * to ActivityLifecycleHelper, and the two update overrides restyle and rewrite the action text
 * after the base class has set it.
 */
package velreRa.p7gZk8.ztgC94.d2lnx7.raQzp0

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.example.app.errors.MissingValueException

import com.dravavo.app.R
import com.dravavo.app.common.calendar.BaseCalendarActivity
import com.dravavo.app.common.calendar.CalendarPresenter
import com.prolificinteractive.materialcalendarview.CalendarDay

import org.joda.time.LocalDate

import runtime.strings.StringDecoder
import runtime.lifecycle.hooks.ActivityLifecycleHelper

import unnamed.AnalyticsPage
import unnamed.TripListTab

class FilterCalendarActivity : BaseCalendarActivity() {
    companion object {
        @JvmField
        val EXTRA_KEY = StringDecoder.decode("qUMSS")

        /**
         * Start and end may be null and are passed to newIntent as given; the tab is added
         * afterwards through apply on the returned Intent.
         */
        fun createIntent(
            context: Context,
            tripListTab: TripListTab,
            startDate: LocalDate?,
            endDate: LocalDate?,
        ): Intent =
            newIntent(
                context = context,
                startDate = startDate,
                endDate = endDate,
                hideToday = true,
                clazz = FilterCalendarActivity::class.java,
            ).apply {
                putExtra(StringDecoder.decode("qUMSy"), tripListTab)
            }
    }

    override val screenName: AnalyticsPage.ScreenKind
        get() = AnalyticsPage.ScreenKind.FILTER_CALENDAR

    override val options: Nothing?
        get() = null

    override fun providePresenter(): CalendarPresenter {
        val tabArg = intent.getSerializableExtra(StringDecoder.decode("qUMSP")) as? TripListTab
        // A tab extra that is missing or is not a TripListTab stops presenter creation with
        // MissingValueException, while a missing or mistyped date just becomes null.
        val tab = tabArg ?: throw MissingValueException(StringDecoder.decode("qUMSk"))
        val startDate = intent.getSerializableExtra(StringDecoder.decode("qUMSi")) as? LocalDate
        val endDate = intent.getSerializableExtra(StringDecoder.decode("qUMSC")) as? LocalDate
        return FilterCalendarPresenter(tab, startDate, endDate)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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

    override fun updateCalendarDates(
        startDay: CalendarDay?,
        endDay: CalendarDay?,
    ) {
        super.updateCalendarDates(startDay, endDay)

        // This runs after the base update, so the bold secondary style replaces whatever
        // appearance the base class gave the action text.
        binding.actionText.setTextAppearance(R.style.Body1_Secondary_Bold)
    }

    override fun updateTextAction(startDay: CalendarDay?) {
        super.updateTextAction(startDay)
        // Once a start day is chosen, the action text is rebuilt from the date_range_selection
        // format, with the formatted start day first and the select_date string in place of an end
        // date; a null start day keeps the base class's text.
        if (startDay != null) {
            binding.actionText.text =
                getString(
                    R.string.date_range_selection,
                    dateFormatter.format(startDay),
                    getString(R.string.select_date),
                )
        }
    }
}
