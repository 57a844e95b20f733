/*
 * Receives the time the user confirms in a material TimePickerDialog and sends its hour of day to
 * the flight search form through setOutboundHour.
 */
package timepicker

import com.dravavo.app.flight.search.FlightSearchFormFragment
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

/** The outbound time picker's choice: the hour goes to the form. */
class TimePickerCallback(private val fragment: FlightSearchFormFragment, private val id: Int) :
    TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePickerDialog?, hourOfDay: Int, minute: Int, second: Int) {
        fragment.setOutboundHour(hourOfDay)
    }
}
