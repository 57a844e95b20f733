/*
 * Drives a hotel search behind a loading screen and sends the outcome to the view. On first attach
 * it may swap the place for the first geo region near its coordinates, then records the search,
 * may reset the session and searches on a copy of the params. The pending search result and an
 * advisory id request run side by side in a supervisor scope. The result status then shows
 * results, shows no results, shows a banned-location view or reruns the search with a wider
 * radius. Errors show an HTTP description or a generic error, and cancelSearch stops all of this
 * work.
 */
package prisanix.oB55R1.aBTJs0.wIAQL7.gef053

import com.dravavo.app.entity.Place
import com.dravavo.app.hotel.model.HotelSearchResultStatus
import com.dravavo.app.hotel.model.request.HotelSearchParams
import com.dravavo.app.hotel.model.response.shopping.HotelDestinationBanData
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics
import prisanix.oB55R1.aBTJs0.vWrwu0.BannedLocationsViewModel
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
import unnamed.AdvisoryService
import unnamed.AppComponent
import unnamed.BannedLocationSource
import unnamed.DispatcherProvider
import unnamed.GeoService
import unnamed.HotelLoadingView
import unnamed.HotelSearchService
import unnamed.Inject
import unnamed.Logger
import unnamed.PendingResult
import unnamed.ResultCache
import unnamed.SearchTracker
import unnamed.SessionManager
import unnamed.SettingsStore
import unnamed.TestingVisibility
import unnamed.Tracker
import unnamed.await
import unnamed.toErrorDescription
import util.text.StringDecoder

/**
 * A null searchParams makes the presenter close the view at once. fetchMultiCityVicinity adds the
 * region lookup before the search, and fromSearchForm is only passed on to the results and
 * banned-location views.
 */
@InjectViewState
class HotelLoadingPresenter(
    val searchParams: HotelSearchParams?,
    val fetchMultiCityVicinity: Boolean,
    private val fromSearchForm: Boolean = false
) : BasePresenter<HotelLoadingView>() {

    @Inject
    lateinit var geoService: GeoService

    @Inject
    lateinit var searchService: HotelSearchService

    @Inject
    lateinit var resultCache: ResultCache

    @Inject
    lateinit var searchTracker: SearchTracker

    @Inject
    lateinit var advisoryService: AdvisoryService

    @Inject
    lateinit var analytics: Tracker

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var configStore: SettingsStore

    @Inject
    lateinit var dispatchers: DispatcherProvider

    /**
     * The lateinit services below are filled here, so they are ready before onFirstViewAttach
     * starts the search.
     */
    init {
        (getComponent() as AppComponent.PresenterComponent).inject(this@HotelLoadingPresenter)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        startSearch()
    }

    fun startSearch() =
        if (searchParams != null) {
            if (fetchMultiCityVicinity) {
                fetchMultiCityAndSearch(searchParams)
            } else {
                prepareSearch(searchParams)
            }
        } else {
            viewState.close()
        }

    /**
     * The region lookup runs on the IO dispatcher. Any exception is logged, and the finally block
     * still searches with the unchanged place.
     */
    private fun fetchMultiCityAndSearch(searchParams: HotelSearchParams) {
        presenterScope.launch {
            try {
                val location = searchParams.place.latLng
                val locations = withContext(dispatchers.io()) {
                    geoService.fetchRegions(location.latitude, location.longitude)
                }
                if (locations.isNotEmpty()) {
                    // Only the first region is used. An empty list leaves the original place in
                    // place.
                    searchParams.place = Place.placeFromGeoRegion(locations.first())
                }
            } catch (e: Exception) {
                Logger.error(e, "Error getting location from geo service")
            } finally {
                prepareSearch(searchParams)
            }
        }
    }

    private fun prepareSearch(searchParams: HotelSearchParams) {
        val place = searchParams.place
        // Searches from the current location are not recorded by the tracker.
        if (Place.PlaceType.CURRENT_LOCATION != place.type) {
            searchTracker.trackSearch(place, SearchTracker.Category.HOTEL)
        }
        if (configStore.shouldResetSession()) {
            sessionManager.reset()
        }

        // The propertyId is set before the copy is made, so the object that is searched carries
        // it.
        searchParams.propertyId = place.propertyId

        // Later EXPAND changes to start and radius act on the object deepCopy returns, not on the
        // searchParams field.
        val searchParamsCopy = searchParams.deepCopy()
        executeSearch(searchParamsCopy)
    }

    private fun executeSearch(searchParams: HotelSearchParams) {
        // The !! throws here, before any coroutine is launched, if the service returns null.
        val searchResultDeferred = searchService.search(searchParams)!!
        executeSearchWithAdvisoryRequest(searchParams, searchResultDeferred)
    }

    @TestingVisibility(otherwise = 2)
    fun executeSearchWithAdvisoryRequest(
        searchParams: HotelSearchParams,
        searchResultDeferred: PendingResult<HotelSearchResultStatus>
    ) {
        presenterScope.launch {
            // With supervisorScope, a failed search does not cancel the advisory request. The
            // search exception only surfaces at searchResult.await() inside the try.
            supervisorScope {
                val searchResult = async {
                    withContext(dispatchers.io()) {
                        searchResultDeferred.await()
                    }
                }
                // Falls back to -1 when the advisory request fails
                val advisoryIdDeferred = async {
                    // runCatching keeps the advisory request from throwing, so its await never
                    // fails.
                    runCatching {
                        advisoryService.requestAdvisoryId(searchParams.toAdvisoryMetadata())
                    }.getOrDefault(-1)
                }
                // The advisory id is awaited first, so handling waits for both requests.
                val advisoryId = advisoryIdDeferred.await()

                try {
                    handleSearchResult(searchParams, searchResult.await(), advisoryId)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    if (e is HttpException) {
                        val throwableDescription = e.toErrorDescription()
                        viewState.showError(throwableDescription)
                    } else {
                        viewState.showGenericError()
                    }

                    // After an error the advisory id is discarded, including the -1 fallback.
                    advisoryService.discardAdvisory(advisoryId)

                    Logger.error(e, StringDecoder.decode("MYMx"))
                }
            }
        }
    }

    private fun handleSearchResult(
        searchParams: HotelSearchParams,
        resultStatus: HotelSearchResultStatus,
        advisoryId: Int
    ) {
        when (resultStatus) {
            HotelSearchResultStatus.SUCCESS -> viewState.showResults(
                advisoryId,
                true,
                fromSearchForm
            )
            HotelSearchResultStatus.NO_RESULTS -> {
                // Results can still be shown when nothing matched. For example, with two applied
                // filters the branch calls showResults(advisoryId, false, fromSearchForm). With
                // zero filters or null metrics, it discards the advisory and shows no results.
                if (searchService.responseMetrics() != null &&
                    searchService.responseMetrics().numberOfAppliedFilters > 0
                ) {
                    viewState.showResults(
                        advisoryId,
                        false,
                        fromSearchForm
                    )
                } else {
                    advisoryService.discardAdvisory(advisoryId)
                    viewState.showNoResults()
                }
            }
            // Paging resets to 0 and the radius widens, then the whole search reruns with a new
            // advisory request. This repeats for as long as the service returns EXPAND.
            HotelSearchResultStatus.EXPAND -> {
                searchParams.start = 0
                searchParams.expandRadius()
                executeSearch(searchParams)
            }
            HotelSearchResultStatus.BANNED_LOCATION -> {
                advisoryService.discardAdvisory(advisoryId)
                val metrics: HotelResponseMetrics? = searchService.responseMetrics()
                val destinationBanData: HotelDestinationBanData? = metrics?.destinationBanData
                // The banned-location view needs a ban message. Without one, the plain no-results
                // view is shown.
                if (destinationBanData?.banMessage != null) {
                    viewState.showBannedLocation(
                        BannedLocationsViewModel(
                            destinationBanData.banMessage,
                            destinationBanData.customBanMessage,
                            source = BannedLocationSource.HOTEL_SEARCH,
                            fromSearchForm = fromSearchForm
                        )
                    )
                } else {
                    viewState.showNoResults()
                }
            }
        }
    }

    /**
     * Cancelling presenterScope stops the running search and advisory coroutines. Any later launch
     * in that scope is cancelled at once, so this presenter cannot search again.
     */
    fun cancelSearch() {
        analytics.trackEvent(StringDecoder.decode("MYMN"), StringDecoder.decode("MYM4"))
        presenterScope.cancel()
        viewState.close()
    }
}
