/*
 * Drives a loading screen for a hotel search: on first view attach it either closes when no
 * parameters were given, or optionally swaps the place for a looked-up region, then starts the
 * search. The search request and an advisory fetch run concurrently, and the returned status
 * decides whether the view shows results, a no-results screen, a banned-location screen or an
 * error, or whether the search runs again with a wider radius. Work is launched in presenterScope,
 * so cancelSearch stops pending coroutines before closing the view.
 */
package ncg646.veBw33.uAsOt8.vhaDL8.zbyre1

import com.dravavo.app.entity.Place
import com.dravavo.app.hotel.model.HotelSearchResultStatus
import com.dravavo.app.hotel.model.request.HotelSearchParams
import com.travel.app.banned.BannedLocationsViewModel
import com.travel.app.base.BasePresenter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import retrofit2.HttpException
import security.strings.StringDecoder
import unnamed.AdvisoryService
import unnamed.Components
import unnamed.ErrorMessages
import unnamed.FeatureFlags
import unnamed.GeoService
import unnamed.HotelLoadingView
import unnamed.HotelSearchService
import unnamed.Injected
import unnamed.LocationTracker
import unnamed.Navigator
import unnamed.PendingResult
import unnamed.ProductType
import unnamed.SearchSession
import unnamed.Dispatcher
import unnamed.Timber
import unnamed.Tracker
import unnamed.await

@InjectViewState
class HotelLoadingPresenter(
    private val searchParams: HotelSearchParams?,
    private val fetchMultiCityVicinity: Boolean,
    private val fromSearchForm: Boolean = false
) : BasePresenter<HotelLoadingView>() {

    @Injected
    lateinit var geoService: GeoService
    @Injected
    lateinit var locationTracker: LocationTracker
    @Injected
    lateinit var hotelSearchService: HotelSearchService
    @Injected
    lateinit var navigator: Navigator
    @Injected
    lateinit var advisoryService: AdvisoryService
    @Injected
    lateinit var analytics: Tracker
    @Injected
    lateinit var searchSession: SearchSession
    @Injected
    lateinit var configuration: FeatureFlags
    @Injected
    lateinit var dispatcher: Dispatcher

    /**
     * Injection runs in the initializer, so the lateinit services are set before any lifecycle
     * callback reads them; reading one before this would throw.
     */
    init {
        (component() as Components.Injector).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        startInitialSearch()
    }

    private fun startInitialSearch() {
        // With no parameters there is nothing to search, so the screen closes without tracking or
        // network calls.
        if (searchParams == null) {
            viewState.close()
            return
        }
        if (fetchMultiCityVicinity) {
            fetchMultiCityAndExecuteSearch(searchParams)
        } else {
            prepareAndSearch(searchParams)
        }
    }

    fun cancelSearch() {
        analytics.trackEvent(StringDecoder.decode("L0I"), StringDecoder.decode("L0g"))
        // Cancelling the scope stops pending search, advisory and region lookups, and a cancelled
        // scope stays cancelled, so work launched in it later does not run.
        presenterScope.cancel()
        viewState.close()
    }

    private fun prepareAndSearch(searchParams: HotelSearchParams) {
        val place = searchParams.place
        // Only places other than the current location are recorded by the tracker.
        if (Place.PlaceType.CURRENT_LOCATION != place.type) {
            locationTracker.track(place, LocationTracker.Source.HOTEL_SEARCH)
        }
        if (configuration.isEnabled()) {
            searchSession.clear()
        }
        // propertyId is set on the original before deepCopy, so the copy carries it, and later
        // radius changes on EXPAND mutate only the copy.
        searchParams.propertyId = place.propertyId
        val params = searchParams.deepCopy()
        executeSearch(params)
    }

    private fun executeSearch(searchParams: HotelSearchParams) {
        val result = hotelSearchService.search(searchParams)!!
        executeSearchWithAdvisoryRequest(searchParams, result)
    }

    fun executeSearchWithAdvisoryRequest(searchParams: HotelSearchParams, searchDeferred: PendingResult<HotelSearchResultStatus>) {
        presenterScope.launch {
            supervisorScope {
                // The pending search result is awaited on the IO dispatcher while the advisory
                // fetch runs; a failed advisory fetch gives -1 instead of throwing.
                val searchResult = async { withContext(dispatcher.io()) { searchDeferred.await() } }
                val advisoryId = async {
                    // The advisory id is awaited before the search status, so the status is
                    // handled only after both have finished.
                    runCatching { advisoryService.fetch(searchParams.toAdvisoryMetadata()) }.getOrDefault(-1)
                }.await()
                try {
                    val status = searchResult.await()
                    handleSearchStatus(searchParams, status, advisoryId)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    if (e is HttpException) {
                        val message = ErrorMessages.from(e)
                        viewState.showErrorMessage(message)
                    } else {
                        viewState.showGenericError()
                    }
                    // A failed search also drops its advisory, including when the id is the -1
                    // fallback.
                    advisoryService.cancel(advisoryId)
                    Timber.e(e, StringDecoder.decode("L0D"))
                }
            }
        }
    }

    private fun handleSearchStatus(searchParams: HotelSearchParams, resultStatus: HotelSearchResultStatus, advisoryId: Int) {
        when (resultStatus) {
            HotelSearchResultStatus.SUCCESS -> viewState.showSearchResults(advisoryId, true, fromSearchForm)
            HotelSearchResultStatus.NO_RESULTS -> {
                // When filters were applied, an empty result still opens the results screen with
                // the flag false; otherwise the advisory is cancelled and the no-results view is
                // shown.
                if (hotelSearchService.lastMetrics() != null && hotelSearchService.lastMetrics().numberOfAppliedFilters > 0) {
                    viewState.showSearchResults(advisoryId, false, fromSearchForm)
                } else {
                    advisoryService.cancel(advisoryId)
                    viewState.showNoResults()
                }
            }
            HotelSearchResultStatus.EXPAND -> {
                // Paging resets to 0 and the radius grows before the same params are searched
                // again, which repeats while the service keeps returning EXPAND; each round
                // fetches a new advisory.
                searchParams.start = 0
                searchParams.expandRadius()
                executeSearch(searchParams)
            }
            HotelSearchResultStatus.BANNED_LOCATION -> {
                advisoryService.cancel(advisoryId)
                val banData = hotelSearchService.lastMetrics()?.destinationBanData
                // Without a ban message the banned case falls back to the no-results view.
                if (banData?.banMessage != null) {
                    viewState.showBannedLocation(BannedLocationsViewModel(banData.banMessage, banData.customBanMessage, productType = ProductType.HOTEL, fromSearchForm = fromSearchForm))
                } else {
                    viewState.showNoResults()
                }
            }
        }
    }

    private fun fetchMultiCityAndExecuteSearch(searchParams: HotelSearchParams) {
        presenterScope.launch {
            try {
                val latLng = searchParams.place.latLng
                // The lookup runs on the IO dispatcher; the first region replaces the place, and
                // an empty list keeps the original place.
                val regions = withContext(dispatcher.io()) { geoService.findRegions(latLng.latitude, latLng.longitude) }
                if (regions.isNotEmpty()) {
                    searchParams.place = Place.placeFromGeoRegion(regions.first())
                }
            } catch (e: Exception) {
                Timber.e(e, "Error getting location from geo service")
            } finally {
                // The finally block searches whether the lookup succeeded, came back empty or
                // failed, so a geo error only loses the region substitution.
                prepareAndSearch(searchParams)
            }
        }
    }
}
