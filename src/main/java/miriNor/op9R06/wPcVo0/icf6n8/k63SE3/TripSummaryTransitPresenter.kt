package miriNor.op9R06.wPcVo0.icf6n8.k63SE3

import com.dravavo.app.connection.request.params.TransitRequestParams
import com.dravavo.app.connection.request.params.isValid
import com.dravavo.app.connection.request.params.setLocation
import com.dravavo.app.trips.model.api.TransitService

import java.util.Collections

import moxy.InjectViewState

import org.joda.time.DateTime

import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.TripEvent
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.TripEventType
import com.travel.app.base.BasePresenter

import unnamed.AppComponent
import unnamed.Analytics
import unnamed.ApiConfig
import unnamed.Formatter
import unnamed.Inject
import unnamed.ListUtils
import unnamed.LocationType
import unnamed.PlaceRepository
import unnamed.TripSummaryView

/**
 * Presenter that builds transit request params for trip summary events and passes them to the view.
 */
@InjectViewState
class TripSummaryTransitPresenter : BasePresenter<TripSummaryView>() {

    @Inject lateinit var placeHelper: PlaceRepository
    @Inject lateinit var transitService: TransitService
    @Inject lateinit var tracker: Analytics
    @Inject lateinit var helper: ApiConfig

    init {
        ((component() as AppComponent.Builder).inject(this))
    }

    /**
     * Determines whether return transit should be shown for an event.
     */
    fun isReturnTransitNeeded(previousEvent: TripEvent?, currentEvent: TripEvent): Boolean = previousEvent != null
            && (TripEventType.FLIGHT == previousEvent.type || TripEventType.HOTEL == previousEvent.type)
            && hasSharedGroup(previousEvent, currentEvent)
            && Formatter.daysBetween(DateTime.now(), previousEvent.endDate) >= MIN_DAYS_BETWEEN_TRIPS

    /**
     * True only when both events carry group ids and at least one id is in both lists; a null or
     * empty list on either side gives false.
     */
    fun hasSharedGroup(previousEvent: TripEvent, currentEvent: TripEvent): Boolean {
        val groupIds: List<String>? = previousEvent.groupIds
        val groupIds2: List<String>? = currentEvent.groupIds
        return ListUtils.hasItems(groupIds) && ListUtils.hasItems(groupIds2)
                && !Collections.disjoint(groupIds, groupIds2)
    }

    /**
     * Builds the transit request params for the current event, starting from the previous event when
     * return transit is needed.
     */
    fun createRequestParams(previousEvent: TripEvent?, currentEvent: TripEvent): TransitRequestParams {
        val params = TransitRequestParams()

        // Every place of the current event is registered before the params are built.
        for (summary in currentEvent.eventPlaces) {
            placeHelper.register(summary, PlaceRepository.Mode.R)
        }

        val vm: TripSummaryView = viewState
        val appId = currentEvent.appId
        val returnTransitNeeded = isReturnTransitNeeded(previousEvent, currentEvent)
        val location = currentEvent.transitEndLocation
        val hint = currentEvent.transitEndLabelLong

        // appId must be non-null here; a null value throws before any params are set.
        vm.showEvent(appId!!, currentEvent)

        params.setLocation(LocationType.N, location, hint)
        params.departureTime = computeDepartureTime(previousEvent, currentEvent)

        // Departure time is null only when the current event's end date is unset; the view then
        // shows no transit and the params keep just the N location.
        if (params.departureTime == null) {
            viewState.showNoTransit(appId)
            return params
        }

        // The M location is set only after the departure-time check passes, so a return route is
        // never offered without a departure time.
        if (previousEvent != null && returnTransitNeeded) {
            vm.showReturnTransit(appId, previousEvent)
            params.setLocation(LocationType.M, previousEvent.transitStartLocation,
                    previousEvent.transitStartLabelLong)
        }

        return params
    }

    /** Returns the departure time for the transit, or null when the current event's end date isn't set. */
    fun computeDepartureTime(previousEvent: TripEvent?, currentEvent: TripEvent): DateTime? {
        // Uses the previous event's end date when it ends at least MIN_DAYS_BETWEEN_TRIPS days
        // from now, otherwise the current time; for example, an end date 5 days out is kept, while
        // one 2 days out falls back to now.
        if (Formatter.isSet(currentEvent.endDate)) {
            return if (previousEvent != null
                    && Formatter.daysBetween(DateTime.now(), previousEvent.endDate) >= MIN_DAYS_BETWEEN_TRIPS)
                    previousEvent.endDate else DateTime.now()
        }
        return null
    }

    /**
     * Shows transit results for [requestParams] if they are valid, otherwise shows an error.
     */
    fun showTransitResults(requestParams: TransitRequestParams) {

        if (requestParams.isValid) {
            viewState.showResults(requestParams)
        } else {
            viewState.showError(requestParams)
        }
    }

    /**
     * Shows transit results for [params] if they are valid, otherwise shows an error.
     */
    fun refreshTransitResults(params: TransitRequestParams) {
        if (params.isValid) {
            viewState.showResults(params)
        } else {
            viewState.showError(params)
        }
    }

    companion object {
        /**
         * Minimum number of days from now to the previous event's end date; applied both to the
         * return-transit check and to the departure time choice.
         */
        const val MIN_DAYS_BETWEEN_TRIPS = 3
    }
}
