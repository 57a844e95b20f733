/*
 * Runs a hotel search for a screen. On first view attach it can first swap the place for a geo
 * region, then record the place and run the repository search alongside an advisory-id request.
 * The search status decides which view method is called: results, no results, banned location, or
 * a new search with a wider radius. All coroutines run in presenterScope, so cancelSearch stops
 * pending work before closing the view.
 */
package pelroLin.j2pY49.qOUUj5.s1HGY4.q4eTY4

import androidx.annotation.VisibleForTesting
import com.dravavo.app.common.location.api.LocationApi
import com.dravavo.app.entity.Place
import com.dravavo.app.hotel.model.HotelSearchResultStatus
import com.dravavo.app.hotel.model.request.HotelSearchParams
import com.travel.app.bannedlocation.BannedLocationsViewModel
import com.travel.app.base.BasePresenter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import retrofit2.HttpException
import timber.log.Timber
import util.strings.StringDecoder
import unnamed.*

@InjectViewState
class HotelLoadingPresenter(private val searchParams: HotelSearchParams?, private val fetchMultiCityVicinity: Boolean, private val fromSearchForm: Boolean = false) : BasePresenter<HotelLoadingView>() {

    @Tt1
    lateinit var searchRepository: SearchRepository

    @Tt1
    lateinit var resultCache: ResultCache

    @Tt1
    lateinit var locationService: LocationApi

    @Tt1
    lateinit var placeTracker: PlaceTracker

    @Tt1
    lateinit var advisoryRepository: AdvisoryRepository

    @Tt1
    lateinit var analyticsTracker: TripNavigator

    @Tt1
    lateinit var locationCache: LocationCache

    @Tt1
    lateinit var configProvider: FeatureFlags

    @Tt1
    lateinit var dispatchers: Dispatchers

    // Injection runs in init so the lateinit fields are set before onFirstViewAttach calls
    // startSearch. Reading one earlier would throw UninitializedPropertyAccessException.
    init {
        (appComponent() as AppComponent.Injector).inject(this)
    }

    private fun preparePlaceAndSearch(searchParams: HotelSearchParams) {
        val place = searchParams.place
        // Current-location places are not recorded. Every other place type is added under the
        // HOTEL category.
        if (Place.PlaceType.CURRENT_LOCATION != place.type) {
            placeTracker.addPlace(place, PlaceTracker.Category.HOTEL)
        }
        if (configProvider.shouldClearLocationCache()) {
            locationCache.clear()
        }
        // The property id is copied onto the params before the deep copy, so the searched copy
        // carries it. Later changes, such as EXPAND resetting start and radius, touch only that
        // copy.
        searchParams.propertyId = place.propertyId
        executeSearch(searchParams.deepCopy())
    }

    // The !! throws synchronously if the repository returns null, before any coroutine is
    // launched.
    private fun executeSearch(searchParams: HotelSearchParams) = executeSearchWithAdvisoryRequest(searchParams, searchRepository.search(searchParams)!!)

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun executeSearchWithAdvisoryRequest(searchParams: HotelSearchParams, searchResultDeferred: EventStream<HotelSearchResultStatus>) {
        presenterScope.launch {
            // supervisorScope keeps one failing child from cancelling its sibling. A search
            // failure instead surfaces at its await and is caught below.
            supervisorScope {
                val searchResultDeferred = async { withContext(dispatchers.io()) {
                    EventStreamAwait.await(searchResultDeferred)
                } }

                // A failed advisory request falls back to -1 so the search result is still shown
                val advisoryResultDeferred = async {
                    try {
                        advisoryRepository.getAdvisoryId(searchParams.toAdvisoryMetadata())
                    } catch (ex: Throwable) {
                        -1
                    }
                }

                // The advisory id is awaited before the search result, so the error branch has an
                // id to cancel.
                val advisoryId = advisoryResultDeferred.await()
                try {
                    val resultStatus = searchResultDeferred.await()
                    handleSearchStatus(searchParams, resultStatus, advisoryId)
                } catch (ex: CancellationException) {
                    throw ex
                } catch (ex: Exception) {
                    // An HttpException gets its message from HttpErrors, and any other exception
                    // shows the generic error. The advisory is then cancelled, even when its id is
                    // the -1 fallback.
                    if ((ex is HttpException)) viewState.showError(HttpErrors.errorMessage(ex)) else viewState.showError()
                    advisoryRepository.cancelAdvisory(advisoryId)
                    Timber.e(ex, StringDecoder.decode("heh4"))
                }
            }
        }
    }

    private fun fetchMultiCityAndExecuteSearch(searchParams: HotelSearchParams) {
        presenterScope.launch {
            try {
                val latLng = searchParams.place.latLng
                val locations = withContext(dispatchers.io()) { locationService.getRegions(latLng.latitude, latLng.longitude) }
                // Only the first region replaces the place. An empty list or an exception keeps
                // the original place.
                if (locations.isNotEmpty()) { searchParams.place = Place.placeFromGeoRegion(locations.first()) }
            } catch (ex: Exception) {
                Timber.e( ex,"Error getting location from geo service")
            } finally {
                // finally makes the search run whether the region lookup succeeded or not.
                preparePlaceAndSearch(searchParams)
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        startSearch()
    }

    private fun handleSearchStatus(searchParams: HotelSearchParams, resultStatus:HotelSearchResultStatus, advisoryId: Int) {
        when (resultStatus) {
            HotelSearchResultStatus.SUCCESS -> viewState.showSearchResults(advisoryId,true,fromSearchForm)
            HotelSearchResultStatus.NO_RESULTS -> {
                // NO_RESULTS with 2 applied filters still shows the results view with the flag
                // false. With null metrics the count defaults to 0, so the advisory is cancelled
                // and no results is shown.
                if (searchRepository.lastResponseMetrics()?.numberOfAppliedFilters ?: 0 > 0)
                    viewState.showSearchResults(advisoryId,false, fromSearchForm)
                else
                    (advisoryRepository.cancelAdvisory(advisoryId).run { viewState.showNoResults() })
            }
            HotelSearchResultStatus.EXPAND -> {
                // Paging goes back to 0 and the radius widens, then the same params are searched
                // again. Another EXPAND status repeats this step.
                searchParams.start = 0
                searchParams.expandRadius()
                executeSearch(searchParams)
            }
            HotelSearchResultStatus.BANNED_LOCATION -> {
                advisoryRepository.cancelAdvisory(advisoryId)
                val banDataItem = (searchRepository.lastResponseMetrics()?.destinationBanData)
                // Without a ban message the banned case falls back to the no-results view. The
                // advisory was already cancelled on both paths.
                if(banDataItem?.banMessage != null){
                    viewState.showBannedLocation(
                            BannedLocationsViewModel(
                                    banDataItem.banMessage,
                                    banDataItem.customBanMessage,
                                    productType = ProductType.HOTEL,
                                    fromSearchForm = fromSearchForm
                            )
                    )
                }else{
                    viewState.showNoResults()
                }
            }

        }
    }

    // Null searchParams closes the view instead of searching. fetchMultiCityVicinity decides
    // whether a region lookup comes first.
    fun startSearch() = searchParams?.let {
        if (fetchMultiCityVicinity)
            fetchMultiCityAndExecuteSearch(it)
        else
            preparePlaceAndSearch(it)
    } ?: viewState.close()

    fun cancelSearch() {
        analyticsTracker.trackEvent(StringDecoder.decode("hes"), StringDecoder.decode("heE"))
        // Cancelling presenterScope stops the pending search and region lookup before the view
        // closes.
        presenterScope.cancel()
        viewState.close()
    }
}
