/*
 * Holds the search parameters and the latest response, and drives the view from them. refresh
 * shows the held results for this leg, and reload fetches fresh results and replaces the held
 * response. onResultSelected either opens details or fetches the return journeys. Network calls
 * run in presenterScope, and a thrown failure becomes a null response, so the view shows an error
 * message. Without search parameters every action returns at once.
 */
package renteLio.n1spo6.me9bK9.d7t0A6.d4IXH3

import app.rail.model.response.Money2
import app.rail.model.response.SearchResponse
import app.rail.model.response.SearchResult
import app.rail.model.response.getRailSatelliteError
import com.dravavo.app.manager.DravavoApplication
import com.travel.app.presenter.BasePresenter
import com.travel.app.rail.model.RailDirection
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534.RailSearchParams

/**
 * A leg's results (written from the results screens' calls): the search's journeys of that leg;
 * an outbound pick of a round trip asks the back end for the return journeys of the pick's
 * cheapest fare, any other pick opens the journey's details.
 */
@InjectViewState
class RailResultsPresenter(
    private val searchParams: RailSearchParams?,
    private var searchResponse: SearchResponse?,
    private val taxesAndFees: Money2?,
    private val direction: RailDirection,
    private val proposalLink: String?
) : BasePresenter<RailResultsView>() {

    /**
     * Leaves out fees and proposal link, so fees then come from the response's whole-trip total.
     */
    constructor(searchParams: RailSearchParams?, searchResponse: SearchResponse?, direction: RailDirection) :
        this(searchParams, searchResponse, null, direction, null)

    private val railService get() = DravavoApplication.getComponent().railService

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The first attach shows whatever response the presenter was built with, without any
        // network call.
        refresh()
    }

    /** Shows the results held again. */
    fun refresh() {
        val params = searchParams ?: return
        // Outbound reads the first journey, inbound the last; with two journeys that is index 0
        // and index 1.
        val leg = if (direction == RailDirection.OUTBOUND) 0 else params.journeys.size - 1
        val journey = params.journeys[leg]
        val results = searchResponse?.results.orEmpty()
        // The title prefers the first result's own origin and destination, falling back to the
        // searched ids when there are no results.
        val first = results.firstOrNull()?.journey
        viewState.showResults(first?.origin ?: journey.originId, first?.destination ?: journey.destinationId, results)
    }

    /** Searches the outbound journeys again. */
    fun reload() {
        val params = searchParams ?: return
        presenterScope.launch {
            // runCatching turns a thrown call into null, which then takes the error branch.
            val response = runCatching { railService.getResults(params) }.getOrNull()
            // A success code with no body also counts as a failure.
            if (response != null && response.isSuccessful && response.body() != null) {
                // The held response is replaced before refresh shows it, so later picks read the
                // new fees total.
                searchResponse = response.body()
                refresh()
            } else {
                viewState.showResultsError(getRailSatelliteError(response?.errorBody()).localizedMessage)
            }
        }
    }

    fun onResultSelected(result: SearchResult) {
        val params = searchParams ?: return
        // Fees given at construction win; otherwise the response's whole-trip total is used, which
        // may be null.
        val fees = taxesAndFees ?: searchResponse?.wholeTripApplicableFeesTotal
        if (direction == RailDirection.INBOUND || !params.isRoundTrip) {
            viewState.openDetails(result, params, fees)
            return
        }
        // Proposals at 40 and 25 use the 25 one's link; with no proposals or no link the pick ends
        // here with no message.
        val link = result.proposals.minByOrNull { it.price.amount }?.selectionLink ?: return
        presenterScope.launch {
            val response = runCatching { railService.getInboundResults(link) }.getOrNull()
            val inbound = response?.body()
            if (response != null && response.isSuccessful && inbound != null) {
                // The selection link goes on as the inbound screen's proposal link.
                viewState.openInboundResults(inbound, params, fees, link)
            } else {
                viewState.showResultsError(getRailSatelliteError(response?.errorBody()).localizedMessage)
            }
        }
    }
}
