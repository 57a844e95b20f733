/*
 * Shows a list of car rental results driven by CarResultsViewModel, with a sort spinner, a filter
 * panel hosted as a fragment, an empty state and an advisory banner. onCreate binds the view
 * model, calls initialize, builds the recycler and then subscribes. LiveData streams update the
 * title, list, sort and filter labels, while one-off flows for opening details, errors, info
 * dialogs and finishing are collected only while the activity is started. Actions from the
 * adapter, the filter fragment and the spinner go to the view model, which answers through those
 * same streams. A Moxy presenter runs the advisory banner; it is refreshed when results arrive and
 * cleared on empty states.
 */
package elrolia.cYYl96.wCJe34.uPUws8.loM3B6

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.response.CarSortOption
import com.travel.app.advisory.AdvisoryActivity
import com.travel.app.advisory.AdvisoryBannerPresenter
import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity2
import elrolia.cYYl96.wCJe34.uPUws8.l739U2.CarDetailsActivity
import com.dravavo.app.trips.model.response.messages.TravelerMessagesResponse
import com.dravavo.app.trips.messages.TravelerMessagesActivity
import guard.lifecycle.ActivityLifecycleTracker
import guard.strings.StringDecoder
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.joda.time.LocalDate
import unnamed.ActivityCarResultsBinding
import unnamed.AdvisoryBannerModel
import com.dravavo.app.activity.fragment.dialog.AlertDialogFragment.DialogType
import unnamed.CarResultItemData
import unnamed.CarResultsView
import unnamed.CarResultsViewModel
import unnamed.CollectionUtils
import unnamed.ComposeBinder
import unnamed.ErrorMessages as ErrorFormatter
import unnamed.ConnectivityCheck
import unnamed.NavigationScreen
import unnamed.SortSpinnerAdapter
import unnamed.TripCategory

class CarResultsActivity : BaseActivity2(),
    CarResultsAdapter.Listener,
    CarFilterFragment.Listener,
    CarResultsView {

    /**
     * Scoped to this activity, so the view model and its state survive configuration changes while
     * the views are rebuilt.
     */
    private val viewModel: CarResultsViewModel by viewModels()
    private val binding by viewBinding(ActivityCarResultsBinding::bind, R.id.carResultsContainer)

    /**
     * Assigned in setupRecycler, which onCreate calls before any observer can deliver a list, so
     * displayResults and showEmptyState never touch it uninitialized.
     */
    private lateinit var resultsAdapter: CarResultsAdapter

    @InjectPresenter
    lateinit var advisoryBannerPresenter: AdvisoryBannerPresenter

    /**
     * Moxy calls this to build the banner presenter. The int extra falls back to -1 when the
     * launching intent does not carry it.
     */
    @ProvidePresenter
    fun createAdvisoryBannerPresenter(): AdvisoryBannerPresenter =
        AdvisoryBannerPresenter(
            intent.getIntExtra(StringDecoder.decode("33V3H"), -1),
            StringDecoder.decode("33x3U"),
            true
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracker is notified before super in each lifecycle callback, so it sees the event
        // before the base activity handles it.
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_results)

        // The view model is handed to the binding component before initialize runs, so bound views
        // exist when the first values are posted.
        dataBindingComponent.setViewModel(viewModel)

        viewModel.initialize()
        setupRecycler()
        observeViewModel()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onActivityResumed(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Toolbar Up acts like back while the filter panel is showing: it closes the panel and
            // lets the view model restore the results state instead of leaving the screen.
            if (supportFragmentManager.findFragmentById(R.id.filterFragmentContainer)?.isVisible == true) {
                removeFilterFragment()
                viewModel.onBackFromFilters()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // The filter panel is an added fragment rather than a back-stack entry, so back has to
        // remove it by hand; otherwise the whole activity would finish.
        val filterFragment = supportFragmentManager.findFragmentById(R.id.filterFragmentContainer)
        if (filterFragment != null && filterFragment.isVisible) {
            removeFilterFragment()
            viewModel.onBackFromFilters()
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    private fun setupRecycler() {
        // Starts with an empty list; later lists arrive through submitList from displayResults or
        // showEmptyState.
        resultsAdapter = CarResultsAdapter(emptyList(), this)
        binding.resultsRecycler.apply {
            adapter = resultsAdapter
            layoutManager = LinearLayoutManager(this@CarResultsActivity)
            addItemDecoration(DividerItemDecoration(this@CarResultsActivity, DividerItemDecoration.VERTICAL))
        }
    }

    private fun observeViewModel() {
        viewModel.title.observe(this) { setTitle(it) }
        viewModel.subtitle.observe(this) { showSubtitle(it) }
        // Only this stream refreshes the advisory banner; results from resultsSource are displayed
        // without touching it.
        viewModel.resultsList.observe(this) { results ->
            displayResults(results)
            advisoryBannerPresenter.refreshAdvisoryView()
        }
        viewModel.resultsSource.observe(this) { results ->
            displayResults(results)
        }
        viewModel.filterData.observe(this) { filterData ->
            setupSortSpinner(filterData)
        }
        viewModel.resultCount.observe(this) { label ->
            setFilterCountLabel(label)
        }
        viewModel.sortPosition.observe(this) { pos ->
            selectSortPosition(pos)
        }
        // Only a true value acts. A false value leaves the current view alone, and displayResults
        // is what hides the empty state.
        viewModel.emptyState.observe(this) { show ->
            if (show) showNoCarResults()
        }
        viewModel.noResults.observe(this) { showFilter ->
            if (showFilter) updateFilterLabel()
        }
        viewModel.filteredEmpty.observe(this) { active ->
            if (active) showNoResultsWithFilters()
        }
        viewModel.loading.observe(this) { loading ->
            if (loading) {
                showLoading(true)
            } else {
                hideLoading()
            }
        }

        // One-off events are only handled while the screen is at least started
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow runs in its own child coroutine because collect suspends forever;
                // collecting them in sequence would leave every flow after the first unread.
                launch {
                    viewModel.carResultDataEvent.collect { openData ->
                        startCarDetails(
                            openData.pickupLocation,
                            openData.startDate,
                            openData.endDate
                        )
                    }
                }
                launch {
                    viewModel.errorPairEvent.collect { error ->
                        showErrorWithCode(error.first, error.second)
                    }
                }
                launch {
                    viewModel.errorCodeEvent.collect { errorCode ->
                        showServiceError(errorCode)
                    }
                }
                launch {
                    viewModel.errorMessageEvent.collect { message ->
                        showInfoDialog(message)
                    }
                }
                launch {
                    // Any emission from initializeEvent ends the screen with a result for the
                    // caller.
                    viewModel.initializeEvent.collect {
                        returnResultAndFinish()
                    }
                }
            }
        }
    }

    /**
     * When no code is given, the default decoded code is used, as showNoInternet does. The error
     * is shown and also logged to analytics under the car category.
     */
    private fun showErrorSnackbar(error: String, code: String = StringDecoder.decode("33xDn")) {
        showError(error)
        val errorParams = ErrorFormatter.format(code, error)
        analytics.track(
            TripCategory.CAR,
            StringDecoder.decode("33x3x"),
            errorParams
        )
    }

    /**
     * The event pair carries the code first and the message second, so the order is swapped to fit
     * showErrorSnackbar.
     */
    private fun showErrorWithCode(errorCode: String, message: String) {
        showErrorSnackbar(message, errorCode)
    }

    /**
     * Retrying runs the same initialize call that onCreate makes.
     */
    override fun onRetry() {
        viewModel.initialize()
    }

    override fun onResultSelected(carResultItemData: CarResultItemData, position: Int) {
        // Connectivity is checked here, at tap time, and passed on so the view model can choose
        // between opening details and reporting no internet.
        viewModel.onResultSelected(carResultItemData, ConnectivityCheck.isConnected(this), position)
    }

    override fun showTravelerMessages(
        travelerMessages: TravelerMessagesResponse
    ) {
        val intent = TravelerMessagesActivity.createIntent(
            this@CarResultsActivity,
            travelerMessages,
            null
        )
        startActivity(intent)
    }

    override fun onPositionChanged(position: Int) {
        viewModel.onResultPositionChanged(position)
    }

    /**
     * The panel is removed before the filters reach the view model, so the new results are shown
     * on an uncovered list.
     */
    override fun onFiltersApplied(filterParams: CarFilterParams) {
        removeFilterFragment()
        viewModel.onFiltersApplied(filterParams)
    }

    private fun setupSortSpinner(filterData: CarFilterData) {
        val adapter = SortSpinnerAdapter(
            this,
            filterData.sortOptions,
            R.layout.widget_sorting_bar_spinner
        )
        adapter.setDropDownViewResource(
            android.R.layout.simple_spinner_dropdown_item
        )
        binding.apply {
            filterButton.setOnClickListener { showFilterFragment(filterData) }
            sortSpinner.adapter = adapter
            // The initial selection comes from CollectionUtils.findSelectedIndex, which works from
            // the filter data that holds the sort options.
            sortSpinner.setSelection(
                CollectionUtils.findSelectedIndex(filterData)
            )
            // The reset button does not reset anything here; it only opens the spinner's dropdown.
            resetButton.setOnClickListener { sortSpinner.performClick() }
            sortSpinner.onItemSelectedListener = SortSelectionListener()
        }
    }

    inner class SortSelectionListener : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // Items come from SortSpinnerAdapter, which was built from filterData.sortOptions, so
            // each item is cast to CarSortOption.
            val sortOption = parent?.getItemAtPosition(position) as CarSortOption
            viewModel.onSortOptionSelected(sortOption)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            // no-op
        }
    }

    private fun showServiceError(errorCode: String) {
        showErrorSnackbar(getString(R.string.general_service_error), errorCode)
    }

    override fun showNoInternet() {
        showErrorSnackbar(getString(R.string.no_internet_connection))
    }

    /**
     * Both empty-state variants clear the advisory banner, so it is not left above an empty list.
     */
    private fun showNoResultsWithFilters() {
        showEmptyState(R.string.no_car_result_with_pre_selected_editable_filter)
        advisoryBannerPresenter.clearAdvisoryView()
    }

    override fun showAdvisoryBanner(data: AdvisoryBannerModel) {
        binding.advisoryBanner.isVisible = true
        ComposeBinder.bind(binding.advisoryBanner, data)
    }

    override fun hideAdvisoryBanner() {
        binding.advisoryBanner.isGone = true
    }

    /**
     * The dialog uses type CLOSE, so tapping OK goes through onDialogAction and finishes the
     * activity.
     */
    private fun showInfoDialog(info: String) {
        val button = getString(R.string.general_action_ok)
        showDialog(null, info, button, DialogType.CLOSE, null)
    }

    override fun onDialogAction(
        dialog: DialogType,
        data: Bundle?
    ) {
        // Only CLOSE is handled here; every other dialog type goes to the base activity.
        when (dialog) {
            DialogType.CLOSE -> finish()
            else -> super.onDialogAction(dialog, data)
        }
    }

    private fun closeScreen() {
        finish()
    }

    private fun showFilterFragment(data: CarFilterData) {
        // The check keeps repeated taps on the filter button from stacking several panels in the
        // same container.
        if (supportFragmentManager.findFragmentById(R.id.filterFragmentContainer) == null) {
            val filterFragment = CarFilterFragment.newInstance(data)
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.anim_fade_in, 0)
                .add(R.id.filterFragmentContainer, filterFragment)
                .commit()
            // The title and subtitle are replaced while the panel shows; onBackFromFilters in the
            // view model is the call that restores them after a back press.
            setTitle(R.string.refine_search)
            showSubtitle(null)
        }
    }

    private fun startCarDetails(
        keywords: String,
        pickupDate: LocalDate,
        dropDate: LocalDate
    ) {
        startActivity(
            CarDetailsActivity.createIntent(
                this,
                keywords,
                pickupDate, dropDate
            )
        )
    }

    /**
     * The result is always RESULT_OK with two string extras, one of which is the general service
     * error text.
     */
    private fun returnResultAndFinish() {
        val intent = Intent().apply {
            putExtra(StringDecoder.decode("33x3A"), StringDecoder.decode("33x3t"))
            val errorMessage = getString(R.string.general_service_error)
            putExtra(StringDecoder.decode("33x3G"), errorMessage)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun removeFilterFragment() {
        // Does nothing when no fragment is in the container, so calling it twice is harmless.
        supportFragmentManager.findFragmentById(R.id.filterFragmentContainer)?.let {
            supportFragmentManager
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .remove(it)
                .commit()
        }
    }

    override fun getNavigationType(): NavigationScreen.Type =
        NavigationScreen.Type.CAR_RESULTS

    override fun isNavigationEnabled(): Boolean = true

    private fun showNoCarResults() {
        showEmptyState(R.string.no_car_results)
        advisoryBannerPresenter.clearAdvisoryView()
    }

    override fun showAdvisoryPopup(advisoryId: Int) {
        // Request code 200 identifies the advisory screen when its result comes back.
        startActivityForResult(
            AdvisoryActivity.createIntent(
                this,
                advisoryId
            ),
            200
        )
    }

    /**
     * Shows the plain filter label; setFilterCountLabel replaces it with a formatted count.
     */
    private fun updateFilterLabel() {
        binding.filterButton.text = getString(R.string.general_filter)
    }

    private fun setFilterCountLabel(label: Int) {
        binding.filterButton.text = getString(R.string.filter_count, label)
    }

    private fun selectSortPosition(position: Int) {
        binding.sortSpinner.setSelection(position)
    }

    /**
     * Callers pass a specific message; the default car_no_results is used only when none is given.
     */
    private fun showEmptyState(@StringRes text: Int = R.string.car_no_results) {
        // The adapter is cleared as well as hidden, so later list diffs start from an empty list.
        resultsAdapter.submitList(emptyList())
        binding.resultsRecycler.isGone = true
        binding.emptyState.isVisible = true
        val emptyText = getString(text)
        binding.emptyText.text = emptyText
        // The message that was shown is also sent to analytics, so each empty-state variant is
        // reported by its text.
        analytics.track(
            TripCategory.CAR,
            StringDecoder.decode("33x3s"),
            emptyText
        )
    }

    /**
     * Mirrors showEmptyState: shows the recycler and hides the empty view, so the two never appear
     * together.
     */
    private fun displayResults(carResults: List<CarResultItemData>) {
        resultsAdapter.submitList(carResults)
        binding.resultsRecycler.isVisible = true
        binding.emptyState.isGone = true
    }
}
