/*
 * Presenter that loads rail search results for its view and routes the outcome to view state
 * calls. On first view attach it starts a coroutine that requests results in an async block while
 * it fetches an advisory id. Nonempty results are shown along with that id. Empty bodies, error
 * responses and thrown exceptions each show a no-results or error state and then show the
 * advisory. Banned-location errors get their own view model, and other errors prefer the server's
 * localized message over the HTTP status code.
 */
package renvoRix.j40Dc9.kbeXT6.uveV83.cgN2Z1

import com.dravavo.app.rail.model.api.RailService
import com.travel.app.base.BasePresenter
import renvoRix.j40Dc9.kbeXT6.hEwoC8.BannedLocationsViewModel
import renvoRix.j40Dc9.kbeXT6.uveV83.jDStz1.dWFyo9.RailSearchParams
import com.travel.app.rail.model.params.toAdvisoryMetadata
import renvoRix.j40Dc9.kbeXT6.uveV83.jDStz1.pVS9n1.RailSearchResponse
import com.travel.app.rail.model.response.getRailSatelliteError
import com.travel.app.rail.model.response.isBannedLocationError
import util.text.StringDecoder
import moxy.InjectViewState
import moxy.presenterScope
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import retrofit2.Response
import unnamed.AdvisoryService
import unnamed.Logger
import renvoRix.j40Dc9.kbeXT6.uveV83.cgN2Z1.RailLoadingView
import unnamed.SearchFormRouter
import unnamed.SearchTab

@InjectViewState
class RailLoadingPresenter(val searchParams: RailSearchParams) : BasePresenter<RailLoadingView>() {

    @Inject
    lateinit var railService: RailService

    @Inject
    lateinit var tracker: SearchFormRouter

    @Inject
    lateinit var advisoryService: AdvisoryService

    init {
        // Injection runs in the constructor, so the lateinit services are set before
        // onFirstViewAttach calls loadResults.
        component().inject(this)
    }

    fun showAdvisory(advisoryId: Int) {
        advisoryService.showAdvisory(advisoryId)
    }

    fun handleSearchResult(searchResult: Response<RailSearchResponse>, advisoryId: Int): Unit {
        if (searchResult.isSuccessful) {
            // A null body, or null or empty results, falls through to showNoResults; only a
            // nonempty list returns early and passes the advisory id to the view instead of
            // calling showAdvisory.
            searchResult.body()?.let { response ->
                if (response.results.let { !it.isNullOrEmpty() }) {
                    viewState.showResults(response, searchParams, advisoryId)
                    return
                }
            }
            viewState.showNoResults()
            showAdvisory(advisoryId)
        } else {
            handleSearchError(searchResult)
            showAdvisory(advisoryId)
        }
    }

    fun handleSearchError(response: Response<RailSearchResponse>) {
        val error = getRailSatelliteError(response.errorBody())

        if (isBannedLocationError(error)) {
            viewState.showBannedLocations(
                BannedLocationsViewModel(
                    error.title,
                    error.customRouteMessage,
                    error.origin,
                    error.destination,
                    SearchTab.RAIL,
                    true
                )
            )
        } else {
            val errorCode = error.code
            val errorMessage = error.localizedMessage
            val responseCode = response.code().toString()
            // For example, an empty localized message on an HTTP 500 response leads to
            // showError("500").
            if (errorMessage.isNotEmpty()) {
                viewState.showErrorMessage(errorCode, errorMessage)
            } else {
                viewState.showError(responseCode)
            }
        }
    }

    fun loadResults() {
        presenterScope.launch {
            // supervisorScope keeps a failure in the async request from cancelling this scope, so
            // the exception surfaces at await inside the try block.
            supervisorScope {
                viewState.showLoading()
                val searchResponse = async {
                    railService.getResults(searchParams)
                }
                // Falls back to -1 when the advisory lookup fails
                val advisoryId = runCatching {
                    advisoryService.fetchAdvisoryId(searchParams.toAdvisoryMetadata())
                }.getOrDefault(-1)
                try {
                    // await rethrows any exception from getResults into the catch below;
                    // advisoryId is already resolved, so the advisory is still shown, with -1 if
                    // its lookup failed.
                    handleSearchResult(searchResponse.await(), advisoryId)
                } catch (e: Exception) {
                    Logger.Companion.error(e, StringDecoder.decode("WW0u"))
                    viewState.showError(StringDecoder.decode("WW0e"))
                    showAdvisory(advisoryId)
                }
            }
        }
    }

    fun trackSearchDone() {
        tracker.trackEvent(StringDecoder.decode("WW0k"), StringDecoder.decode("WW0c"))
        viewState.close()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Moxy calls this only on the first attach, so reattaching a view does not start a new
        // search.
        loadResults()
    }

}
