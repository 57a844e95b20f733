/*
 * Shows two date pickers, departure and return, whose visibility follows the journey type toggle,
 * and returns the picked dates through setResult. onCreate reads the dates and journey type from
 * the intent extras, falling back to today and a round trip. It then wires the toggle and the Next
 * button, and finally creates and attaches the presenter a subclass may supply. An attached
 * presenter drives configureCalendar and onRangeSelected through CalendarView, setting which days
 * can be picked. Without a presenter, the pickers only refuse days before today. Subclasses hook
 * in through selectionMode, calendarType, createPresenter and the empty onDaySelected,
 * onBackNavigation and onActivityEntered.
 */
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
import com.dravavo.app.manager.DravavoApplication
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.joda.time.LocalDate
import unnamed.CalendarConfig
import unnamed.CalendarDayUtils
import unnamed.CalendarMode
import unnamed.CarAnalytics
import unnamed.DateFormatter

/**
 * The search forms' calendar: the departure date and, on a round trip, the return date, each
 * from today on; gives them and the journey type back to the form.
 */
open class BaseCalendarActivity : BaseActivity(), CalendarView {
    lateinit var calendarSelectedDates: TextView
    lateinit var journeyTypeToggle: JourneyTypeToggle
    lateinit var startCalendar: DatePicker
    lateinit var endCalendar: DatePicker
    lateinit var nextButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calendar)
        // Each lookup is forced non-null, so a layout lacking one of these ids fails here at start
        // rather than later.
        calendarSelectedDates = findViewById(R.id.calendarSelectedDates)!!
        journeyTypeToggle = findViewById(R.id.calendarJourneyToggle)!!
        startCalendar = findViewById(R.id.calendarView)!!
        endCalendar = findViewById(R.id.calendarReturnView)!!
        nextButton = findViewById(R.id.calendarNextButton)!!
        val today = LocalDate.now()
        // Midnight today in the default zone, so today stays pickable and every earlier day is
        // refused until configureCalendar replaces the limit.
        startCalendar.minDate = today.toDate().time
        endCalendar.minDate = today.toDate().time
        // The extras hold Joda LocalDate values as Serializable; a missing or null extra falls
        // back to today.
        show(startCalendar, intent.getSerializableExtra(EXTRA_START_DATE) as LocalDate? ?: today)
        show(endCalendar, intent.getSerializableExtra(EXTRA_END_DATE) as LocalDate? ?: today)
        // Without the extra the calendar opens as a round trip.
        val roundTrip = intent.getBooleanExtra(EXTRA_ROUND_TRIP, true)
        journeyTypeToggle.setType(roundTrip)
        showJourneyType(roundTrip)
        // A switch shows or hides the return picker first, then tells the presenter if there is
        // one.
        journeyTypeToggle.setListener { showJourneyType(it); presenter?.onRoundTripChanged(it) }
        // The presenter hears the confirmation before onCalendarClick checks the dates, so it is
        // told even when the return is then refused.
        nextButton.setOnClickListener { presenter?.onConfirm(); onCalendarClick() }
        // The presenter is created only after the views and listeners exist, because attaching it
        // can lead to configureCalendar and onRangeSelected, which use those views.
        presenter = createPresenter()
        presenter?.attachView(this)
        // This hook runs last, with the presenter already attached.
        onActivityEntered()
    }

    /** The product that the calendar selects for; none for the search forms' plain calendar. */
    open val selectionMode: CalendarMode? get() = null

    open val calendarType: CalendarConfig.Type? get() = null

    private var presenter: CalendarPresenter? = null

    /** The calendar's presenter (its days, range and page view); none for the plain calendar. */
    open fun createPresenter(): CalendarPresenter? = null

    /** The calendar's views that its screens style. */
    class CalendarBinding(val selectionLabel: TextView)

    /**
     * Each read wraps the selection label in a new CalendarBinding.
     */
    val calendarBinding get() = CalendarBinding(calendarSelectedDates)

    /** A calendar day as the calendar shows it. */
    object DayFormatter {
        /**
         * Converts the day to a LocalDate and formats it with DateFormatter.formatDate.
         */
        fun format(day: CalendarDay): String = DateFormatter.formatDate(CalendarDayUtils.toLocalDate(day))
    }

    val dateFormatter = DayFormatter

    /**
     * The tracker is looked up from the application component on each call.
     */
    fun tracker(): CarAnalytics = DravavoApplication.getComponent().carAnalytics

    /** The presenter's days: those that may be chosen, a range or one day; a change of the days shows them. */
    override fun configureCalendar(showJourneyType: Boolean, rangeMode: Boolean) {
        journeyTypeToggle.visibility = if (showJourneyType) android.view.View.VISIBLE else android.view.View.GONE
        journeyTypeToggle.setType(rangeMode)
        showJourneyType(rangeMode)
        // Both pickers take the presenter's first day as their minimum. The maximum is set only
        // when getMaxDay gives one, so a null maximum leaves any earlier limit in place.
        presenter?.let { calendar ->
            val min = CalendarDayUtils.toLocalDate(calendar.getMinDay()).toDate().time
            val max = calendar.getMaxDay()?.let { CalendarDayUtils.toLocalDate(it).toDate().time }
            for (picker in listOf(startCalendar, endCalendar)) {
                picker.minDate = min
                max?.let { picker.maxDate = it }
            }
        }
        // The listeners are set here, so picker changes reach onDaySelected and onRangeSelected
        // only once the calendar is configured. A change of the return picker passes both pickers'
        // days, so the label then shows the range.
        startCalendar.setOnDateChangedListener { _, _, _, _ -> onDaySelected(dayOf(startCalendar)) }
        endCalendar.setOnDateChangedListener { _, _, _, _ -> onRangeSelected(dayOf(startCalendar), dayOf(endCalendar)) }
    }

    /** Shows the selected days, and both in the label once both are chosen. */
    override fun onRangeSelected(startDay: CalendarDay?, endDay: CalendarDay?) {
        // A null day leaves its picker as it is.
        startDay?.let { show(startCalendar, CalendarDayUtils.toLocalDate(it)) }
        endDay?.let { show(endCalendar, CalendarDayUtils.toLocalDate(it)) }
        // The label shows the range only when both days are known, each formatted through
        // DayFormatter into date_range_selection; otherwise it asks for a date.
        calendarSelectedDates.text = if (startDay != null && endDay != null) {
            getString(R.string.date_range_selection, dateFormatter.format(startDay), dateFormatter.format(endDay))
        } else {
            getString(R.string.select_date)
        }
    }

    /** The first day of a range is chosen. */
    open fun onDaySelected(start: CalendarDay) {}

    /** The user leaves the calendar without choosing. */
    open fun onBackNavigation() {}

    /** The calendar is shown, its presenter attached. */
    open fun onActivityEntered() {}

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The subclass hook runs before super finishes the activity.
        onBackNavigation()
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The view is always detached, but the presenter is destroyed only when the activity is
        // finishing, not when it is recreated, as after a rotation.
        presenter?.let {
            it.detachView(this)
            if (isFinishing) it.onDestroy()
        }
        super.onDestroy()
    }

    /**
     * DatePicker counts months from 0, so 1 is added: a picker on January (0) gives month 1.
     */
    private fun dayOf(picker: DatePicker) = CalendarDay.from(picker.year, picker.month + 1, picker.dayOfMonth)

    private fun showJourneyType(roundTrip: Boolean) {
        // The return picker's visibility is the journey type that onCalendarClick reads back.
        endCalendar.visibility = if (roundTrip) android.view.View.VISIBLE else android.view.View.GONE
        calendarSelectedDates.setText(if (roundTrip) R.string.flight_search_dates_hint else R.string.flight_search_departure_hint)
    }

    /** Gives the dates back; a return before the departure is refused with the calendar's message. */
    fun onCalendarClick() {
        // A one-way trip returns a null end date. A return on the departure day is accepted; one a
        // day earlier shows calendar_return_before_departure and keeps the screen open.
        val start = dateOf(startCalendar)
        val roundTrip = endCalendar.visibility == android.view.View.VISIBLE
        val end = if (roundTrip) dateOf(endCalendar) else null
        if (end != null && end.isBefore(start)) {
            calendarSelectedDates.setText(R.string.calendar_return_before_departure)
            return
        }
        val result = Intent()
        // Writing every triple lets one result serve all callers without knowing which of them
        // opened the calendar.
        for ((startKey, endKey, roundTripKey) in RESULT_KEYS) {
            result.putExtra(startKey, start).putExtra(endKey, end).putExtra(roundTripKey, roundTrip)
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    private fun show(picker: DatePicker, date: LocalDate) {
        // Joda months count from 1 and DatePicker's from 0, hence the minus one; dateOf adds it
        // back.
        picker.updateDate(date.year, date.monthOfYear - 1, date.dayOfMonth)
    }

    private fun dateOf(picker: DatePicker) = LocalDate(picker.year, picker.month + 1, picker.dayOfMonth)

    companion object {
        // The keys under which onCreate reads the opening dates and journey type, and under which
        // the first result triple writes them.
        const val EXTRA_START_DATE = "extraStartDate"
        const val EXTRA_END_DATE = "extraEndDate"
        const val EXTRA_ROUND_TRIP = "extraRoundTrip"

        /** The keys under which each caller reads the dates: the calendar's own, the car form's, the rail form's. */
        private val RESULT_KEYS = listOf(
            Triple(EXTRA_START_DATE, EXTRA_END_DATE, EXTRA_ROUND_TRIP),
            Triple(util.text.StringDecoder.decode("33VgU"), util.text.StringDecoder.decode("33Vg2"), EXTRA_ROUND_TRIP),
            Triple(runtime.crypto.StringDecoder.decode("VvPP"), runtime.crypto.StringDecoder.decode("VvPY"), runtime.crypto.StringDecoder.decode("VvPA"))
        )

        // onCreate reads only the EXTRA_ keys; the dates go under three more keys for the reader
        // named below. A null date becomes a null extra, which onCreate treats as today.
        @JvmStatic
        fun <T : BaseCalendarActivity> createIntent(
            context: Context?, departureDate: LocalDate?, returnDate: LocalDate?, isRoundTrip: Boolean, type: Class<T>
        ): Intent = Intent(context, type)
            .putExtra(EXTRA_START_DATE, departureDate)
            .putExtra(EXTRA_END_DATE, returnDate)
            .putExtra(EXTRA_ROUND_TRIP, isRoundTrip)
            // and under the keys that the rail calendar's presenter reads
            .putExtra(runtime.crypto.StringDecoder.decode("Vvb"), departureDate)
            .putExtra(runtime.crypto.StringDecoder.decode("VvX"), returnDate)
            .putExtra(runtime.crypto.StringDecoder.decode("VvJ"), isRoundTrip)
    }
}
