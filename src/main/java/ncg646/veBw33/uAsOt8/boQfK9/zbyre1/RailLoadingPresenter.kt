/*
 * Runs one rail search when the view first attaches and sends the outcome to the view as results,
 * a no-results state, a banned-locations screen or an error. An advisory is created for the same
 * search params alongside the search, and it is removed on every path except a successful
 * non-empty result, where its id goes to the view with the results.
 */
package ncg646.veBw33.uAsOt8.boQfK9.zbyre1

import com.dravavo.app.rail.model.api.RailService
import util.strings.StringDecoder
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import ncg646.veBw33.uAsOt8.boQfK9.iUqyC4.cwsKz2.RailSearchParams
import com.travel.app.rail.model.search.toAdvisoryMetadata
import ncg646.veBw33.uAsOt8.boQfK9.iUqyC4.favv43.SearchResponse
import com.travel.app.rail.model.response.getRailSatelliteError
import com.travel.app.rail.model.response.isBannedLocationError
import com.travel.app.common.BannedLocationsViewModel
import com.travel.app.base.BasePresenter
import moxy.InjectViewState
import moxy.presenterScope
import retrofit2.Response
import unnamed.AdvisoryRepository
import unnamed.RailLoadingView
import unnamed.SummaryType
import unnamed.Logger
import unnamed.Tracker

@InjectViewState
class RailLoadingPresenter(private val searchParams: RailSearchParams) :
    BasePresenter<RailLoadingView>() {

    @Inject
    lateinit var railService: RailService

    @Inject
    lateinit var analytics: Tracker

    @Inject
    lateinit var advisoryRepository: AdvisoryRepository

    init {
        // Injection runs in init, so the lateinit services are set before onFirstViewAttach calls
        // loadResults.
        appComponent().inject(this)
    }

    private fun removeAdvisory(advisoryId: Int) {
        advisoryRepository.removeAdvisory(advisoryId)
    }

    private fun loadResults() {
        presenterScope.launch {
            // Under supervisorScope a failed async child does not cancel this scope, so its
            // exception reaches the try below through await.
            supervisorScope {
                viewState.showLoading()

                // The search starts before advisory creation, so the request is already in flight
                // while the advisory is made.
                val searchResult = async { railService.getResults(searchParams) }
                // A failed advisory lookup falls back to -1
                    val advisoryId = runCatching {
                    advisoryRepository.createAdvisory(searchParams.toAdvisoryMetadata())
                }.getOrDefault(-1)

                try {
                    // await rethrows any exception thrown by getResults, such as a network
                    // failure, into the catch.
                    handleResponse(searchResult.await(), advisoryId)
                } catch (ex: Exception) {
                    Logger.error(ex, StringDecoder.decode("ZZ7Lf"))
                    viewState.showError(StringDecoder.decode("ZZ7LK"))
                    // This also runs with -1 when advisory creation failed.
                    removeAdvisory(advisoryId)
                }
            }
        }
    }

    private fun handleResponse(searchResult: Response<SearchResponse>, advisoryId: Int) {
        if (searchResult.isSuccessful) {
            val searchResponse = searchResult.body()
            // A null body gives null through the safe call, so both a missing body and an empty
            // list land here.
            if (searchResponse?.results.isNullOrEmpty()) {
                viewState.showNoResults()
                removeAdvisory(advisoryId)
                return
            }

            // This is the only path that keeps the advisory.
            viewState.showResults(searchResponse, searchParams, advisoryId)
        } else {
            handleError(searchResult)
            removeAdvisory(advisoryId)
        }
    }

    private fun handleError(response: Response<SearchResponse>) {
        val error = response.errorBody().getRailSatelliteError()

        // A banned-location error shows only the banned-locations screen, never a generic error.
        if (error.isBannedLocationError) {
            viewState.showBannedLocations(
                BannedLocationsViewModel(
                    title = error.title,
                    customRouteMessage = error.customRouteMessage,
                    origin = error.origin,
                    destination = error.destination,
                    summaryType = SummaryType.RAIL,
                    isFromRail = true
                )
            )
            return
        }

        val displayMessage = error.localizedMessage
        val displayErrorCode = error.code
        // The HTTP status, for example 503, becomes "503" and is shown only when the localized
        // message is empty.
        val logErrorCode = response.code().toString()
        if (displayMessage.isEmpty()) {
            viewState.showError(logErrorCode)
        } else {
            viewState.showErrorMessage(displayErrorCode, displayMessage)
        }
    }

    fun showRetry() {
        analytics.trackAction(StringDecoder.decode("ZZ7Lh"), StringDecoder.decode("ZZ7L4"))
        // Retry goes through the view rather than calling loadResults here.
        viewState.reloadResults()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // onFirstViewAttach runs only for the first attached view, so later re-attaches do not
        // repeat the search.
        loadResults()
    }
}
