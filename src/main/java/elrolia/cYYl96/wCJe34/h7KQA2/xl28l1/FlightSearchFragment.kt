/*
 * A container screen that hosts the search form and the recommendations as child fragments and
 * listens to both. Form input, whether changed or submitted, goes to `FlightSearchPresenter`
 * together with two place values read once from the fragment arguments. As the view, it opens the
 * cutover activity or a meeting picker, passes the picker's result back to the presenter, shows
 * progress on the activity, and shows errors in the form or as a toast.
 */
package elrolia.cYYl96.wCJe34.h7KQA2.xl28l1

import android.widget.ScrollView
import android.widget.Toast
import com.dravavo.apollographql.MeetingQuery
import com.dravavo.app.R
import com.dravavo.app.flight.search.meetings.MeetingActivity
import com.dravavo.app.flight.search.meetings.NoMeetingsActivity
import moxy.presenter.InjectPresenter
import unnamed.BaseMvpFragment
import unnamed.TripCategory
import util.text.StringDecoder

class FlightSearchFragment :
    BaseMvpFragment(),
    FlightRecommendationsFragment.RecommendationListener,
    com.dravavo.app.flight.search.FlightSearchFormFragment.InputListener,
    FlightSearchView {

  lateinit var searchFormFragment: FlightSearchFormFragment

  @InjectPresenter
  lateinit var presenter: FlightSearchPresenter

  val scrollView: ScrollView get() = rootView as ScrollView

  override fun getLayoutResId(): Int = R.layout.fragment_flight_search_container


  /**
   * Both children get this fragment as their listener. Only the form is kept in a field, because
   * `onError` and other methods call it directly.
   */
  override fun setupChildFragments() {
    searchFormFragment = FlightSearchFormFragment().also {
      childFragmentManager
          .beginTransaction()
          .replace(R.id.flightSearchFormFragmentContainer, it)
          .commit()

      it.listener = this
    }

    FlightRecommendationsFragment()
        .also { fragment ->
          childFragmentManager
              .beginTransaction()
              .replace(R.id.flightRecommendationsFragmentContainer, fragment)
              .commit()

          fragment.listener = this
        }
  }

  /**
   * Every input change goes down the same path as an explicit search request.
   */
  override fun onInputChanged(input: FlightSearchFormInput) = onSearchRequested(input)

  override fun onSearchRequested(formInput: FlightSearchFormInput) {
    // With null arguments, both place values are null.
    val placeFrom = arguments?.getString(StringDecoder.decode("DWE"))
    // Each key is removed after reading, so the meeting and trip passed in the arguments apply to
    // the first search only.
    arguments?.remove(StringDecoder.decode("DWE"))

    val placeTo = arguments?.getString(StringDecoder.decode("DWO"))
    arguments?.remove(StringDecoder.decode("DWO"))

    presenter.applyFormInput(formInput, placeFrom, placeTo)
  }

  override fun showFormInput(formInput: FlightSearchFormInput) {
    // `createIntent` can return null. In that case no activity starts and a service error toast is
    // shown instead.
    FlightCutoverActivity
        .createIntent(requireContext(), appSettings.getBaseUrl(), formInput)
        ?.also(::startActivity)
        ?: showServiceError()
  }

  /**
   * The launcher is registered when the fragment is created. A null result bundle passes two nulls
   * to the presenter.
   */
  val searchLauncher = prepareCall { bundle ->
    presenter.updateMeetingSelection(
        bundle?.getString(StringDecoder.decode("DYDn")),
        bundle?.getString(StringDecoder.decode("DYD6"))
    )
  }

  override fun showMeetings(data: MeetingQuery.MeetingsSelector) {
    searchLauncher.launch(
        MeetingActivity.createIntent(
            context = baseActivity,
            meetingsSelector = data,
            category = TripCategory.FLIGHT,
        )
    )
  }

  override fun showNoMeetings() {
    startActivity(NoMeetingsActivity.createIntent(requireContext(), TripCategory.FLIGHT))
  }

  override fun showLoading() {
    baseActivity.showProgress()
  }

  override fun onError(message: String) {
    searchFormFragment.showError(message)
    // The view scrolls to the top so the error shown in the form is visible.
    scrollView.smoothScrollTo(0, 0)
  }

  override fun hideLoading() {
    baseActivity.hideProgress()
  }

  override fun showSubmitted() = Unit

  override fun showServiceError() {
    Toast.makeText(
        baseActivity, getString(R.string.general_service_error), Toast.LENGTH_LONG
    ).show()
  }

  /**
   * For each child that is a form fragment, a page view is tracked only when it has a pending
   * search, and the form is then cleared. Other children are left as they are.
   */
  fun refreshChildFragments() {
    childFragmentManager.fragments.forEach {
      when (it) {
        is FlightSearchFormFragment -> {
          if (it.hasPendingSearch()) {
            analytics.trackPageView(StringDecoder.decode("DY3D"))
          }
          it.reset(isClear = true)
        }
      }
    }
  }
}
