/*
 * Decides whether the flight search screen shows the form directly or first loads the user's
 * meetings through a GraphQL query. applyFormInput stores the form model along with its meeting
 * and trip ids. The meetings fetch runs only when no meeting id is given and the meetings toggle
 * is on; each other path ends in showForm. Dependencies are injected in init, and the meetings
 * client is created lazily on the first fetch. formModel is lateinit, so applyFormInput must run
 * before fetchMeetings or restoreMeeting.
 */
package pelroLin.j2pY49.qOUUj5.iS9KE4.q4eTY4

import androidx.annotation.VisibleForTesting
import com.apollographql.apollo3.exception.ApolloException
import com.dravavo.apollographql.MeetingQuery
import com.dravavo.apollographql.type.MeetingSelectorInput
import com.travel.app.mvp.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.presenterScope
import runtime.strings.StringDecoder
import pelroLin.j2pY49.qOUUj5.iS9KE4.q4eTY4.Analytics
import pelroLin.j2pY49.qOUUj5.iS9KE4.q4eTY4.ApolloClientWrapper
import unnamed.AppComponent
import pelroLin.j2pY49.qOUUj5.iS9KE4.q4eTY4.ClientFactory
import pelroLin.j2pY49.qOUUj5.iS9KE4.q4eTY4.FeatureToggles
import pelroLin.j2pY49.qOUUj5.iS9KE4.q4eTY4.FlightSearchView
import unnamed.Logger
import pelroLin.j2pY49.qOUUj5.iS9KE4.q4eTY4.Navigator
import unnamed.TripCategory
import pelroLin.j2pY49.qOUUj5.iS9KE4.q4eTY4.UserSession

class FlightSearchPresenter : BasePresenter<FlightSearchView>() {

    @Inject lateinit var clientFactory: ClientFactory
    @Inject lateinit var featureToggles: FeatureToggles
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var userSession: UserSession
    @VisibleForTesting
    lateinit var formModel: FlightSearchFormInput

    init {
        (component() as AppComponent.PresenterInjector).inject(this)
    }

    private val meetingsClient: ApolloClientWrapper by lazy {
        clientFactory.createClient(ClientFactory.Type.MEETINGS)
    }

    fun applyFormInput(input: FlightSearchFormInput, meetingId: String? = null, tripId: String? = null) {
        formModel = input
        formModel.tripId = tripId
        formModel.meetingId = meetingId
        if (meetingId == null && featureToggles.meetingsEnabled) {
            fetchMeetings()
        } else {
            viewState.showForm(formModel)
        }
    }

    fun fetchMeetings() {
        val input = buildMeetingInput(formModel)
        if (input != null) {
            viewState.showLoading()
            // The query runs in presenterScope, and finally hides the loading state whatever the
            // outcome.
            presenterScope.launch {
                try {
                    val meetings = meetingsClient.query(MeetingQuery(input)).execute().data?.meetingsSelector
                    // A null result splits by session: signed-in users see the empty-meetings
                    // state, and everyone else gets the form.
                    if (meetings != null) {
                        viewState.showMeetings(meetings)
                    } else if (userSession.isSignedIn) {
                        viewState.showNoMeetings()
                    } else {
                        viewState.showForm(formModel)
                    }
                } catch (e: ApolloException) {
                    Logger.error(e, "Error fetching meetings data")
                    viewState.showForm(formModel)
                } finally {
                    viewState.hideLoading()
                }
            }
        } else {
            viewState.showForm(formModel)
        }
    }

    @VisibleForTesting
    fun buildMeetingInput(formModel: FlightSearchFormInput): MeetingSelectorInput? {
        val departureDate = formModel.departureDate
        val returnDate = formModel.returnDate
        val input = when {
            // A round trip passes the return date before the departure date, while a one-way trip
            // passes the departure date twice. Any missing date yields null, which makes
            // fetchMeetings show the form without querying.
            formModel.isRoundTrip && departureDate != null && returnDate != null ->
                MeetingSelectorInput(userSession.isSignedIn, TripCategory.FLIGHT.value,
                        returnDate.toString(), departureDate.toString())
            !formModel.isRoundTrip && departureDate != null ->
                MeetingSelectorInput(userSession.isSignedIn, TripCategory.FLIGHT.value,
                        departureDate.toString(), departureDate.toString())
            else -> {
                Logger.warn(StringDecoder.decode("hHh1"))
                null
            }
        }
        return input
    }

    fun onRetrySearch() {
        // Records the retry event before the view shows its retry state.
        analytics.trackEvent(TripCategory.FLIGHT, StringDecoder.decode("hHhX"), StringDecoder.decode("hHhI"))
        viewState.showRetry()
    }

    fun restoreMeeting(meetingId: String?, tripId: String?) {
        // Sets the ids and shows the form without fetching meetings again.
        formModel.meetingId = meetingId
        formModel.tripId = tripId
        viewState.showForm(formModel)
    }
}
