/*
 * A Moxy presenter that owns a FlightSearchFormInput and pushes it to FlightSearchFormView through
 * viewState. The single-field setters change input and show only that field, while onInputUpdated
 * redraws everything from input. The first view attach draws the input and starts loading the
 * AuthManager user's airline credits, which are cached in FlightSearchService.
 */
package com.dravavo.app.flight.search

import com.dravavo.app.entity.Place
import com.dravavo.app.manager.AnalyticsTracker
import com.dravavo.app.manager.AuthManager
import com.dravavo.app.user.model.getFilteredSortedAirlineCreditViewModels
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.FlightSearchService
import unnamed.Logger
import com.travel.app.presenter.BasePresenter
import dates.DateFormatter
import flightform.FlightSearchFormView
import moxy.InjectViewState

/**
 * The flight search form's input and what the form shows of it: places, dates, times, options
 * and whether the search can start.
 */
@InjectViewState
class FlightSearchFormPresenter : BasePresenter<FlightSearchFormView>() {
    /**
     * The single input object; the form callbacks also change its fields directly.
     */
    val input = FlightSearchFormInput()
    val tracker: AnalyticsTracker = component().analyticsTracker
    val userSession: AuthManager = component().authManager

    val creditService: FlightSearchService = component().flightSearchService

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        onInputUpdated()
        loadCredits()
    }

    /**
     * The user's unused airline credits: the kept ones at once, then the back end's; the banner
     * shows their count, and goes when the user has none.
     */
    fun loadCredits() {
        val userId = userSession.getUser().userId
        val cached = creditService.getCachedCredits(userId)
        // An empty cache shows nothing yet, and the banner then waits for the fetch.
        if (cached.isNotEmpty()) viewState.showAirlineCredits(cached.size)
        // The subscription goes to addDisposable; a failed fetch is only logged, so any cached
        // count stays on screen.
        addDisposable(creditService.fetchCredits(userId)
            .map { it.airlineCredits.getFilteredSortedAirlineCreditViewModels() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ credits ->
                creditService.addCredits(userId, credits)
                // The fetched list is handed to addCredits and then replaces what is shown; an
                // empty fetch hides the banner even if cached credits were shown.
                if (credits.isEmpty()) viewState.hideAirlineCredits() else viewState.showAirlineCredits(credits.size)
            }, { Logger.error(it, "Airline credits failed") }))
    }

    fun updateOriginCity(city: Place?) {
        input.originCity = city
        viewState.setOriginText(city?.name ?: "")
    }

    fun selectOriginCity(city: Place) {
        updateOriginCity(city)
    }

    fun selectDestinationCity(city: Place) {
        input.destinationCity = city
        viewState.setDestinationText(city.name)
    }

    fun updateRoundTrip(isRoundTrip: Boolean) {
        // Returns early when nothing changes, so the full redraw runs only on a real switch.
        if (input.isRoundTrip == isRoundTrip) return
        input.isRoundTrip = isRoundTrip
        onInputUpdated()
    }

    fun updateSearchOptions(options: FlightSearchOptions) {
        input.flightSearchOptions = options
        viewState.showSearchOptions(options)
    }

    /** Shows the whole input again: places, dates (a one-way trip keeps no return date), times, options, the search button. */
    fun onInputUpdated() {
        viewState.setOriginText(input.originCity?.name ?: "")
        viewState.setDestinationText(input.destinationCity?.name ?: "")
        val departureDate = input.departureDate
        if (departureDate == null) {
            input.clearDates()
            // Without a departure date, both dates are cleared and the empty date fields are shown
            // for the current trip type.
            viewState.showEmptyDates(input.isRoundTrip)
        } else if (input.isRoundTrip) {
            viewState.setDates(DateFormatter.formatDate(departureDate), DateFormatter.formatDate(input.returnDate))
        } else {
            // Switching to one way drops the return date from the input, not just from the screen.
            input.returnDate = null
            viewState.setOneWayDate(DateFormatter.formatDate(departureDate))
        }
        if (input.outboundTimeParams.isCleared) {
            viewState.clearOutboundTime()
        } else {
            viewState.setOutboundTime(DateFormatter.formatTime(input.outboundTimeParams.time))
        }
        if (input.inboundTimeParams.isCleared) {
            viewState.clearInboundTime()
        } else {
            viewState.showInboundTime(DateFormatter.formatTime(input.inboundTimeParams.time))
        }
        viewState.showSearchOptions(input.flightSearchOptions)
        // Only this method enables or disables the search button, so setters that skip it leave
        // the button as it was.
        if (input.isComplete) viewState.enableSearchButton() else viewState.disableSearchButton()
    }
}
