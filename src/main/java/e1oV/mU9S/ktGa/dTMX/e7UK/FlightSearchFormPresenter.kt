/*
 * Keeps one FlightSearchCriteria for the search form and pushes its place, dates and date-limit
 * errors to the view. Dependencies are injected when the object is built, so every injected field
 * is set before any method runs. On first attach it restores the limit error state, sets both
 * limits' search window from a feature flag and sets up the date pickers. When the airline-credits
 * flag is on, it shows the cached credit count, then fetches fresh credits off the main thread and
 * shows them too. An AtomicBoolean shared by both paths is meant to track the credits event only
 * once.
 */
package e1oV.mU9S.ktGa.dTMX.e7UK

import app.travel.mobile.presenter.BasePresenter

import com.dravavo.app.entity.Place

import constants.BookingCategory
import constants.FeatureFlagKeys

import core.BookingDetails
import core.FeatureFlags
import core.Router

import credits.AirlineCreditsManager

import dates.DateUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import moxy.InjectViewState

import org.joda.time.LocalDate

import profile.UserProfileManager

import search.FlightSearchFormView

import strings.lookup.StringLookup

import timber.log.Timber

import trips.TripRepository

import util.ApiCalls

/**
 * Presenter for the flight search form.
 * Manages the search criteria (place and dates) and their date limits.
 */
@InjectViewState
class FlightSearchFormPresenter : BasePresenter<FlightSearchFormView>() {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var userProfile: UserProfileManager

    @Inject
    lateinit var airlineCredits: AirlineCreditsManager

    @Inject
    lateinit var bookingDetails: BookingDetails

    @Inject
    lateinit var tripRepository: TripRepository

    val criteria = FlightSearchCriteria()

    init {
        // Runs in init so the lateinit fields are filled before onFirstViewAttach reads them;
        // reading one earlier throws UninitializedPropertyAccessException.
        BasePresenter.application().component.inject(this)
    }

    fun showCriteria() {
        viewState.showDates(
            criteria.getDepartureDate(),
            criteria.getReturnDate(),
            criteria.isRoundTrip()
        )
    }

    fun onPlaceSelected(place: Place?) {
        criteria.setPlace(place)
        // A null place is still stored on the criteria, and the view gets fallback text in place
        // of a name.
        val name: String = if (place != null) place.name else StringLookup.get("22846")
        viewState.showPlace(name)
    }

    /**
     * Makes the view match the criteria: a one-way trip drops any return date, a round trip shows
     * both dates, and no departure date resets the whole form.
     */
    fun updateDates() {
        val outbound = criteria.getDepartureDate()
        val inbound = criteria.getReturnDate()
        val roundTrip = criteria.isRoundTrip()

        if (outbound != null) {
            if (!roundTrip) {
                viewState.showDepartureDate(formatDate(outbound))
                viewState.clearReturnDate()
                // Clears the criteria as well as the view, so a return date left over from a round
                // trip is not used by a one-way search.
                criteria.setReturnDate(null)
            } else {
                // The inbound date may be null here; formatDate then returns the fallback text
                // rather than throwing.
                viewState.showRoundTripDates(formatDate(outbound), formatDate(inbound))
                if (!criteria.returnLimit().isValid) viewState.highlightReturnError()
            }
            // Checked for both trip types, because the departure limit applies either way.
            if (!criteria.departureLimit().isValid) viewState.highlightDepartureError()
        } else {
            criteria.clearDates()
            viewState.resetDates(roundTrip)
            viewState.clearDepartureDate()
            viewState.clearReturnDate()
        }
    }

    companion object {
        // Formats a date for display; a missing date yields the fallback text.
        @JvmStatic
        fun formatDate(date: LocalDate?): String {
            return if (date != null) {
                // Joda adds the current time of day in the default zone, because DateUtils.format
                // takes a date-time and not a bare date.
                val dateTime = date.toDateTimeAtCurrentTime()
                DateUtils.format(StringLookup.get("22842"), dateTime)
            } else {
                StringLookup.get("22844")
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Restore departure date limit state
        if (criteria.departureLimit().isValid) {
            viewState.hideDepartureError()
        } else {
            // The limit's maxDate, not the chosen date, is what the error message shows.
            val name = criteria.departureLimit().maxDate
            viewState.showDepartureError(DateUtils.formatDisplay(name))
        }

        // Restore return date limit state
        if (criteria.returnLimit().isValid) {
            viewState.hideReturnError()
        } else {
            val name = criteria.returnLimit().maxDate
            viewState.showReturnError(DateUtils.formatDisplay(name))
        }

        // Set search window in months
        criteria.departureLimit().maxMonths = featureFlags.getInt(FeatureFlagKeys.SEARCH_WINDOW_MONTHS, featureFlags.context.getString(R.string.feature_browse_search_window_default).toInt()).toInt()
        criteria.returnLimit().maxMonths = featureFlags.getInt(FeatureFlagKeys.SEARCH_WINDOW_MONTHS, featureFlags.context.getString(R.string.feature_browse_search_window_default).toInt()).toInt()

        viewState.setupDatePickers()

        // Check for airline credits
        if (featureFlags.isEnabled(FeatureFlagKeys.AIRLINE_CREDITS)) {
            // Shared by the cached-count branch and the network callback. If both find credits,
            // only the first should fire the tracking event.
            val needsAlertForAirlineCredits = AtomicBoolean(true)
            if (airlineCredits.credits.size > 0) {
                viewState.showAirlineCreditsCount(airlineCredits.credits.size)
                if (needsAlertForAirlineCredits.get()) {
                    router.trackEventWithValue(BookingCategory.FLIGHT, StringLookup.get("22849"), StringLookup.get("22850"), null)
                    needsAlertForAirlineCredits.set(false)
                }
            }

            // The request runs on the io scheduler and its result is handled on the main thread,
            // so the view is only touched there. An empty list changes nothing, and errors are
            // only logged, so the cached count stays on screen.
            val subscription = ApiCalls.toSingle(airlineCredits.client.api.getUserAirlineCredits(bookingDetails.userId()))
                .map { response -> response.credits }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { credits ->
                        if (credits.isNotEmpty()) {
                            viewState.showAirlineCreditsCount(credits.size)
                            if (needsAlertForAirlineCredits.get()) {
                                router.trackEventWithValue(BookingCategory.FLIGHT, StringLookup.get("22849"), StringLookup.get("22850"), null)
                                needsAlertForAirlineCredits.set(false)
                            }
                        }
                    },
                    { error -> Timber.e(error) }
                )

            // Kept in disposables so it can be disposed with the presenter's other subscriptions
            // and no callback reaches a finished presenter.
            disposables.add(subscription)
        }
    }
}
