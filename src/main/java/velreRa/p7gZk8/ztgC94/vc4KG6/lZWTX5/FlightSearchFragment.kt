/*
 * Hosts the flight search screen by adding a search form child fragment and a recommendations
 * child fragment, and registering itself as the listener or handler of each. Form submissions go
 * to the injected presenter, which answers through the view callbacks here: it shows an error,
 * opens a cutover screen, or offers meetings. A meeting chosen in the meeting screen comes back
 * through the launcher and is submitted to the presenter as a meeting-based search.
 */
package velreRa.p7gZk8.ztgC94.vc4KG6.lZWTX5

import android.os.Bundle
import android.widget.ScrollView
import android.widget.Toast
import bDR9H1.wZ7Mm1.InjectPresenter
import com.dravavo.apollographql.MeetingQuery
import com.dravavo.app.R
import com.dravavo.app.flight.search.meetings.MeetingActivity
import com.dravavo.app.flight.search.meetings.NoMeetingsActivity
import runtime.text.StringDecoder
import unnamed.FlightSearchView
import unnamed.SearchTabFragment
import unnamed.TrackingCategory

class FlightSearchFragment :
    SearchTabFragment(),
    FlightRecommendationsFragment.ResultHandler,
    FlightSearchFormFragment.FormListener,
    FlightSearchView {
    private lateinit var formFragment: FlightSearchFormFragment

    @InjectPresenter
    lateinit var presenter: FlightSearchPresenter

    /**
     * Set up as a property initializer, so it exists from construction; its callback hands the
     * meeting screen's returned bundle to submitSearchFromBundle.
     */
    private val meetingLauncher = registerLauncher { this.submitSearchFromBundle(it) }

    override fun getLayoutResId() = R.layout.fragment_flight_search_container
    fun getScrollView(): ScrollView = rootView as ScrollView

    override fun onNavigateBack() = baseActivity.navigateBack()

    override fun setupChildFragments() {
        // Setup search form fragment
        formFragment = FlightSearchFormFragment()
        // The form is stored in formFragment before its commit, so onError can reach it later;
        // commit only schedules the add, and the listener is set right after.
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(R.id.flightSearchFormFragmentContainer, formFragment)
            .commit()
        val form = formFragment
        form.setFormListener(this)
        // Setup recommendations fragment
        val orderInfoFragment = FlightRecommendationsFragment()
        val txn = childFragmentManager.beginTransaction()
        txn.add(R.id.flightRecommendationsFragmentContainer, orderInfoFragment).commit()
        orderInfoFragment.handler = this
    }

    fun lockFormFragments() {
        // Scans every child fragment rather than only formFragment, so each form instance found is
        // locked; the tracking event fires only when that form has user changes.
        for (fragment in childFragmentManager.fragments) {
            if (fragment is FlightSearchFormFragment) {
                val form = fragment
                if (form.hasUserChanges()) logger.track(StringDecoder.decode("Udql"))
                form.lock(true)
            }
        }
    }

    /**
     * A null bundle still reaches the presenter, with both values null.
     */
    private fun submitSearchFromBundle(bundle: Bundle?) {
        val firstExtra = bundle?.getString(StringDecoder.decode("Udqd"))
        val secondExtra = bundle?.getString(StringDecoder.decode("Udqb"))
        this.presenter.searchWithMeeting(firstExtra, secondExtra)
    }

    override fun onCloseRequested() = baseActivity.closeScreen()

    override fun onFormSubmit(formInput: FlightSearchFormInput) {
        // Each id is read and then removed from the arguments, so only the first submission
        // carries it; later submissions pass null.
        val concurUniqueId = arguments?.getString(StringDecoder.decode("UdqF"))
        arguments?.remove(StringDecoder.decode("UdqF"))

        val tripUniqueId = arguments?.getString(StringDecoder.decode("UdqE"))
        arguments?.remove(StringDecoder.decode("UdqE"))
        this.presenter.search(formInput, concurUniqueId, tripUniqueId)
    }

    override fun openFlightCutover(formInput: FlightSearchFormInput) {
        val intent = FlightCutoverActivity.buildIntent(requireContext(), session.currentUserId(), formInput)
            ?: return this.presenter.onCutoverSkipped()
        startActivity(intent)
    }

    override fun showServiceError() {
        Toast.makeText(
            /* context = */ baseActivity,
            /* text = */ getString(R.string.general_service_error),
            /* duration = */ Toast.LENGTH_LONG
        ).show()
    }

    override fun onError(message: String) {
        // The error is shown in the form, then the scroll view returns to the top so that error is
        // in view.
        formFragment.showError(message)
        getScrollView().smoothScrollTo(0, 0)
    }

    override fun showMeetings(data: MeetingQuery.MeetingsSelector) {
        val intent = MeetingActivity.buildIntent(baseActivity, data, TrackingCategory.FLIGHT)
        meetingLauncher.launch(intent)
    }

    override fun showNoMeetings() {
        startActivity(NoMeetingsActivity.buildIntent(requireContext(), TrackingCategory.FLIGHT))
    }
}
