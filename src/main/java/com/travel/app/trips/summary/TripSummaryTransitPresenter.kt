/*
 * Builds the transit request for a trip summary item from the previous and current trip events and
 * tells the view what to show along the way. buildTransitParams is the entry point: it registers
 * the current event's places, sets the destination, and takes a departure time from
 * chooseDepartureTime. It adds the previous event as origin only when shouldShowTransit agrees.
 * Both that decision and the departure time depend on DAYS_THRESHOLD applied to the previous
 * event's end date.
 */
package com.travel.app.trips.summary

import com.dravavo.app.connection.request.params.TransitRequestParams
import com.dravavo.app.connection.request.params.isValid
import com.dravavo.app.connection.request.params.setLocation
import com.dravavo.app.trips.model.api.TransitService
import com.travel.app.presenter.BasePresenter
import app.travel.core.booking.model.api.trip.TripEvent
import app.travel.core.booking.model.api.trip.TripEventType
import moxy.InjectViewState
import org.joda.time.DateTime
import unnamed.AnalyticsManager
import unnamed.AppComponents
import unnamed.AppConfig
import unnamed.CollectionUtils
import unnamed.DateFormatter
import unnamed.Inject
import unnamed.SearchFormRepository
import unnamed.TransitLocation
import unnamed.TripSummaryTransitView
import java.util.Collections

@InjectViewState
class TripSummaryTransitPresenter : BasePresenter<TripSummaryTransitView>() {

    @field:Inject
    lateinit var mapMarkers: SearchFormRepository
    @field:Inject
    lateinit var transitService: TransitService
    @field:Inject
    lateinit var analytics: AnalyticsManager

    @field:Inject
    lateinit var transitRepository: AppConfig

    init {
        (appComponents as AppComponents.Component).inject(this)
    }

    /**
     * True only when both events have non-empty group id collections that share at least one id.
     * For example, groups {a, b} and {b, c} give true, while an empty group on either side gives
     * false.
     */
    fun hasSharedGroup(previousEvent: TripEvent, currentEvent: TripEvent): Boolean {
        val previousGroup = previousEvent.groupIds
        val eventGroup = currentEvent.groupIds
        return if (CollectionUtils.isNotEmpty(previousGroup)
                && CollectionUtils.isNotEmpty(eventGroup)
                && !Collections.disjoint(previousGroup, eventGroup)) {
            true
        } else false

    }

    fun buildTransitParams(previousEvent: TripEvent?,
                           currentEvent: TripEvent): TransitRequestParams {
        // Every place of the current event is registered as a TRIP_EVENT place, even when the
        // method later bails out for lack of a departure time.
        for (place in currentEvent.eventPlaces) {
            mapMarkers.addPlace(place, SearchFormRepository.PlaceType.TRIP_EVENT)
        }
        val eventId = currentEvent.appId
        val showTransitRoute = shouldShowTransit(previousEvent, currentEvent)
        val transitEndLocation = currentEvent.transitEndLocation
        val transitEndName = currentEvent.transitEndLabelLong
        // Throws if the current event has no appId, before any params are built.
        viewState.showTransitEvent(eventId!!, currentEvent)
        val params = TransitRequestParams()
        params.setLocation(TransitLocation.DESTINATION, transitEndLocation, transitEndName)
        params.departureTime = chooseDepartureTime(previousEvent, currentEvent)

        // no departure time set, bail out as no valid state here.
        if (params.departureTime == null) {
            viewState.showNoDeparture(eventId)
            return params
        }

        // Without this branch the params keep only the destination and departure time.
        if (previousEvent != null && showTransitRoute) {
            viewState.showPreviousEvent(eventId, previousEvent)
            params.setLocation(TransitLocation.ORIGIN, previousEvent.transitStartLocation, previousEvent.transitStartLabelLong)
        }

        return params
    }


    /**
     * Returns null when the current event has no end date set. Returns the previous event's end
     * when daysBetween from now to that end is at least DAYS_THRESHOLD. In every other case,
     * including no previous event, it returns the current time.
     */
    fun chooseDepartureTime(previousEvent: TripEvent?, currentEvent: TripEvent): DateTime? {
        // use the previous event's end if it is at least DAYS_THRESHOLD days away
        if (!DateFormatter.isSet(currentEvent.endDate)) {
        // don't have trip event dates anymore? then return null
            return null
        } else if (previousEvent != null && DateFormatter.daysBetween(DateTime.now(), previousEvent.endDate) >= DAYS_THRESHOLD) {
            return previousEvent.endDate
        }
        return DateTime.now()
    }


    /**
     * Sends the params to showValidParams or showInvalidParams by their isValid flag;
     * updateRequestParams below does the same.
     */
    fun showRequestParams(requestParams: TransitRequestParams) {
        if (requestParams.isValid) {
            viewState.showValidParams(requestParams)
        } else {
            viewState.showInvalidParams(requestParams)
        }
    }

    fun updateRequestParams(requestParams: TransitRequestParams) {
        if (requestParams.isValid) {
            viewState.showValidParams(requestParams)
        } else {
            viewState.showInvalidParams(requestParams)
        }
    }

    /**
     * Requires a previous event of type FLIGHT or HOTEL that shares a group with the current one
     * and whose end is at least DAYS_THRESHOLD days from now by daysBetween. For example, a
     * shared-group HOTEL with daysBetween 2 gives false and with 3 gives true.
     */
    fun shouldShowTransit(previousEvent: TripEvent?, currentEvent: TripEvent): Boolean {
        return (previousEvent != null)
                && ((TripEventType.FLIGHT == previousEvent.type)
                || (TripEventType.HOTEL == previousEvent.type))
                && hasSharedGroup(previousEvent, currentEvent)
                && (DateFormatter.daysBetween(DateTime.now(), previousEvent.endDate) >= DAYS_THRESHOLD)
    }

    companion object {
        const val DAYS_THRESHOLD = 3
    }
}
