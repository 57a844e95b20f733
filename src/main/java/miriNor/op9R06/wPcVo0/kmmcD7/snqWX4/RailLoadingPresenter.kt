/*
 * Runs a rail search when the view first attaches and sends the outcome to one of the view's
 * screens: results, no results, banned locations or an error. The search request is started with
 * async while the advisory id is fetched. The awaited response then goes to handleSearchResponse,
 * which hands non-successful responses to handleSearchError. The advisory id goes to the view
 * along with the results and is acknowledged on every other outcome, including an exception while
 * awaiting or handling.
 */
package miriNor.op9R06.wPcVo0.kmmcD7.snqWX4

import com.dravavo.app.rail.model.api.RailService
import moxy.InjectViewState
import moxy.presenterScope
import retrofit2.Response
import tqTit0.ahyxF4.g7fE19 as StringDecoder
import miriNor.op9R06.wPcVo0.hC8yz0.BannedLocationsViewModel
import miriNor.op9R06.wPcVo0.kmmcD7.bpOaK9.fKURy6.RailSearchParams
import com.travel.app.rail.model.params.toAdvisoryMetadata
import miriNor.op9R06.wPcVo0.kmmcD7.bpOaK9.wqarJ8.RailSearchResponse
import com.travel.app.rail.model.response.getRailSatelliteError
import com.travel.app.rail.model.response.isBannedLocationError
import com.travel.app.base.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import unnamed.AdvisoryService
import unnamed.Analytics
import unnamed.LineOfBusiness
import unnamed.Logger
import unnamed.RailLoadingView

@InjectViewState
class RailLoadingPresenter(
    private val searchParams: RailSearchParams
) : BasePresenter<RailLoadingView>() {

    @Inject
    lateinit var railService: RailService

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var advisoryService: AdvisoryService

    init {
        // Injection runs in init, so the lateinit services are set before onFirstViewAttach can
        // use them.
        appComponent().inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The search runs only on the first attach, not each time a view reattaches.
        loadResults()
    }

    private fun loadResults() {
        presenterScope.launch {
            // supervisorScope keeps a failing async child from cancelling the scope before await;
            // the child's exception is rethrown by await and caught below.
            supervisorScope {
                viewState.showLoading()
                // The search is started before the advisory lookup, so it does not wait on that
                // call.
                val searchResult = async { railService.getResults(searchParams) }
                // a failed advisory lookup falls back to -1
                val advisoryId = runCatching { advisoryService.fetchAdvisoryId(searchParams.toAdvisoryMetadata()) }.getOrDefault(-1)
                try {
                    handleSearchResponse(searchResult.await(), advisoryId)
                } catch (e: Exception) {
                    Logger.error(e, StringDecoder.eefyk2("rrvEO"))
                    viewState.showError(StringDecoder.eefyk2("rrvEV"))
                    // The advisory is acknowledged here as well, so a thrown exception still
                    // acknowledges it.
                    acknowledgeAdvisory(advisoryId)
                }
            }
        }
    }

    private fun acknowledgeAdvisory(advisoryId: Int) {
        advisoryService.acknowledge(advisoryId)
    }

    private fun handleSearchResponse(searchResult: Response<RailSearchResponse>, advisoryId: Int) {

        // Retrofit treats HTTP codes 200 through 299 as successful.
        if(searchResult.isSuccessful) {
            val lo = searchResult.body()

            // A 2xx with no body, a null results list or an empty list all lead to the no-results
            // screen.
            if ( (lo == null) || (lo.results.isNullOrEmpty())) {
                viewState.showNoResults()
                acknowledgeAdvisory(advisoryId)
                return
            }
            // Only this path leaves the advisory unacknowledged; the view receives its id instead.
            viewState.showResults(response = lo, params = searchParams, advisoryId = advisoryId)
        }
        else {
            handleSearchError(searchResult)
            acknowledgeAdvisory(advisoryId)
        }
    }

    /**
     * Handle the failed search response by parsing its error body.
     *
     * @param response The response from the server.
     */
    private fun handleSearchError(response: Response<RailSearchResponse>) {
        val railSatelliteError = response.errorBody().getRailSatelliteError()
        when {
            railSatelliteError.isBannedLocationError() -> {
                viewState.showBannedLocations(
                    BannedLocationsViewModel(
                        title = railSatelliteError.title,
                        message = railSatelliteError.customRouteMessage,
                        origin = railSatelliteError.origin,
                        destination = railSatelliteError.destination,
                        lineOfBusiness = LineOfBusiness.RAIL,
                        isRailSpecific = true
                    )
                )
            }
            // The banned-location check comes first, so a banned error with an empty message still
            // shows the banned screen; otherwise a 503 with no message shows "503".
            railSatelliteError.localizedMessage.isEmpty() -> {
                // if the error has no message, show a default error with the status code.
                viewState.showError(response.code().toString())
            }
            else -> {
                // otherwise, show the message.
                viewState.showErrorMessage(
                    title = railSatelliteError.code,
                    message = railSatelliteError.localizedMessage
                )
            }
        }
    }

    fun onCancel() {
        // Records the cancel event with analytics before closing the view.
        analytics.trackEvent(StringDecoder.eefyk2("rrvf"), StringDecoder.eefyk2("rrvg"))
        viewState.close()
    }
}
