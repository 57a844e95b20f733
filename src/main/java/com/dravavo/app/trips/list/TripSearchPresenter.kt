/*
 * Drives the trip search filter screen: on first view attach it walks every saved filter in the
 * filter repository, sorts each into traveler, date or other-filter state, and tells the view
 * which options and selections to show. The session, filter repository and tracker come from the
 * app component in init, so they exist before any view attaches. showDateRange and showOtherFilter
 * later read dateFilterType and lastFilter as that pass left them; before it they fall back to ANY
 * and no saved filter.
 */
package com.dravavo.app.trips.list

import services.FilterRepository
import services.Tracker
import services.UserSession
import com.dravavo.app.entity.user.TravelerResult
import com.dravavo.app.trips.model.response.TripSearchDateFilterType
import com.dravavo.app.trips.model.response.TripSearchOtherFilterType
import strings.encoded.EncodedStrings
import moxy.InjectViewState
import app.core.base.presenter.BasePresenter
import org.joda.time.DateTime
import di.AppComponent

@InjectViewState
class TripSearchPresenter : BasePresenter<TripSearchView>() {
    lateinit var userSession: UserSession
    lateinit var filterRepository: FilterRepository
    lateinit var tracker: Tracker
    /**
     * Keyed by traveler user id, so a repeated id overwrites the earlier traveler while keeping
     * its first insertion position.
     */
    val travelerFiltersByUserId = LinkedHashMap<Int, TravelerResult>()
    var lastFilter: TripFilter? = null
    var dateFilterType: TripSearchDateFilterType = TripSearchDateFilterType.ANY
    var startDate: DateTime = DateTime.now()
    /**
     * Together with startDate this makes a range of exactly one year starting when the presenter
     * is built.
     */
    var endDate: DateTime = startDate.plusYears(1)
    var otherFilterType: TripSearchOtherFilterType = TripSearchOtherFilterType.NONE
    var dateFilter: TripDateFilter = TripDateFilter(startDate, endDate, EncodedStrings.decode("44841"))

    init {
        val component: AppComponent = BasePresenter.injector().component
        userSession = component.userSessionProvider.get()
        filterRepository = component.filterRepositoryProvider.get()
        tracker = component.trackerProvider.get()
    }

    fun showDateRange(isStartDate: Boolean) {
        // Any type other than CURRENT, ANY included, takes the past-year bounds below.
        val isCurrent = dateFilterType == TripSearchDateFilterType.CURRENT

        val trackerKey = if (isCurrent) EncodedStrings.decode("44843") else EncodedStrings.decode("44844")
        tracker.set(EncodedStrings.decode("44845"), trackerKey)

        // Current trips span today up to a year ahead, past trips a year back up to today
        val today = DateTime.now()
        val oneYear = today.minusYears(1)

        val minDate = if (isCurrent) today else oneYear
        val maxDate = if (isCurrent) today.plusYears(1) else today

        // The end picker cannot go before startDate. In past mode with startDate three months ago,
        // its lowest date is that day rather than a year ago. The start picker always gets
        // minDate.
        val selectedDate = if (!isStartDate && startDate.isAfter(minDate)) startDate else minDate

        // The first argument is the date the picker opens on: startDate for the start picker,
        // endDate for the end picker.
        viewState.setDateRange(if (isStartDate) startDate else endDate, isStartDate,
                selectedDate, maxDate)
    }

    fun refreshDates() {
        // Clearing first keeps old date text from staying next to the freshly shown dates.
        viewState.clearDates()
        viewState.showStartDate(startDate)
        viewState.showEndDate(endDate)
    }

    fun showOtherFilter(type: TripSearchOtherFilterType) {
        val filter = lastFilter
        // Saved text is reused only when the last other filter's searchType equals the requested
        // type's enum name; otherwise the default text is shown.
        if (filter != null && filter.searchType == type.name) {
            viewState.setOtherFilterText(type.displayStringId, filter.text)
        } else {
            viewState.setOtherFilterText(type.displayStringId, EncodedStrings.decode("44849"))
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        if (userSession.currentUser().isArranger) {
            viewState.showArrangerOptions()
        }

        // Later filters of the same kind win: a second date filter replaces dateFilter and its
        // type, and the last remaining filter becomes lastFilter.
        for (filter in filterRepository.filters.values) {
            if (filter is TripTravelerFilter) {
                travelerFiltersByUserId[filter.travelerResult.userId] = filter.travelerResult
                viewState.addTravelerFilter(filter.travelerResult.name, filter.travelerResult.userId.toString())
            } else if (filter is TripDateFilter) {
                dateFilter = filter
                // Any date searchType that does not match becomes PAST, never ANY.
                dateFilterType = if (filter.searchType == EncodedStrings.decode("44852"))
                    TripSearchDateFilterType.CURRENT else TripSearchDateFilterType.PAST
                // The view gets the enum's declaration position, so reordering
                // TripSearchDateFilterType changes which option is selected.
                viewState.showDateFilterTypes(TripSearchDateFilterType.values().indexOf(dateFilterType))
            } else {
                // A searchType matching neither value falls back to TRIP_NAME.
                otherFilterType = when (filter.searchType) {
                    EncodedStrings.decode("44853") -> TripSearchOtherFilterType.LOCATION
                    EncodedStrings.decode("44854") -> TripSearchOtherFilterType.REF_NUMBER
                    else -> TripSearchOtherFilterType.TRIP_NAME
                }
                lastFilter = filter
                viewState.showOtherFilterTypes(TripSearchOtherFilterType.values().indexOf(otherFilterType))
            }
        }
    }
}
