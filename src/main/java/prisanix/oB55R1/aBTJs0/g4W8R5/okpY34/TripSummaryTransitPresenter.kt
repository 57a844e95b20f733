package prisanix.oB55R1.aBTJs0.g4W8R5.okpY34

import com.dravavo.app.connection.request.params.TransitRequestParams
import com.dravavo.app.connection.request.params.setLocation
import com.dravavo.app.connection.request.params.isValid
import com.dravavo.app.trips.model.api.TransitService
import moxy.InjectViewState
import org.joda.time.DateTime
import javax.inject.Inject
import unnamed.AppComponent
import unnamed.CollectionChecks
import unnamed.DateTimeUtil
import unnamed.PlaceStore
import unnamed.SettingsStore
import unnamed.Tracker
import unnamed.TransitEndpoint
import unnamed.TripSummaryTransitView
import app.trips.model.booking.TripEvent
import app.trips.model.booking.TripEventType
import com.travel.app.base.BasePresenter
import java.util.Collections

@InjectViewState
class TripSummaryTransitPresenter : BasePresenter<TripSummaryTransitView>() {

    @Inject
    lateinit var placeStore: PlaceStore

    @Inject
    lateinit var transitService: TransitService

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var transitCache: SettingsStore

    init {
        (component() as AppComponent.PresenterComponent).inject(this)
    }

    /**
     * Returns whether both events have group IDs and share at least one of them.
     */
    fun sharesGroup(firstEvent: TripEvent, secondEvent: TripEvent): Boolean {
        val firstEventGroupIds = firstEvent.getGroupIds()
        val secondEventGroupIds = secondEvent.getGroupIds()

        // An event with no group IDs never shares a group, even with another event that has none.
        return (CollectionChecks.hasItems(firstEventGroupIds) && CollectionChecks.hasItems(secondEventGroupIds)
                && !Collections.disjoint(firstEventGroupIds, secondEventGroupIds))
    }

    /*
     * Constructs both endpoints to route directions for and then returns them.
     */
    fun buildTransitParams(previousEvent: TripEvent?, currentEvent: TripEvent): TransitRequestParams {
        // The event's places are registered before anything else, so they are in the store
        // whatever branch returns below.
        for (p in currentEvent.getEventPlaces()) {
            placeStore.addPlace(p, PlaceStore.Source.TRIP_EVENT)
        }

        val appId = currentEvent.getAppId()
        val backToAirport = shouldRouteFrom(previousEvent, currentEvent)
        val endPoint = currentEvent.getTransitEndLocation()
        val endAddress = currentEvent.getTransitEndLabelLong()

        // Throws if the current event has no app ID, before any view state is changed.
        viewState.bindEvent(appId!!, currentEvent)

        val params = TransitRequestParams().apply {
            // This location is the end
            setLocation(TransitEndpoint.END, endPoint, endAddress)
            departureTime = departureTimeFor(previousEvent, currentEvent)
        }

        // With no departure time the params hold only the end point and are returned without a
        // start.
        if (params.departureTime == null) {
            viewState.showNoTransit(appId)
            return params
        }

        // The start point is added only when routing from a previous flight or hotel in the same
        // group.
        if (previousEvent != null && backToAirport) {
            viewState.showTransitFrom(appId, previousEvent)
            // This location is the start
            val start = previousEvent.getTransitStartLocation()
            params.setLocation(TransitEndpoint.START, start, previousEvent.getTransitStartLabelLong())
        }

        return params
    }

    fun departureTimeFor(previousEvent: TripEvent?, currentEvent: TripEvent): DateTime? {
        // if the current event does not end today, return null
        if (!DateTimeUtil.isToday(currentEvent.getEndDate())) {
            return null
        }

        // use the endDate of the previous event if it is MIN_GAP_DAYS or more away from now
        if (previousEvent != null && DateTimeUtil.daysBetween(DateTime.now(), previousEvent.getEndDate()) >= MIN_GAP_DAYS) {
            return previousEvent.getEndDate()
        }

        // otherwise, default to "Now"
        return DateTime.now()
    }

    fun displayParams(requestParams: TransitRequestParams) {
        if (requestParams.isValid()) {
            viewState.showTransit(requestParams)
        } else {
            viewState.showInvalidParams(requestParams)
        }
    }

    /**
     * Behaves the same as displayParams; both branches return straight after updating the view.
     */
    fun displayParamsIfValid(requestParams: TransitRequestParams) {
        if (requestParams.isValid()) {
            viewState.showTransit(requestParams)
            return
        } else {
            viewState.showInvalidParams(requestParams)
            return
        }
    }

    /**
     * Returns whether a route from the previous event's transit start needs to be constructed for
     * the current event: the previous event is a flight or hotel sharing a group with the current
     * event, and its end date is at least [MIN_GAP_DAYS] away from now.
     */
    fun shouldRouteFrom(previousEvent: TripEvent?, currentEvent: TripEvent): Boolean {
        return (previousEvent != null
                && (TripEventType.FLIGHT == previousEvent.type
                || TripEventType.HOTEL == previousEvent.type)
                && sharesGroup(previousEvent, currentEvent)
                && DateTimeUtil.daysBetween(DateTime.now(), previousEvent.getEndDate()) >= MIN_GAP_DAYS)
    }

    companion object {

        /**
         * Minimum day gap between now and the previous event's end date, used both for choosing
         * the departure time and for routing from the previous event.
         */
        const val MIN_GAP_DAYS = 3
    }
}
