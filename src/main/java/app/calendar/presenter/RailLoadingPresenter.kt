/*
 * Runs one rail search for the params it was built with and turns the outcome into a single call
 * on the view. An advisory id is looked up while the search request is in flight. It is passed on
 * with successful results and deleted on every other outcome. Failed HTTP responses are parsed
 * into an error body, which decides between the banned-locations screen, a server-supplied error
 * message or a generic service error.
 */
package app.calendar.presenter

import com.dravavo.app.rail.model.api.RailService
import app.banned.presenters.BannedLocationsViewModel
import com.travel.app.presenter.BasePresenter
import app.rail.model.response.SearchResponse
import app.rail.model.response.getRailSatelliteError
import app.rail.model.response.isBannedLocationError
import renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534.RailSearchParams
import renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534.toAdvisoryMetadata
import guard.crypto.StringDecoder
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import moxy.InjectViewState
import moxy.presenterScope
import retrofit2.Response
import unnamed.AdvisoryProvider
import unnamed.AnalyticsManager
import javax.inject.Inject
import unnamed.Logger2
import unnamed.RailLoadingView
import unnamed.SearchMode

@InjectViewState
open class RailLoadingPresenter(private val searchParams: RailSearchParams) : BasePresenter<RailLoadingView>() {
    init {
        // Injection runs in init so the injected fields are set before onFirstViewAttach calls
        // loadResults.
        appComponent().inject(this)
    }

    @Inject lateinit var tracker: AnalyticsManager
    @Inject lateinit var advisory: AdvisoryProvider
    @Inject lateinit var railService: RailService

    fun loadResults() {
        presenterScope.launch {
            // Under supervisorScope a failed async child does not cancel this scope. Its exception
            // is rethrown by await instead, and the catch below handles it.
            supervisorScope {
                viewState.showLoading()

                // The request starts before the advisory lookup, so the two can overlap.
                val resultsDeferred = async { railService.getResults(searchParams) }
                // -1 when the advisory lookup fails
                val advisoryId = runCatching {
                    advisory.getAdvisories(searchParams.toAdvisoryMetadata())
                }.getOrDefault(-1)

                try {
                    handleSearchResult(resultsDeferred.await(), advisoryId)
                } catch (ex: Exception) {
                    Logger2.error(ex, StringDecoder.decode("VvVS"))
                    viewState.showServiceError(StringDecoder.decode("VvVE"))
                    notifyAdvisory(advisoryId)
                }
            }
        }
    }

    /**
     * A success with a non-empty results list keeps the advisory. A success with a null body or
     * null or empty results shows no results. A non-2xx response goes to handleError. Both of
     * those last two paths delete the advisory.
     */
    private fun handleSearchResult(searchResult: Response<SearchResponse>, advisoryId: Int) = if (searchResult.isSuccessful) {
        val searchResponse = searchResult.body()
        when {
            searchResponse != null && !searchResponse.results.isNullOrEmpty() -> viewState.showResults(searchResponse, searchParams, advisoryId)
            else -> {
                viewState.showNoResults()
                notifyAdvisory(advisoryId)
            }
        }
    } else {
        handleError(searchResult)
        notifyAdvisory(advisoryId)
    }

    private fun handleError(response: Response<SearchResponse>) {
        val satelliteError = getRailSatelliteError(response.errorBody())

        when {
            // A banned-location error body opens the banned-locations screen with
            // goBackOnChangeSearch set, and does not report an error result.
            satelliteError.isBannedLocationError() -> viewState.showBannedLocations(
                BannedLocationsViewModel(
                    satelliteError.title,
                    satelliteError.customRouteMessage,
                    satelliteError.origin,
                    satelliteError.destination,
                    SearchMode.RAIL,
                    goBackOnChangeSearch = true
                )
            )
            else -> {
                val customMessage = satelliteError.localizedMessage
                val errorCode = satelliteError.code
                // The HTTP status is used as the fallback code, so a 503 response gives "503".
                val fallbackErrorCode = response.code().toString()

                when {
                    // When the error body has no localized message, the generic service error is
                    // shown with the status code. Otherwise the server's own code and message are
                    // returned directly.
                    customMessage.isEmpty() -> viewState.showServiceError(fallbackErrorCode)
                    else -> viewState.finishWithError(errorCode, customMessage)
                }
            }
        }
    }

    fun cancelSearch() {
        // The event is recorded before the view finishes.
        tracker.trackVenue(StringDecoder.decode("VvVx"), StringDecoder.decode("VvVu"))
        viewState.finishActivity()
    }

    private fun notifyAdvisory(advisoryId: Int) {
        // This is only reached on failure or no-results paths. The id is -1 when the advisory
        // lookup failed.
        advisory.deleteAdvisory(advisoryId)
    }

    /**
     * Moxy calls this once per presenter, so the search starts once and is not repeated when a new
     * view attaches to the retained presenter.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadResults()
    }
}
