/*
 * Turns a pair of consecutive trip events into transit request parameters and passes them to the
 * view. buildParams sets the destination from the current event and the departure time from
 * departureTimeFor, and it adds a start from the previous event only for a transfer pair.
 * routeParams then picks the view path by validity. Both time rules compare MIN_DAYS_GAP against
 * the current time.
 */
package renvoRix.j40Dc9.kbeXT6.lBQib1.bl6qO8

import com.dravavo.app.connection.request.params.TransitRequestParams
import com.dravavo.app.connection.request.params.isValid
import com.dravavo.app.connection.request.params.setLocation
import com.dravavo.app.trips.model.api.TransitService

import com.travel.app.presenter.BasePresenter
import app.trips.model.TripEventType
import app.trips.model.TripEvent

import java.util.Collections

import moxy.InjectViewState

import org.joda.time.DateTime

import unnamed.AppComponent
import unnamed.CollectionUtils
import unnamed.DateUtils
import unnamed.Inject
import unnamed.PlaceTracker
import unnamed.PreferenceStore
import unnamed.SearchFormRouter
import unnamed.TransitLocation
import unnamed.TripSummaryView

@InjectViewState
class TripSummaryTransitPresenter : BasePresenter<TripSummaryView>() {
	@Inject
	lateinit var placeTracker: PlaceTracker
	@Inject
	lateinit var transitService: TransitService
	@Inject
	lateinit var searchFormRouter: SearchFormRouter
	@Inject
	lateinit var preferenceStore: PreferenceStore

	/**
	 * Fills the injected fields at construction, so they are set before any method runs.
	 */
	init {
		(component() as AppComponent.AppComponentBuilder).inject(this)
	}

	// Null when the current event has no valid end date.
	fun departureTimeFor(previousEvent: TripEvent?, currentEvent: TripEvent): DateTime? {
		// With a valid end date, the previous event's end is used only if daysBetween from now to
		// it is at least MIN_DAYS_GAP. If that returns 5, the previous end date wins; if it
		// returns 1, or there is no previous event, now is used.
		if (DateUtils.isValid(currentEvent.endDate)) {
			return if (previousEvent != null && DateUtils.daysBetween(DateTime.now(), previousEvent.endDate) >= MIN_DAYS_GAP) {
				previousEvent.endDate
			} else DateTime.now()
		}
		return null
	}

	fun sharesGroup(previousEvent: TripEvent, currentEvent: TripEvent): Boolean {
		val previousEventGroupIds = previousEvent.groupIds
		val currentEventGroupIds = currentEvent.groupIds
		// If either list is empty, the events never match. Otherwise one shared id is enough, so
		// [a, b] and [b, c] share a group.
		return CollectionUtils.isNotEmpty(previousEventGroupIds) && CollectionUtils.isNotEmpty(currentEventGroupIds) && !Collections.disjoint(previousEventGroupIds, currentEventGroupIds)
	}

	fun buildParams(previousEvent: TripEvent?, currentEvent: TripEvent): TransitRequestParams {
		for (place in currentEvent.eventPlaces) {
			placeTracker.track(place, PlaceTracker.Kind.EVENT)
		}
		val eventId = currentEvent.appId
		val transferEvent = isTransferPair(previousEvent, currentEvent)
		val toLatLng = currentEvent.transitEndLocation
		val toText = currentEvent.transitEndLabelLong
		// The event's appId must be non-null here, because !! throws otherwise.
		viewState.showEvent(eventId!!, currentEvent)
		val result = TransitRequestParams()
		result.setLocation(TransitLocation.END, toLatLng, toText)
		result.departureTime = departureTimeFor(previousEvent, currentEvent)
		// Without a departure time, only the end location is set and the view is told there is no
		// departure.
		if (result.departureTime == null) {
			viewState.showNoDeparture(eventId)
			return result
		}
		if (previousEvent != null && transferEvent) {
			viewState.showPreviousEvent(eventId, previousEvent)
			val fromLatLng = previousEvent.transitStartLocation
			val fromText = previousEvent.transitStartLabelLong
			result.setLocation(TransitLocation.START, fromLatLng, fromText)
		}
		return result
	}

	fun routeParams(requestParams: TransitRequestParams) {
		if (requestParams.isValid) {
			viewState.showValidParams(requestParams)
		} else {
			viewState.showInvalidParams(requestParams)
		}
	}

	fun routeUpdatedParams(requestParams: TransitRequestParams) {
		if (requestParams.isValid) {
			viewState.showValidParams(requestParams)
		} else {
			viewState.showInvalidParams(requestParams)
		}
	}

	fun isTransferPair(previousEvent: TripEvent?, currentEvent: TripEvent): Boolean {
		// This needs the same day gap as departureTimeFor, so a transfer pair that has a departure
		// time always departs at the previous event's end date.
		return previousEvent != null && (previousEvent.type == TripEventType.FLIGHT || previousEvent.type == TripEventType.HOTEL) && sharesGroup(previousEvent, currentEvent) && DateUtils.daysBetween(DateTime.now(), previousEvent.endDate) >= MIN_DAYS_GAP
	}

	companion object {
		const val MIN_DAYS_GAP = 3
	}
}
