/*
 * Presenter for a screen shown before a flight search. On first attach it shows progress, starts a
 * background fetch of an advisory count for the search, and hides the progress after a fixed
 * delay. Advisories are shown once, when both the view has called onReady and the fetch has
 * returned a count other than -1; whichever of the two happens second shows them. onReady also
 * stores the search and its origin and destination cities in the location service.
 */
package velreRa.p7gZk8.ztgC94.vc4KG6.lZWTX5

import com.dravavo.app.entity.Place
import com.travel.app.base.BasePresenter
import com.travel.app.flight.money.model.SearchData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import unnamed.AnalyticsTracker
import unnamed.FlightCutoverView
import unnamed.Inject
import unnamed.Injection
import unnamed.LocationPoint
import unnamed.LocationService
import unnamed.RequestType
import unnamed.SegmentType
import unnamed.TravelerMessagesService
import unnamed.TripItem
import unnamed.TripRequest
import util.strings.EncodedStrings

@InjectViewState
class FlightCutoverPresenter(
        private val searchData: SearchData
) : BasePresenter<FlightCutoverView>() {

    @Inject lateinit var analyticsTracker: AnalyticsTracker
    @Inject lateinit var travelerMessagesService: TravelerMessagesService
    @Inject lateinit var locationService: LocationService

    var advisoriesShown = false
    var readyToShow = false
    var advisoriesChecked = false
    /**
     * -1 means no count yet or a failed fetch; it keeps advisoriesChecked false, so onReady cannot
     * show advisories.
     */
    var advisoryCount = -1

    init {
        (injector() as Injection.AppComponent).inject(this)
    }

    override fun onFirstViewAttach() {
        firstViewAttach()
    }

    fun firstViewAttach() {
        // onFirstViewAttach delegates here, so the base class's first-attach handling runs through
        // this call.
        super.onFirstViewAttach()
        viewState.showProgress()
        checkAdvisories(searchData)
        // Hide the progress after 30 seconds, whether or not advisories arrived
        presenterScope.launch {
            // 30000 ms, so a failed fetch leaves the progress visible for this whole delay.
            delay(30000)
            viewState.hideProgress()
        }
    }

    fun onReady() {
        readyToShow = true
        // If the fetch has already finished, show now; otherwise checkAdvisories shows them when
        // its result arrives, because readyToShow is now true.
        if (advisoriesChecked && !advisoriesShown) {
            advisoriesShown = true
            viewState.showAdvisories(advisoryCount)
            viewState.hideProgress()
        }

        // Locations
        locationService.saveSearch(searchData)
        locationService.saveRecentLocation(searchData.originCity, LocationService.Role.ORIGIN)
        locationService.saveRecentLocation(searchData.destinationCity, LocationService.Role.DESTINATION)
    }

    fun onContinueClicked() {
        analyticsTracker.trackEvent(EncodedStrings.decode("Udk"), EncodedStrings.decode("UdL"))
        viewState.openFlightSearch()
    }

    private fun checkAdvisories(data: SearchData) {
        presenterScope.launch {
            // Any exception from the fetch becomes -1, so a failure never shows advisories.
            val count = runCatching {
                travelerMessagesService.fetchAdvisoryCount(data.toTripRequest())
            }.getOrDefault(-1)

            advisoryCount = count
            if (advisoryCount != -1) {
                advisoriesChecked = true
                if (readyToShow && !advisoriesShown) {
                    advisoriesShown = true
                    viewState.showAdvisories(advisoryCount)
                    viewState.hideProgress()
                }
            }
        }
    }

    private fun SearchData.toTripRequest(): TripRequest {
        // A round trip builds two air items with the city order swapped, both ending a day after
        // the return date. A one-way trip builds one item ending a day after departure, so
        // departure day D gives D+1.
        val tripItems = if (flightSearchFormInput.isRoundTrip) {
            listOf(
                    TripItem(departureDate, returnDate.plusDays(1), SegmentType.AIR, destinationCity.toLocationPoint(), originCity.toLocationPoint()),
                    TripItem(this.departureDate, this.returnDate.plusDays(1), SegmentType.AIR, this.originCity.toLocationPoint(), this.destinationCity.toLocationPoint())
            )
        } else {
            listOf(TripItem(departureDate, departureDate.plusDays(1), SegmentType.AIR, destinationCity.toLocationPoint(), originCity.toLocationPoint()))
        }
        return TripRequest(RequestType.FLIGHT, tripItems)
    }

    /**
     * Copies the airport code and gaiaId of the place into a LocationPoint.
     */
    private fun Place.toLocationPoint(): LocationPoint {
        return LocationPoint(
                airport = airportCode,
                city = gaiaId
        )
    }
}
