/*
 * Shows a list of car search results, with sorting, filtering and an advisory banner. The activity
 * wires up the list and its observers, then asks the view model to load results. It renders
 * whatever the view model's LiveData and flows emit. User actions go back to the view model: sort
 * choice, filter apply or dismiss, result taps and refresh. The view model answers through those
 * same observers, so the screen keeps little state of its own beyond the adapter and the filter
 * fragment in its container. The advisory banner presenter is refreshed after each full result
 * load and cleared whenever an empty state is shown.
 */
package com.travel.app.car.results

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.travel.app.advisory.AdvisoryActivity
import com.travel.app.advisory.AdvisoryBannerPresenter
import com.travel.app.activity.BaseActivity2
import com.travel.app.car.details.CarDetailsActivity
import app.travel.core.booking.model.api.messages.TravelerMessagesResponse
import app.mobile.android.travelermessages.TravelerMessagesActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.response.CarSortOption
import guard.runtime.hooks.ActivityEventDispatcher
import guard.strings.StringDecoder
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.joda.time.LocalDate
import unnamed.ActivityCarResultsBinding
import unnamed.AdvisoryBannerBinder
import unnamed.AdvisoryBannerView
import unnamed.AdvisoryBannerViewModel
import unnamed.AppConstants
import unnamed.AppDialog
import unnamed.CarFilterData
import unnamed.CarResultItemData
import unnamed.CarResultsViewModel
import unnamed.ContextUtils
import unnamed.FilterDataUtils
import unnamed.MapUtils
import unnamed.ScreenTracking
import unnamed.SortOptionsAdapter

class CarResultsActivity : BaseActivity2(), ResultsAdapter.Listener,
    FilterFragment.Listener, AdvisoryBannerView {

    /**
     * Scoped to this activity through viewModels(), so it outlives configuration changes and keeps
     * results, filters and sort state across them.
     */
    private val viewModel: CarResultsViewModel by viewModels()
    val binding by viewBinding(ActivityCarResultsBinding::bind, R.id.carResultsContainer)

    @InjectPresenter
    lateinit var advisoryBannerPresenter: AdvisoryBannerPresenter

    override fun getScreenType(): ScreenTracking.Screen = ScreenTracking.Screen.CAR_RESULTS

    /**
     * Assigned only in setupRecyclerView; showResults and showEmptyState use it, so it must be set
     * before any observer can deliver data.
     */
    lateinit var resultsAdapter: ResultsAdapter

    /**
     * Opens the traveler messages screen for the car product, passing null as the third argument.
     */
    override fun openTravelerMessages(messagesResponse: TravelerMessagesResponse) {
        val intent = TravelerMessagesActivity.createIntent(
            this,
            messagesResponse,
            null,
            AppConstants.CAR,
            StringDecoder.decode("ww1q")
        )
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityEventDispatcher.onActivityCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_results)
        lifecycle.q(viewModel);
        // Order matters here: the adapter is created before observers that call resultsAdapter,
        // and loadResults runs last, once everything that renders its output is in place.
        setupRecyclerView()
        setupObservers()
        viewModel.loadResults()
    }

    override fun onResume() {
        ActivityEventDispatcher.onActivityResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityEventDispatcher.onActivityPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityEventDispatcher.onActivityDestroy(this)
        super.onDestroy()
    }

    override fun isHomeAsUpEnabled(): Boolean = true

    /*
     * UI Methods
     */

    private fun setupRecyclerView() {
        // Starts with no items; content arrives only through updateItems from showResults or
        // showEmptyState.
        resultsAdapter = ResultsAdapter(emptyList(), this)
        with(binding.carResultsList) {
            adapter = resultsAdapter
            layoutManager = LinearLayoutManager(this@CarResultsActivity)
            q(DividerItemDecoration(this@CarResultsActivity, DividerItemDecoration.VERTICAL))
        }
    }

    fun setupObservers() {
        viewModel.run {
            // LiveData observers bound to this activity receive values only while it is at least
            // started, and are removed on destroy.
            screenTitle.observe(this@CarResultsActivity, { setTitle(it) })
            screenSubtitle.observe(this@CarResultsActivity, { setToolbarSubtitle(it) })
            // A full load renders the list and refreshes the advisory banner, while
            // updatedCarResults renders the same way but leaves the banner as it is.
            carResults.observe(this@CarResultsActivity, {
                showResults(it)
                advisoryBannerPresenter.refreshAdvisoryView()
            })
            updatedCarResults.observe(this@CarResultsActivity, { showResults(it) })
            filterData.observe(this@CarResultsActivity, { setupSortSpinner(it) })
            activeFilterCount.observe(this@CarResultsActivity, { updateFilterCount(it) })
            selectedSortIndex.observe(this@CarResultsActivity, { selectSortOption(it) })
            // These boolean streams act only on true; a false value changes nothing, so the list
            // is shown again only when a results observer calls showResults.
            emptyResults.observe(this@CarResultsActivity, { if (it) showNoResults() })
            resetFilterLabel.observe(this@CarResultsActivity, { if (it) showFilterTitle() })
            emptyResultsWithFilter.observe(this@CarResultsActivity, { if (it) showNoResultsWithFilter() })
            loading.observe(
                this@CarResultsActivity,
                { if (it) showLoading(true) else hideLoading() }
            )

            // One-off events are collected as flows only while the activity is started;
            // repeatOnLifecycle cancels the collectors on stop and restarts them on the next
            // start.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each collector gets its own child coroutine because collect suspends for as
                    // long as it runs, so a second collect in the same coroutine would never
                    // start.
                    launch {
                        closeWithError.collect {
                            if (it) finishWithResult()
                        }
                    }
                    launch {
                        carDetailsNavigation.collect { carSearchModel ->
                            carSearchModel.run { openCarDetails(pickupLocation, pickupDate, dropoffDate) }
                        }
                    }
                    launch {
                        // The pair carries the error code first and the message second, matching
                        // showErrorWithCode's parameters; that method then passes them to
                        // showError in the opposite order.
                        errorWithCode.collect { viewMode -> showErrorWithCode(viewMode.first, viewMode.second) }
                    }
                    launch {
                        serviceErrorCode.collect { showServiceError(it) }
                    }
                    launch {
                        alertMessage.collect { showOkDialog(it) }
                    }
                    launch {
                        noConnection.collect { if (it) showNoInternet() }
                    }
                }
            }
        }
    }

    /**
     * FilterFragment.Listener interface
     */

    override fun onFilterApplied(filterParams: CarFilterParams) {
        // The filter panel is closed before the new parameters go to the view model, which then
        // re-emits results, counts and labels.
        removeFilterFragment()
        viewModel.applyFilters(filterParams)
    }

    /**
     * Filter Methods
     */
    fun showFilterFragment(filterData: CarFilterData) {
        // Prevents stacking a second filter fragment on repeated taps. The toolbar shows the
        // refine title with no subtitle until the view model emits new title values.
        if (supportFragmentManager.findFragmentById(R.id.filterFragmentContainer) == null) {
            val filterFragment = FilterFragment.newInstance(filterData)
            supportFragmentManager.beginTransaction()
                .J(R.anim.anim_fade_in, 0)
                .b(R.id.filterFragmentContainer, filterFragment)
                .m()
            setTitle(R.string.refine_search)
            setToolbarSubtitle(null)
        }
    }

    fun removeFilterFragment() {
        // Does nothing when no filter fragment is attached.
        val filterFragment = supportFragmentManager.findFragmentById(R.id.filterFragmentContainer)
        filterFragment?.let {
            supportFragmentManager.beginTransaction()
                // fade transition
                .O(4099)
                .x(it)
                .m()
        }
    }

    fun selectSortOption(selectedOption: Int) {
        // Changing the spinner position can fire SortItemSelectedListener, which reports the
        // option back to the view model.
        binding.sortSpinner.setSelection(selectedOption)
    }

    fun showResults(carResults: List<CarResultItemData>) {
        resultsAdapter.updateItems(carResults)
        with(binding) {
            carResultsList.isVisible = true
            emptyStateContainer.isVisible = false
        }
    }

    /**
     * Clears the list, swaps in the empty-state container with the given text, and logs that same
     * text as an analytics label.
     */
    fun showEmptyState(textRes: Int = R.string.car_no_results) {
        resultsAdapter.updateItems(emptyList())
        with(binding) {
            carResultsList.isVisible = false
            emptyStateContainer.isVisible = true
            emptyStateText.text = getString(textRes)
        }
        val text = getString(textRes)
        getAnalytics().trackEvent(AppConstants.CAR, StringDecoder.decode("ww1S"), text)
    }

    fun showFilterTitle() {
        binding.filterButton.text = getString(R.string.general_filter)
    }

    fun updateFilterCount(count:Int) {
        // Puts the active filter count into the button label; showFilterTitle restores the plain
        // label.
        binding.filterButton.text = getString(R.string.filter_count, count)
    }

    fun setupSortSpinner(filterData: CarFilterData) {
        // Rebuilt on each filterData emission. The filter button's click handler captures this
        // snapshot of filterData, so the fragment opens with the latest emitted data.
        val adapter = SortOptionsAdapter(this, filterData.sortOptions, R.layout.widget_sorting_bar_spinner)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        with (binding) {
            filterButton.setOnClickListener { showFilterFragment(filterData) }
            sortSpinner.adapter = adapter
            // The initial position comes from the filter data, and the selection listener is
            // attached only after that position is set.
            sortSpinner.setSelection(FilterDataUtils.getSelectedSortPosition(filterData))
            // The separate sort button just opens the spinner's dropdown.
            sortButton.setOnClickListener { sortSpinner.performClick() }
            sortSpinner.onItemSelectedListener =  SortItemSelectedListener()
        }
    }

    override fun showAdvisoryBanner(advisoryViewModel: AdvisoryBannerViewModel) {
        binding.advisoryBanner.isVisible = true
        AdvisoryBannerBinder.bind(binding.advisoryBanner, advisoryViewModel)
    }

    override fun hideAdvisoryBanner() {
        binding.advisoryBanner.isGone = true
    }

    private fun showOkDialog(message: String) {
        val okText = getString(R.string.general_action_ok)
        // Uses the CLOSE_SCREEN id, so confirming this dialog reaches onDialogResult and finishes
        // the screen.
        showAlertDialog(null, message, okText, AppDialog.DialogId.CLOSE_SCREEN, null)
    }

    private fun showServiceError(errorCode: String) {
        val errorMessage = getString(R.string.general_service_error)
        showError(errorMessage, errorCode)
    }

    private fun showErrorWithCode(errorCode: String, message: String) {
        showError(message, errorCode)
    }

    override fun showNoInternet() {
        val noConnection = getString(R.string.no_internet_connection)
        showError(noConnection)
    }

    /**
     * Shows the message, then logs it to analytics with the error code; callers without a code get
     * the default one.
     */
    fun showError(errorMessage: String, errorCode: String = StringDecoder.decode("ww10")) {
        showErrorMessage(errorMessage)
        val map = MapUtils.errorDetails(errorCode, errorMessage)
        getAnalytics().trackEvent(AppConstants.CAR, StringDecoder.decode("ww1A"), map)
    }

    fun showNoResults() {
        showEmptyState(R.string.no_car_results)
        advisoryBannerPresenter.clearAdvisoryView()
    }

    fun showNoResultsWithFilter() {
        showEmptyState(R.string.no_car_result_with_pre_selected_editable_filter)
        advisoryBannerPresenter.clearAdvisoryView()
    }

    private fun openCarDetails(pickupLocation: String, pickupDate: LocalDate?, dropoffDate: LocalDate?) {
        startActivity(CarDetailsActivity.createIntent(this, pickupLocation, pickupDate, dropoffDate))
    }

    fun closeScreen() {
        finish()
    }

    /**
     * Returns RESULT_OK with two extras, the second being the generic service error text, then
     * closes the screen.
     */
    private fun finishWithResult() {
        val data = Intent().apply {
            putExtra(StringDecoder.decode("ww1D"), StringDecoder.decode("ww1M"))
            putExtra(StringDecoder.decode("ww1f"), getString(R.string.general_service_error))
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    inner class SortItemSelectedListener: AdapterView.OnItemSelectedListener {

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val item = parent?.getItemAtPosition(position) as CarSortOption
            // Hands the selected sort option object to the view model.
            viewModel.onSortOptionSelected(item)
        }

        /**
         * Nothing is done when the selection is cleared.
         */
        override fun onNothingSelected(parent: AdapterView<*>?) {}

    }

    override fun onBackPressed() {
        // Back first closes a visible filter panel and tells the view model it was dismissed
        // without applying. Only when no panel is showing does the usual back handling run.
        val filterFragment = supportFragmentManager.findFragmentById(R.id.filterFragmentContainer)
        if(filterFragment != null && filterFragment.isVisible) {
            removeFilterFragment()
            viewModel.onFilterDismissed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCarResultClick(carResultItemData: CarResultItemData, position: Int) {
        // Forwards the tapped item and its list position together with a context built from this
        // activity.
        viewModel.onCarResultClicked(carResultItemData, ContextUtils.fromActivity(this), position)
    }

    override fun onResultSelected(position: Int) {
        viewModel.selectResult(position)
    }

    /**
     * Dialog Listener
     */

    override fun onDialogResult(dialogId: AppDialog.DialogId, data: Bundle?) {
        // Only CLOSE_SCREEN is handled here; every other dialog id goes to the base class.
        when (dialogId) {
            AppDialog.DialogId.CLOSE_SCREEN -> {
                closeScreen()
            }
            else -> super.onDialogResult(dialogId, data)
        }
    }

    override fun onRefresh() {
        // Reloading is left to the view model, whose observers re-render the screen.
        viewModel.refresh()
    }

    override fun onAdvisoryClick(id: Int) {
        // Opens the advisory detail screen for the tapped advisory id, with request code 200.
        startActivityForResult(AdvisoryActivity.createIntent(this, id), 200)
    }

    @ProvidePresenter
    fun createAdvisoryPresenter(): AdvisoryBannerPresenter {
        return AdvisoryBannerPresenter(
            intent.getIntExtra(StringDecoder.decode("ww1W"), -1),
            StringDecoder.decode("ww1v"),
            true
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up button mirrors onBackPressed. When a filter panel is visible it is closed
        // and the event is consumed; otherwise the base class handles it.
        if (item.itemId == android.R.id.home) {
            val filterFragment = supportFragmentManager.findFragmentById(R.id.filterFragmentContainer)
            if (filterFragment != null && filterFragment.isVisible) {
                removeFilterFragment()
                viewModel.onFilterDismissed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
