/*
 * Prepares a flight search form and, when no meeting is chosen yet and the meetings flag is on,
 * first queries meetings over GraphQL before showing anything. `applyFormModel` is the entry point
 * and must run before `submitSearch` or `applyIds`, because those and `fetchMeetings` read the
 * lateinit `formModel`. `buildMeetingSelector` turns the form's dates into a query input. A null
 * input skips the network and shows the form. A query result ends in one of three view states:
 * meetings, a no-meetings state for corporate sessions, or the plain form. The loading indicator
 * is always hidden afterwards.
 */
package prisanix.oB55R1.aBTJs0.f1UAZ9.gef053

import androidx.annotation.VisibleForTesting
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.exception.ApolloException
import com.dravavo.apollographql.MeetingQuery
import com.dravavo.apollographql.type.MeetingSelectorInput
import moxy.presenterScope
import kotlinx.coroutines.launch
import guard.strings.StringDecoder
import javax.inject.Inject
import unnamed.ApolloClientProvider
import unnamed.AppComponent
import unnamed.FeatureFlags
import unnamed.FlightSearchView
import unnamed.Logger
import unnamed.SessionManager
import unnamed.SettingsStore
import unnamed.Tracker
import unnamed.TrackingKeys
import com.travel.app.presenter.BasePresenter

class FlightSearchPresenter : BasePresenter<FlightSearchView>() {

    @Inject
    lateinit var tripRepository: ApolloClientProvider

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var preferences: SettingsStore

    @Inject
    lateinit var session: SessionManager

    /**
     * Lazy, so the client is built on the first fetch, after the `init` injection has filled
     * `tripRepository`.
     */
    private val apolloClient: ApolloClient by lazy {
        tripRepository.clientFor(ApolloClientProvider.Endpoint.MEETINGS)
    }

    @VisibleForTesting
    lateinit var formModel: FlightSearchForm

    init {
        (component() as AppComponent.PresenterComponent).inject(this)
    }

    /**
     * The ids always overwrite the form's own values, null included, so calling with the form
     * alone clears both ids.
     */
    fun applyFormModel(formModel: FlightSearchForm, meetingId: String? = null, tripId: String? = null) {
        this.formModel = formModel
        this.formModel.tripId = tripId
        this.formModel.meetingId = meetingId

        // A fetch happens only with no meeting chosen and the flag on; any other case shows the
        // form unchanged.
        if (meetingId == null && featureFlags.meetingsEnabled) {
            fetchMeetings()
        } else {
            viewState.showForm(this.formModel)
        }
    }

    private fun fetchMeetings() {
        val meetingSelector = buildMeetingSelector(formModel)

        // Null means the dates are insufficient; the form is shown without ever showing the
        // loading indicator.
        if (meetingSelector == null) {
            viewState.showForm(formModel)
            return
        }

        viewState.showLoading()

        presenterScope.launch {
            try {
                val response = apolloClient
                        .query(MeetingQuery(meetingSelector))
                        .execute()
                // Null data is not an error: corporate sessions see the empty-meetings state and
                // others fall back to the form.
                val meetings = response.data?.meetingsSelector
                if (meetings != null) {
                    viewState.showMeetings(meetings)
                } else if (session.isCorporate) {
                    viewState.showNoMeetings()
                } else {
                    viewState.showForm(formModel)
                }
            } catch (e: ApolloException) {
                Logger.tree.error(e, "Error fetching meetings data")
                viewState.showForm(formModel)
            } finally {
                // Runs after every outcome above, so the loading state never outlives the request.
                viewState.hideLoading()
            }
        }
    }

    @VisibleForTesting
    fun buildMeetingSelector(formModel: FlightSearchForm): MeetingSelectorInput? {
        val outboundDate = formModel.departureDate
        val returnDate = formModel.returnDate

        return if (formModel.isRoundTrip && outboundDate != null && returnDate != null) {
            MeetingSelectorInput(
                useCurrentClientId = session.isCorporate,
                segmentType = TrackingKeys.FLIGHT.value,
                endDate = returnDate.toString(),
                startDate = outboundDate.toString()
            )
        } else if (!formModel.isRoundTrip && outboundDate != null) {
            MeetingSelectorInput(
                useCurrentClientId = session.isCorporate,
                segmentType = TrackingKeys.FLIGHT.value,
                endDate = outboundDate.toString(),
                startDate = outboundDate.toString()
            )
        } else {
            Logger.tree.log(StringDecoder.decode("Mvi"))
            null
        }
    }

    fun submitSearch() {
        tracker.track(TrackingKeys.FLIGHT, StringDecoder.decode("Mv5"), StringDecoder.decode("Mv3"))
        viewState.onSearchSubmitted()
    }

    /**
     * Updates the ids and redraws without triggering a meetings fetch, unlike `applyFormModel`.
     */
    fun applyIds(meetingId: String?, tripId: String?) {
        formModel.meetingId = meetingId
        formModel.tripId = tripId
        viewState.showForm(formModel)
    }
}
