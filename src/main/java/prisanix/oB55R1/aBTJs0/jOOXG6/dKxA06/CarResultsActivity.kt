/*
 * Shows car search results and keeps the screen in step with a view model that it observes through
 * LiveData and lifecycle-bound flows. onCreate inflates the layout, builds the list adapter,
 * attaches observers and only then asks the view model to load, so every emission finds a ready
 * view. List clicks, filter changes, sort picks and retries go back to the view model, which
 * answers through its streams, for example by opening the details screen. A filter fragment is
 * added to a fixed container, and back and up presses look in that container to decide whether to
 * close the fragment or leave. An advisory banner presenter is told when results load or come back
 * empty and calls back to show or hide the banner.
 */
package prisanix.oB55R1.aBTJs0.jOOXG6.dKxA06

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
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
import prisanix.oB55R1.aBTJs0.nA7859.AdvisoryActivity
import prisanix.oB55R1.aBTJs0.nA7859.AdvisoryBannerPresenter
import prisanix.oB55R1.aBTJs0.lQCTq3.BaseActivity2
import prisanix.oB55R1.aBTJs0.jOOXG6.jtml48.CarDetailsActivity
import app.traveler.messages.TravelerMessagesResponse
import prisanix.oB55R1.aBTJs0.hiBmC2.TravelerMessagesActivity
import huf6b4.gCr606.InjectPresenter
import huf6b4.gCr606.ProvidePresenter
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import runtime.lifecycle.hooks.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.AdvisoryBannerRenderer
import unnamed.AdvisoryBannerUiModel
import unnamed.AdvisoryBannerView
import unnamed.CarFilterDataUtils
import unnamed.CarResultItemData
import unnamed.CarResultsBinding
import unnamed.CarResultsViewModel
import unnamed.DeviceUtils
import unnamed.MessageDialog
import unnamed.ScreenTracking
import unnamed.SortOptionsAdapter
import unnamed.StringFormatter
import unnamed.TrackingKeys

/**
 * Acts as the list's click listener, the filter fragment's callback and the banner presenter's
 * view, so all three route their events through this activity.
 */
class CarResultsActivity : BaseActivity2(), CarResultsAdapter.ResultClickListener, CarFilterFragment.FilterCallback, AdvisoryBannerView {

    /**
     * Binds to the view with id carResultsContainer, so it can only be used after setContentView
     * in onCreate.
     */
    val binding: CarResultsBinding by viewBinding(CarResultsBinding::bind, R.id.carResultsContainer)

    val viewModel: CarResultsViewModel by viewModels()

    /**
     * Assigned in setupRecyclerView. Any observer that calls showResults before that point would
     * throw, which is why onCreate sets up the list before observing.
     */
    lateinit var resultsAdapter: CarResultsAdapter

    @InjectPresenter
    lateinit var advisoryBannerPresenter: AdvisoryBannerPresenter

    /**
     * Builds the presenter from an int intent extra that falls back to -1 when it is absent, a
     * decoded string and true.
     */
    @ProvidePresenter
    fun createAdvisoryBannerPresenter(): AdvisoryBannerPresenter = AdvisoryBannerPresenter(
        intent.getIntExtra(StringDecoder.decode("mKeMO"), -1),
        StringDecoder.decode("mKeMr"),
        true
    )

    override fun getAnalyticsScreen(): ScreenTracking.Screen {
        return ScreenTracking.Screen.CAR_RESULTS
    }

    /**
     * The order matters: the layout is set before the binding is touched, the adapter exists
     * before observers can fire, and loadResults runs last so its first emissions reach attached
     * observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.lazyLog(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_results)

        Z8().o(viewModel)

        setupRecyclerView()
        observeViewModel()

        viewModel.loadResults()
    }

    /**
     * Takes the code first and the message second, which is the reverse of showError's order.
     */
    fun showErrorMessage(errorCode: String, message: String) = showError(message, errorCode)

    /**
     * Cancelling a CLOSE_ON_OK dialog, which is the kind showOkDialog opens, finishes the screen.
     * Every other id goes to the base class.
     */
    override fun onDialogCancelled(id: MessageDialog.DialogId, args: Bundle?) {
        when (id) {
            MessageDialog.DialogId.CLOSE_ON_OK -> closeScreen()
            else -> super.onDialogCancelled(id, args)
        }
    }

    fun observeViewModel() {
        with(viewModel) {
            title.observe(this@CarResultsActivity) { title: String? -> setTitle(title) }
            subtitle.observe(this@CarResultsActivity) { subtitle: String? -> setSubtitle(subtitle) }
            // Only a full load notifies the banner presenter. Filtered results below refresh the
            // list without it.
            results.observe(this@CarResultsActivity) { results: List<CarResultItemData> ->
                showResults(results)
                advisoryBannerPresenter.onResultsLoaded()
            }
            filteredResults.observe(this@CarResultsActivity) { results: List<CarResultItemData> ->
                showResults(results)
            }
            filterData.observe(this@CarResultsActivity) { filters: CarFilterData ->
                setupSortSpinner(filters)
            }
            // This and filterReset both write the filter button text, so whichever emits last
            // decides the label.
            filterCount.observe(this@CarResultsActivity) { count: Int? ->
                showResultCount(count!!)
            }
            sortSelection.observe(this@CarResultsActivity) { selection: Int ->
                setSortSelection(selection)
            }
            // These three flags act only on true. A false value does nothing, so it cannot undo a
            // state that was shown earlier.
            noResults.observe(this@CarResultsActivity) { done: Boolean ->
                if (done) showNoResults()
            }
            filterReset.observe(this@CarResultsActivity) { done: Boolean ->
                if (done) setFilterTitle()
            }
            noResultsWithPreselectedFilter.observe(this@CarResultsActivity) { done: Boolean ->
                if (done) showNoResultsPreselected()
            }
            // A true value shows the loading state; a false value hides it.
            loading.observe(this@CarResultsActivity) { isHotelRequest: Boolean ->
                if (isHotelRequest) {
                    showLoading(true)
                } else {
                    showLoading(false)
                }
            }

            // These collectors run only while the activity is at least STARTED. They are cancelled
            // when it stops and started again when it returns.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch { errorResult.collect { if (it) returnErrorResult() } }
                    launch { carDetails.collect { openCarDetails(it.pickupLocation, it.pickupDate, it.dropoffDate) } }
                    // Each pair holds the code first and the message second, so they are swapped
                    // to fit showError's parameters.
                    launch { errorWithCode.collect { showError(it.second, it.first) } }
                    launch { serviceError.collect { showServiceError(it) } }
                    launch { message.collect { showOkDialog(it) } }
                    launch { noNetwork.collect { if (it) onNetworkUnavailable() } }
                }
            }
        }
    }

    /**
     * Uses CLOSE_ON_OK, so cancelling this dialog finishes the activity through onDialogCancelled.
     */
    private fun showOkDialog(message: String) {
        showDialog(
            null,
            message,
            getString(R.string.general_action_ok),
            MessageDialog.DialogId.CLOSE_ON_OK,
            null
        )
    }

    /**
     * The adapter starts empty and is filled later through setItems. A vertical divider is drawn
     * between rows.
     */
    private fun setupRecyclerView() {
        resultsAdapter = CarResultsAdapter(emptyList(), this)
        binding.carResultsList.apply {
            adapter = resultsAdapter
            layoutManager = LinearLayoutManager(this@CarResultsActivity)
            addItemDecoration(
                DividerItemDecoration(
                    this@CarResultsActivity,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
    }

    /**
     * Clears the adapter so old rows cannot come back, swaps the list for the empty-state view,
     * and logs the exact text shown under the CAR key.
     */
    fun showNoResultsMessage(msgId: Int = R.string.car_no_results) {
        resultsAdapter.setItems(emptyList())
        binding.carResultsList.visibility = View.GONE
        binding.noResultsContainer.visibility = View.VISIBLE
        val text = getString(msgId)
        binding.noResultsText.text = text
        analytics().logEvent(TrackingKeys.CAR, StringDecoder.decode("mKemM"), text)
    }

    /**
     * Shows only the user message. The analytics event logs the code combined with the message
     * through StringFormatter.
     */
    fun showError(userMessage: String, errorCode: String = StringDecoder.decode("mKeML")) {
        displayError(userMessage)
        val errorMessage = StringFormatter.withErrorCode(errorCode, userMessage)
        analytics().logEvent(TrackingKeys.CAR, StringDecoder.decode("mKeMB"), errorMessage)
    }

    /**
     * Runs on every filterData emission and replaces the spinner adapter and all three listeners.
     * The filter button's lambda captures this emission's data, so the fragment always opens with
     * the latest filters.
     */
    fun setupSortSpinner(filterViewModel: CarFilterData) {

        val spinnerAdapter = SortOptionsAdapter(this, filterViewModel.sortOptions, R.layout.widget_sorting_bar_spinner)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.filterButton.setOnClickListener { showFilterFragment(filterViewModel) }
        binding.sortSpinner.adapter = spinnerAdapter
        // The saved sort position is applied before the item listener is attached on the next
        // lines.
        binding.sortSpinner.setSelection(CarFilterDataUtils.selectedSortPosition(filterViewModel))
        // The sort button has no menu of its own. It opens the spinner's dropdown by clicking the
        // spinner.
        binding.sortButton.setOnClickListener { binding.sortSpinner.performClick() }
        binding.sortSpinner.onItemSelectedListener = SortSpinnerListener()
    }

    /**
     * Sets visibility the opposite way to showNoResultsMessage, so exactly one of the list and the
     * empty view is shown.
     */
    fun showResults(results: List<CarResultItemData>) {
        resultsAdapter.setItems(results)
        binding.carResultsList.visibility = View.VISIBLE
        binding.noResultsContainer.visibility = View.GONE
    }

    /**
     * Both empty-result variants differ only in message text and both tell the banner presenter
     * onNoResults.
     */
    fun showNoResultsPreselected() {
        showNoResultsMessage(com.dravavo.app.R.string.no_car_result_with_pre_selected_editable_filter)
        advisoryBannerPresenter.onNoResults()
    }

    fun showNoResults() {
        showNoResultsMessage(R.string.no_car_results)
        advisoryBannerPresenter.onNoResults()
    }

    fun setFilterTitle() {
        binding.filterButton.text = getString(R.string.general_filter)
    }

    /**
     * For example, a count of 12 formats the filter_count string with 12 and puts it on the filter
     * button.
     */
    fun showResultCount(resultsCount: Int) {
        val filterLabel = getString(R.string.filter_count, resultsCount)
        binding.filterButton.text = filterLabel
    }

    fun setSortSelection(selectedIndex: Int) {
        binding.sortSpinner.setSelection(selectedIndex)
    }

    /**
     * Sort changes coming from the filter fragment arrive as an index. Spinner picks go through
     * sortBy with the option object instead.
     */
    override fun onSortOptionChanged(selectedSortIndex: Int) = viewModel.selectSortOption(selectedSortIndex)

    /**
     * The details screen is not opened here. It opens only when the view model emits on
     * carDetails.
     */
    override fun onResultClicked(
        carResultItemData: CarResultItemData,
        position: Int
    ) = viewModel.onResultSelected(carResultItemData, DeviceUtils.deviceInfo(this), position)

    /**
     * The fragment is removed first so the refreshed results are not hidden behind it.
     */
    override fun onFilterParamsChanged(carFilterParams: CarFilterParams) {
        removeFilterFragment()
        viewModel.applyFilters(carFilterParams)
    }

    fun openCarDetails(
        pickupLocation: String,
        pickupDate: LocalDate,
        dropoffDate: LocalDate
    ) {
        startActivity(CarDetailsActivity.createIntent(this, pickupLocation, pickupDate, dropoffDate))
    }

    /**
     * The null check stops repeated taps from stacking fragments. The title becomes refine_search
     * and the subtitle is cleared while the fragment is open.
     */
    fun showFilterFragment(filterViewModel: CarFilterData) {
        if (supportFragmentManager.findFragmentById(R.id.filterFragmentContainer) == null) {
            val fragment = CarFilterFragment.newInstance(filterViewModel)
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.anim_fade_in, 0)
                .add(R.id.filterFragmentContainer, fragment)
                .commit()
            setTitle(R.string.refine_search)
            setSubtitle(null)
        }
    }

    /**
     * Does nothing when no fragment sits in the container.
     */
    fun removeFilterFragment() {
        val fragment = supportFragmentManager.findFragmentById(R.id.filterFragmentContainer)
        if (fragment != null) {
            supportFragmentManager
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .remove(fragment)
                .commit()
        }
    }

    /**
     * Returns RESULT_OK, not a cancel code, with extras that carry the generic service error
     * message, and then finishes.
     */
    fun returnErrorResult() {
        val intent = Intent()
        intent.putExtra(StringDecoder.decode("mKeMj"), StringDecoder.decode("mKeMh"))
        val errorMessage = getString(R.string.general_service_error)
        intent.putExtra(StringDecoder.decode("mKeM6"), errorMessage)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun closeScreen() = finish()

    override fun onRetry() = viewModel.retry()

    /**
     * Uses showError's default code, because no service code exists for a lost connection.
     */
    override fun onNetworkUnavailable() {
        val errorMessage = getString(R.string.no_internet_connection)
        showError(errorMessage)
    }

    /**
     * A visible filter fragment uses up the back press: it is removed and the view model is told.
     * Otherwise the default back behaviour runs.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val filterFragment = supportFragmentManager.findFragmentById(R.id.filterFragmentContainer)
        if (filterFragment != null && filterFragment.isVisible) {
            removeFilterFragment()
            viewModel.onFilterDismissed()
            return
        }

        super.onBackPressed()
    }

    /**
     * The up button repeats the back handling while the filter fragment is visible. All other
     * items fall through to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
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

    override fun isTopLevelScreen(): Boolean = true

    /**
     * The service's code is logged, but the user sees only the generic service error text.
     */
    private fun showServiceError(errorCode: String) {
        val errorMessage = getString(R.string.general_service_error)
        showError(errorMessage, errorCode)
    }

    /**
     * Passes null as the third argument and tags the screen with the CAR tracking key.
     */
    override fun onTravelerMessagesReceived(travelerMessages: TravelerMessagesResponse) {
        startActivity(
            TravelerMessagesActivity.createIntent(
                this,
                travelerMessages,
                null,
                TrackingKeys.CAR,
                StringDecoder.decode("mKemf")
            )
        )
    }

    /**
     * Opens the advisory with request code 200.
     */
    override fun onAdvisoryClicked(advisoryId: Int) {
        startActivityForResult(
            AdvisoryActivity.createIntent(this, advisoryId),
            200,
        )
    }

    /**
     * Makes the banner visible before the renderer fills it.
     */
    override fun onAdvisoryBannerUpdated(data: AdvisoryBannerUiModel) {
        binding.advisoryBanner.visibility = View.VISIBLE
        AdvisoryBannerRenderer.render(binding.advisoryBanner, data)
    }

    override fun onAdvisoryBannerHidden() {
        binding.advisoryBanner.visibility = View.GONE
    }

    /**
     * An inner class so it can reach viewModel. The cast assumes every spinner item from
     * SortOptionsAdapter is a CarSortOption.
     */
    inner class SortSpinnerListener : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            viewModel.sortBy(parent?.getItemAtPosition(position) as CarSortOption)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            // no-op
        }
    }

    /**
     * Each lifecycle override calls its logging hook before calling super.
     */
    override fun onDestroy() {
        ActivityLifecycleHelper.destroyLog(this)
        super.onDestroy()
    }

    override fun onResume() {
        ActivityLifecycleHelper.eagerLog(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleHelper.wildlog(this)
        super.onPause()
    }
}
