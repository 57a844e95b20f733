/*
 * Hosts the flight search screen by placing a search form child fragment and a recommendations
 * child fragment in their containers, registering itself as listener of both, and passing their
 * events to the presenter. A search from the form goes through onSearch, which takes one-shot
 * meeting values out of the fragment arguments before calling presenter.applyForm. Choosing a
 * meeting launches MeetingActivity for a result, and the two strings in that result go to
 * presenter.updateSelection. Errors are shown on the form and the root scrolls back to the top,
 * while progress display is handed to the host activity.
 */
package com.travel.app.flight.search

import android.widget.ScrollView
import android.widget.Toast

import com.dravavo.apollographql.MeetingQuery
import com.dravavo.app.R
import com.dravavo.app.flight.search.meetings.MeetingActivity
import com.dravavo.app.flight.search.meetings.NoMeetingsActivity

import moxy.presenter.InjectPresenter

import runtime.strings.StringDecoder

import unnamed.BaseFragment
import unnamed.ProductType
import unnamed.SearchListener

class FlightSearchFragment : BaseFragment(), FlightRecommendationsFragment.Listener, FlightSearchFormFragment.Listener, SearchListener {

    /**
     * Assigned only in setupFragments, so onError and other uses of it must not run before that.
     */
    private lateinit var formFragment: FlightSearchFormFragment

    @InjectPresenter
    lateinit var presenter: FlightSearchPresenter

    /**
     * If the returned bundle is null, both ids are null and updateSelection is still called with
     * them.
     */
    private val resultLauncher = registerForResult() { bundle ->
        val requestId = bundle?.getString(StringDecoder.decode("UAc"))
        val sessionId = bundle?.getString(StringDecoder.decode("UA5"))
        presenter.updateSelection(requestId, sessionId)
    }

    override fun onMeetingSelected(meetingSelector: MeetingQuery.MeetingsSelector) {
        val intent = MeetingActivity.buildIntent(baseActivity, meetingSelector.apiMeetingSelectorScreen, ProductType.FLIGHT)
        resultLauncher.launch(intent)
    }

    override fun onNoMeetings() {
        val intent = NoMeetingsActivity.buildIntent(requireContext(), ProductType.FLIGHT)
        startActivity(intent)
    }

    /**
     * Fails with ClassCastException if the layout's root view is not a ScrollView.
     */
    private val scrollView: ScrollView
        get() = rootView as ScrollView

    override fun setupFragments() {
        // Host the search form and the recommendations in their containers
        formFragment = FlightSearchFormFragment()
        val transaction = childFragmentManager.beginTransaction()
        transaction.y(R.id.flightSearchFormFragmentContainer, formFragment).o()
        // Only this form instance is wired to this fragment; forms added any other way get no
        // listener here.
        formFragment.setListener(this)

        val recommendationsFragment = FlightRecommendationsFragment()
        val secondTransaction = childFragmentManager.beginTransaction()
        secondTransaction.y(R.id.flightRecommendationsFragmentContainer, recommendationsFragment).o()
        recommendationsFragment.listener = this
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_flight_search_container
    }

    override fun onDismiss() {
        baseActivity.dismissProgress()
    }

    override fun onError(message: String) {
        formFragment.showError(message)
        // Scrolls to the top so that the error shown on the form, which sits above the
        // recommendations, comes into view.
        scrollView.smoothScrollTo(0, 0)
    }


    override fun onSearch(flightSearchFormInput: FlightSearchFormInput) {
        // The meeting arguments are read once and then removed
        val meetingKey = StringDecoder.decode("UAF")
        val meetingChanId = arguments?.getString(meetingKey)
        arguments?.remove(meetingKey)
        val sessionKey = StringDecoder.decode("UAi")
        val meetingSessionToken = arguments?.getString(sessionKey)
        arguments?.remove(sessionKey)
        // On any later search both values are null, because their keys were removed above.
        presenter.applyForm(flightSearchFormInput, meetingChanId, meetingSessionToken)
    }

    override fun openCutoverScreen(flightSearchFormInput: FlightSearchFormInput) {
        val path = configuration.getPath()
        val intent = FlightCutoverActivity.buildWebCutoverIntent(requireContext(), path, flightSearchFormInput)
        // A null intent means the search runs natively through the presenter; otherwise the
        // cutover screen opens and no native search is submitted here.
        if (intent == null) {
            presenter.submitSearch()
        } else {
            startActivity(intent)
        }
    }

    override fun onRefresh() {
        baseActivity.showProgress()
    }

    override fun showServiceError() {
        Toast.makeText(baseActivity, getString(R.string.general_service_error), Toast.LENGTH_LONG).show()
    }


    fun resetFormFragments() {
        // Acts on every child that is a FlightSearchFormFragment, which normally means only
        // formFragment. A dirty form first triggers a screen-tracking call, but reset(true) runs
        // on each form whether or not it is dirty.
        childFragmentManager.fragments.filter { it is FlightSearchFormFragment }.map { it as FlightSearchFormFragment }.forEach {
            if (it.isDirty()) {
                analyticsTracker.trackScreen(StringDecoder.decode("UAB"))
            }
            it.reset(true)
        }
    }
}
