/*
 * Hosts the search form and recommendations child fragments and acts on their callbacks as well as
 * the presenter's view commands. A search stores the criteria on the presenter, then either loads
 * meetings for the chosen dates or goes straight to the cutover screen. Opening the cutover
 * serializes the request to JSON, Base64-encodes it into a URL and starts FlightCutoverActivity.
 * If serialization fails, it tracks an event and shows an error instead. Results from the meeting
 * screen return through resultLauncher to the presenter.
 */
package e1oV.mU9S.ktGa.dTMX.e7UK

import android.content.Intent
import android.util.Base64
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher

import app.travel.mobile.feature.cutover.model.FlightCutoverState
import app.travel.mobile.feature.flight.meeting.MeetingActivity
import app.travel.mobile.feature.flight.meeting.NoMeetingsActivity

import base.BaseFragment

import com.apollographql.apollo3.api.Optional

import com.dravavo.apollographql.MeetingQuery
import com.dravavo.apollographql.type.MeetingInput

import constants.BookingCategory

import java.io.IOException

import kotlinx.coroutines.launch

import moxy.presenter.InjectPresenter
import moxy.presenterScope

import strings.lookup.StringLookup

import timber.log.Timber

import util.JsonExtras

import view.FlightSearchView

/**
 * Main fragment for flight search.
 * Hosts the search form and the recommendations fragments and reacts to their callbacks.
 */
class FlightSearchFragment : BaseFragment(), FlightSearchFormFragment.Listener, FlightRecommendationsFragment.Listener, FlightSearchView {

    override fun getLayoutId(): Int {
        return R.layout.fragment_flight_search
    }

    @InjectPresenter
    lateinit var presenter: FlightSearchPresenter

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * created, as the Activity Result API requires.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForResult { result -> presenter.onMeetingResult(result) }

    lateinit var resultsFragment: FlightSearchFormFragment

    override fun onSearch(searchCriteria: FlightSearchCriteria) {
        val lastSearchKey = StringLookup.get("23482")
        // Each value is read and then removed, so it applies to only the next search. Later
        // searches read null.
        val lastSearch = arguments?.getString(lastSearchKey)
        arguments?.remove(lastSearchKey)
        val messageKey = StringLookup.get("23483")
        val msg = arguments?.getString(messageKey)
        arguments?.remove(messageKey)

        presenter.pendingCriteria = searchCriteria
        presenter.criteria().setMessage(msg)
        presenter.criteria().setLastSearch(lastSearch)

        // Meetings are looked up only for a fresh search (no last-search argument) while the
        // presenter's search state is enabled. Otherwise the cutover opens directly.
        if (lastSearch == null && presenter.searchState.isEnabled) {
            val criteria = presenter.criteria()
            val departureDate = criteria.getDepartureDate()
            val returnDate = criteria.getReturnDate()

            // A round trip passes the return date third and the departure date fourth. A one-way
            // trip passes the departure date in both places. A round trip missing either date
            // falls to the null branch.
            val meetingQueryInput = if (criteria.isRoundTrip() && departureDate != null && returnDate != null) {
                MeetingInput(
                    Optional.Present(presenter.bookingDetails.isArranger()),
                    Optional.Present(StringLookup.get("23485")),
                    returnDate.toString(),
                    departureDate.toString()
                )
            } else if (!criteria.isRoundTrip() && departureDate != null) {
                MeetingInput(
                    Optional.Present(presenter.bookingDetails.isArranger()),
                    Optional.Present(StringLookup.get("23485")),
                    departureDate.toString(),
                    departureDate.toString()
                )
            } else {
                Timber.w(StringLookup.get("23486"))
                null
            }

            // Without usable dates there is nothing to query, so the flow goes straight to the
            // cutover.
            if (meetingQueryInput == null) {
                presenter.viewState.openCutover(presenter.criteria())
                return
            }
            presenter.viewState.showLoading()
            // Launched in the presenter's scope, so loading is tied to the presenter's lifetime,
            // not the fragment view's. The loading indicator is shown first.
            presenter.presenterScope.launch {
                presenter.loadMeetings(meetingQueryInput)
            }
            return
        }

        presenter.viewState.openCutover(presenter.criteria())
    }

    override fun openMeeting(selector: MeetingQuery.MeetingSelector) {
        val intent = Intent(baseActivity, MeetingActivity::class.java)
        // The selector travels to MeetingActivity as a JSON extra, and its result comes back
        // through resultLauncher.
        JsonExtras.put(intent, StringLookup.get("23491"), selector)
        resultLauncher.launch(intent)
    }

    override fun showNoMeetings() {
        startActivity(Intent(context, NoMeetingsActivity::class.java))
    }

    override fun showSearchError() {
        val text = getString(R.string.error_prevent_search)
        Toast.makeText(baseActivity, text, 1).show()
    }

    override fun showLoading() {
        baseActivity.showLoading(true)
    }

    override fun hideLoading() {
        baseActivity.hideLoading()
    }

    /**
     * commit() only schedules each transaction, so setting the listeners right after still happens
     * before either child is attached.
     */
    override fun initViews() {
        resultsFragment = FlightSearchFormFragment()
        childFragmentManager.beginTransaction().replace(R.id.searchResults, resultsFragment).commit()
        resultsFragment.listener = this

        val recommendationsFragment = FlightRecommendationsFragment()
        childFragmentManager.beginTransaction().replace(R.id.flightRecommendations, recommendationsFragment).commit()
        recommendationsFragment.listener = this
    }

    override fun openCutover(criteria: FlightSearchCriteria) {
        val context = requireContext()
        val baseUrl = CutoverConfig.baseUrl()
        val cutoverState = FlightCutoverState(criteria)

        // The cutover request is sent as Base64-encoded JSON appended to the URL
        val encodedRequest: String? = try {
            // Jackson signals serialization failure with an exception that extends IOException, so
            // that case yields null here and ends in the error path below.
            val json = JsonExtras.mapper.writeValueAsString(cutoverState.request())
            // NO_WRAP keeps the encoded text on one line, because a line break would break the URL
            // it is appended to.
            val encoded = Base64.encode(json.toByteArray(), Base64.NO_WRAP)
            String(encoded, Charsets.UTF_8)
        } catch (e: IOException) {
            Timber.e(e, StringLookup.get("23475"))
            null
        }

        val intent: Intent? = if (encodedRequest == null) {
            null
        } else {
            val url = baseUrl + StringLookup.get("23471") + encodedRequest
            Intent(context, FlightCutoverActivity::class.java).apply {
                putExtra(StringLookup.get("23472"), url)
                putExtra(StringLookup.get("23473"), true)
                // The URL has already been built from the encoded request. The last-search and
                // message values are then cleared on both the criteria and the request before the
                // state is stored as an extra.
                criteria.setLastSearch(null)
                criteria.setMessage(null)
                cutoverState.request().setLastSearch(null)
                cutoverState.request().setMessage(null)
                JsonExtras.put(this, StringLookup.get("23474"), cutoverState)
            }
        }

        // A null intent means serialization failed, so the failure is tracked and the user sees a
        // toast instead of a screen change.
        if (intent == null) {
            presenter.router.trackEvent(BookingCategory.FLIGHT, StringLookup.get("23476"), StringLookup.get("23477"))
            presenter.viewState.showSearchError()
        } else {
            startActivity(intent)
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
