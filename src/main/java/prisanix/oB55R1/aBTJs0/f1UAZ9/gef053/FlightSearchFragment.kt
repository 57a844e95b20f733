/*
 * Runs the flight search screen by adding a search form and a recommendations child fragment,
 * registering itself as the callback target of both, and turning their requests into presenter
 * calls or new screens. Results from the meetings screen come back through meetingLauncher and
 * reach the presenter as two optional ids. Errors appear on the form, and the scroll view then
 * moves to the top so they are visible. setupChildFragments must run before onError, because
 * searchFormFragment is lateinit and onError reads it.
 */
package prisanix.oB55R1.aBTJs0.f1UAZ9.gef053

import android.content.Intent
import android.os.Bundle
import android.widget.ScrollView
import android.widget.Toast
import com.dravavo.apollographql.MeetingQuery
import com.dravavo.app.R
import com.dravavo.app.flight.search.meetings.MeetingActivity
import com.dravavo.app.flight.search.meetings.NoMeetingsActivity
import huf6b4.gCr606.InjectPresenter
import protection.strings.StringDecoder
import unnamed.BaseFragment
import unnamed.FlightSearchListener
import unnamed.TrackingKeys

class FlightSearchFragment : BaseFragment(), FlightRecommendationsFragment.Callbacks,
  SearchFormFragment.Callbacks, FlightSearchListener {

  lateinit var searchFormFragment: SearchFormFragment

  @InjectPresenter
  lateinit var presenter: FlightSearchPresenter

  /**
   * Each result from this launcher goes to applySearchBundle; when the bundle is null, both ids
   * reach the presenter as null.
   */
  val meetingLauncher = registerForResult {
    applySearchBundle(it)
  }

  private fun applySearchBundle(bundle: Bundle?) {
    val firstId: String? = bundle?.getString(StringDecoder.decode("MvV"))
    val secondId: String? = bundle?.getString(StringDecoder.decode("Mvt"))
    presenter.applyIds(firstId, secondId)
  }

  override fun openMeetings(currentMeetings: MeetingQuery.MeetingsSelector) {
    val intent = MeetingActivity.createIntent(
        baseActivity,
        currentMeetings,
        TrackingKeys.FLIGHT_SEARCH
    )
    // Launched through meetingLauncher rather than startActivity so the chosen meeting ids come
    // back to applySearchBundle.
    meetingLauncher.launch(intent)
  }

  override fun openNoMeetings() {
    startActivity(NoMeetingsActivity.createIntent(requireContext(), TrackingKeys.FLIGHT_SEARCH))
  }

  override fun setupChildFragments() {
    searchFormFragment = SearchFormFragment()
    childFragmentManager
        .beginTransaction()
        .y(R.id.flightSearchFormFragmentContainer, searchFormFragment)
        .o()
    // The same instance is kept in searchFormFragment, so onError shows messages on the form that
    // was actually added.
    searchFormFragment.setCallbacks(this)

    val recommendationFragment: FlightRecommendationsFragment = FlightRecommendationsFragment()
    childFragmentManager
        .beginTransaction()
        .y(R.id.flightRecommendationsFragmentContainer, recommendationFragment)
        .o()
    // The recommendations fragment reports back through its handler property instead of a
    // setCallbacks call.
    recommendationFragment.handler = this
  }

  val scrollView: ScrollView
    get() = rootView as ScrollView

  override fun getLayoutResId(): Int = R.layout.fragment_flight_search_container

  override fun onClearRequested() {
    baseActivity.clear()
  }

  fun refreshFormFragments() {
    for (fragment in childFragmentManager.fragments) {
      if (fragment is SearchFormFragment) {
        // A form that is already locked is tracked before it is locked again, so every repeated
        // refresh after the first logs one state event.
        if (fragment.isFormLocked) {
          logger.trackState(StringDecoder.decode("Mvd"))
        }
        fragment.isFormLocked = true
      }
    }
  }

  override fun onError(message: String) {
    searchFormFragment.showError(message)
    scrollView.smoothScrollTo(0, 0)
  }

  override fun onSearchRequested(formInput: FlightSearchForm) {
    // Both arguments are read once and then dropped from the fragment arguments
    val firstKey = StringDecoder.decode("Mvj")
    val firstArgument: String? = arguments?.getString(firstKey)
    arguments?.remove(firstKey)
    val secondKey = StringDecoder.decode("Mvh")
    val secondArgument: String? = arguments?.getString(secondKey)
    arguments?.remove(secondKey)
    // A later search passes null for both arguments, because the first call removed their keys.
    presenter.applyFormModel(formInput, firstArgument, secondArgument)
  }

  override fun onDismissRequested() {
    baseActivity.dismiss()
  }

  override fun openCutover(formInput: FlightSearchForm) {
    val providedValue: String = stringProvider.get()
    val intent: Intent? = FlightCutoverActivity.buildSearchIntent(
        requireContext(),
        providedValue,
        formInput
    )

    // A null intent means there is no cutover screen to show, so the presenter submits the search
    // directly.
    if (intent == null) {
      presenter.submitSearch()
    } else {
      startActivity(intent)
    }
  }

  override fun showServiceError() {
    Toast.makeText(
        baseActivity,
        getString(R.string.general_service_error),
        Toast.LENGTH_LONG
    ).show()
  }
}
