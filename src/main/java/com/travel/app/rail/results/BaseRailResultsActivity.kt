/*
 * Abstract rail search results screen: subclasses supply the two Moxy presenters and a travel
 * direction, and this class turns presenter calls into list, toolbar, message and navigation
 * updates. In onCreate the layout is inflated and a list adapter is built with an empty list and
 * the results presenter. The presenter later fills it through showResults. Banners for taxes,
 * warnings and advisories are switched between VISIBLE and GONE by matching show and hide calls.
 * Opening a result passes the subclass's direction on to the details screen.
 */
package com.travel.app.rail.results

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.rail.details.RailDetailsActivity
import com.travel.app.advisory.AdvisoryActivity
import com.travel.app.advisory.AdvisoryBannerPresenter
import com.travel.app.base.BaseActivity
import com.travel.app.rail.data.RailDirection
import com.travel.app.rail.model.response.RailResult
import com.travel.app.rail.data.model.TaxesAndFees
import com.travel.app.rail.model.request.RailSearchParams
import app.travel.core.booking.model.api.messages.TravelerMessagesResponse
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.joda.time.DateTime
import runtime.strings.StringDecoder
import unnamed.ActivityRailResultsBinding
import unnamed.AdvisoryBannerView
import unnamed.AdvisoryBannerViewModel
import unnamed.RailResultsAdapter
import unnamed.RailResultsView
import unnamed.ScreenTracking
import unnamed.setAdvisoryProviderContent
import unnamed.toFormattedString

abstract class BaseRailResultsActivity : BaseActivity(), RailResultsView, AdvisoryBannerView {

    /**
     * Stays null until onCreate builds it, so showResults uses a safe call and drops results that
     * arrive earlier.
     */
    private var adapter: RailResultsAdapter? = null

    /**
     * The delegate looks up the root view by id, so binding is only read after setContentView has
     * run.
     */
    val binding: ActivityRailResultsBinding by viewBinding(
        ActivityRailResultsBinding::bind,
        R.id.railResultsRootView
    )

    @InjectPresenter
    lateinit var advisoryBannerPresenter: AdvisoryBannerPresenter

    @InjectPresenter
    lateinit var railResultsPresenter: RailResultsPresenter

    override fun getAnalyticsScreen() = ScreenTracking.Screen.RAIL

    @ProvidePresenter
    abstract fun createRailResultsPresenter(): RailResultsPresenter

    @ProvidePresenter
    abstract fun createAdvisoryBannerPresenter(): AdvisoryBannerPresenter

    /**
     * Passed to both the adapter and the details intent, so each subclass fixes which leg of the
     * trip it lists.
     */
    abstract val direction: RailDirection

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_rail_results)

        // The adapter receives railResultsPresenter, so it must be built after super.onCreate;
        // reading the lateinit presenter earlier would throw.
        adapter =
            RailResultsAdapter(
                this,
                mutableListOf(),
                null,
                null,
                direction,
                railResultsPresenter
            )

        binding.railResultsList.setAdapter(adapter)
        binding.railResultsList.setLayoutManager(LinearLayoutManager(this))
        binding.railResultsList.addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        )
    }

    override fun showDate(dateTime: DateTime) {
        // The toolbar subtitle is the date formatted with the pattern string returned by
        // StringDecoder.
        val formattedDate = dateTime.toFormattedString(StringDecoder.decode("Ukk"))
        setToolbarSubtitle(formattedDate)
    }

    override fun showTripTitle(origin: String, destination: String) {
        setTitle(getString(R.string.rail_trip_title, origin, destination))
    }

    override fun showResults(
        railResults: List<RailResult>,
        averageCo2EmissionValueOfResults: Double?,
        emissionUnitInResults: String?
    ) {
        // Both emission arguments may be null and are passed on unchanged for the adapter to
        // handle.
        adapter?.updateResults(
            railResults,
            averageCo2EmissionValueOfResults,
            emissionUnitInResults
        )
    }

    override fun showTravelerMessages(travelerMessagesResponse: TravelerMessagesResponse) {}

    override fun showTaxesAndFees(formattedPrice: String) {
        // The message is filled before it is made visible, so the view never shows stale text.
        binding.taxesAndFeesMessage.setMessage(getString(R.string.taxes_and_fees, formattedPrice))
        binding.taxesAndFeesMessage.setVisibility(View.VISIBLE)
    }

    override fun hideTaxesAndFees() {
        binding.taxesAndFeesMessage.setVisibility(View.GONE)
    }

    override fun showWarnings(warnings: String) {
        binding.warningsMessage.setMessage(warnings)
        binding.warningsMessage.setVisibility(View.VISIBLE)
    }

    override fun hideWarnings() {
        binding.warningsMessage.setVisibility(View.GONE)
    }

    override fun showAdvisoryBanner(advisoryBannerViewModel: AdvisoryBannerViewModel) {
        binding.advisoryBanner.setVisibility(View.VISIBLE)

        binding.advisoryBanner.setAdvisoryProviderContent(advisoryBannerViewModel)
    }

    override fun hideAdvisoryBanner() {
        binding.advisoryBanner.setVisibility(View.GONE)
    }

    override fun showGeneralError() {
        val alertMessage = getString(R.string.general_service_error)
        val buttonMessage = getString(R.string.general_action_dismiss)
        // A null title gives a dialog with only the general service error text and a dismiss
        // button.
        showAlertDialog(
            null,
            alertMessage,
            buttonMessage
        )
    }

    override fun openRailDetails(
        railResult: RailResult,
        searchParams: RailSearchParams,
        taxesAndFees: TaxesAndFees?
    ) {
        // The last extra is read as an int from this activity's intent and falls back to -1 when
        // absent.
        startActivity(
            RailDetailsActivity.createIntent(
                this,
                railResult,
                searchParams,
                direction,
                taxesAndFees,
                intent.getIntExtra(StringDecoder.decode("UkO"), -1)
            )
        )
    }

    /**
     * The request code 200 is what the result callback sees when the advisory screen returns.
     */
    override fun openAdvisory(advisoryId: Int) {
        startActivityForResult(
            AdvisoryActivity.createIntent(this, advisoryId),
            200
        )
    }
}
