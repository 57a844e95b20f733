/*
 * Shows car search results in a list with a sort spinner, a slide-in filter panel and an advisory
 * banner, and acts as the view for a results presenter and an advisory banner presenter. The
 * presenter drives the screen through its viewState, which calls methods such as showResults,
 * showErrorState, showFilterFragment and hideFilterFragment. Taps on the list, the spinner, the
 * back button and the menu are passed back to the presenter. Whether the filter panel is open is
 * decided by looking up the fragment in its container. Car details are fetched on an IO thread,
 * and that subscription is stored in the presenter's disposables.
 */
package com.dravavo.app.car.results

import advisorybanner.AdvisoryBannerState
import advisorybanner.AdvisoryBannerView
import advisorybanner.bindAdvisoryBanner
import analytics.ProductLine
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import carlist.CarResultItem
import carlist.SortOptionsAdapter
import com.dravavo.app.R
import com.dravavo.app.activity.BaseNavigationActivity
import com.dravavo.app.advisory.AdvisoryActivity
import com.dravavo.app.advisory.AdvisoryBannerPresenter
import com.dravavo.app.car.details.CarDetailsActivity
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.CarSelectRequest
import com.dravavo.app.car.model.request.updateSortOption
import com.dravavo.app.car.model.response.CarSortOption
import com.dravavo.app.travelermessages.TravelerMessagesActivity
import com.dravavo.app.trips.model.response.messages.TravelerMessagesResponse
import databinding.ActivityCarResultsBinding
import dates.DateFormatting
import guard.lifecycle.ActivityLifecycleHooks
import guard.strings.EncodedStrings
import helpers.getSortSelection
import helpers.mapToMessageProperties
import helpers.positionProperties
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.presenter.InjectPresenter
import navigation.NavigationMenu
import network.ApiErrorHandling
import network.ConnectivityUtils
import org.joda.time.LocalDate

class CarResultsActivity : BaseNavigationActivity(), CarResultsView, CarResultsAdapter.CarClickListener,
        CarFilterFragment.Listener, AdvisoryBannerView {
    /**
     * Set by the presenter binder's bind step, so it must not be read before the presenters are
     * injected.
     */
    @InjectPresenter
    lateinit var resultsPresenter: CarResultsPresenter
    @InjectPresenter
    lateinit var advisoryBannerPresenter: AdvisoryBannerPresenter
    lateinit var adapter: CarResultsAdapter
    /**
     * The lambda finds the root with requireViewById, which throws if the view is missing, so
     * binding is only read after setContentView in onCreate.
     */
    val bindingDelegate = Db.g_2.P(this) { activity ->
        ActivityCarResultsBinding.bind(ActivityCompat.requireViewById(activity, 2131427601))
    }

    val binding by bindingDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lifecycle hook runs before the superclass call here, and in onPause and onResume as
        // well.
        ActivityLifecycleHooks.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(2131623973)
        // The adapter is created here, and later calls that touch adapter, such as showResults and
        // showErrorState, depend on onCreate having run first.
        adapter = CarResultsAdapter(this)
        val recycler = binding.carResultsRecycler
        recycler.adapter = adapter
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }

    override fun onPause() {
        ActivityLifecycleHooks.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHooks.onResume(this)
        super.onResume()
    }

    @Db.a_2
    override fun onBackPressed() {
        // If the filter panel is visible, back closes it and tells the presenter, and the screen
        // stays open; otherwise the default back handling runs.
        val filterFragment = supportFragmentManager.findFragmentById(R.id.car_results_filters_fragment)

        if (filterFragment != null && filterFragment.isVisible) {
            val presenter = resultsPresenter
            presenter.viewState.hideFilterFragment()
            presenter.onFilterClosed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only this one item id is handled here, and only while the filter panel is visible; the
        // event is then consumed by returning true.
        if (item.itemId == 2131428033) {
            val filterFragment = supportFragmentManager.findFragmentById(R.id.car_results_filters_fragment)
            if (filterFragment != null && filterFragment.isVisible) {
                val presenter = resultsPresenter
                presenter.viewState.hideFilterFragment()
                presenter.onFilterClosed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDrawerAction(action: NavigationMenu.Action, bundle: Bundle?) {
        when (action) {
            // Help goes through the presenter's view state; every other drawer action is left to
            // the base class.
            NavigationMenu.Action.HELP_SUPPORT -> resultsPresenter.viewState.openHelp()
            else -> super.onDrawerAction(action, bundle)
        }
    }

    override fun openCarDetails(carId: String, startDate: LocalDate, endDate: LocalDate) {
        startActivity(Intent(this, CarDetailsActivity::class.java).apply {
            putExtra(EncodedStrings.decode("26228"), carId)
            putExtra(EncodedStrings.decode("26229"), startDate)
            putExtra(EncodedStrings.decode("26230"), endDate)
        })
    }

    override fun showMessage(message: String) {
        // Every plain message gets the fees disclaimer string as its title and passes through
        // showDialog, so it is also tracked.
        showDialog(getString(R.string.car_fees_disclaimer_message), message)
    }

    override fun getNavigationItemId(): Int {
        return 6
    }

    override fun isAdvisoryScreen(): Boolean {
        return true
    }

    override fun openTravelerMessages(response: TravelerMessagesResponse) {
        startActivity(TravelerMessagesActivity.createIntent(this, response, ProductLine.CAR,
                EncodedStrings.decode("26234")))
    }

    override fun hideLoadingIndicator() {
        // Hiding the loading indicator hides the whole banner; showComposeContent makes it visible
        // again.
        binding.advisoryBanner.visibility = View.GONE
    }

    override fun showErrorDialog(message: String) {
        showAlertDialog(null, message, getString(R.string.action_ok), NavigationMenu.Action.DISMISS_ERROR, null)
    }

    override fun loadCarDetails(car: CarResultItem, position: Int) {
        val presenter = resultsPresenter
        // When offline, this shows the loading error and does nothing else: no tracking and no
        // request.
        if (ConnectivityUtils.isOnline(this)) {
            val separator = EncodedStrings.decode("26236")
            // The label joins vendor name, category name and rate with the same separator after a
            // fixed prefix.
            val label = EncodedStrings.decode("26235") + car.vendor.name + separator +
                    car.category.name + separator + car.rate
            presenter.eventTracker.track(ProductLine.CAR, EncodedStrings.decode("26237"), label,
                    positionProperties(position))
            val carId = car.carId
            // A blank car id never reaches the service; it shows the unavailable error instead.
            if (carId.isNotBlank()) {
                presenter.viewState.showLoading()
                // The loading indicator is hidden in doFinally, so it is cleared after both a
                // successful load and an error.
                val disposable = ApiErrorHandling.mapErrors(
                        presenter.carService.getDetails(CarSelectRequest(carId, car.selectionToken)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { presenter.viewState.hideLoading() }
                        .subscribe({ details -> presenter.onCarDetailsLoaded(details) },
                                { error -> presenter.onCarDetailsError(error) })
                // The subscription is kept only in the presenter's disposables; this activity
                // holds no reference to it.
                presenter.disposables.add(disposable)
            } else {
                presenter.viewState.showCarUnavailableError()
            }
        } else {
            presenter.viewState.showLoadingError()
        }
    }

    override fun showAdvisories(advisories: List<CarResultItem>) {
        // Advisories reuse the results list, and then the banner presenter updates its selected
        // tab.
        showResults(advisories)
        advisoryBannerPresenter.updateSelectedTab()
    }

    override fun showMessageWithTitle(message: String, title: String) {
        showDialog(title, message)
    }

    override fun updateCarResults(results: List<CarResultItem>) {
        showResults(results)
    }

    override fun openAdvisory(position: Int) {
        startActivityForResult(AdvisoryActivity.createIntent(this, position), 200)
    }

    override fun finishWithResult() {
        // Sets RESULT_OK with two extras, one of them the fees disclaimer text, before finish so
        // the caller receives them.
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(EncodedStrings.decode("26248"), EncodedStrings.decode("26249"))
            putExtra(EncodedStrings.decode("26250"), getString(R.string.car_fees_disclaimer_message))
        })
        finish()
    }

    override fun showResultCount(count: Int) {
        binding.carCount.text = getString(R.string.car_results_count, count)
    }

    override fun selectSpinnerItem(position: Int) {
        // A selection set in code can still reach SortSpinnerListener, whose checks stop an
        // unchanged option from being applied again.
        binding.sortSpinner.setSelection(position)
    }

    override fun showSearchError() {
        // After the error layout is shown, the banner is hidden through the banner presenter's
        // view state; the cast needs that view state to be an AdvisoryBannerView.
        showErrorState(R.string.car_search_error)
        (advisoryBannerPresenter.viewState as AdvisoryBannerView).hideLoadingIndicator()
    }

    override fun trackEvent(position: Int) {
        resultsPresenter.eventTracker.track(ProductLine.CAR, EncodedStrings.decode("26252"),
                EncodedStrings.decode("26253"), positionProperties(position))
    }

    override fun setScreenTitle(title: String) {
        this.title = title
    }

    override fun onDatesChanged(startDate: LocalDate, endDate: LocalDate) {
        // showFilterFragment passes null to setTitleDelayed while filters are open, and this call
        // puts the date range back.
        setTitleDelayed(DateFormatting.formatRange(startDate, endDate))
    }

    override fun showFilterFragment(model: CarFilterViewModel) {
        // The panel is added only when the container is empty, so a repeated call does not stack a
        // second fragment.
        if (supportFragmentManager.findFragmentById(R.id.car_results_filters_fragment) == null) {
            val transaction = supportFragmentManager.beginTransaction()
            val fragment = CarFilterFragment().apply {
                arguments = Bundle().apply {
                    // The filter model goes into the arguments bundle as a Parcelable.
                    putParcelable(EncodedStrings.decode("26257"), model)
                }
            }
            // Only the enter animation is set; the zeros leave the exit and pop animations empty.
            transaction.setCustomAnimations(R.anim.anim_slide_in_from_left, 0, 0, 0)
                    .add(R.id.car_results_filters_fragment, fragment)
                    .commit()

            setTitle(R.string.car_filters_title)
            setTitleDelayed(null)
        }
    }

    override fun hideFilterFragment() {
        // This does nothing when the container is empty, so applyFilterParams can call it whether
        // or not the panel is open.
        val fragment = supportFragmentManager.findFragmentById(R.id.car_results_filters_fragment)

        fragment?.let {
            supportFragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .remove(it)
                    .commit()
        }
    }

    override fun showLoadingError() {
        showDialog(getString(R.string.connection_unavailable_title), EncodedStrings.decode("26275"))
    }

    override fun showEmptyState() {
        showErrorState(R.string.car_search_empty)
        (advisoryBannerPresenter.viewState as AdvisoryBannerView).hideLoadingIndicator()
    }

    override fun showNoResultsText() {
        binding.carCount.text = getString(R.string.car_search_results_count_generic)
    }

    fun showResults(results: List<CarResultItem>) {
        with(adapter) {
            resultsViewModels = results
            // Setting -1 clears the selection, so no row of the new list starts out selected;
            // notifyDataSetChanged then redraws the whole list.
            selectedPosition = -1
            notifyDataSetChanged()
        }
        binding.apply {
            // Showing the list and hiding the error layout undoes what showErrorState set.
            carResultsRecycler.visibility = View.VISIBLE
            searchErrorLayout.visibility = View.GONE
        }
    }

    override fun setupSortSpinner(model: CarFilterViewModel) {
        val sortAdapter = SortOptionsAdapter(this, model.sortOptions, R.layout.car_sort_list_item).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

        with(binding) {
            // Tapping the result count opens the filter, and tapping the surrounding layout opens
            // the spinner's dropdown through performClick.
            carCount.setOnClickListener { resultsPresenter.openFilter() }
            with(sortSpinner) {
                adapter = sortAdapter
                setSelection(getSortSelection(model))
            }
            carSortFilterLayout.setOnClickListener {
                sortSpinner.performClick()
            }
            // The listener is attached last, after the adapter and the initial selection are in
            // place.
            sortSpinner.onItemSelectedListener = SortSpinnerListener()
        }
    }

    fun showDialog(title: String, message: String) {
        showAlertDialog(title, message, getString(R.string.action_ok), NavigationMenu.Action.DISMISS_ERROR, null)
        // After the alert is shown, the dialog is tracked with properties built from its message
        // and title.
        val properties = message.mapToMessageProperties(title)
        tracker.trackDialog(ProductLine.CAR, EncodedStrings.decode("26267"), properties)
    }

    fun showErrorState(@StringRes messageRes: Int) = with(binding) {
        // Empties the list, shows the error layout with the given text and tracks that text;
        // showSearchError and showEmptyState hide the banner afterwards.
        adapter.resultsViewModels = emptyList()
        adapter.selectedPosition = -1
        adapter.notifyDataSetChanged()
        carResultsRecycler.visibility = View.GONE
        searchErrorLayout.visibility = View.VISIBLE
        val message = getString(messageRes)
        searchErrorText.text = message
        tracker.trackDialog(ProductLine.CAR, EncodedStrings.decode("26269"), message)
    }

    override fun showComposeContent(content: AdvisoryBannerState) {
        binding.advisoryBanner.visibility = View.VISIBLE
        bindAdvisoryBanner(binding.advisoryBanner, content)
    }

    override fun applyFilterParams(params: CarFilterParams) {
        // Closes the filter panel first, then passes the params to the presenter.
        hideFilterFragment()
        resultsPresenter.applyFilterParams(params)
    }

    /**
     * Applies a newly picked sort option to the presenter's current filter params.
     */
    inner class SortSpinnerListener : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Every item in the spinner's adapter is expected to be a CarSortOption.
            val sortOption = parent?.getItemAtPosition(position) as CarSortOption
            val presenter = resultsPresenter
            val filterModel = presenter.currentState().filterModel
            // For example, with no stored params, picking the first option does nothing and
            // picking the second applies it; once an option is stored, only a different option is
            // applied.
            val currentOption = filterModel.filterParams?.sortOption
            // Skip re-applying the default sort when none was chosen yet, and skip unchanged selections
            if ((currentOption != null || sortOption != filterModel.sortOptions.firstOrNull()) &&
                    sortOption != currentOption) {
                // With no params yet, a new CarFilterParams is created, so the sort change is kept
                // along with default filters.
                presenter.applyFilterParams(
                        (filterModel.filterParams ?: CarFilterParams()).updateSortOption(sortOption))
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            // NO-OP
        }
    }
}
