/*
 * Runs one rail search when the first view attaches and sends the outcome to exactly one view
 * callback. loadResults starts the search asynchronously and fetches an advisory id at the same
 * time. handleResults then opens results, reports no results, or hands failures to handleError.
 * handleError chooses between the banned-locations screen and an error message. The advisory id is
 * sent on every path except opening results, which passes it to the view instead.
 */
package elrolia.cYYl96.wCJe34.lo0eX0.xl28l1

import moxy.InjectViewState
import moxy.presenterScope
import com.dravavo.app.rail.model.api.RailService
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.launch
import elrolia.cYYl96.wCJe34.dXLCF8.BannedLocationsViewModel
import elrolia.cYYl96.wCJe34.lo0eX0.gsGnD4.ic96K5.RailSearchResponse
import travel.client.app.rail.model.response.getRailSatelliteError
import travel.client.app.rail.model.response.isBannedLocationError
import elrolia.cYYl96.wCJe34.lo0eX0.gsGnD4.mNAzY6.RailSearchParams
import travel.client.app.rail.model.request.toAdvisoryMetadata
import travel.client.app.presenter.BasePresenter
import runtime.text.StringDecoder
import retrofit2.Response
import unnamed.CarAnalytics
import unnamed.CarSearchRepository
import unnamed.LI3
import unnamed.LineOfBusiness
import unnamed.RailLoadingView
import unnamed.Tt1

@InjectViewState
open class RailLoadingPresenter(private val searchParams: RailSearchParams) : BasePresenter<RailLoadingView>() {

    @Tt1
    lateinit var railService: RailService

    @Tt1
    lateinit var tracker: CarAnalytics

    @Tt1
    lateinit var advisoryRepository: CarSearchRepository

    /**
     * The dependencies are injected here, before onFirstViewAttach can call loadResults, because
     * the lateinit fields would throw if they were read first.
     */
    init {
        carComponent.inject(this)
    }

    private fun sendAdvisory(advisoryId: Int) {
        advisoryRepository.send(advisoryId)
    }

    private fun handleResults(searchResult: Response<RailSearchResponse>, advisoryId: Int) {
        if (searchResult.isSuccessful) {
            val results = searchResult.body()
            // A null body, a null list and an empty list all count as no results; a body holding 3
            // results goes to openResults.
            if (results?.getResults().isNullOrEmpty()) {
                viewState.showNoResults()
                sendAdvisory(advisoryId)
            } else viewState.openResults(results!!, searchParams, advisoryId)
        } else {
            handleError(searchResult)
            sendAdvisory(advisoryId)
        }
    }

    private fun handleError(search: Response<RailSearchResponse>) {
        val satelliteError = getRailSatelliteError(search.errorBody())
        // Banned-location errors open a dedicated screen built from the error's route data, always
        // marked as rail and prepaid-required.
        if (isBannedLocationError(satelliteError)) {
            val bannedLocationsViewModel = BannedLocationsViewModel(
                title = satelliteError.title,
                searchErrorMessage = satelliteError.customRouteMessage,
                originCode = satelliteError.origin,
                destinationCode = satelliteError.destination,
                lineOfBusiness = LineOfBusiness.RAIL,
                isPrepaidRequired = true
            )

            viewState.openBannedLocations(bannedLocationsViewModel)
        } else {
            val message = satelliteError.getLocalizedMessage()
            val code = satelliteError.getCode()
            val statusCode = search.code().toString()
            // With no localized message, the view gets the generic error keyed by HTTP status; a
            // 503 becomes "503". Otherwise it gets the server's own code and message.
            if (message.isEmpty()) viewState.showServiceError(statusCode)
            else viewState.finishWithError(code, message)
        }
    }

    private fun loadResults() {
        presenterScope.launch {
            // supervisorScope ties the async search to this block without letting a failure in it
            // cancel the scope, so the failure surfaces through await.
            supervisorScope {
                viewState.showLoading()
                // The search starts before the advisory lookup, so the two requests overlap.
                val searchResult = async { railService.getResults(searchParams) }
                // A failed advisory lookup falls back to -1 instead of aborting the search
                val advisoryId = runCatching { advisoryRepository.getAdvisoryId(searchParams.toAdvisoryMetadata()) }.getOrDefault(-1)
                try {
                    // await rethrows any failure from getResults, and exceptions thrown inside
                    // handleResults also land in the catch below.
                    handleResults(searchResult.await(), advisoryId)
                } catch (e: Exception) {
                    LI3.a.z(e, StringDecoder.decode("DnDW"))
                    // Any thrown failure is shown as a service error with a fixed code, and the
                    // advisory is still sent.
                    viewState.showServiceError(StringDecoder.decode("Dn3e"))
                    sendAdvisory(advisoryId)
                }
            }
        }
    }

    fun onCancel() {
        // The cancel event is tracked before the screen closes.
        tracker.trackEvent(StringDecoder.decode("DnA"), StringDecoder.decode("Dnt"))
        viewState.closeScreen()
    }

    /**
     * This runs only on the first attach, so a view re-attaching to the same presenter does not
     * repeat the search.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadResults()
    }
}
