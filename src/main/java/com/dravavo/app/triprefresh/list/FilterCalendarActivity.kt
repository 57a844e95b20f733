/*
 * Calendar screen that gives BaseCalendarActivity a FilterCalendarPresenter built from intent
 * extras and shows no selection footer. When the selection changes, it restyles the subtitle. When
 * a start day is selected, it rewrites the subtitle with that day formatted.
 */
package com.dravavo.app.triprefresh.list

import android.os.Bundle
import com.dravavo.app.common.calendar.BaseCalendarActivity
import com.dravavo.app.common.calendar.CalendarPresenter
import guard.lifecycle.ActivityLifecycleHooks
import id45a755f.l8b7d60c6.c70b9721b
import model.SelectionFooter
import org.joda.time.LocalDate
import shared.core.base.error.MissingDataException
import shared.ui.calendar.CalendarDay
import triplist.CalendarSource

class FilterCalendarActivity: BaseCalendarActivity() {

    override fun getNavigationItemId(): Int {
        return 1
    }

    /**
     * Returning null means no selection footer is shown for this calendar.
     */
    override fun createSelectionFooter(): SelectionFooter? = null

    override fun createPresenter(): CalendarPresenter {
        // The calendar source is required. If it is absent or of another type,
        // MissingDataException is thrown, so the screen cannot be set up without it.
        val calendarSource = intent.getSerializableExtra(c70b9721b.scedb570c("46399")) as? CalendarSource
            ?: throw MissingDataException(c70b9721b.scedb570c("46402"))
        // Both dates are optional. `as?` gives null when an extra is missing or is not a
        // LocalDate.
        val selectedStartDate = intent.getSerializableExtra(c70b9721b.scedb570c("46400")) as? LocalDate
        val selectedEndDate = intent.getSerializableExtra(c70b9721b.scedb570c("46401")) as? LocalDate
        return FilterCalendarPresenter(calendarSource, selectedStartDate, selectedEndDate)
    }

    /**
     * The base handling runs first so that this text appearance overrides any style it applied.
     */
    override fun onSelectionChanged(selectedStartDate: CalendarDay?, selectedEndDate: CalendarDay?) {
        super.onSelectionChanged(selectedStartDate, selectedEndDate)
        binding.subtitleView.setTextAppearance(2132082999)
    }

    /**
     * With no start day, the text set by the base class is left as is. Otherwise it is replaced by
     * the formatted day combined with a second string.
     */
    override fun updateSubtitle(selectedStartDate: CalendarDay?) {
        super.updateSubtitle(selectedStartDate)
        if (selectedStartDate != null) {
            binding.subtitleView.text = getString(2132017351, formatter.format(selectedStartDate), getString(2132018074))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLifecycleHooks.onCreate(this, savedInstanceState)
    }

    override fun onPause() {
        ActivityLifecycleHooks.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHooks.onResume(this)
        super.onResume()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
