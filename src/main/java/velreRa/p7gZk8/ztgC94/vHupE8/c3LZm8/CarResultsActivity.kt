/*
 * Shows car search results on screen. A view model loads them and exposes LiveData and flow
 * events; the activity observes these to fill the list, the sort spinner, the filter button, the
 * empty state and error displays. User actions such as picking a sort, tapping a result, applying
 * filters or retrying go back to the view model, so the activity itself only renders and
 * navigates. A filter fragment is added to its own container and removed when filters are applied
 * or on back or up. An advisory banner presenter is told when results load or come back empty, and
 * it drives the banner through the AdvisoryBannerView callbacks.
 */
package velreRa.p7gZk8.ztgC94.vHupE8.c3LZm8

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.annotation.StringRes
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
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.joda.time.LocalDate
import protection.runtime.hooks.ActivityHooks
import protection.strings.StringDecoder
import velreRa.p7gZk8.ztgC94.zUZtQ1.AdvisoryActivity
import velreRa.p7gZk8.ztgC94.zUZtQ1.AdvisoryBannerPresenter
import travel.mobile.app.base.BaseActivity
import velreRa.p7gZk8.ztgC94.vHupE8.rJDar9.CarDetailsActivity
import travel.messages.TravelerMessagesResponse
import com.travel.app.travelermessages.TravelerMessagesActivity
import unnamed.ActivityCarResultsBinding
import unnamed.AdvisoryBannerView
import unnamed.AdvisoryBannerViewModel
import unnamed.AnalyticsPage
import unnamed.CarResultItemData
import unnamed.CarResultsViewModel
import unnamed.DeviceUtils
import unnamed.Dialogs
import unnamed.ErrorLabels
import unnamed.Screens
import unnamed.SortOptionAdapter
import unnamed.selectedSortIndex
import unnamed.setAdvisoryBannerContent

class CarResultsActivity : BaseActivity(),
    CarResultsAdapter.Listener,
    CarFilterFragment.Listener,
    AdvisoryBannerView
{
    private val viewModel by viewModels<CarResultsViewModel>()
    // Bound to the view with id carResultsContainer, so it is only usable after setContentView has
    // run in onCreate.
    private val binding by viewBinding(ActivityCarResultsBinding::bind, R.id.carResultsContainer)
    // Assigned in setupRecyclerView; any call to submitResults or showNoResults before that throws
    // UninitializedPropertyAccessException.
    private lateinit var resultsAdapter: CarResultsAdapter

    // region presenters
    @InjectPresenter
    lateinit var advisoryBannerPresenter: AdvisoryBannerPresenter
    // endregion

    //region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override hands the event to ActivityHooks before calling the superclass.
        ActivityHooks.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_car_results)
        lifecycleObservers().add(viewModel)

        // setupRecyclerView has to run before observeViewModel, because the results observers
        // write straight into resultsAdapter.
        setupRecyclerView()
        observeViewModel()
        viewModel.loadResults()
    }

    override fun onResume() {
        ActivityHooks.onResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityHooks.onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityHooks.onDestroy(this)
        super.onDestroy()
    }
    //endregion

    //region observe viewmodel
    private fun observeViewModel() {
        viewModel.title.observe(this) { title = it }
        viewModel.subtitle.observe(this) { setSubtitle(it) }
        // Only the first result set notifies the advisory presenter; updatedCarResults (after a
        // sort or filter) just refreshes the list.
        viewModel.initialCarResults.observe(this) {
            submitResults(it)
            advisoryBannerPresenter.onResultsLoaded()
        }
        viewModel.updatedCarResults.observe(this) { submitResults(it) }
        viewModel.filterData.observe(this) { setupSortBar(it) }
        viewModel.filterCount.observe(this) { updateFilterCount(it) }
        viewModel.selectedSortPosition.observe(this) { selectSort(it) }
        // These flags act only on true; a later false does not undo the notice or label already
        // shown.
        viewModel.showNoResults.observe(this) { if (it) showNoResultsNotice() }
        viewModel.showFilterLabel.observe(this) { if (it) showFilterLabel() }
        viewModel.showNoResultsWithFilter.observe(this) { if (it) showNoResultsFilterNotice() }
        viewModel.loading.observe(this) { if (it) this.showProgress(true) else this.hideProgress() }

        // One-shot events are flows collected only while the activity is at least STARTED;
        // collection is cancelled on stop and restarted on start. Each flow gets its own child
        // coroutine because collect suspends and would otherwise block the flows after it.
        lifecycleScope.launch {
            this@CarResultsActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {viewModel.returnErrorEvent.collect{ if(it) returnErrorResult()}}
                launch {viewModel.openCarDetailsEvent.collect{ openDetails(it.pickupLocation, it.pickupDate, it.dropoffDate)}}
                // The pair carries the code first and the message second, so its halves are
                // swapped to match showError(message, code).
                launch {viewModel.errorEvent.collect { showError(it.second, it.first)}}
                launch {viewModel.serviceErrorEvent.collect { showServiceError(it)}}
                launch {viewModel.dialogMessageEvent.collect { showOkDialog(it)}}
                launch {viewModel.noInternetEvent.collect { if (it) onNoInternetConnection()}}
            }
        }
    }
    //endregion

    //region setup
    private fun setupRecyclerView() {
        // Starts empty, and this activity is passed as the item listener that receives clicks and
        // shown callbacks.
        resultsAdapter = CarResultsAdapter(emptyList(), this).also { binding.carResultsList.adapter = it }
        binding.carResultsList.layoutManager = LinearLayoutManager(this)
        binding.carResultsList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }

    // Runs again on every filterData emission. It replaces the spinner adapter and rebinds the
    // filter button, so the button always opens the fragment with the latest filterData.
    fun setupSortBar(filterData: CarFilterData) {
        // Sort filter
        val sortingAdapter = SortOptionAdapter(this, filterData.sortOptions, R.layout.widget_sorting_bar_spinner)
        sortingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.filterButton.setOnClickListener{ showFilterFragment(filterData) }
        binding.sortSpinner.adapter = sortingAdapter
        // The starting position comes from filterData.selectedSortIndex(), which is set before the
        // selection listener is attached.
        binding.sortSpinner.setSelection(filterData.selectedSortIndex())

        // Clicking anywhere on the sort title text will trigger the spinner.
        binding.sortTitle.setOnClickListener { binding.sortSpinner.performClick() }
        binding.sortSpinner.onItemSelectedListener = SortSelectionListener()
    }

    inner class SortSelectionListener : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long,
        ) {
            // The spinner's adapter is the SortOptionAdapter built from filterData.sortOptions, so
            // its items are read as CarSortOption.
            val selectedSort = parent?.getItemAtPosition(position) as CarSortOption
            viewModel.onSortSelected(selectedSort)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }
    //endregion

    //region UI updates
    fun submitResults(carResults: List<CarResultItemData>) {
        // Also reverses showNoResults by making the list visible again and hiding the empty view.
        resultsAdapter.setItems(carResults)

        with(binding) {
            carResultsList.visibility = View.VISIBLE
            noResultsView.visibility = View.GONE
        }
    }

    fun selectSort(position: Int) { binding.sortSpinner.setSelection(position) }

    fun updateFilterCount(count: Int) {
        binding.filterButton.text = getString(R.string.filter_count, count)
    }

    // With no code given, a fixed default code is used. The message is displayed, then logged to
    // analytics under CAR_RESULTS with a label that ErrorLabels.format builds from the code and
    // the message.
    fun showError(errorMessage: String, errorCode: String = StringDecoder.decode("q6Sqo")) {
        displayError(errorMessage)
        val label = ErrorLabels.format(errorCode, errorMessage)
        analytics().trackEvent(AnalyticsPage.CAR_RESULTS, StringDecoder.decode("q6Squ"), label)
    }

    // Clears the adapter so stale cars are not kept behind the empty view, then logs the shown
    // text to analytics.
    fun showNoResults(@StringRes textRes: Int = R.string.car_no_results) {
        resultsAdapter.setItems(emptyList())

        with(binding) {
            carResultsList.visibility = View.GONE
            noResultsView.visibility = View.VISIBLE

            val text = getString(textRes)
            noResultsText.text = text
            analytics().trackEvent(AnalyticsPage.CAR_RESULTS, StringDecoder.decode("q6Sqf"), text)
        }
    }

    fun showNoResultsNotice() {
        // Both empty-result notices also tell the advisory presenter, so it can react to an empty
        // search.
        showNoResults(R.string.no_car_results)
        advisoryBannerPresenter.onNoResults()
    }
    fun showNoResultsFilterNotice() {
        showNoResults(R.string.no_car_result_with_pre_selected_editable_filter)
        advisoryBannerPresenter.onNoResults()
    }
    fun showFilterLabel() {binding.filterButton.text = getString(R.string.general_filter)}

    // AlertDialog presenters
    private fun showServiceError(errorCode: String) = showError(getString(R.string.general_service_error), errorCode)
    // Uses the CAR_RESULTS_ERROR id, so dismissing this dialog ends up in onAlertDialogResult,
    // which finishes the activity.
    private fun showOkDialog(message: String) {
        showDialogMessage(null, message, getString(R.string.general_action_ok), Dialogs.DialogId.CAR_RESULTS_ERROR, null)
    }
    //endregion

    // region navigation
    fun closeScreen() {this.finish()}
    // navigate
    fun openDetails(pickupLocation: String, pickupDate: LocalDate, dropoffDate: LocalDate) {
        val intent: Intent = CarDetailsActivity.createIntent(this, pickupLocation, pickupDate, dropoffDate)
        this.startActivity(intent)}

    fun showFilterFragment(filterViewModel: CarFilterData) {
        // The fragment is added only when the container is empty, so repeated taps on the filter
        // button never stack filter fragments.
        val fragment = supportFragmentManager.findFragmentById(R.id.filterFragmentContainer)
        if (fragment == null) {
            val fragment = CarFilterFragment.newInstance(filterViewModel)
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.anim_fade_in, 0)
                .add(R.id.filterFragmentContainer, fragment)
                .commit()

            // Showing the filter changes the header title and clears the subtitle.
            setTitle(R.string.refine_search)
            setSubtitle(null)
        }
    }

    private fun closeFilterFragment() {
        // Does nothing when no fragment is in the container.
        supportFragmentManager.findFragmentById(R.id.filterFragmentContainer)?.let { fragment ->
            supportFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).remove(fragment).commit()
        }
    }

    fun returnErrorResult() {
        // Ends the screen with RESULT_OK rather than a cancel code, so the caller tells this error
        // apart only by the two extras placed in the Intent.
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra(StringDecoder.decode("q6SqF"), StringDecoder.decode("q6SqE"))
                putExtra(StringDecoder.decode("q6Sqp"), getString(R.string.general_service_error))
            }
        )
        finish()
    }

    override fun onAlertDialogResult(dialogId: Dialogs.DialogId, data: Bundle?) {
        when(dialogId) {
            // Only the results error dialog closes the screen; any other dialog id goes to the
            // base handling.
            Dialogs.DialogId.CAR_RESULTS_ERROR -> {this.finish()}
            else -> super.onAlertDialogResult(dialogId, data)
        }
    }

    // endregion

    // region advisory presenter
    @ProvidePresenter
    fun createAdvisoryPresenter(): AdvisoryBannerPresenter {
        // The advisory id comes from an int extra on the launching Intent, and -1 is used when
        // that extra is absent.
        return AdvisoryBannerPresenter(intent.getIntExtra(StringDecoder.decode("q6Sq9"), -1),StringDecoder.decode("q6SqY"), true)
    }
    // endregion

    // region itemClickListener
    override fun onCarResultClick(carResultItemData: CarResultItemData, position: Int) {viewModel.onCarResultClicked(carResultItemData, DeviceUtils.deviceType(this), position)}

    override fun onCarResultShown(position: Int) {
        viewModel.onCarResultShown(position)
    }
    // endregion

    // region filter listener
    override fun onFiltersApplied(filterParams: CarFilterParams) {
        // The fragment is removed before the filters reach the view model, so the list behind it
        // is visible while the new results load.
        closeFilterFragment()
        viewModel.applyFilters(filterParams)
    }
    //endregion

    override fun onRetry() {
        viewModel.retry()
    }

    // No code is passed, so the default error code from showError is logged.
    override fun onNoInternetConnection() { showError(getString(R.string.no_internet_connection)) }

    // Takes the code first and passes the arguments to showError in its (message, code) order.
    fun showErrorWithMessage(errorCode: String, message: String) { showError(message, errorCode) }

    override fun hasUpNavigation(): Boolean {return true}

    override fun screen(): Screens.Screen {return Screens.Screen.CAR_RESULTS}
    override fun openTravelerMessages(travelerMessagesResponse: TravelerMessagesResponse) {
        this.startActivity(TravelerMessagesActivity.createIntent(this,travelerMessagesResponse,null,AnalyticsPage.CAR_RESULTS,StringDecoder.decode("q6SqG")))
    }

    // While the filter fragment is visible, back closes it and tells the view model, and the
    // activity stays open. Otherwise the default back handling runs.
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val filterFragmentVisible = supportFragmentManager
            .findFragmentById(R.id.filterFragmentContainer)
            ?.isVisible == true
        if (filterFragmentVisible) {
            closeFilterFragment()
            viewModel.onFilterClosed()
        } else {
            super.onBackPressed()
        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up in the action bar follows the same rule as back: it closes a visible filter
                // fragment first and consumes the event.
                val filterFragmentVisible = supportFragmentManager
                    .findFragmentById(R.id.filterFragmentContainer)
                    ?.isVisible == true
                if (filterFragmentVisible) {
                    closeFilterFragment()
                    viewModel.onFilterClosed()
                    true
                } else {
                    super.onOptionsItemSelected(item)
                }
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // region advisory presenter
    override fun openAdvisory(advisoryId: Int) {
        // Launched with request code 200.
        this.startActivityForResult(AdvisoryActivity.createIntent(this, advisoryId), 200)
    }
    override fun showAdvisoryBanner(advisoryBannerViewModel: AdvisoryBannerViewModel) {
        // The banner is made visible first and then filled from the presenter's view model.
        binding.advisoryBanner.visibility = View.VISIBLE
        binding.advisoryBanner.setAdvisoryBannerContent(advisoryBannerViewModel)
    }
    override fun hideAdvisoryBanner() {
        binding.advisoryBanner.visibility = View.GONE
    }
    // endregion
}
