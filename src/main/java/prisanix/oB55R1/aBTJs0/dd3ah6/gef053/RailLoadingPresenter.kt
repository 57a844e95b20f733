/*
 * Runs a single rail search when the view first attaches and sends the outcome to the loading
 * view. The search starts in the background while an advisory id is fetched, and that id is passed
 * on to the results screen or tracked if the search fails. A successful response with results goes
 * to showResults. A successful response without results goes to showNoResults. An HTTP error is
 * sorted by its decoded error body, and a thrown exception becomes a general error.
 */
package prisanix.oB55R1.aBTJs0.dd3ah6.gef053

import com.dravavo.app.rail.model.api.RailService

import moxy.InjectViewState
import moxy.presenterScope

import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

import retrofit2.Response

import guard.strings.StringDecoder

import unnamed.AdvisoryTracker
import unnamed.Inject
import unnamed.LineOfBusiness
import unnamed.Logger
import unnamed.RailLoadingView
import unnamed.Tracker

import com.travel.app.rail.model.response.RailSearchResponse
import com.travel.app.rail.model.response.getRailSatelliteError
import com.travel.app.rail.model.response.isBannedLocationError
import prisanix.oB55R1.aBTJs0.dd3ah6.tMHFR2.tsgES6.RailSearchParams
import com.travel.app.rail.model.request.toAdvisoryMetadata
import com.travel.app.presenter.BasePresenter
import prisanix.oB55R1.aBTJs0.vWrwu0.BannedLocationsViewModel

@InjectViewState
open class RailLoadingPresenter(private val searchParams: RailSearchParams) : BasePresenter<RailLoadingView>() {

    @Inject
    lateinit var railService: RailService

    @Inject
    lateinit var router: Tracker

    @Inject
    lateinit var advisoryTracker: AdvisoryTracker

    /**
     * Injection happens in init, so the lateinit services are set before onFirstViewAttach starts
     * the search.
     */
    init {
        appComponent().inject(this)
    }

    /**
     * Moxy calls this once per presenter instance, so a retained presenter does not search again
     * after a configuration change.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadResults()
    }

    private fun loadResults() {
        presenterScope.launch {
            // Under supervisorScope, a failed search does not cancel the surrounding scope; the
            // exception comes out of await below and is caught there.
            supervisorScope {
                viewState.showSearching()

                // Start fetching the results
                val searchResult = async { railService.getResults(searchParams) }

                // Falls back to -1 when the advisory id can't be fetched
                val advisoryId = runCatching {
                    // This runs while the search request is in flight; any failure here gives -1,
                    // and the search still goes ahead.
                    advisoryTracker.fetchAdvisoryId(searchParams.toAdvisoryMetadata())
                }.getOrDefault(-1)

                try {
                    val response = searchResult.await()
                    handleResponse(response, advisoryId)
                } catch (e: Exception) {
                    Logger.error(e, StringDecoder.decode("mMmT"))
                    viewState.showGeneralError(StringDecoder.decode("mMmB"))
                    trackAdvisory(advisoryId)
                }
            }
        }
    }

    private fun trackAdvisory(advisoryId: Int) {
        advisoryTracker.track(advisoryId)
    }

    private fun handleResponse(
        searchResult: Response<RailSearchResponse>,
        advisoryId: Int
    ) {
        if (searchResult.isSuccessful) {
            val body = searchResult.body()
            // A null body and an empty results list both count as no results, so the else branch
            // only runs with a non-null body.
            if (body?.results.isNullOrEmpty()) {
                viewState.showNoResults()
                trackAdvisory(advisoryId)
            } else {
                viewState.showResults(body!!, searchParams, advisoryId)
            }
        } else {
            // A non-2xx response is sorted from its error body rather than its results.
            handleError(searchResult)
            trackAdvisory(advisoryId)
        }
    }

    private fun handleError(response: Response<RailSearchResponse>) {
        // Banned-location errors are checked first, then a non-empty localized message; otherwise
        // the HTTP status becomes the code, e.g. 503 gives "503".
        val satelliteError = response.errorBody().getRailSatelliteError()

        when {
            satelliteError.isBannedLocationError() -> viewState.showBannedLocations(
                BannedLocationsViewModel(
                    satelliteError.title,
                    satelliteError.customRouteMessage,
                    satelliteError.origin,
                    satelliteError.destination,
                    LineOfBusiness.RAIL,
                    true
                )
            )
            satelliteError.localizedMessage.isNotEmpty() -> {
                val errorMessage = satelliteError.localizedMessage
                val errorCode = satelliteError.code
                viewState.finishWithError(errorCode, errorMessage)
            }
            else -> viewState.showGeneralError(response.code().toString())
        }
    }

    /**
     * The action is tracked before the view is asked to close.
     */
    fun onCloseClick() {
        router.trackAction(StringDecoder.decode("mMmMz"), StringDecoder.decode("mMmMl"))
        viewState.closeScreen()
    }
}
