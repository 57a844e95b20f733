/*
 * Drives the flight search form and can offer the user's meetings before showing it. applyForm
 * stores the form model, then either shows the form or, when no meeting is chosen and meetings are
 * enabled, calls fetchMeetings. fetchMeetings builds a selector from the form's dates, runs a
 * GraphQL meeting query in presenterScope and shows the meetings, a meeting-required screen or the
 * form. formModel is shared state set by applyForm, so fetchMeetings and updateSelection must not
 * run before applyForm.
 */
package com.travel.app.flight.search

import androidx.annotation.VisibleForTesting
import com.apollographql.apollo.exception.ApolloException
import com.dravavo.apollographql.MeetingQuery
import com.dravavo.apollographql.type.MeetingSelectorInput
import com.travel.app.presenter.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.presenterScope
import runtime.strings.StringDecoder
import unnamed.App
import unnamed.AppGraph
import unnamed.ClientProvider
import unnamed.FlightSearchView
import unnamed.Logger
import unnamed.Navigator
import unnamed.SearchRepository
import unnamed.TripSettings
import unnamed.UserSettings

class FlightSearchPresenter : BasePresenter<FlightSearchView>() {

    @Inject
    lateinit var clientProvider: ClientProvider
    @Inject
    lateinit var tripSettings: TripSettings
    @Inject
    lateinit var searchRepository: SearchRepository
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var userSettings: UserSettings
    @VisibleForTesting
    lateinit var formModel: FlightSearchFormModel

    /**
     * Lazy, so clientProvider is read on first query, after the init block has injected it.
     */
    private val client by lazy {
        clientProvider.getClient(ClientProvider.ClientType.GRAPHQL)
    }

    /**
     * Injection happens during construction, so every injected field is set before any method
     * below runs.
     */
    init {
        (component() as AppGraph.Injector).injectFlightSearchPresenter(this)
    }

    fun applyForm(
        model: FlightSearchFormModel,
        meetingId: String? = null,
        tripId: String? = null
    ) {
        // Kept for later calls; reading formModel before this assignment throws because it is
        // lateinit.
        formModel = model
        formModel.tripId = tripId
        formModel.meetingId = meetingId
        // Without a chosen meeting, offer the user's meetings first when the feature is on
        if (meetingId == null && tripSettings.meetingsEnabled) {
            fetchMeetings()
        } else {
            viewState.showSearchForm(formModel)
        }
    }

    fun fetchMeetings() {
        val selector = buildMeetingSelector(formModel)
        // With no usable dates there is nothing to query, so the form is shown straight away
        // without a loading state.
        if (selector == null) {
            viewState.showSearchForm(formModel)
            return
        }
        // Paired with hideLoading in finally, which runs after success, after a caught
        // ApolloException and also on cancellation.
        viewState.showLoading()
        presenterScope.launch {
            try {
                val response = client.query(
                    MeetingQuery(selector)
                ).execute()
                val subs = response.data?.meetingsSelector
                // Any non-null list is shown, even an empty one; only null data or a null
                // meetingsSelector reaches the required check.
                if (subs != null) {
                    viewState.showMeetings(subs)
                } else if (userSettings.isMeetingRequired()) {
                    viewState.showMeetingRequired()
                } else {
                    viewState.showSearchForm(formModel)
                }
            } catch (e: ApolloException) {
                Logger.error(e, "Error fetching meetings data")
                viewState.showSearchForm(formModel)
            } finally {
                viewState.hideLoading()
            }
        }
    }

    fun submitSearch() {
        searchRepository.trackEvent(App.current, StringDecoder.decode("UAwp"), StringDecoder.decode("UAwe"))
        viewState.onSearchSubmitted()
    }

    /**
     * Unlike applyForm this never starts a meeting fetch; it only stores the new ids and redraws
     * the form.
     */
    fun updateSelection(meetingId: String?, tripId: String?) {
        formModel.meetingId = meetingId
        formModel.tripId = tripId
        viewState.showSearchForm(formModel)
    }

    @VisibleForTesting
    fun buildMeetingSelector(formModel: FlightSearchFormModel): MeetingSelectorInput? = with(formModel) {
        val startLocal = departureDate
        val endLocal = returnDate
        if (isRoundTrip && startLocal != null && endLocal != null) {
            MeetingSelectorInput(
                userSettings.isMeetingRequired(),
                App.current.locale,
                endLocal.toString(),
                startLocal.toString()
            )
        } else if (!isRoundTrip && startLocal != null) {
            // One-way trips use the departure date as both start and end
            MeetingSelectorInput(
                userSettings.isMeetingRequired(),
                App.current.locale,
                startLocal.toString(),
                startLocal.toString()
            )
        } else {
            Logger.warn(StringDecoder.decode("UAwv"))
            null
        }
    }
}
