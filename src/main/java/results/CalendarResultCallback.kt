/*
 * Writes the calendar screen's result into the flight form presenter's input, then asks the
 * presenter to react once all three fields are set.
 */
package results

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.dravavo.app.common.calendar.BaseCalendarActivity
import com.dravavo.app.flight.search.FlightSearchFormFragment
import org.joda.time.LocalDate

/** The calendar's dates and journey type, given back to the form's input. */
class CalendarResultCallback(private val fragment: FlightSearchFormFragment, private val id: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        // A cancelled result, or one without data, leaves the form as it was.
        if (result.resultCode != Activity.RESULT_OK || data == null) return
        val presenter = fragment.presenter
        // A missing date extra becomes null.
        presenter.input.departureDate = data.getSerializableExtra(BaseCalendarActivity.EXTRA_START_DATE) as LocalDate?
        presenter.input.returnDate = data.getSerializableExtra(BaseCalendarActivity.EXTRA_END_DATE) as LocalDate?
        presenter.input.isRoundTrip = data.getBooleanExtra(BaseCalendarActivity.EXTRA_ROUND_TRIP, true)
        presenter.onInputUpdated()
    }
}
