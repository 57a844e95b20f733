/*
 * Drives the flight search screen. updateForm stores the trip and meeting ids on the form model,
 * then either shows the form or runs fetchMeetings when meetings are enabled and no meeting id is
 * set. fetchMeetings turns the form dates into a query input and runs the meetings query in
 * presenterScope. It then shows meetings, an empty state or the form. fetchMeetings and
 * updateMeetingIds read the stored formModel, so it must be assigned before either is called.
 */
package miriNor.op9R06.wPcVo0.fSZ3m6.snqWX4

import com.apollographql.apollo.exception.ApolloException
import com.dravavo.apollographql.MeetingQuery
import com.dravavo.apollographql.type.MeetingSelectorInput
import kotlinx.coroutines.launch
import moxy.presenterScope
import runtime.strings.StringDecoder
import com.travel.app.presenter.BasePresenter
import unnamed.Analytics
import unnamed.ApiConfig
import unnamed.ApolloClientProvider
import unnamed.AppComponent
import unnamed.AuthStore
import unnamed.Ck6
import unnamed.FeatureSettings
import unnamed.FlightSearchView
import unnamed.Gp
import unnamed.TG5
import unnamed.TrackingEvent
import unnamed.Yw2

class FlightSearchPresenter : BasePresenter<FlightSearchView>() {

    /**
     * Built on first use, so component must already be injected; the init block below does that at
     * construction.
     */
    private val apolloClient: Gp by lazy { component.clientFor(ApolloClientProvider.Endpoint.MEETINGS) }

    @Yw2
    lateinit var component: ApolloClientProvider

    @Yw2
    lateinit var settings: FeatureSettings

    @Yw2
    lateinit var tracker: Analytics

    @Yw2
    lateinit var router: ApiConfig

    @Yw2
    lateinit var searchConfig: AuthStore

    @Ck6
    lateinit var formModel: FlightSearchFormPresentationModel

    /**
     * Runs at construction, filling the injected lateinit fields before any method or the lazy
     * client reads them.
     */
    init {
        (appComponent() as AppComponent.Impl).injectFlightSearchPresenter(this)
    }

    /**
     * Stores [formModel] with the given meeting and trip ids.
     *  If no meeting id is given and meetings are enabled in the settings, calls fetchMeetings();
     *  otherwise shows the search form right away.
     */
    fun updateForm(formModel: FlightSearchFormPresentationModel, meetingId: String? = null, tripId: String? = null) {
        // apply changes the caller's own model object, which then becomes the stored formModel.
        this.formModel = formModel.apply {
            this.tripId = tripId
            this.meetingId = meetingId
        }

        // A known meeting id skips the lookup: with meetingId set, the form shows even when
        // meetings are enabled.
        if (meetingId == null && settings.meetingsEnabled) {
            fetchMeetings()
        } else {
            viewState.showSearchForm(this.formModel)
        }
    }

    /**
     * Fetches meetings for the dates of the form and shows the result on the view.
     */
    fun fetchMeetings() {
        val input = buildMeetingSelectorInput(formModel)
        // A null input, from missing dates, skips the query and falls through to the form at the
        // bottom.
        input?.let {
            // Loading is shown before the coroutine starts; the finally block hides it after
            // meetings, an empty result or an error.
            viewState.showLoading()
            presenterScope.launch {
                try {
                    val response = apolloClient.L(MeetingQuery(input)).u()
                    response.c?.meetingsSelector?.let { m ->
                        viewState.showMeetings(m)
                    } ?: run {
                        // No meetings in the response.
                        if (searchConfig.isTestCostCenter()) {
                            viewState.showNoMeetings()
                        } else {
                            viewState.showSearchForm(formModel)
                        }
                    }
                } catch (e: ApolloException) {
                    // Only ApolloException is caught here and falls back to the form; any other
                    // exception leaves the coroutine, though finally still runs.
                    TG5.a.f(e, "Error fetching meetings data")
                    viewState.showSearchForm(formModel)

                } finally {
                    viewState.hideLoading()
                }
            }
        } ?: run {
            viewState.showSearchForm(formModel)
        }
    }


    /**
     * Builds the meeting query input from the form dates; a one-way trip uses the departure
     * date for both ends. Returns null when the needed dates are missing.
     */
    @Ck6
    fun buildMeetingSelectorInput(formModel: FlightSearchFormPresentationModel): MeetingSelectorInput? {
        val departDate = formModel.departureDate
        val returnDate = formModel.returnDate
        return when {
            // A round trip needs both dates; a round trip without a return date matches neither
            // branch and yields null.
            formModel.isRoundTrip && departDate != null && returnDate != null -> {
                val beginDate = departDate.toString()
                val endDate = returnDate.toString()
                val tripTypeInput = TrackingEvent.FLIGHT.code
                MeetingSelectorInput(
                    searchConfig.isTestCostCenter(), tripTypeInput, endDate, beginDate,
                )
            }
            // One-way: the departure date string fills both ends, giving a single-day range.
            !formModel.isRoundTrip && departDate != null -> {
                val beginDate = departDate.toString()
                val endDate = departDate.toString()
                val tripTypeInput = TrackingEvent.FLIGHT.code
                MeetingSelectorInput(
                    searchConfig.isTestCostCenter(), tripTypeInput, endDate, beginDate,
                )
            }
            else -> {
                // Reached when the departure date is missing or a round trip lacks its return
                // date; fetchMeetings then shows the form.
                TG5.a.x(StringDecoder.decode("EwE6"))
                null
            }
        }
    }

    fun onSearchClicked() {
        // Records the tap first, then hands the search off to the view.
        tracker.trackEvent(TrackingEvent.FLIGHT, StringDecoder.decode("EwEK"), StringDecoder.decode("EwEf"))
        viewState.startSearch()
    }

    fun updateMeetingIds(meetingId: String?, tripId: String?) {
        // Changes the ids on the stored model in place and redraws the form without a new meetings
        // lookup.
        formModel.apply {
            this.meetingId = meetingId
            this.tripId = tripId
        }
        viewState.showSearchForm(formModel)
    }
}
