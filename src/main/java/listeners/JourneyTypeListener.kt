/*
 * Relays every change of the journey-type toggle to the flight search form presenter, passing the
 * new round-trip state unchanged to updateRoundTrip.
 */
package listeners

import com.dravavo.app.flight.search.FlightSearchFormPresenter
import com.dravavo.app.ui.widget.JourneyTypeToggle

/** Hands the form's round-trip toggle to its presenter. */
class JourneyTypeListener(private val presenter: FlightSearchFormPresenter, private val id: Int) :
    JourneyTypeToggle.OnTypeChangedListener {
    override fun onTypeChanged(isRoundTrip: Boolean) {
        presenter.updateRoundTrip(isRoundTrip)
    }
}
