/*
 * Turns a pair of consecutive trip events into transit request parameters and shows the result in
 * the view. buildTransitRequest records each event place, sets the end location from the current
 * event, gets a time from resolveDepartureTime and, only when isTransferNeeded holds, adds a start
 * location from the previous event. isTransferNeeded relies on hasSharedGroup and on the same day
 * threshold as resolveDepartureTime. The finished parameters go to showValidatedParams or
 * showRequestParams, which pick the valid or invalid view state.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.nYdTS2

import com.travel.app.mvp.BasePresenter
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.ProductType
import com.travel.app.trips.model.domain.event.TripEvent

import bDR9H1.InjectViewState

import com.dravavo.app.connection.request.params.TransitRequestParams
import com.dravavo.app.connection.request.params.isValid
import com.dravavo.app.connection.request.params.setLocation
import com.dravavo.app.trips.model.api.TransitService

import java.util.Collections

import org.joda.time.DateTime

import unnamed.AnalyticsTracker
import unnamed.AppConfig
import unnamed.CollectionUtils
import unnamed.DateFormatter
import unnamed.Inject
import unnamed.LocationService
import unnamed.LocationType
import unnamed.TripSummaryView

@InjectViewState
class TripSummaryTransitPresenter : BasePresenter<TripSummaryView>() {
    companion object {
        /**
         * Day threshold shared by resolveDepartureTime and isTransferNeeded, always compared with
         * >=.
         */
        const val MIN_DAYS_BETWEEN: Int = 3
    }

    @Inject lateinit var placeTracker: LocationService
    @Inject lateinit var transitService: TransitService
    @Inject lateinit var summaryRouter: AnalyticsTracker
    @Inject lateinit var tripRepository: AppConfig

    init {
        // Injection runs during construction, so the lateinit services are set before any method
        // reads them.
        appComponent().inject(this)
    }

    fun hasSharedGroup(prevEvent: TripEvent, currEvent: TripEvent): Boolean {
        val prevGroupIds = prevEvent.getGroupIds()
        val currGroupIds = currEvent.getGroupIds()
        // True only when both group lists are non-empty and share at least one id; an empty list
        // on either side gives false.
        val noneInCommon = CollectionUtils.isNotEmpty(prevGroupIds)
                && CollectionUtils.isNotEmpty(currGroupIds)
                && !Collections.disjoint(prevGroupIds, currGroupIds)
        return noneInCommon
    }

    fun buildTransitRequest(prevEvent: TripEvent?, event: TripEvent): TransitRequestParams {
        event.getEventPlaces().forEach { placeTracker.track(it, LocationService.Kind.TRIP) }
        val groupId = event.getAppId()
        val transferRequired = isTransferNeeded(prevEvent, event)
        val derparter = event.getTransitEndLocation()
        val departureTrip = event.getTransitEndLabelLong()
        // The !! throws if the event has no app id, before any parameters are built.
        viewState.showEvent(groupId!!, event)
        val requestParams = TransitRequestParams()

        requestParams.setLocation(LocationType.END, derparter, departureTrip)
        requestParams.departureTime = resolveDepartureTime(prevEvent, event)

        // A null time means the current event's end date has no date; the returned params then
        // carry only the end location.
        if (requestParams.departureTime == null) {
            viewState.showNoDepartureTime(groupId)
            return requestParams
        }

        // The start location comes from the previous event only when a transfer from it is needed
        if (prevEvent != null && transferRequired) {
            viewState.showPreviousEvent(groupId, prevEvent)
            requestParams.setLocation(LocationType.START,
                    prevEvent.getTransitStartLocation(),
                    prevEvent.getTransitStartLabelLong())
        }
        return requestParams
    }

    fun resolveDepartureTime(prevEvent: TripEvent?, currEvent: TripEvent): DateTime? {
        return if (DateFormatter.hasDate(currEvent.getEndDate())) {
            // Example: if daysBetween gives 5 for the previous end date, 5 >= 3 and that date is
            // used; with 2, or with no previous event, the current time is used.
            if (prevEvent != null && DateFormatter.daysBetween(DateTime.now(), prevEvent.getEndDate()) >= MIN_DAYS_BETWEEN) {
                prevEvent.getEndDate()
            } else {
                DateTime.now()
            }
        } else null
    }

    fun showValidatedParams(transitRequestParams: TransitRequestParams) {
        if (isValid(transitRequestParams)) {
            viewState.showValidRequest(transitRequestParams)
        } else {
            viewState.showInvalidRequest(transitRequestParams)
        }
    }


    fun showRequestParams(requestParams: TransitRequestParams) {
        if (isValid(requestParams)) {
            viewState.showValidRequest(requestParams)
        } else {
            viewState.showInvalidRequest(requestParams)
        }
    }

    fun isTransferNeeded(prevEvent: TripEvent?, event: TripEvent): Boolean {
        // All four must hold: a previous event exists, it is a flight or hotel, it shares a group
        // with this event, and its end date is at least MIN_DAYS_BETWEEN days from now.
        return (prevEvent != null
                && (ProductType.FLIGHT == prevEvent.getType() || ProductType.HOTEL == prevEvent.getType())
                && hasSharedGroup(prevEvent, event)
                && DateFormatter.daysBetween(DateTime.now(), prevEvent.getEndDate()) >= MIN_DAYS_BETWEEN)
    }
}
