/*
 * Shows car rental search results from CarResultsViewModel, with a sort spinner, a filter panel
 * shown as a fragment overlay, an advisory banner driven by a Moxy presenter, and no-results and
 * error states. onCreate builds the list, then subscribes to the view model's LiveData for lasting
 * screen state (titles, results, filter data, loading) and to its flows for one-shot actions
 * (finish, open details, errors, dialogs), and only then asks it to load. User actions go the
 * other way: list clicks, sort choices, applied filters and refresh requests are passed to the
 * view model, and its emissions redraw the screen. Whether a fragment sits in
 * filterFragmentContainer is the shared state that back and toolbar-home handling check before
 * closing the panel.
 */
package app.car.search.filter.widget

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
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
import renvoRix.j40Dc9.kbeXT6.g6nUU8.AdvisoryActivity
import renvoRix.j40Dc9.kbeXT6.g6nUU8.AdvisoryBannerPresenter
import traveler.messages.TravelerMessagesResponse
import renvoRix.j40Dc9.kbeXT6.oLCvb7.TravelerMessagesActivity
import com.example.app.car.details.CarDetailsActivity
import renvoRix.j40Dc9.kbeXT6.uooYc6.BaseActivity2
import runtime.tracking.ActivityTracker
import runtime.strings.StringDecoder
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.joda.time.LocalDate
import unnamed.ActivityCarResultsBinding
import unnamed.AdvisoryBannerView
import unnamed.AdvisoryBannerViewModel
import unnamed.AdvisoryBanners
import unnamed.AlertDialogFragment
import unnamed.AnalyticsKeys
import unnamed.CarFilterSorting
import unnamed.CarResultItemData
import unnamed.CarResultsViewModel
import unnamed.CutoverCallbacks
import unnamed.DeviceUtils
import unnamed.ErrorFormatter
import unnamed.SortOptionAdapter

class CarResultsActivity : BaseActivity2(), CarResultsAdapter.Listener, CarFilterFragment.Listener, AdvisoryBannerView {
    val viewModel: CarResultsViewModel by viewModels()

    /**
     * Bound to the view with id carResultsContainer, so it can only be read after setContentView
     * has inflated the layout.
     */
    val binding: ActivityCarResultsBinding by viewBinding(
        ActivityCarResultsBinding::bind,
        R.id.carResultsContainer
    )

    /**
     * Assigned in setupResultsList; onCreate runs that before observeViewModel, so observers that
     * call showResults never see it uninitialised.
     */
    lateinit var resultsAdapter: CarResultsAdapter

    /**
     * Moxy injects this presenter, building it through createAdvisoryBannerPresenter below.
     */
    @InjectPresenter
    lateinit var advisoryBannerPresenter: AdvisoryBannerPresenter

    override fun isToolbarEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracker is told about onCreate, onResume, onPause and onDestroy, each time before
        // the matching super call.
        ActivityTracker.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_results)

        // Adds the view model to the base activity's observer list so it follows this activity's
        // lifecycle.
        lifecycleObservers().add(viewModel)

        setupResultsList()
        observeViewModel()
        // Loading starts last, so the adapter and every observer already exist when the first
        // results or events are emitted.
        viewModel.loadResults()
    }

    override fun onDestroy() {
        ActivityTracker.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityTracker.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityTracker.onResume(this)
        super.onResume()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back closes a visible filter panel and tells the view model, instead of leaving the
        // screen; with no visible panel the normal back behaviour runs.
        val filterFragment: Fragment? = supportFragmentManager.findFragmentById(R.id.filterFragmentContainer)
        if (filterFragment != null && filterFragment.isVisible) {
            popFilterFragment()
            viewModel.onFilterClosed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar home button acts the same way as back: it closes a visible filter
                // panel first, and otherwise falls through to the base handling.
                val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.filterFragmentContainer)
                if (fragment != null && fragment.isVisible) {
                    popFilterFragment()
                    viewModel.onFilterClosed()
                    true
                } else {
                    super.onOptionsItemSelected(item)
                }
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupResultsList() {
        // The adapter starts empty and is filled by showResults when the view model emits.
        resultsAdapter = CarResultsAdapter(emptyList(), this)
        val resultsList = binding.resultsList
        resultsList.setAdapter(resultsAdapter)
        resultsList.setLayoutManager(LinearLayoutManager(this))
        resultsList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }

    @ProvidePresenter
    fun createAdvisoryBannerPresenter(): AdvisoryBannerPresenter =
        AdvisoryBannerPresenter(
            intent.getIntExtra(StringDecoder.decode("WxFWD"), -1),
            StringDecoder.decode("WxFWE"),
            true
        )

    fun observeViewModel() {
        with(viewModel) {
            screenTitle.observe(this@CarResultsActivity) { title -> setTitle(title) }
            screenSubtitle.observe(this@CarResultsActivity) { setToolbarSubtitle(it) }
            // Only fresh search results refresh the banner; filtered results below redraw the list
            // without touching it.
            searchResults.observe(this@CarResultsActivity) {
                showResults(it)
                advisoryBannerPresenter.refreshBanner()
            }
            filteredResults.observe(this@CarResultsActivity) { showResults(it) }
            filterData.observe(this@CarResultsActivity) { bindFilterSort(it) }
            filterCount.observe(this@CarResultsActivity) { showFilterCount(it) }
            sortPosition.observe(this@CarResultsActivity) { setSortPosition(it) }
            // False emissions do nothing here; the no-results view is only replaced when
            // showResults runs again.
            noResults.observe(this@CarResultsActivity) { shown ->
                if (shown) showNoResults()
            }
            defaultFilterTitle.observe(this@CarResultsActivity) { shown ->
                if (shown) showFilterTitle()
            }
            noResultsWithPreselectedFilter.observe(this@CarResultsActivity) {
                shown ->
                if (shown) showNoResultsPreselected()
            }
            loading.observe(this@CarResultsActivity) {
                showRefresh ->
                if (showRefresh) refresh(true) else hideRefresh()
            }

            // These flows are collected only while the activity is at least STARTED, and
            // collection restarts on each start, so one-shot events are not handled while the
            // screen is stopped.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch { finishEvent.collect { finish -> if (finish) finishWithResult() } }
                    launch {
                        carDetailsEvent.collect { openDetails ->
                            openCarDetails(
                                openDetails.pickupLocation,
                                openDetails.pickupDate,
                                openDetails.dropoffDate
                            )
                        }
                    }
                    // Given the argument order of showError, the pair holds the error code first
                    // and the message second.
                    launch { errorEvent.collect { showError(it.second, it.first) } }
                    launch { serviceErrorEvent.collect { showServiceError(it) } }
                    launch { messageEvent.collect { showOkDialog(it) } }
                    launch { noInternetEvent.collect { noInternet -> if (noInternet) showNoInternet() } }
                }
            }
        }
    }

    private fun showOkDialog(message: String) {
        showAlertDialog(
            null,
            message,
            getString(R.string.general_action_ok),
            AlertDialogFragment.DialogId.CAR_RESULTS_MESSAGE,
            null
        )
    }

    override fun onDialogButton(id: AlertDialogFragment.DialogId, data: Bundle?) {
        when (id) {
            // Pressing OK on the message dialog from showOkDialog closes the screen; other dialog
            // ids go to the base class.
            AlertDialogFragment.DialogId.CAR_RESULTS_MESSAGE -> finish()
            else -> super.onDialogButton(id, data)
        }
    }

    fun finishWithResult() {
        // The caller receives RESULT_OK with two extras, one of them the general service error
        // text, before the activity finishes.
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra(StringDecoder.decode("WxFoW"), StringDecoder.decode("WxFoo"))
                putExtra(StringDecoder.decode("WxFot"), getString(R.string.general_service_error))
            }
        )
        finish()
    }

    fun bindFilterSort(filterData: CarFilterData) {
        // A new spinner adapter is built each time filter data arrives, and the filter button
        // captures this filterData, so the panel always opens with the latest data.
        val spinner = SortOptionAdapter(
            this,
            filterData.sortOptions,
            R.layout.widget_sorting_bar_spinner
        )
        spinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        with(binding) {
            filterButton
                .setOnClickListener { showFilterFragment(filterData) }
            sortSpinner.setAdapter(spinner)
            // The initial selection comes from CarFilterSorting and is set before the listener
            // that reports sort changes is attached.
            sortSpinner.setSelection(CarFilterSorting.selectedPosition(filterData))
            // Tapping anywhere on the sort bar opens the spinner's dropdown.
            sortBar.setOnClickListener { sortSpinner.performClick() }

            sortSpinner.setOnItemSelectedListener(SortSelectionListener())
        }
    }

    fun showFilterCount(count: Int) {
        with(binding) {
            // The count fills the filter_count format, for example 3 gives that string with 3
            // substituted; showFilterTitle swaps it back to the plain label.
            filterButton.text = resources.getString(R.string.filter_count, count)
        }
    }

    fun showFilterFragment(filterViewModel: CarFilterData) {
        // The fragment is added only if the container is empty, so repeated taps never stack
        // panels; while it is open, the title and subtitle switch to the refine-search text.
        if (supportFragmentManager.findFragmentById(R.id.filterFragmentContainer) == null) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.anim_fade_in, 0)
                .add(R.id.filterFragmentContainer, CarFilterFragment.newInstance(filterViewModel))
                .commit()

            setTitle(R.string.refine_search)
            setToolbarSubtitle(null)
        }
    }

    fun showFilterTitle() {
        with(binding) {
            filterButton.text = resources.getString(R.string.general_filter)
        }
    }

    fun showResults(carResults: List<CarResultItemData>) {
        resultsAdapter.updateResults(carResults)

        with(binding) {
            resultsList.visibility = View.VISIBLE
            // Showing results always hides the no-results container, undoing showNoResultsMessage.
            noResultsContainer.visibility = View.GONE
        }
    }

    fun setSortPosition(p1: Int) {
        binding.sortSpinner.setSelection(p1)
    }

    fun popFilterFragment() {
        // Does nothing if no panel is present; removal does not notify the view model, so callers
        // follow it with onFilterClosed or applyFilter.
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.filterFragmentContainer)
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .remove(fragment)
                .commit()
        }
    }

    fun showNoResultsMessage(textRes: Int = R.string.car_no_results) {
        // Clears the list, shows the message in its place, and logs the exact text displayed as an
        // analytics event.
        resultsAdapter.updateResults(emptyList())

        with(binding) {
            resultsList.visibility = View.GONE
            noResultsContainer.visibility = View.VISIBLE
            noResultsText.text = getString(textRes).also {
                analytics()
                    .trackEvent(
                        AnalyticsKeys.CAR_RESULTS,
                        StringDecoder.decode("WxFWd"),
                        it
                    )
            }
        }
    }

    fun showNoResults() {
        showNoResultsMessage(R.string.no_car_results)
        // Both no-results variants also reset the advisory banner.
        advisoryBannerPresenter.resetBanner()
    }

    fun showNoResultsPreselected() {
        showNoResultsMessage(R.string.no_car_result_with_pre_selected_editable_filter)
        advisoryBannerPresenter.resetBanner()
    }

    override fun onResultItemClick(carResultItemData: CarResultItemData, pos: Int) {
        // The click is passed on with the device type and the item's list position.
        viewModel.onResultClicked(
            carResultItemData,
            DeviceUtils.deviceType(this),
            pos
        )
    }

    override fun onResultShown(position: Int) {
        viewModel.onResultShown(position)
    }

    override fun onRefresh() {
        viewModel.reload()
    }

    override fun showNoInternet() {
        // Uses showError's default error code for analytics.
        showError(getString(R.string.no_internet_connection))
    }

    override fun hideResults() {
        with(binding) {
            // Only the advisory banner is hidden; the results list keeps its visibility.
            advisoryBanner.visibility = View.GONE
        }
    }

    private fun showServiceError(errorCode: String) {
        val errorMessage = getString(R.string.general_service_error)
        showError(errorMessage, errorCode)
    }

    fun reportError(errorCode: String, message: String) {
        showError(message, errorCode)
    }

    /**
     * Shows the message to the user, then logs the code and message through ErrorFormatter under
     * the car results analytics key.
     */
    fun showError(errorMessage: String, errorCode: String = StringDecoder.decode("WxFWw")) {
        showErrorMessage(errorMessage)
        val error = ErrorFormatter.format(errorCode, errorMessage)
        analytics().trackEvent(AnalyticsKeys.CAR_RESULTS, StringDecoder.decode("WxFWj"), error)
    }

    override fun onFilterApplied(filterParams: CarFilterParams) {
        // The panel is closed before the filter is applied, so the redrawn list is not hidden
        // behind it.
        popFilterFragment()
        viewModel.applyFilter(filterParams)
    }

    override fun getAnalyticsScreen(): CutoverCallbacks.ScreenId =
        CutoverCallbacks.ScreenId.CAR_RESULTS

    override fun openTravelerMessages(travelerMessagesResponse: TravelerMessagesResponse) =
        startActivity(
            TravelerMessagesActivity.createIntent(
                this,
                travelerMessagesResponse,
                null,
                AnalyticsKeys.CAR_RESULTS,
                StringDecoder.decode("WxFWC")
            )
        )

    override fun showAdvisoryBanner(advisoryBannerViewModel: AdvisoryBannerViewModel) {
        // The banner is made visible before AdvisoryBanners fills it with the given content.
        binding.advisoryBanner.apply {
            visibility = View.VISIBLE
            AdvisoryBanners
                .show(this, advisoryBannerViewModel)
        }
    }

    override fun openAdvisory(advisoryId: Int) {
        // The advisory screen is opened for a result, with request code 200.
        startActivityForResult(AdvisoryActivity.createIntent(this, advisoryId), 200)
    }

    inner class SortSelectionListener : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // Turns the selected spinner position into the CarSortOption held by the adapter at
            // that position and passes it to the view model.
            val sortOption: CarSortOption = parent
                ?.getItemAtPosition(position) as CarSortOption
            viewModel.onSortSelected(sortOption)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }

    fun finishActivity() {
        finish()
    }

    fun openCarDetails(
        pickupLocation: String,
        pickupDate: LocalDate,
        dropoffDate: LocalDate
    ) {
        // Opens the details screen for the given pickup location and pickup-to-dropoff dates.
        val intent = CarDetailsActivity.createIntent(this, pickupLocation, pickupDate, dropoffDate)

        startActivity(intent)
    }
}
