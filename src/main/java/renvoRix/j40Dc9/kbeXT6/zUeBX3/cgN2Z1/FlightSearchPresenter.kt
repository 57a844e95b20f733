/*
 * Decides whether the flight search form can be shown at once or whether a meeting must first be
 * resolved through a GraphQL query. applyForm stores the form with its trip and meeting ids, then
 * either shows the form or calls fetchMeetings. fetchMeetings builds a selector from the form's
 * dates, runs the query in presenterScope, and picks one of three screens: the meeting selector,
 * the meeting-required screen, or the form. Query errors fall back to the form. formModel is
 * shared state and must be set by applyForm before updateSelection or fetchMeetings run, or the
 * lateinit access throws.
 */
package renvoRix.j40Dc9.kbeXT6.zUeBX3.cgN2Z1

import androidx.annotation.VisibleForTesting

import com.apollographql.apollo.exception.ApolloException
import com.dravavo.apollographql.MeetingQuery
import com.dravavo.apollographql.type.MeetingSelectorInput

import com.travel.app.presenter.BasePresenter

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.presenterScope

import runtime.strings.StringDecoder

import unnamed.AppComponents
import unnamed.FlightSearchView
import unnamed.FormStore
import unnamed.Logger
import unnamed.Preferences
import unnamed.PreferenceStore
import unnamed.ProductType
import unnamed.SearchFormRouter
import unnamed.SearchRepository

class FlightSearchPresenter : BasePresenter<FlightSearchView>() {

    /**
     * Lazy, so the client is only fetched from searchRepository on the first query, after init has
     * injected the repository.
     */
    private val apolloClient by lazy { searchRepository.clientFor(SearchRepository.ClientType.DEFAULT) }

    @Inject
    internal lateinit var searchRepository: SearchRepository
    @Inject
    internal lateinit var formStore: FormStore
    @Inject
    internal lateinit var navigator: SearchFormRouter
    @Inject
    internal lateinit var tracker: PreferenceStore
    @Inject
    internal lateinit var preferences: Preferences

    @VisibleForTesting
    internal lateinit var formModel: FlightSearchForm

    /**
     * Injection runs in init, so every lateinit field is set before any public method can be
     * called.
     */
    init {
        (appComponentBuilder as AppComponents.AppComponentBuilder).inject(this)
    }

    fun applyForm(form: FlightSearchForm, meetingId: String? = null, tripId: String? = null) {
        formModel = form
        formModel.tripId = tripId
        formModel.meetingId = meetingId

        // A meeting id that is already known, or meetings being turned off, skips the query
        // entirely.
        if (meetingId != null || !formStore.meetingsEnabled) {
            viewState.showSearchForm(formModel)
        } else {
            fetchMeetings()
        }
    }

    private fun fetchMeetings() {
        val selector = buildMeetingSelector(formModel)
        // A null selector means the dates are incomplete, so the form is shown without showing a
        // loading state.
        if (selector == null) {
            viewState.showSearchForm(formModel)
            return
        }

        viewState.showLoading()
        presenterScope.launch {
            try {
                val response = apolloClient.query(MeetingQuery(selector)).execute()
                // Null response data and a null meetingsSelector field both take the fallback
                // branch below.
                val selectedMeetingId = response.data?.meetingsSelector
                if (selectedMeetingId != null) {
                    viewState.showMeetingsSelector(selectedMeetingId)
                } else {
                    if (preferences.isMeetingRequired()) {
                        viewState.showMeetingRequired()
                    } else {
                        viewState.showSearchForm(formModel)
                    }
                }
            } catch (e: ApolloException) {
                // Only ApolloException is caught here, so any other exception is not turned into
                // the form fallback.
                Logger.error(e, "Error fetching meetings data")
                viewState.showSearchForm(formModel)
            } finally {
                // Runs after success, the fallbacks and a caught error, so the loading state is
                // always cleared once shown.
                viewState.hideLoading()
            }
        }
    }

    @VisibleForTesting
    fun buildMeetingSelector(form: FlightSearchForm): MeetingSelectorInput? {
        val departureDate = form.departureDate
        val returnDate = form.returnDate
        return when {
            // A round trip needs both dates, and the return date is passed before the departure
            // date in the constructor arguments.
            form.isRoundTrip && departureDate != null && returnDate != null -> MeetingSelectorInput(
                preferences.isMeetingRequired(),
                ProductType.FLIGHT.code,
                returnDate.toString(),
                departureDate.toString()
            )
            // A one-way trip passes its departure date in both date positions, for example the
            // same date string twice.
            !form.isRoundTrip && departureDate != null -> MeetingSelectorInput(
                preferences.isMeetingRequired(),
                ProductType.FLIGHT.code,
                departureDate.toString(),
                departureDate.toString()
            )
            else -> {
                // Reached for a round trip missing either date or a one-way trip missing its
                // departure date.
                Logger.warn(StringDecoder.decode("xmxG"))
                null
            }
        }
    }

    fun trackSearch() {
        // The event is tracked first, then the view is told to continue.
        navigator.trackEvent(ProductType.FLIGHT, StringDecoder.decode("xmxz"), StringDecoder.decode("xmxL"))
        viewState.continueSearch()
    }

    /**
     * Replaces both ids, including with null, and re-shows the form without running a new query.
     */
    fun updateSelection(meetingId: String?, tripId: String?) {
        formModel.meetingId = meetingId
        formModel.tripId = tripId
        viewState.showSearchForm(formModel)
    }
}
