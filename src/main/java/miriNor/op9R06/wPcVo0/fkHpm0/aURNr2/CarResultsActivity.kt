/*
 * Shows a list of car rental results and reacts to a view model that owns the search, sorting,
 * filtering and error state. Startup runs in a fixed order: attach the view model, build the list
 * adapter, register LiveData observers and lifecycle-scoped flow collectors, then request the
 * results. LiveData drives the list, empty state, toolbar text, sort bar and filter button.
 * One-shot flows drive navigation, snackbars, dialogs and closing the screen. A filter fragment
 * can be overlaid on the results, and both the toolbar home button and the back button close it
 * before they leave the screen.
 */
package miriNor.op9R06.wPcVo0.fkHpm0.aURNr2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.response.CarSortOption

import kotlinx.coroutines.launch

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import org.joda.time.LocalDate

import protection.strings.StringDecoder
import protection.lifecycle.ActivityLifecycleHelper

import com.travel.app.base.TrackingActivity
import miriNor.op9R06.wPcVo0.fkHpm0.rAipK9.CarDetailsActivity
import miriNor.op9R06.wPcVo0.i9ZWo1.AdvisoryActivity
import miriNor.op9R06.wPcVo0.i9ZWo1.AdvisoryBannerPresenter
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.oGxOF0.TravelerMessagesResponse
import miriNor.op9R06.wPcVo0.vGhP45.TravelerMessagesActivity

import unnamed.ActivityCarResultsBinding
import unnamed.AdvisoryBannerViewModel
import unnamed.AdvisoryBannerViews
import unnamed.AdvisoryView
import unnamed.AlertDialogs
import unnamed.CarResultItemData
import unnamed.CarResultsViewModel
import unnamed.DeviceUtils
import unnamed.ErrorMessages
import unnamed.ScreenId
import unnamed.SortOptions
import unnamed.SortSpinnerAdapter
import unnamed.TrackingEvent

/**
 * Serves as the view for the results adapter's clicks, the filter fragment's apply callback and
 * the advisory banner presenter, and forwards each event to the view model or the presenter.
 */
class CarResultsActivity : TrackingActivity(), ResultsAdapter.ResultsAdapterListener, FilterFragment.FilterListener, AdvisoryView {

    /**
     * The binding is made from the view with id carResultsContainer inside the layout set in
     * onCreate, so it must not be read before setContentView has run.
     */
    private val binding: ActivityCarResultsBinding by viewBinding(ActivityCarResultsBinding::bind, R.id.carResultsContainer)
    private val viewModel: CarResultsViewModel by viewModels()

    @InjectPresenter
    lateinit var advisoryBannerPresenter: AdvisoryBannerPresenter
    /**
     * Assigned in setupResultsList. Any observer that calls showCarResults or showEmptyState
     * before that assignment would fail on an uninitialised lateinit.
     */
    private lateinit var resultsAdapter: ResultsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lifecycle helper is called before super in this method and in onResume, onPause and
        // onDestroy.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_results)

        getViewModelHost().attach(viewModel)

        // The list must be set up before observers are registered, because a LiveData that already
        // holds a value delivers it to the new observer and submits items to resultsAdapter.
        setupResultsList()
        observeViewModel()
        observeFlows(lifecycleScope)
        // Loading starts only after every observer and collector is in place, so no result or
        // error event is emitted with nothing listening.
        viewModel.loadCarResults()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    /**
     * Supplies the advisory banner presenter. If the intent lacks the int extra, the presenter
     * gets -1.
     */
    @ProvidePresenter
    fun createAdvisoryBannerPresenter(): AdvisoryBannerPresenter =
        AdvisoryBannerPresenter(intent.getIntExtra(StringDecoder.decode("rESr4"), -1), StringDecoder.decode("rESr6"), true)

    private fun setupResultsList() = with(binding.carResultsList) {
        resultsAdapter = ResultsAdapter(emptyList(), this@CarResultsActivity)
        adapter = resultsAdapter
        layoutManager = LinearLayoutManager(this@CarResultsActivity)
        addItemDecoration(DividerItemDecoration(this@CarResultsActivity, DividerItemDecoration.VERTICAL))
    }

    /**
     * Boolean streams act only on true, so a false value never hides an empty state that is
     * already shown. Both carResults and sortedCarResults fill the list, but only carResults tells
     * the banner presenter that results were shown.
     */
    private fun observeViewModel() = with(viewModel) {
        title.observe(this@CarResultsActivity) { setTitle(it) }
        subtitle.observe(this@CarResultsActivity) { setToolbarSubtitle(it) }
        carResults.observe(this@CarResultsActivity) {
            showCarResults(it)
            advisoryBannerPresenter.onResultsShown()
        }
        sortedCarResults.observe(this@CarResultsActivity, ::showCarResults)
        filterData.observe(this@CarResultsActivity, ::setupSortBar)
        filterCount.observe(this@CarResultsActivity, ::setFilterCount)
        sortPosition.observe(this@CarResultsActivity, ::setSortSelection)
        noResults.observe(this@CarResultsActivity) { if (it) showNoResults() }
        resetFilterLabel.observe(this@CarResultsActivity) { if (it) setFilterLabel() }
        noResultsWithFilter.observe(this@CarResultsActivity) { if (it) showNoResultsWithFilter() }
        isLoading.observe(this@CarResultsActivity, ::handleIsLoading)
    }

    private fun observeFlows(lifecycleScope: LifecycleCoroutineScope) {
        // repeatOnLifecycle cancels these collectors when the activity drops below STARTED and
        // restarts them when it returns. Events are therefore not handled while the screen is
        // stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow is collected in its own child coroutine, because collect suspends and
                // would otherwise block every flow listed after it.
                launch {
                    this@CarResultsActivity.viewModel.finishWithFailure.collect { shouldFinishActivity ->
                        if (shouldFinishActivity) finishWithResult()
                    }
                }

                launch {
                    this@CarResultsActivity.viewModel.carDetailsRequests.collect { extras ->
                        openCarDetails(extras.pickupLocation, extras.pickupDate, extras.dropoffDate)
                    }
                }

                launch {
                    // The pair holds the error code first and the message second, so the arguments
                    // are passed in reverse order to match showErrorSnackbar.
                    this@CarResultsActivity.viewModel.errors.collect { result ->
                        showErrorSnackbar(result.second, result.first)
                    }
                }

                launch {
                    this@CarResultsActivity.viewModel.generalErrors.collect { errorCode ->
                        showGeneralError(errorCode)
                    }
                }

                launch {
                    this@CarResultsActivity.viewModel.dialogMessages.collect { dialogTitle ->
                        showMessageDialog(dialogTitle)
                    }
                }

                launch {
                    this@CarResultsActivity.viewModel.noInternetEvents.collect { showNoInternetEvent ->
                        if (showNoInternetEvent) {
                            showNoInternet()
                        }
                    }
                }
            }
        }
    }

    override fun showAdvisoryBanner(advisoryBannerViewModel: AdvisoryBannerViewModel) {
        with(binding.advisoryBanner) {
            visibility = View.VISIBLE
            AdvisoryBannerViews.show(this, advisoryBannerViewModel)
        }
    }

    override fun hideAdvisoryBanner() {
        binding.advisoryBanner.visibility = View.GONE
    }

    /**
     * Returns true, so the toolbar shows a home button. onOptionsItemSelected uses that button to
     * close the filter.
     */
    override fun shouldShowBackButton() = true

    /**
     * Always shows the generic service error text and passes along only the code it received,
     * which is used for tracking.
     */
    private fun showGeneralError(errorCode: String) = showErrorSnackbar(getString(R.string.general_service_error), errorCode)

    fun showError(errorCode: String, message: String) = showErrorSnackbar(message, errorCode)

    override fun onRetryRequested() = viewModel.retry()

    /**
     * A true value calls showLoading(true). Any other value hides the loading indicator.
     */
    private fun handleIsLoading(isLoading: Boolean) = when {
        isLoading -> showLoading(true)
        else -> hideLoading()
    }

    override fun getPageType() = ScreenId.PageType.CAR_RESULTS

    /**
     * Dialogs raised by showMessageDialog carry FINISH_ON_OK, so confirming one of them closes
     * this screen. Other dialog ids go to the base class.
     */
    override fun onDialogResult(dialogId: AlertDialogs.DialogId, data: Bundle?) = when (dialogId) {
        AlertDialogs.DialogId.FINISH_ON_OK -> finish()
        else -> super.onDialogResult(dialogId, data)
    }

    /**
     * The fragment is removed before the filter is applied, so the results it produces are not
     * covered by the overlay.
     */
    override fun onFilterApplied(filterParams: CarFilterParams) {
        removeFilterFragment()
        viewModel.applyFilter(filterParams)
    }

    override fun onCarSortSelected(position: Int) = viewModel.selectSort(position)

    override fun onCarResultClicked(carResultItemData: CarResultItemData, position: Int) =
        viewModel.onCarResultClicked(carResultItemData, DeviceUtils.getDeviceType(this), position)

    /**
     * Starts the advisory screen for a result with request code 200.
     */
    override fun openAdvisory(advisoryId: Int) = startActivityForResult(AdvisoryActivity.createIntent(this, advisoryId), 200)

    override fun openTravelerMessages(travelerMessagesResponse: TravelerMessagesResponse) { startActivity(TravelerMessagesActivity.createIntent(this, travelerMessagesResponse, null, TrackingEvent.CAR, StringDecoder.decode("rESDD"))) }

    private fun openCarDetails(pickupLocation: String, pickupDate: LocalDate, dropoffDate: LocalDate) = startActivity(CarDetailsActivity.createIntent(this, pickupLocation, pickupDate, dropoffDate))

    /**
     * When no code is given, the default code is used. This applies to showNoInternet. Each call
     * shows the message and also logs it, together with the code, as a car tracking event.
     */
    private fun showErrorSnackbar(errorMessage: String, errorCode: String = StringDecoder.decode("rESrj")) {
        showSnackbar(errorMessage)
        ErrorMessages.buildTrackingMessage(errorCode, errorMessage).also { trackEvent().logEvent(TrackingEvent.CAR, StringDecoder.decode("rESrg"), it) }
    }

    override fun showNoInternet() {
        showErrorSnackbar(getString(R.string.no_internet_connection))
    }

    /**
     * Runs every time filterData emits. Each run builds a new spinner adapter and replaces the
     * click and selection listeners, so earlier ones do not pile up.
     */
    private fun setupSortBar(filterViewModel: CarFilterData) = with(binding) {
        val adapter = SortSpinnerAdapter(this@CarResultsActivity, filterViewModel.sortOptions, R.layout.widget_sorting_bar_spinner)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        filterButton.setOnClickListener { showFilterFragment(filterViewModel) }
        sortSpinner.adapter = adapter
        // The starting position comes from SortOptions.getSelectedPosition using the current
        // filter data.
        sortSpinner.setSelection(SortOptions.getSelectedPosition(filterViewModel))
        // Tapping anywhere on the sort bar opens the spinner's dropdown, just as tapping the
        // spinner does.
        sortBar.setOnClickListener {
            sortSpinner.performClick()
        }
        sortSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Sends the selected CarSortOption object to the view model. Adapter-driven
                // sorting uses selectSort with a position instead.
                viewModel.selectSortOption(parent?.getItemAtPosition(position) as CarSortOption)
            }
        }
    }

    /**
     * Lets the view model move the spinner selection, for example after the results have been
     * reset.
     */
    private fun setSortSelection(position: Int) {
        binding.sortSpinner.setSelection(position)
    }

    private fun setFilterCount(filterCount: Int) {
        // The filter_count string is formatted with the number of active filters.
        binding.filterButton.text = getString(R.string.filter_count, filterCount)
    }

    private fun setFilterLabel() {
        binding.filterButton.text = getString(R.string.general_filter)
    }

    /**
     * Hides the empty state whenever items arrive, which undoes an earlier showEmptyState.
     */
    private fun showCarResults(carResults: List<CarResultItemData>) {
        resultsAdapter.submitItems(carResults)
        binding.carResultsList.isVisible = true
        binding.emptyStateContainer.isVisible = false
    }

    private fun showNoResults() = showEmptyState(R.string.no_car_results)
        .also { advisoryBannerPresenter.onNoResults() }

    private fun showNoResultsWithFilter() = showEmptyState(R.string.no_car_result_with_pre_selected_editable_filter)
        .also { advisoryBannerPresenter.onNoResults() }

    /**
     * Clears the adapter so rows from an earlier result set are not kept behind the hidden list.
     * The message shown is also logged as a tracking event.
     */
    private fun showEmptyState(@StringRes textResource: Int = R.string.car_no_results) {
        resultsAdapter.submitItems(emptyList())
        binding.carResultsList.isVisible = false
        binding.emptyStateContainer.isVisible = true
        val message = getString(textResource)
        binding.emptyStateText.text = message
        trackEvent().logEvent(TrackingEvent.CAR, StringDecoder.decode("rESrG"), message)
    }

    private fun showFilterFragment(filterViewModel: CarFilterData) {
        // The null check stops a second filter fragment being added when the filter button is
        // tapped while one is already open.
        if (supportFragmentManager.findFragmentById(R.id.filterFragmentContainer) == null) {
            FilterFragment.newInstance(filterViewModel).also { filterFragment ->
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.anim_fade_in, 0)
                    .add(R.id.filterFragmentContainer, filterFragment)
                    .commit()
                // While the filter is open, the toolbar shows the refine title with no subtitle.
                setTitle(R.string.refine_search)
                setToolbarSubtitle(null)
            }
        }
    }

    /**
     * Home is consumed and returns true only when the filter fragment is visible. In that case it
     * closes the fragment and tells the view model. Otherwise the base class handles it as usual.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == android.R.id.home) {
        val filterFragment = supportFragmentManager.findFragmentById(R.id.filterFragmentContainer)
        if (filterFragment?.isVisible == true) {
            removeFilterFragment()
            viewModel.onFilterClosed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    } else {
        super.onOptionsItemSelected(item)
    }

    /**
     * Mirrors the home-button logic. Back first dismisses a visible filter fragment, and only when
     * none is visible does it leave the screen.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val filterFragment = supportFragmentManager.findFragmentById(R.id.filterFragmentContainer)
        if (filterFragment?.isVisible == true) {
            removeFilterFragment()
            viewModel.onFilterClosed()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Does nothing if no fragment is in the container, so callers can call it without checking
     * first.
     */
    private fun removeFilterFragment() {
        supportFragmentManager.findFragmentById(R.id.filterFragmentContainer)?.also { filterFragment ->
            supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .remove(filterFragment)
                .commit()
        }
    }

    private fun finishActivity() {
        finish()
    }

    private fun finishWithResult() {
        // Inside run, this is the new Intent, while getString, setResult and finish resolve to the
        // activity. The caller receives RESULT_OK with two extras, the second being the general
        // service error text.
        Intent().run {
            putExtra(StringDecoder.decode("rESD5"), StringDecoder.decode("rESD0"))
            putExtra(StringDecoder.decode("rESDL"), getString(R.string.general_service_error))
            setResult(Activity.RESULT_OK, this)
            finish()
        }
    }

    /**
     * The dialog has no title and a single OK button. Its FINISH_ON_OK id makes onDialogResult
     * close the activity.
     */
    private fun showMessageDialog(message: String) = showAlertDialog(
        null,
        message,
        getString(R.string.general_action_ok),
        AlertDialogs.DialogId.FINISH_ON_OK,
        null
    )
}
