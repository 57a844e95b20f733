/*
 * Shared screen for rail search results, used by an outbound and an inbound subclass. Each
 * subclass supplies the search direction and both Moxy presenters. onCreate builds a
 * RailResultsAdapter over an empty list and attaches it to the recycler view. The
 * RailResultsPresenter then calls back through the RailResultsView methods to push results, title
 * text, warnings and navigation into the activity, while a separate AdvisoryBannerPresenter drives
 * the banner. Opening details forwards the chosen result, price, search params, direction and the
 * index extra this activity was started with.
 */
package com.dravavo.app.rail.results

import adapter.RailResultsAdapter
import advisorybanner.AdvisoryBannerModel
import advisorybanner.AdvisoryBannerView
import advisorybanner.setAdvisoryBannerContent
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.i
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.activity.BaseNavigationActivity
import com.dravavo.app.advisory.AdvisoryActivity
import com.dravavo.app.advisory.AdvisoryBannerPresenter
import com.dravavo.app.rail.details.RailDetailsActivity
import com.dravavo.app.rail.model.request.RailSearchParams
import com.dravavo.app.rail.model.response.RailPrice
import com.dravavo.app.rail.model.response.RailResult
import com.dravavo.app.trips.model.response.messages.TravelerMessagesResponse
import common.core.library.model.rail.ResponseModel
import databinding.ActivityRailResultsBinding
import dates.DateFormatter
import intents.IntentExtras
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.joda.time.DateTime
import protection.strings.EncodedStrings
import railresults.RailResultsView

abstract class BaseRailResultsActivity : BaseNavigationActivity(), RailResultsView, AdvisoryBannerView {
    /**
     * Bound to the view with id rail_results_root, so it can only be used after setContentView in
     * onCreate.
     */
    val binding: ActivityRailResultsBinding by viewBinding(ActivityRailResultsBinding::bind, R.id.rail_results_root)
    /**
     * Null until onCreate runs; callers use ?. on it, so a showResults call that arrives earlier
     * is dropped.
     */
    var adapter: RailResultsAdapter? = null

    @InjectPresenter
    lateinit var railResultsPresenter: RailResultsPresenter

    @InjectPresenter
    lateinit var advisoryBannerPresenter: AdvisoryBannerPresenter

    override fun getNavigationItemId(): Int {
        return 5
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rail_results)

        // Starts empty; showResults later swaps in the presenter's list.
        val list = mutableListOf<RailResult>()
        // railResultsPresenter is lateinit and is read here after super.onCreate, so it must
        // already be injected by then. searchDirection comes from the subclass.
        adapter = RailResultsAdapter(this, list, searchDirection, railResultsPresenter)
        binding.rvResultTrips.adapter = adapter
        binding.rvResultTrips.layoutManager = LinearLayoutManager(this)
        binding.rvResultTrips.addItemDecoration(i(this))
    }

    override fun showResults(
        tripList: List<RailResult>,
        financialLimit: Double?,
        financialLimitCurrencyCode: String?
    ) {
        // notifyDataSetChanged redraws every row because the whole list is replaced rather than
        // diffed.
        adapter?.apply {
            results = tripList
            // The limit and the currency code are both nullable and are passed to the adapter as
            // they are.
            this.financialLimit = financialLimit
            this.financialLimitCurrencyCode = financialLimitCurrencyCode
            notifyDataSetChanged()
        }
    }

    override fun showRoute(origin: String, destination: String) {
        title = getString(R.string.title_rail_results, origin, destination)
    }

    override fun showTravelDate(dateTime: DateTime) {
        // The formatted date goes through setTitleDelayed, not through the title property that
        // showRoute sets.
        setTitleDelayed(
            DateFormatter.format(
                EncodedStrings.decode("27073"),
                dateTime
            )
        )
    }

    override fun openRailDetails(
        result: RailResult,
        railSearchParams: RailSearchParams,
        railPrice: RailPrice?
    ) {
        // Read before the apply block, where this refers to the Intent.
        val searchDirection = this.searchDirection
        val indexKey = EncodedStrings.decode("27079")
        // Defaults to -1 when the launching intent has no index. The same key then forwards the
        // value, so details also sees -1 in that case.
        val index = intent.getIntExtra(indexKey, -1)

        startActivity(
            Intent(this, RailDetailsActivity::class.java).apply {
                IntentExtras.putParcelable(this, EncodedStrings.decode("27080"), result)
                // railPrice may be null; the outbound presenter is created without a price.
                IntentExtras.putParcelable(this, EncodedStrings.decode("27081"), railPrice)
                IntentExtras.putParcelable(this, EncodedStrings.decode("27082"), railSearchParams)
                putExtra(EncodedStrings.decode("27083"), searchDirection)
                putExtra(indexKey, index)
            }
        )
    }

    override fun showTravelerMessages(messages: TravelerMessagesResponse) {
        // Do nothing - should be overridden in subclasses if necessary
    }

    /**
     * Stays visible until hideNoTripsWarning sets it to GONE.
     */
    override fun showNoTripsWarning(warning: String) {
        binding.noTripsWarning.apply {
            message = warning
            visibility = View.VISIBLE
        }
    }

    override fun hideDropdownScroll() {
        binding.dropwdownScroll.visibility = View.GONE
    }

    /**
     * The text is inserted into the dropdown_scroll format string, and the view is shown until
     * hideDropdownScroll is called.
     */
    override fun dropdownScroll(text: String) {
        val formattedInfo = getString(R.string.dropdown_scroll, text)

        binding.dropwdownScroll.apply {
            message = formattedInfo
            visibility = View.VISIBLE
        }
    }

    override fun hideNoTripsWarning() {
        binding.noTripsWarning.visibility = View.GONE
    }

    override fun showAdvisoryBanner(viewModel: AdvisoryBannerModel) {
        // Made visible before its content is filled from the model.
        binding.advisoryBanner.visibility = View.VISIBLE
        setAdvisoryBannerContent(binding.advisoryBanner, viewModel)
    }

    override fun hideAdvisoryBanner() {
        binding.advisoryBanner.visibility = View.GONE
    }

    override fun openAdvisory(advisoryId: Int) {
        val intent = AdvisoryActivity.createIntent(this, advisoryId)
        // The advisory screen is started with request code 200.
        startActivityForResult(intent, 200)
    }

    /**
     * Providers --------------------------------------------------------------------------------------------------------------------
     */

    @ProvidePresenter
    abstract fun provideRailResultsPresenter(): RailResultsPresenter

    /**
     * Each subclass builds its presenters from its own intent extras.
     */
    @ProvidePresenter
    abstract fun provideAdvisoryBannerPresenter(): AdvisoryBannerPresenter

    /**
     * Passed to the adapter and forwarded to the details screen. Each subclass fixes it to INBOUND
     * or OUTBOUND in its initializer, which runs before onCreate reads it.
     */
    abstract val searchDirection: ResponseModel
}
