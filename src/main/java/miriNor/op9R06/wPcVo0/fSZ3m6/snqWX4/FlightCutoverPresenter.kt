/*
 * Runs the flight cutover screen: it shows loading, starts an asynchronous advisory check for the
 * search and separately switches to content after a fixed delay. Advisory results reach the view
 * only once both the check has returned a count and the search has been submitted, in either
 * order. The shared flags resultCount, hasResult, submitted and resultShown coordinate those two
 * paths. Submitting also stores the search and records its origin and destination places.
 */
package miriNor.op9R06.wPcVo0.fSZ3m6.snqWX4

import com.dravavo.app.entity.Place
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import common.strings.StringDecoder
import com.travel.app.flight.model.search.SearchData
import com.travel.app.presenter.BasePresenter
import javax.inject.Inject
import unnamed.Analytics
import unnamed.AdvisoryChecker
import unnamed.AdvisoryRequest
import unnamed.AdvisorySegment
import unnamed.AdvisoryType
import unnamed.AirportLocation
import unnamed.AppComponent
import unnamed.Cabin
import unnamed.FlightCutoverView
import unnamed.PlaceRepository

/**
 * Presenter for the flight cutover screen
 */
@InjectViewState
class FlightCutoverPresenter(
  private val searchData: SearchData
) : BasePresenter<FlightCutoverView>() {

  @Inject
  lateinit var analytics: Analytics

  @Inject
  lateinit var advisoryChecker: AdvisoryChecker

  @Inject
  lateinit var placeRepository: PlaceRepository

  /**
   * 10 * 3000 ms is 30,000 ms, so content appears 30 seconds after first attach even if no
   * advisory result arrives.
   */
  private val STABLE_WARNING_DURATION = 10 * 3000L

  // -1 means no advisory result is available
  var resultCount: Int = -1
  /**
   * Guards both display paths so showAdvisories runs at most once.
   */
  var resultShown = false
  var submitted    = false
  var hasResult    = false   

  init {
    (appComponent() as AppComponent.PresenterInjector).inject(this)
  }

  override fun onFirstViewAttach() {
    firstViewAttach()
  }

  fun firstViewAttach() {
    super.onFirstViewAttach()
    viewState.showLoading()
    checkAdvisories(searchData)

    // Runs concurrently with the advisory check, so this timer can show content before or after
    // the result.
    presenterScope.launch {
      delay(STABLE_WARNING_DURATION)
      viewState.showContent()
    }
  }

  private fun checkAdvisories(searchData: SearchData) {
    presenterScope.launch {
      // Any exception from building the request or from the check becomes -1, the same as having
      // no result.
      resultCount = runCatching { advisoryChecker.check(buildRequest(searchData)) }
                      .getOrDefault(-1)

      if (resultCount != -1) {
        hasResult = true
        // If submission came first, show now; otherwise onSearchSubmitted shows the result later.
        if (submitted && !resultShown) {
          resultShown = true
          viewState.showAdvisories(resultCount)
          viewState.showContent()
        }
      }
    }
  }

  private fun buildRequest(searchData: SearchData): AdvisoryRequest {
    val origin      = searchData.originCity.toLocation()
    val destination = searchData.destinationCity.toLocation()

    // Round trips yield two segments and one-way trips yield one. With departure D and return R,
    // each round-trip segment spans D to R+1.
    val segments = if (searchData.flightSearchFormInput.isRoundTrip) {
      listOf(
        AdvisorySegment(
          start  = searchData.departureDate,
          end    = searchData.returnDate.plusDays(1),
          cabin  = Cabin.DEFAULT,
          origin = destination,
          dest   = origin
        ),
        AdvisorySegment(
          start  = searchData.departureDate,
          end    = searchData.returnDate.plusDays(1),
          cabin  = Cabin.DEFAULT,
          origin = origin,
          dest   = destination
        )
      )
    } else {
      listOf(
        AdvisorySegment(
          start  = searchData.departureDate,
          end    = searchData.departureDate.plusDays(1),
          cabin  = Cabin.DEFAULT,
          origin = destination,
          dest   = origin
        )
      )
    }

    return AdvisoryRequest(AdvisoryType.FLIGHT, segments)
  }

  private fun Place.toLocation(): AirportLocation =
    AirportLocation(
      gaiaId        = gaiaId,
      airportLookup = airportCode
    )

  fun onContinueClicked() {
    analytics.trackEvent(StringDecoder.decode("EwEX"), StringDecoder.decode("EwER"))
    viewState.navigateToSearch()
  }

  fun onSearchSubmitted() {
    submitted = true

    // Covers the case where the check finished before submission.
    if (hasResult && !resultShown) {
      resultShown = true
      viewState.showAdvisories(resultCount)
      viewState.showContent()
    }

    // Runs on every submission, even when no advisory is shown.
    with(placeRepository) {
      save(searchData)
      record(searchData.originCity,      PlaceRepository.PlaceRole.ORIGIN)
      record(searchData.destinationCity, PlaceRepository.PlaceRole.DESTINATION)
    }
  }
}
