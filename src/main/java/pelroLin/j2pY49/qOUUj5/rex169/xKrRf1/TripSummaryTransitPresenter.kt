/*
 * Builds transit request parameters for a trip event and tells the view what to show. buildParams
 * saves the current event's places and shows the event on the view. It then sets the end location
 * and asks departureTimeFor for a time. When isConnectingTransit (group overlap plus a day gap)
 * allows it, buildParams also adds the previous event's start location. showTransitParams and
 * displayTransitParams send a finished params object to the transit view or the unavailable view,
 * depending on isValid. All dependencies are filled in by the injector call in init.
 */
package pelroLin.j2pY49.qOUUj5.rex169.xKrRf1

import app.client.core.base.BasePresenter
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.ahWkf0.TransitService
import app.client.core.trips.data.model.events.TripEvent
import app.client.core.trips.data.model.events.TripEventType

import com.dravavo.app.connection.request.params.TransitRequestParams
import com.dravavo.app.connection.request.params.isValid
import com.dravavo.app.connection.request.params.setLocation

import java.util.Collections

import moxy.InjectViewState

import org.joda.time.DateTime

import unnamed.AppComponent
import unnamed.CollectionUtils
import unnamed.DateUtils
import unnamed.FeatureFlags
import unnamed.Inject
import unnamed.LocationType
import unnamed.PlaceStore
import unnamed.TripNavigator
import unnamed.TripSummaryTransitView

@InjectViewState
class TripSummaryTransitPresenter : BasePresenter<TripSummaryTransitView>() {

    companion object {
        /**
         * Both isConnectingTransit and departureTimeFor compare this against
         * DateUtils.daysBetween(now, previous end date) with >=, so a result of exactly 3
         * qualifies.
         */
        const val MIN_DAYS_SINCE_END = 3
    }

    /**
     * The lateinit fields below are only assigned by this call, so any method that runs before it
     * would throw an UninitializedPropertyAccessException.
     */
    init {
        (component() as AppComponent.Injector).injectTransitPresenter(this)
    }

    @Inject
    lateinit var placeStore: PlaceStore

    @Inject
    lateinit var transitService: TransitService

    @Inject
    lateinit var tracker: TripNavigator

    @Inject
    lateinit var navigator: FeatureFlags

    /**
     * True only when both group id collections are non-empty and share at least one id: [a, b]
     * with [b, c] gives true, [a] with [] gives false.
     */
    fun sharesGroup(previousEvent: TripEvent, currentEvent: TripEvent): Boolean {
        val previousEventGroupIds = previousEvent.groupIds
        val currentEventGroupIds = currentEvent.groupIds
        return CollectionUtils.isNotEmpty(previousEventGroupIds) && CollectionUtils.isNotEmpty(currentEventGroupIds)
                && !Collections.disjoint(previousEventGroupIds, currentEventGroupIds)
    }

    /**
     * Has side effects before any result is built: every place of the current event is saved to
     * placeStore and the event is shown on the view.
     */
    fun buildParams(previousEvent: TripEvent?, currentEvent: TripEvent): TransitRequestParams {
        for (place in currentEvent.eventPlaces) {
            placeStore.save(place, PlaceStore.Mode.TRIP_EVENT)
        }

        val appId = currentEvent.appId
        val buildConnections = isConnectingTransit(previousEvent, currentEvent)
        val endLoc = currentEvent.transitEndLocation
        val endEvent = currentEvent.transitEndLabelLong

        // Throws a NullPointerException when the event has no appId, after its places have already
        // been saved.
        viewState.showTransitEvent(appId!!, currentEvent)

        // first segment is always to the end trip event location
        val tripEventRequestParams = TransitRequestParams()
        tripEventRequestParams.setLocation(LocationType.END, endLoc, endEvent)
        tripEventRequestParams.departureTime = departureTimeFor(previousEvent, currentEvent)

        // A null time means the current event has no end date. The view is told, and the params go
        // back with only the end location, even when a connection was found.
        if (tripEventRequestParams.departureTime == null) {
            viewState.showNoDepartureTime(appId)
            return tripEventRequestParams
        }

        // optional second segment is for a connection between two trip events
        if (previousEvent != null && buildConnections) {
            viewState.showConnectingEvent(appId, previousEvent)

            val startLoc = previousEvent.transitStartLocation
            val startEvent = previousEvent.transitStartLabelLong

            tripEventRequestParams.setLocation(LocationType.START, startLoc, startEvent)
        }

        return tripEventRequestParams
    }

    /**
     * Returns null when the current event has no end date, otherwise now. Now is replaced by the
     * previous event's end date when a previous event exists and the day gap is at least
     * MIN_DAYS_SINCE_END. Event type and groups are not checked here.
     */
    fun departureTimeFor(previousEvent: TripEvent?, currentEvent: TripEvent): DateTime? {
        var departureTime: DateTime? = null

        if (DateUtils.hasValue(currentEvent.endDate)) {
            departureTime = DateTime.now()

            // departure time for connection (two scheduled trip event transfer)
            if (previousEvent != null) {
                val daysFromNow = DateUtils.daysBetween(DateTime.now(), previousEvent.endDate)
                if (daysFromNow >= MIN_DAYS_SINCE_END) {
                    departureTime = previousEvent.endDate
                }
            }
        }

        return departureTime
    }

    fun showTransitParams(requestParams: TransitRequestParams) {
        if (requestParams.isValid()) {
            viewState.showTransit(requestParams)
        } else {
            viewState.showTransitUnavailable(requestParams)
        }
    }

    fun displayTransitParams(requestParams: TransitRequestParams) {
        if (requestParams.isValid()) {
            viewState.showTransit(requestParams)
        } else {
            viewState.showTransitUnavailable(requestParams)
        }
    }

    /**
     * Requires a FLIGHT or HOTEL previous event, a shared group and a day gap of at least
     * MIN_DAYS_SINCE_END; for example, a hotel sharing a group with a gap of 2 gives false.
     */
    fun isConnectingTransit(previousEvent: TripEvent?, currentEvent: TripEvent): Boolean {
        var result = false
        if (previousEvent != null
            && (TripEventType.FLIGHT == previousEvent.type || TripEventType.HOTEL == previousEvent.type)
        ) {
            if (sharesGroup(previousEvent, currentEvent)) {
                val daysFromNow = DateUtils.daysBetween(DateTime.now(), previousEvent.endDate)
                result = daysFromNow >= MIN_DAYS_SINCE_END
            }
        }
        return result
    }
}
