/*
 * Decides whether to show transit between a trip event and the event before it, and builds the
 * request parameters for that transit. buildTransitParams puts the current event's places on the
 * map helper and tells the view to show the event. It then sets the end location and asks
 * departureTimeFor for a time. A start location from the previous event is added only when
 * shouldRequestTransit holds, and that check relies on sharesGroup. applyTransitParams then sends
 * the result to showTransit or showNoTransit, depending on isValid.
 */
package garroFen.l2IVA9.fop471.crBRq8.eZP2g5

import aqv9W6.InjectViewState
import com.dravavo.app.connection.request.params.TransitRequestParams
import com.dravavo.app.connection.request.params.isValid
import com.dravavo.app.connection.request.params.setLocation
import org.joda.time.DateTime
import java.util.Collections
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6.TripEvent
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6.TripEventType
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.slmXR1.TransitService
import com.example.app.base.BasePresenter
import unnamed.AnalyticsTracker
import unnamed.CollectionUtils
import unnamed.LocationType
import unnamed.PlaceMarkerHelper
import unnamed.TripSummaryView
import unnamed.UserSession
import unnamed.daysBetween
import unnamed.hu1
import unnamed.isPresent

@InjectViewState
class TripSummaryTransitPresenter : BasePresenter<TripSummaryView>() {

    @hu1 lateinit var placeMarkerHelper: PlaceMarkerHelper
    @hu1 lateinit var transitService: TransitService
    @hu1 lateinit var dataStore: AnalyticsTracker
    @hu1 lateinit var itemRepository: UserSession
    init {
        component.inject(this)
    }
     /**
      * Both group id collections must be non-empty and share at least one id. For example, [1, 2]
      * and [2, 5] share a group, while an empty collection on either side gives false without any
      * comparison.
      */
     fun sharesGroup(previousEvent: TripEvent, currentEvent: TripEvent): Boolean {
        val previousEventGroups = previousEvent.groupIds
        val currentEventGroups = currentEvent.groupIds
        return if (CollectionUtils.isNotEmpty(previousEventGroups) && CollectionUtils.isNotEmpty(currentEventGroups)) {
            !Collections.disjoint(previousEventGroups, currentEventGroups)
        } else false
    }
     /**
      * Throws if the current event has no places or no appId, because both are force-unwrapped.
      * The view shows the event before any parameter is set.
      */
     fun buildTransitParams(previousEvent: TripEvent?, currentEvent: TripEvent): TransitRequestParams {
        val places = currentEvent.eventPlaces
        for (place in places!!) placeMarkerHelper.addPlace(place, PlaceMarkerHelper.Style.EVENT_PLACE)
        val bookingReference = currentEvent.appId
        val transitRequested = shouldRequestTransit(previousEvent, currentEvent)
        viewState.showEvent(bookingReference!!, currentEvent)
        val transitParams = TransitRequestParams()
        transitParams.setLocation(LocationType.END, currentEvent.transitEndLocation, currentEvent.transitEndLabelLong)
        transitParams.departureTime = departureTimeFor(previousEvent, currentEvent)

        // With no departure time, the start location is never set. Otherwise the previous event's
        // start location is added only when transit was requested.
        if (transitParams.departureTime == null) {
            viewState.showNoDepartureTime(bookingReference)
        } else if (previousEvent != null && transitRequested) {
            viewState.showPreviousEvent(bookingReference, previousEvent)
            transitParams.setLocation(LocationType.START, previousEvent.transitStartLocation, previousEvent.transitStartLabelLong)
        }

        return transitParams
    }
     /**
      * Returns null when the current event has no end date. It returns the previous event's end
      * date when daysBetween(now, that date) is at least MIN_DAYS_GAP, for example 4 days, and
      * otherwise returns now.
      */
     fun departureTimeFor(previousEvent: TripEvent?, currentEvent: TripEvent): DateTime? {
        return if (!currentEvent.endDate.isPresent()) null else if (previousEvent != null && daysBetween(DateTime.now(), previousEvent.endDate) >= MIN_DAYS_GAP) previousEvent.endDate else DateTime.now()
    }
     fun applyTransitParams(requestParams: TransitRequestParams) {
        if (requestParams.isValid) {
            viewState.showTransit(requestParams)
        } else {
            viewState.showNoTransit(requestParams)
        }
    }
     /**
      * Behaves exactly like applyTransitParams.
      */
     fun applyTransitParamsUpdate(params: TransitRequestParams) {
        if (params.isValid) {
            viewState.showTransit(params)
        } else {
            viewState.showNoTransit(params)
        }
    }
     /**
      * The null check comes first so the later checks can read previousEvent. Only flight or hotel
      * events count, they must share a group, and the day gap must reach MIN_DAYS_GAP.
      */
     fun shouldRequestTransit(previousEvent: TripEvent?, currentEvent: TripEvent): Boolean {
        return previousEvent != null &&
                (TripEventType.FLIGHT == previousEvent.type || TripEventType.HOTEL == previousEvent.type) &&
                sharesGroup(previousEvent, currentEvent) &&
                daysBetween(DateTime.now(), previousEvent.endDate) >= MIN_DAYS_GAP
    }

    companion object {
         /**
          * Threshold in days, shared by departureTimeFor and shouldRequestTransit.
          */
         const val MIN_DAYS_GAP = 3
    }
}
