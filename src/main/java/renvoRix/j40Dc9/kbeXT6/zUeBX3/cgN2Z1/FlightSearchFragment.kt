/*
 * Hosts the flight search screen, which holds a search form and a recommendations list as child
 * fragments, and passes their callbacks and the presenter's view commands between them. Form
 * submissions go to the presenter together with one-time ids taken from the fragment arguments.
 * The presenter then answers through the view methods here, which show messages, errors or other
 * activities. A selection returned from the meeting activity is sent back to the presenter through
 * the registered result launcher.
 */
package renvoRix.j40Dc9.kbeXT6.zUeBX3.cgN2Z1

import android.widget.ScrollView
import android.widget.Toast
import com.dravavo.apollographql.MeetingQuery
import com.dravavo.app.R
import com.dravavo.app.flight.search.meetings.MeetingActivity
import com.dravavo.app.flight.search.meetings.NoMeetingsActivity
import mvp.presenter.InjectPresenter
import runtime.strings.StringDecoder

class FlightSearchFragment : BaseFragment(), FlightRecommendationsFragment.Listener,
    SearchFormFragment.FormListener, FlightSearchView {

    @InjectPresenter
    lateinit var presenter: FlightSearchPresenter

    private lateinit var formFragment: SearchFormFragment

    override val layoutId: Int
        get() = R.layout.fragment_flight_search_container

    // Hands the values of the returned bundle to the presenter's selection
    private val intentLauncher = registerForResult { bundle ->
        presenter.updateSelection(bundle?.getString(StringDecoder.decode("xmWN")),
            bundle?.getString(StringDecoder.decode("xmoi")))
    }

    /**
     * The cast throws if the fragment's root view is not a ScrollView.
     */
    val scrollView: ScrollView
        get() = rootView as ScrollView

    override fun onBackClicked() {
        baseActivity.goBack()
    }

    /**
     * Each id is read and then removed from the arguments, so only the first search after creation
     * carries it and later searches pass null; with no arguments both are null.
     */
    override fun onSearchParams(formInput: FlightSearchForm) {
        val currentSearchId = arguments?.getString(StringDecoder.decode("xmor")).also {
            arguments?.remove(StringDecoder.decode("xmor"))
        }
        val currentReceiptId =
            arguments?.getString(StringDecoder.decode("xmob")).also {
                arguments?.remove(StringDecoder.decode("xmob"))
            }
        presenter.applyForm(formInput, currentSearchId, currentReceiptId)
    }

    override fun onMessage(message: String) {
        formFragment.apply {
            showMessage(message)
            scrollView.smoothScrollTo(0, 0)
        }
    }

    /**
     * The elvis branch runs only when buildIntent returns null, because run yields Unit once an
     * activity starts; the search is then tracked instead of opening the cutover screen.
     */
    override fun openCutover(formInput: FlightSearchForm) {
        FlightCutoverActivity.buildIntent(requireContext(), sessionStore.sessionId, formInput)?.run {
            startActivity(this)
        } ?: presenter.trackSearch()
    }

    /**
     * formFragment must be assigned here before onMessage runs, since it is lateinit and would
     * throw otherwise; this fragment is registered as the listener of both children.
     */
    override fun addChildFragments() {
        formFragment = SearchFormFragment()

        formFragment.apply {
            this@FlightSearchFragment.childFragmentManager.beginTransaction()
                .y(R.id.flightSearchFormFragmentContainer, formFragment)
                .o()
            setListener(this@FlightSearchFragment)
        }

        FlightRecommendationsFragment().apply {
            this@FlightSearchFragment.childFragmentManager.beginTransaction()
                .y(R.id.flightRecommendationsFragmentContainer, this)
                .o()
            this.handler = this@FlightSearchFragment
        }
    }

    override fun showNoMeetings() {
        startActivity(NoMeetingsActivity.buildIntent(requireContext(), AnalyticsKeys.FLIGHT))
    }

    /**
     * Launching through intentLauncher rather than startActivity is what routes the returned
     * bundle to presenter.updateSelection.
     */
    override fun showMeeting(meeting: MeetingQuery.MeetingsSelector) {
        MeetingActivity.buildIntent(
            baseActivity, meeting, AnalyticsKeys.FLIGHT
        ).run { intentLauncher.launch(this) }
    }

    /**
     * Every SearchFormFragment child is forced collapsed, and a warning is logged for any that was
     * already collapsed.
     */
    fun updateChildForms() {
        childFragmentManager.fragments.forEach {
            if (it is SearchFormFragment) {
                if(it.isCollapsed) logger.warn(StringDecoder.decode("xmoH"))
                it.isCollapsed = true
            }
        }
    }

    override fun onRetry() {
        baseActivity.retry()
    }

    override fun showServiceError() {
        Toast.makeText(baseActivity, getString(R.string.general_service_error), Toast.LENGTH_LONG).show()
    }
}
