/*
 * Loads an advisory count for a flight search and shows a cutover screen. On first attach it shows
 * loading, starts the advisory lookup and separately schedules the cutover. The lookup result and
 * onViewReady can arrive in either order. Each path checks the shared flags, so the count and
 * cutover are pushed from here only once, by whichever finishes second. onViewReady also hands the
 * search and its two endpoints to the cutover tracker.
 */
package renteLio.n1spo6.me9bK9.eYcv93.aLglM6

import androidx.annotation.VisibleForTesting

import com.dravavo.app.entity.Place

import moxy.InjectViewState
import moxy.presenterScope

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.flight.search.model.request.FlightSearchRequest

import com.dravavo.app.presenter.BasePresenter

import util.crypto.StringDecoder

import unnamed.AdvisoryCategory.RISK
import unnamed.AdvisoryDataSource
import unnamed.AdvisoryEntry
import unnamed.AdvisoryMetadata
import unnamed.AdvisoryType.NOTICES
import unnamed.AppInjector
import unnamed.CutoverTracker
import unnamed.FlightCutoverView
import unnamed.Location
import unnamed.LoginHandler

@InjectViewState
class FlightCutoverPresenter(
    private val searchData: FlightSearchRequest
) : BasePresenter<FlightCutoverView>() {

    @Inject lateinit var botService: LoginHandler
    @Inject lateinit var cutoverTracker: CutoverTracker
    @Inject lateinit var getAdvisoryUseCase: AdvisoryDataSource

    var userExplicitlyViewedCutover = false
    var viewAttached = false
    var hasAdvisoryData = false

    // Advisory count, -1 while unknown or when loading failed
    var hasFoundAdvisories = -1

    /**
     * The injected fields are lateinit, so reading them before this line runs throws. The cast
     * throws ClassCastException if getComponent returns any other component type.
     */
    init {
        (getComponent() as AppInjector.PresenterInjectorImpl).injectFlightCutoverMembers(this)
    }

    override fun onFirstViewAttach() {
        firstViewAttach()
    }

    /**
     * onFirstViewAttach only delegates here, so the attach sequence can be run directly without
     * Moxy.
     */
    @VisibleForTesting
    fun firstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoading()
        checkAdvisories(searchData)
        // The cutover is shown after a fixed delay whatever the advisory lookup returns
        presenterScope.launch {
            delay(30000L)
            viewState.showCutover()
        }
    }

    private fun checkAdvisories(searchData: FlightSearchRequest) {
        presenterScope.launch {
            // Any exception becomes -1, so a failed lookup looks the same as the unknown state. A
            // use case that itself returns -1 is also treated as no data.
            hasFoundAdvisories = runCatching {
                getAdvisoryUseCase(buildAdvisoryRequest(searchData))
            }.getOrDefault(-1)
            if (hasFoundAdvisories != -1) {
                hasAdvisoryData = true
                // If the view is not ready yet, onViewReady shows the count later. The flag stops
                // a second display from either path.
                if (viewAttached && !userExplicitlyViewedCutover) {
                    userExplicitlyViewedCutover = true
                    viewState.showAdvisoryCount(hasFoundAdvisories)
                    viewState.showCutover()
                }
            }
        }
    }

    fun showAdvisoryDetails() {
        // Records a tracking event before asking the view to open the details.
        botService.trackRecordEvent(StringDecoder.decode("Vw4"), StringDecoder.decode("Vws"))
        viewState.openAdvisoryDetails()
    }

    fun onViewReady() {
        viewAttached = true
        if (hasAdvisoryData && !userExplicitlyViewedCutover) {
            userExplicitlyViewedCutover = true
            viewState.showAdvisoryCount(hasFoundAdvisories)
            viewState.showCutover()
        }

        // These tracker calls run on every onViewReady, whether or not advisory data has arrived.
        cutoverTracker.setSearchData(searchData)
        cutoverTracker.setLocation(searchData.originCity, CutoverTracker.Endpoint.ORIGIN)
        cutoverTracker.setLocation(searchData.destinationCity, CutoverTracker.Endpoint.DESTINATION)
    }

    /**
     * A round trip gives two entries, one per direction, both ending the day after returnDate. A
     * one-way trip gives a single entry ending the day after departure, for example departure on
     * the 10th gives returnDate the 11th.
     */
    private fun buildAdvisoryRequest(searchData: FlightSearchRequest) = with(searchData) {
        val origin = originCity.toLocation()
        val destination = destinationCity.toLocation()
        AdvisoryMetadata(
            type = NOTICES, entries = if (flightSearchFormInput.isRoundTrip) listOf(
                AdvisoryEntry(
                    departureDate = departureDate,
                    returnDate = returnDate.plusDays(1),
                    category = RISK,
                    origin = destination,
                    destination = origin
                ),
                AdvisoryEntry(
                    departureDate = departureDate,
                    returnDate = returnDate.plusDays(1),
                    category = RISK,
                    origin = origin,
                    destination = destination
                )
            )
            else listOf(
                AdvisoryEntry(
                    departureDate = departureDate,
                    returnDate = departureDate.plusDays(1),
                    category = RISK,
                    origin = destination,
                    destination = origin
                )
            ), corporateTraveler = flightSearchFormInput.companyId
        )
    }

    /**
     * Copies only gaiaId and airportCode; no other Place fields reach the advisory request.
     */
    private fun Place.toLocation() = Location(
        gaiaId = gaiaId,
        airportCode = airportCode
    )
}
