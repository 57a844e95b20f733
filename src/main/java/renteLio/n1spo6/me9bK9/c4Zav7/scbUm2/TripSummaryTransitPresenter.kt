/*
 * Builds transit request parameters for reaching a trip item and shows either the transit options
 * or an error. buildTransitParams registers the item's places with placeHandler, shows the item,
 * and sets the end location from it. It then computes a departure time and returns early when
 * there is none. A start location is added only when the item continues a previous flight or hotel
 * that shares a group and ends at least MIN_DAYS from now. The caller passes the result to
 * showTransitOptions, which checks isValid.
 */
package renteLio.n1spo6.me9bK9.c4Zav7.scbUm2

import com.dravavo.app.connection.request.params.TransitRequestParams
import com.dravavo.app.connection.request.params.isValid
import com.dravavo.app.connection.request.params.setLocation
import com.dravavo.app.trips.model.api.TransitService
import com.travel.app.base.BasePresenter
import app.trip.model.TripItem
import com.travel.app.trips.model.itinerary.item.TripItemType
import moxy.InjectViewState
import javax.inject.Inject
import java.util.Collections
import org.joda.time.DateTime
import unnamed.AnalyticsTracker
import unnamed.CollectionChecks
import unnamed.ConfigManager
import unnamed.DateFormatUtil
import unnamed.PlaceHandler
import unnamed.TransitLocation
import unnamed.TripSummaryTransitView

@InjectViewState
class TripSummaryTransitPresenter : BasePresenter<TripSummaryTransitView>() {

    @Inject
    lateinit var placeHandler: PlaceHandler
    @Inject
    lateinit var transitService: TransitService
    @Inject
    lateinit var tracker: AnalyticsTracker
    @Inject
    lateinit var preferences: ConfigManager

    init {
        appComponent.injectTripSummaryTransitMembers(this)
    }

    /**
     * Returns true only when both lists are non-empty and overlap. For example, [1,2] and [2,5]
     * give true, while [1] and [3] give false.
     */
    private fun hasSharedGroup(currentEvent: TripItem, nextEvent: TripItem): Boolean {
        val currentGroups = currentEvent.groupIds
        val nextGroups = nextEvent.groupIds
        return CollectionChecks.isNotEmpty(currentGroups)
                && CollectionChecks.isNotEmpty(nextGroups)
                && !Collections.disjoint(currentGroups, nextGroups)
    }

    fun buildTransitParams(previousEvent: TripItem?, nextEvent: TripItem): TransitRequestParams {
        for (item in nextEvent.eventPlaces) {
            placeHandler.add(item, PlaceHandler.Mode.TRANSIT)
        }

        val itemId = nextEvent.appId
        // This is computed before the departure check even though it is used only after the early
        // return.
        val isContinueing = isContinuationOfPrevious(previousEvent, nextEvent)
        val chosenStartPlace = nextEvent.transitEndLocation
        val chosenDisplayName = nextEvent.transitEndLabelLong
        // A null appId throws here, after the places have already been added to placeHandler.
        viewState.showTripItem(itemId!!, nextEvent)

        val transitParams = TransitRequestParams()
        transitParams.setLocation(TransitLocation.END, chosenStartPlace, chosenDisplayName)
        transitParams.departureTime = computeDepartureTime(previousEvent, nextEvent)
        // Without a departure time, only the end location is set, and the start is left unset.
        if (transitParams.departureTime == null) {
            viewState.showNoDeparture(itemId)
            return transitParams
        }

        if (previousEvent != null && isContinueing) {
            viewState.showPreviousEvent(itemId, previousEvent)
            val placeForTransit = previousEvent.transitStartLocation
            val displayName = previousEvent.transitStartLabelLong
            transitParams.setLocation(TransitLocation.START, placeForTransit, displayName)
        }
        return transitParams
    }

    /**
     * Returns null when the next item's end date fails isPresent. Otherwise it returns the
     * previous item's end date if daysBetween(now, that end) is at least MIN_DAYS, and now if not.
     * For example, 5 days gives the end date and 1 day gives now.
     */
    private fun computeDepartureTime(currentEvent: TripItem?, nextEvent: TripItem): DateTime? {
        if (DateFormatUtil.isPresent(nextEvent.endDate)) {
            if (currentEvent != null && DateFormatUtil.daysBetween(
                    DateTime.now(),
                    currentEvent.endDate
                ) >= MIN_DAYS
            ) {
                return currentEvent.endDate
            }
            return DateTime.now()
        }
        return null
    }

    fun showTransitOptions(transitParams: TransitRequestParams) {
        if (transitParams.isValid) {
            viewState.showTransitOptions(transitParams)
        } else {
            viewState.showTransitError(transitParams)
        }
    }

    /**
     * Applies exactly the same validity check and view calls as showTransitOptions.
     */
    fun showTransitOptionsFallback(transitParams: TransitRequestParams) {
        if (transitParams.isValid) {
            viewState.showTransitOptions(transitParams)
        } else {
            viewState.showTransitError(transitParams)
        }
    }

    /**
     * The day check matches the one in computeDepartureTime. So whenever this returns true, the
     * departure time is the previous item's end date.
     */
    private fun isContinuationOfPrevious(previousEvent: TripItem?, currentEvent: TripItem): Boolean {
        return previousEvent != null
                && (TripItemType.FLIGHT == previousEvent.type || TripItemType.HOTEL == previousEvent.type)
                && hasSharedGroup(previousEvent, currentEvent)
                && DateFormatUtil.daysBetween(
            DateTime.now(),
            previousEvent.endDate
        ) >= MIN_DAYS
    }

    companion object {
        /**
         * This threshold, in days, is shared by the continuation test and the departure-time
         * choice.
         */
        const val MIN_DAYS = 3
    }
}
