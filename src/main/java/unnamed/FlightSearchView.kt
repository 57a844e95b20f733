/*
 * Declares the screen contract a presenter drives to render one flight result: times, arrival
 * date, stops or direct, price, stations, carrier and transit icons, with hide calls for price,
 * stops and icons.
 */
package unnamed

import mvp.BaseView
import moxy.viewstate.strategy.alias.AddToEndSingle
import org.joda.time.DateTime

@AddToEndSingle
interface FlightSearchView : BaseView {

    fun hidePrice()
    fun hideStops()
    fun hideTransitIcons()

    fun showTimes(departureDateTime: DateTime, arrivalDateTime: DateTime, duration: Int)
    fun showArrivalDate(showOvernightArrival: Boolean, arrivalDate: String)
    fun showStops(numStops: Int)
    fun showDirect()
    fun showPrice(price: String)
    fun showStations(stations: String)
    fun showTransitIcons(transitIconResIds: List<Int>)

    fun showCarrier(carrier: String)
}
