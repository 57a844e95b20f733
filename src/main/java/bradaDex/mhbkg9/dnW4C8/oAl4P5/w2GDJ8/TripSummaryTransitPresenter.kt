/*
 * Builds a transit request for a trip event and reports each step to the view. buildRequestParams
 * sets the current event's transit end as the destination, picks a departure time with
 * getDepartureTime, and adds the previous event's transit start as the origin only when
 * shouldRequestTransit accepts that pair. Both shouldRequestTransit and getDepartureTime use
 * MIN_DAYS_APART against the current time. displayParams and renderParams then send a finished
 * request to showParams or showInvalidParams depending on isValid. The init block injects every
 * lateinit dependency, so they are set before any method can run.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.w2GDJ8

import com.dravavo.app.connection.request.params.TransitRequestParams
import com.dravavo.app.connection.request.params.isValid
import com.dravavo.app.connection.request.params.setLocation
import com.travel.app.presenter.BasePresenter
import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2.EventType
import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2.TripEvent
import app.travel.core.data.api.service.TransitService
import java.util.Collections
import javax.inject.Inject
import moxy.InjectViewState
import org.joda.time.DateTime
import unnamed.CollectionUtils
import unnamed.DateUtils
import unnamed.EventLogger
import unnamed.Injector
import unnamed.LocationType
import unnamed.PlaceMapper
import unnamed.TransitTracker
import unnamed.TripSummaryView

@InjectViewState
class TripSummaryTransitPresenter : BasePresenter<TripSummaryView>() {
    @Inject
    lateinit var placeMapper: PlaceMapper

    @Inject
    lateinit var transitService: TransitService

    @Inject
    lateinit var eventTracker: EventLogger

    @Inject
    lateinit var tripRepository: TransitTracker

    init {
        (appComponent() as Injector.AppComponent).inject(this)
    }

    /**
     * True only when both events have non-empty group ids and the two collections share at least
     * one id. For example, [a, b] and [b, c] give true, while [] and [b] give false.
     */
    private fun sharesGroup(previousEvent: TripEvent, currentEvent: TripEvent): Boolean {
        val previousGroups = previousEvent.groupIds
        val currentGroups = currentEvent.groupIds
        return !(!CollectionUtils.isNotEmpty(previousGroups) || !CollectionUtils.isNotEmpty(currentGroups) || Collections.disjoint(previousGroups, currentGroups))
    }

    /**
     * A previous event qualifies only if it exists, is a FLIGHT or HOTEL, shares a group with the
     * current event, and DateUtils.daysBetween from now to its end date is at least
     * MIN_DAYS_APART.
     */
    private fun shouldRequestTransit(previousEvent: TripEvent?, currentEvent: TripEvent): Boolean {
        return previousEvent != null
                && (previousEvent.type == EventType.FLIGHT || previousEvent.type == EventType.HOTEL)
                && sharesGroup(previousEvent, currentEvent)
                && DateUtils.daysBetween(DateTime.now(), previousEvent.endDate) >= MIN_DAYS_APART
    }

    /**
     * Returns null when the current event's end date has no date. It returns the previous event's
     * end date when that date passes the same MIN_DAYS_APART check used by shouldRequestTransit.
     * Otherwise it returns now. For example, with a previous event 5 days out the result is its
     * end date, and with one 1 day out the result is now.
     */
    fun getDepartureTime(previousEvent: TripEvent?, currentEvent: TripEvent): DateTime? {
        return if (!DateUtils.hasDate(currentEvent.endDate)) {
            null
        } else if (previousEvent != null && DateUtils.daysBetween(DateTime.now(), previousEvent.endDate) >= MIN_DAYS_APART) {
            previousEvent.endDate
        } else {
            DateTime.now()
        }
    }

    /**
     * Sends the request to showParams when isValid holds and to showInvalidParams otherwise.
     */
    fun displayParams(requestParams: TransitRequestParams) {
        if (requestParams.isValid) {
            viewState.showParams(requestParams)
        } else {
            viewState.showInvalidParams(requestParams)
        }
    }

    fun buildRequestParams(previousEvent: TripEvent?, currentEvent: TripEvent): TransitRequestParams {
        for (place in currentEvent.eventPlaces) {
            placeMapper.map(place, PlaceMapper.Mode.TRANSIT)
        }

        val appId = currentEvent.appId
        // This is always false when previousEvent is null, so the null check further down only
        // lets the compiler smart-cast previousEvent.
        val requestTransit = shouldRequestTransit(previousEvent, currentEvent)

        val startLocation = currentEvent.transitEndLocation
        val startLabel = currentEvent.transitEndLabelLong

        // appId must be non-null here; the !! throws before any request is built or any other view
        // call is made.
        viewState.showEvent(appId!!, currentEvent)

        val params = TransitRequestParams()
        // The current event's transitEndLocation and its long label become the DESTINATION.
        params.setLocation(LocationType.DESTINATION, startLocation, startLabel)
        params.departureTime = getDepartureTime(previousEvent, currentEvent)
        // Without a departure time the view is told, and the request comes back with only the
        // destination set and no origin.
        if (params.departureTime == null) {
            viewState.showMissingDeparture(appId)
            return params
        }

        // The previous event only becomes the origin when it qualifies for a transit suggestion
        if (previousEvent != null && requestTransit) {
            viewState.showPreviousEvent(appId, previousEvent)
            // The previous event's transitStartLocation and its long label become the ORIGIN.
            val prevEndLocation = previousEvent.transitStartLocation
            val prevEndLabel = previousEvent.transitStartLabelLong
            params.setLocation(LocationType.ORIGIN, prevEndLocation, prevEndLabel)
        }

        return params
    }

    /**
     * Uses the same isValid routing as displayParams.
     */
    fun renderParams(requestParams: TransitRequestParams) {
        if (requestParams.isValid) {
            viewState.showParams(requestParams)
        } else {
            viewState.showInvalidParams(requestParams)
        }
    }

    companion object {
        /**
         * The day threshold shared by shouldRequestTransit and getDepartureTime, so the origin
         * choice and the departure choice test the same distance.
         */
        const val MIN_DAYS_APART = 3
    }
}
