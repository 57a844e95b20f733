/*
 * Abstract rail search results screen that subclasses finish by supplying searchParams and the two
 * presenter factories. The presenters drive the screen through the view callbacks below. Results
 * go into a RecyclerView adapter. Taxes, warnings and the advisory banner are message views whose
 * visibility is toggled between VISIBLE and GONE. Navigation starts either the rail details screen
 * or the advisory screen. onCreate must inflate the layout before anything touches binding,
 * because the binding looks up railResultsRootView inside that layout.
 */
package miriNor.op9R06.wPcVo0.kmmcD7.aURNr2

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.j
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.rail.details.RailDetailsActivity
import miriNor.op9R06.wPcVo0.i9ZWo1.AdvisoryActivity
import miriNor.op9R06.wPcVo0.i9ZWo1.AdvisoryBannerPresenter
import miriNor.op9R06.wPcVo0.by4Vs3.BaseActivity2
import com.travel.app.rail.model.RailSearchType
import com.travel.app.rail.model.data.RailResult
import miriNor.op9R06.wPcVo0.kmmcD7.bpOaK9.wqarJ8.RailTaxesAndFees
import miriNor.op9R06.wPcVo0.kmmcD7.bpOaK9.fKURy6.RailSearchParams
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.oGxOF0.TravelerMessagesResponse
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.joda.time.DateTime
import unnamed.ActivityRailResultsBinding
import unnamed.AdvisoryBannerView
import unnamed.AdvisoryBannerViewModel
import unnamed.Formatter
import unnamed.RailResultsAdapter
import unnamed.RailResultsView
import unnamed.ScreenId
import unnamed.setAdvisoryBannerContent
import util.text.StringDecoder

/**
 * Shared screen logic for rail search results.
 */
abstract class BaseRailResultsActivity : BaseActivity2(), RailResultsView, AdvisoryBannerView {
    /**
     * The binding is created lazily from the view with id railResultsRootView, so it only works
     * after setContentView in onCreate.
     */
    private val binding by viewBinding({
        ActivityRailResultsBinding.bind(it)
    }, R.id.railResultsRootView)

    @InjectPresenter
    lateinit var advisoryBannerPresenter: AdvisoryBannerPresenter

    @ProvidePresenter
    abstract fun createAdvisoryBannerPresenter(): AdvisoryBannerPresenter

    @InjectPresenter
    lateinit var railResultsPresenter: RailResultsPresenter
    /**
     * This value is used twice: to build the adapter, and as the second search argument passed to
     * the details screen next to the presenter's RailSearchParams.
     */
    abstract val searchParams: RailSearchType

    @ProvidePresenter
    abstract fun createRailResultsPresenter(): RailResultsPresenter

    /**
     * The adapter stays null until onCreate runs, and showRailResults uses a safe call, so results
     * delivered before that are dropped rather than crashing.
     */
    private var adapter: RailResultsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rail_results)

        // The adapter starts with an empty mutable list and two null arguments, and the results
        // arrive later through setResults. It is also handed railResultsPresenter, which must
        // already be injected at this point.
        adapter = RailResultsAdapter(
            this,
            mutableListOf(),
            null,
            null,
            searchParams,
            railResultsPresenter
        )
        binding.resultsList.adapter = adapter
        binding.resultsList.layoutManager = LinearLayoutManager(this)
        binding.resultsList.q(j(this, LinearLayoutManager.VERTICAL))
    }

    override fun openRailDetails(
        railResult: RailResult,
        searchParams: RailSearchParams,
        taxesAndFees: RailTaxesAndFees?
    ) {
        // The last argument is an int extra read from the intent that launched this activity; it
        // becomes -1 when that extra is absent.
        startActivity(
            RailDetailsActivity.createIntent(
                this@BaseRailResultsActivity,
                railResult,
                searchParams,
                this@BaseRailResultsActivity.searchParams,
                taxesAndFees,
                intent.getIntExtra(StringDecoder.decode("rrBB"), -1)
            )
        )
    }

    // 200 is the request code for the advisory screen
    override fun openAdvisory(advisoryId: Int) = startActivityForResult(
        AdvisoryActivity.createIntent(this@BaseRailResultsActivity, advisoryId),
        200
    )

    override fun showSearchDate(dateTime: DateTime) {
        // The toolbar subtitle shows the search date, formatted with a fixed decoded pattern.
        setToolbarSubtitle(Formatter.formatWithPattern(dateTime, StringDecoder.decode("rrBu")))
    }

    override fun showRouteTitle(origin: String, destination: String) {
        title = getString(R.string.rail_trip_title, origin, destination)
    }

    override fun showRailResults(
        railResults: List<RailResult>,
        averageCo2EmissionValueOfResults: Double?,
        emissionUnitInResults: String?
    ) {
        // The average CO2 value and its unit may be null; they are passed on to the adapter
        // unchanged, together with the list.
        adapter?.setResults(
            railResults,
            averageCo2EmissionValueOfResults,
            emissionUnitInResults
        )
    }

    override fun hideTaxesAndFees() {
        binding.taxesAndFeesMessage.visibility = View.GONE
    }

    override fun showTaxesAndFees(formattedPrice: String) {
        // The text is set before the view is made visible, so the old message never flashes.
        // hideTaxesAndFees only sets GONE and keeps the previous text.
        binding.taxesAndFeesMessage.setMessage(getString(R.string.taxes_and_fees, formattedPrice))
        binding.taxesAndFeesMessage.visibility = View.VISIBLE
    }

    override fun hideWarnings() {
        binding.warningsMessage.visibility = View.GONE
    }

    override fun showWarnings(warnings: String) {
        // Same pattern as the taxes message: the text is set first, then the view is shown.
        binding.warningsMessage.setMessage(warnings)
        binding.warningsMessage.visibility = View.VISIBLE
    }

    override fun getScreenId() = ScreenId.RAIL_RESULTS

    override fun showTravelerMessages(travelerMessagesResponse: TravelerMessagesResponse) {
        // Traveler messages are not shown on this screen.
    }

    override fun showAdvisoryBanner(advisoryBannerViewModel: AdvisoryBannerViewModel) {
        // The banner becomes visible before its content is set, and hideAdvisoryBanner only
        // changes visibility and keeps the last content.
        binding.advisoryBanner.visibility = View.VISIBLE
        binding.advisoryBanner.setAdvisoryBannerContent(
            advisoryBannerViewModel
        )
    }

    override fun hideAdvisoryBanner() {
        binding.advisoryBanner.visibility = View.GONE
    }
}
