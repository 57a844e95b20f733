/*
 * Drives the flight search form and, when needed, first fetches meetings from a GraphQL backend so
 * the user can attach the trip to one. applyFormInput must be called first, because it sets the
 * lateinit formInput that every other method reads. When no meeting is chosen and meetings are
 * enabled, it goes to fetchMeetings. That method builds a selector from the form's dates, runs the
 * query in presenterScope, and shows meetings, a no-meetings state or the plain form.
 * updateMeetingSelection records the user's pick and shows the form again.
 */
package elrolia.cYYl96.wCJe34.h7KQA2.xl28l1

import com.apollographql.apollo.exception.ApolloException
import com.dravavo.apollographql.MeetingQuery
import com.dravavo.apollographql.type.MeetingSelectorInput

import com.travel.app.presenter.BasePresenter

import kotlinx.coroutines.launch

import moxy.presenterScope

import org.joda.time.LocalDate

import runtime.strings.StringDecoder

import unnamed.AppComponent
import unnamed.BookingProvider
import unnamed.CarAnalytics
import unnamed.AppConfig
import unnamed.Inject
import unnamed.Log
import androidx.annotation.VisibleForTesting
import unnamed.SearchRepository
import unnamed.SearchSettings
import unnamed.TripCategory

class FlightSearchPresenter : BasePresenter<FlightSearchView>() {

    @Inject
    lateinit var repository: SearchRepository

    @Inject
    lateinit var settings: SearchSettings

    @Inject
    lateinit var analytics: CarAnalytics

    @Inject
    lateinit var featureFlags: AppConfig

    @Inject
    lateinit var session: BookingProvider

    /**
     * Lazy, so the client is created only on first use, after init has injected the repository.
     */
    private val apolloClient by lazy {
        repository.createClient(SearchRepository.Endpoint.DEFAULT)
    }

    @VisibleForTesting
    lateinit var formInput: FlightSearchFormInput

    init {
        (component() as AppComponent.Impl).inject(this)
    }

    fun applyFormInput(input: FlightSearchFormInput, meetingId: String? = null, tripId: String? = null) {
        this.formInput = input
        // Both ids are overwritten even when null, which clears any earlier selection.
        formInput.tripId = tripId
        formInput.meetingId = meetingId
        if (meetingId == null && settings.meetingsEnabled) {
            fetchMeetings()
        } else {
            viewState.showFormInput(formInput)
        }
    }

    fun fetchMeetings() {
        val input = buildMeetingInput(formInput)
        // Without usable dates no query is sent, and the form is shown directly.
        if (input == null) {
            viewState.showFormInput(formInput)
        } else {
            viewState.showLoading()
            presenterScope.launch {
                try {
                    val response = apolloClient.query(MeetingQuery(input)).execute()
                    val meetings = response.data?.meetingsSelector
                    if (meetings != null) {
                        viewState.showMeetings(meetings)
                    } else if (session.requiresMeeting()) {
                        viewState.showNoMeetings()
                    } else {
                        viewState.showFormInput(formInput)
                    }
                } catch (e: ApolloException) {
                    Log.error(e, "Error fetching meetings data")
                    viewState.showFormInput(formInput)
                } finally {
                    // Runs on every outcome, including the caught error, so the loading indicator
                    // set above never stays visible.
                    viewState.hideLoading()
                }
            }
        }
    }

    @VisibleForTesting
    fun buildMeetingInput(formModel: FlightSearchFormInput): MeetingSelectorInput? {

        val departureDate: LocalDate? = formModel.departureDate
        val returnDate: LocalDate? = formModel.returnDate

        // A one-way trip passes the departure date in both date slots. A round trip also needs a
        // return date, which goes first. A round trip missing either date falls through to null.
        return if(!formModel.isRoundTrip && departureDate != null) {
            MeetingSelectorInput(session.requiresMeeting(), TripCategory.FLIGHT.value, departureDate.toString(), departureDate.toString());
        } else if (formModel.isRoundTrip && departureDate != null && returnDate != null) {
            MeetingSelectorInput(session.requiresMeeting(), TripCategory.FLIGHT.value, returnDate.toString(), departureDate.toString());
        } else {
            Log.warn(StringDecoder.decode("DYgA"));
            null;
        }
    }

    fun submitSearch() {
        analytics.logEvent(TripCategory.FLIGHT, StringDecoder.decode("DYgG"), StringDecoder.decode("DYgI"))
        viewState.showSubmitted()
    }

    fun updateMeetingSelection(meetingId: String?, tripId: String?) {
        formInput.meetingId = meetingId
        formInput.tripId = tripId
        viewState.showFormInput(formInput)
    }
}
