package com.dravavo.app.common.calendar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.DatePicker
import android.widget.TextView
import com.dravavo.app.R
import com.dravavo.app.activity.BaseActivity
import com.dravavo.app.ui.widget.JourneyTypeToggle
import org.joda.time.LocalDate

/**
 * The search forms' calendar: the departure date and, on a round trip, the return date, each
 * from today on; gives them and the journey type back to the form.
 */
open class BaseCalendarActivity : BaseActivity() {
    lateinit var calendarSelectedDates: TextView
    lateinit var journeyTypeToggle: JourneyTypeToggle
    lateinit var startCalendar: DatePicker
    lateinit var endCalendar: DatePicker
    lateinit var nextButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calendar)
        calendarSelectedDates = findViewById(R.id.calendarSelectedDates)!!
        journeyTypeToggle = findViewById(R.id.calendarJourneyToggle)!!
        startCalendar = findViewById(R.id.calendarView)!!
        endCalendar = findViewById(R.id.calendarReturnView)!!
        nextButton = findViewById(R.id.calendarNextButton)!!
        val today = LocalDate.now()
        startCalendar.minDate = today.toDate().time
        endCalendar.minDate = today.toDate().time
        show(startCalendar, intent.getSerializableExtra(EXTRA_START_DATE) as LocalDate? ?: today)
        show(endCalendar, intent.getSerializableExtra(EXTRA_END_DATE) as LocalDate? ?: today)
        val roundTrip = intent.getBooleanExtra(EXTRA_ROUND_TRIP, true)
        journeyTypeToggle.setType(roundTrip)
        showJourneyType(roundTrip)
        journeyTypeToggle.setListener { showJourneyType(it) }
        nextButton.setOnClickListener { onCalendarClick() }
    }

    private fun showJourneyType(roundTrip: Boolean) {
        endCalendar.visibility = if (roundTrip) android.view.View.VISIBLE else android.view.View.GONE
        calendarSelectedDates.setText(if (roundTrip) R.string.flight_search_dates_hint else R.string.flight_search_departure_hint)
    }

    /** Gives the dates back; a return before the departure is refused with the calendar's message. */
    fun onCalendarClick() {
        val start = dateOf(startCalendar)
        val roundTrip = endCalendar.visibility == android.view.View.VISIBLE
        val end = if (roundTrip) dateOf(endCalendar) else null
        if (end != null && end.isBefore(start)) {
            calendarSelectedDates.setText(R.string.calendar_return_before_departure)
            return
        }
        setResult(Activity.RESULT_OK, Intent()
            .putExtra(EXTRA_START_DATE, start)
            .putExtra(EXTRA_END_DATE, end)
            .putExtra(EXTRA_ROUND_TRIP, roundTrip))
        finish()
    }

    private fun show(picker: DatePicker, date: LocalDate) {
        picker.updateDate(date.year, date.monthOfYear - 1, date.dayOfMonth)
    }

    private fun dateOf(picker: DatePicker) = LocalDate(picker.year, picker.month + 1, picker.dayOfMonth)

    companion object {
        const val EXTRA_START_DATE = "extraStartDate"
        const val EXTRA_END_DATE = "extraEndDate"
        const val EXTRA_ROUND_TRIP = "extraRoundTrip"

        @JvmStatic
        fun <T : BaseCalendarActivity> createIntent(
            context: Context?, departureDate: LocalDate?, returnDate: LocalDate?, isRoundTrip: Boolean, type: Class<T>
        ): Intent = Intent(context, type)
            .putExtra(EXTRA_START_DATE, departureDate)
            .putExtra(EXTRA_END_DATE, returnDate)
            .putExtra(EXTRA_ROUND_TRIP, isRoundTrip)
    }
}
