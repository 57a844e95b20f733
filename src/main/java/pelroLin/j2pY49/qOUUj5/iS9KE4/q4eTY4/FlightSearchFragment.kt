/*
 * Hosts the search form and recommendations child fragments, registers itself as their listener
 * and relays their events to FlightSearchPresenter. As the presenter's view, it shows messages and
 * errors and starts the cutover and meeting screens. A meeting token and invite status reach the
 * presenter in two ways: from fragment arguments, which are used up on the first form input, or
 * from the meeting screen's result bundle.
 */
package pelroLin.j2pY49.qOUUj5.iS9KE4.q4eTY4

import android.os.Bundle
import android.widget.ScrollView
import android.widget.Toast
import com.dravavo.apollographql.MeetingQuery
import com.dravavo.app.R
import com.dravavo.app.flight.search.meetings.MeetingActivity
import com.dravavo.app.flight.search.meetings.NoMeetingsActivity
import moxy.presenter.InjectPresenter
import security.strings.StringDecoder
import unnamed.AdvisoryFragment
import pelroLin.j2pY49.qOUUj5.iS9KE4.q4eTY4.FlightSearchView
import unnamed.TripCategory

/**
 * Main container for the flight search activity, the actual meat and potatoes is in
 * [SearchFormFragment] and [FlightRecommendationsFragment]
 */
class FlightSearchFragment : AdvisoryFragment(),
        FlightRecommendationsFragment.Listener,
        SearchFormFragment.SearchFormListener,
        FlightSearchView {

    @InjectPresenter
    lateinit var presenter: FlightSearchPresenter
    /**
     * The root view must be a ScrollView, or this cast throws ClassCastException.
     */
    val scrollView: ScrollView
        get() = rootView as ScrollView

    /**
     * This is set in addChildFragments, so showMessage before that throws.
     */
    lateinit var childFormFragment: SearchFormFragment

    /**
     * Created as a field initializer, so it exists before the fragment starts, and results come
     * back through handleActivityResult.
     */
    val meetingLauncher = registerResultLauncher(::handleActivityResult)

    /**
     * A null bundle still reaches restoreMeeting, with both values null.
     */
    private fun handleActivityResult(result: Bundle?) {
        val token = result?.getString(StringDecoder.decode("hH0M"))
        val meetingInviteStatus = result?.getString(StringDecoder.decode("hH0z"))
        presenter.restoreMeeting(token, meetingInviteStatus)
    }

    override fun addChildFragments() {
        childFormFragment = SearchFormFragment().also {
            childFragmentManager.beginTransaction()
                    .C(R.id.flightSearchFormFragmentContainer, it)
                    .s()
            // The listener is set right after the child is created, so form events come back to
            // this fragment.
            it.setSearchFormListener(this)
        }

        FlightRecommendationsFragment().also { fragment ->
            childFragmentManager.beginTransaction()
                    .C(R.id.flightRecommendationsFragmentContainer, fragment)
                    .s()
            fragment.listener = this
        }
    }

    override fun getLayoutId() = R.layout.fragment_flight_search_container

    override fun onBackRequested() {
        hostActivity.navigateBack()
    }

    /**
     * Scrolls to the top so the message shown in the form is visible.
     */
    override fun showMessage(message: String) {
        childFormFragment.displayMessage(message)
        scrollView.smoothScrollTo(0, 0)
    }

    override fun onFormInput(formInput: FlightFormModel) {
        val meetingTokenKey = StringDecoder.decode("hH0n")
        // The value is read before removal, so the token and status go only with the first form
        // input and later calls pass null.
        val meetingToken = arguments?.getString(meetingTokenKey).also {
            arguments?.remove(meetingTokenKey)
        }
        val meetingInviteStatusKey = StringDecoder.decode("hH0A")
        val meetingInviteStatus = arguments?.getString(meetingInviteStatusKey).also {
            arguments?.remove(meetingInviteStatusKey)
        }
        presenter.applyFormInput(formInput, meetingToken, meetingInviteStatus)
    }

    override fun openCutover(formInput: FlightFormModel) {
        val intent = FlightCutoverActivity.buildIntent(requireContext(), session.sessionId(), formInput)
        // A null intent triggers a retry through the presenter instead of starting the activity.
        if (intent == null) {
            presenter.onRetrySearch()
        } else {
            startActivity(intent)
        }
    }

    override fun onSearchRequested() {
        hostActivity.startSearch()
    }

    override fun showServiceError() {
        Toast.makeText(hostActivity, getString(R.string.general_service_error), Toast.LENGTH_LONG).show()
    }

    override fun openMeetingActivity(data: MeetingQuery.MeetingsSelector) {
        val intent = MeetingActivity.newIntent(hostActivity, data, TripCategory.FLIGHT)
        // Launched through meetingLauncher so that its result returns to handleActivityResult.
        this.meetingLauncher.b(intent)
    }

    override fun openNoMeetings() {
        val intent = NoMeetingsActivity.newIntent(requireContext(), TripCategory.FLIGHT)
        // Started without a result, unlike the meeting activity.
        startActivity(intent)
    }

    override fun resetChildFragments() {
        // Only SearchFormFragment children are touched, and each one is reset whether or not it
        // was modified.
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment is SearchFormFragment) {
                with (fragment) {
                    if (isFieldsModified) {
                        // A qualified this is needed because inside with, this refers to the child
                        // form fragment.
                        this@FlightSearchFragment.analytics.trackAction(StringDecoder.decode("hH0V"))
                    }
                    resetFields(true)
                }
            }
        }
    }
}
