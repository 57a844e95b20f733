package elrolia.cYYl96.wCJe34.kMej00.fW13w6

import moxy.InjectViewState

import com.dravavo.app.connection.request.params.TransitRequestParams
import com.dravavo.app.connection.request.params.isValid
import com.dravavo.app.connection.request.params.setLocation

import java.util.Collections

import javax.inject.Inject

import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0.TransitService
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.TripEvent
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.TripEventType
import com.travel.app.presenter.BasePresenter

import org.joda.time.DateTime

import unnamed.AppComponent
import unnamed.CarAnalytics
import unnamed.CollectionUtils
import unnamed.DateUtils
import unnamed.FeatureFlags
import unnamed.LocationType
import unnamed.PlaceStore
import unnamed.TripSummaryView

/**
 * Presenter that is responsible for constructing the transit request params for a [TripEvent].
 */
@InjectViewState
class TripSummaryTransitPresenter : BasePresenter<TripSummaryView>() {
    @Inject
    lateinit var placeStore: PlaceStore
    @Inject
    lateinit var transitService: TransitService
    @Inject
    lateinit var tracker : CarAnalytics
    @Inject
    lateinit var tripRouter: FeatureFlags

    /**
     * Injection runs during construction, so the lateinit fields are set before any method can use
     * them.
     */
    init {
        (appComponent as AppComponent.Injector).injectInto(this)
    }

    /**
     * Whether the previous [TripEvent] shares at least one group id with the current [TripEvent].
     */
    private fun sharesGroupId(previousEvent: TripEvent, currentEvent: TripEvent): Boolean {
        val groupIds = currentEvent.groupIds
        // An empty or missing group id list on either side never counts as shared.
        if (CollectionUtils.hasElements(previousEvent.groupIds) && CollectionUtils.hasElements(groupIds)) {
            return !Collections.disjoint(previousEvent.groupIds, groupIds)
        }
        return false
    }

    /**
     * Store all places associated with [currentEvent]. Compute request params depending on the type of
     * the previous [TripEvent].
     */
    internal fun buildRequestParams(previousEvent: TripEvent?, currentEvent: TripEvent): TransitRequestParams {
        // Every place of the current event is stored as active before the params are built, even
        // when no departure time is found.
        for(place in currentEvent.eventPlaces){
            placeStore.addPlace(place, PlaceStore.Kind.ACTIVE)
        }

        val tripId = currentEvent.appId
        val isTransitFromPreviousEvent = isTransitFromPrevious(previousEvent, currentEvent)

        val destinationLocation = currentEvent.transitEndLocation
        val destinationText = currentEvent.transitEndLabelLong

        // Throws if the current event has no app id, before any request params are built.
        viewState.showTripEvent(tripId!!, currentEvent)

        val requestParams = TransitRequestParams()

        requestParams.setLocation(LocationType.DESTINATION, destinationLocation, destinationText)
        requestParams.departureTime = computeDepartureTime(previousEvent, currentEvent)

        // A null departure means the current event has no end date; the params are returned with
        // only the destination set and no origin.
        if (requestParams.departureTime == null) {
            viewState.showNoDeparture(tripId)
            return requestParams
        }

        // The origin is taken from the previous event's transit start only when the transit links
        // the two events; otherwise the origin stays unset.
        if (previousEvent != null && isTransitFromPreviousEvent) {
            viewState.showPreviousEvent(tripId, previousEvent)
            val originLocation = previousEvent.transitStartLocation
            val originText = previousEvent.transitStartLabelLong
            requestParams.setLocation(LocationType.ORIGIN, originLocation, originText)
        }

        return requestParams
    }

    /**
     * Compute the departure time to be used as a defaulted value for the request params.
     * Returns null when the end date of [currentEvent] is not present. Uses the end date of [previousEvent]
     * when it lies at least [MIN_DAYS_BETWEEN] days from now, otherwise now.
     */
    private fun computeDepartureTime(previousEvent: TripEvent?, currentEvent: TripEvent): DateTime? {
        if (!DateUtils.isPresent(currentEvent.endDate)) {
            return null
        }
        // The literal 3 here matches MIN_DAYS_BETWEEN, so an end date three or more days away is
        // used as departure and also lets isTransitFromPrevious return true; changing one without
        // the other makes them disagree.
        return if (previousEvent == null || DateUtils.daysBetween(DateTime.now(), previousEvent.endDate) < 3) {
            DateTime.now()
        } else {
            previousEvent.endDate
        }
    }

    /**
     * Show the view counterparts of the provided params.
     */
    internal fun showRequestParams(requestParams: TransitRequestParams) {
        // Same routing as updateRequestParams: validity decides which view method receives the
        // params.
        if(requestParams.isValid) {
            viewState.showValidParams(requestParams)
        } else {
            viewState.showInvalidParams(requestParams)
        }
    }

    /**
     * Pass the [requestParams] to the view as valid or invalid params.
     */
    fun updateRequestParams(requestParams: TransitRequestParams) {
        if(requestParams.isValid) {
            viewState.showValidParams(requestParams)
        } else {
            viewState.showInvalidParams(requestParams)
        }
    }

    private fun isTransitFromPrevious(previousEvent: TripEvent?, currentEvent: TripEvent): Boolean {
        if (previousEvent == null){
            return false
        }
        val acceptableType = TripEventType.FLIGHT == previousEvent.type || TripEventType.HOTEL == previousEvent.type
        // All three must hold: previous event is a flight or hotel, the two events share a group
        // id, and its end date is at least MIN_DAYS_BETWEEN days from now.
        return acceptableType && sharesGroupId(previousEvent, currentEvent) && DateUtils.daysBetween(DateTime.now(), previousEvent.endDate) >= MIN_DAYS_BETWEEN
    }

    companion object {
        const val MIN_DAYS_BETWEEN: Int = 3
    }
}
