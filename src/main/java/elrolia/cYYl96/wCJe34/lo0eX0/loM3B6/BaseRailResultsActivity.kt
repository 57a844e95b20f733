/*
 * Shared rail search results screen for either trip direction. Subclasses supply the direction and
 * the two presenters, and the presenters then drive the screen through the view callbacks below.
 * onCreate inflates the layout and builds a list adapter that is also handed the results
 * presenter. The show and hide callbacks switch the advisory banner, the taxes-and-fees message
 * and the warnings between VISIBLE and GONE, and showRailResults pushes new data into the adapter.
 * Moxy creates the presenters from the abstract provider methods, and the adapter exists only once
 * onCreate has run.
 */
package elrolia.cYYl96.wCJe34.lo0eX0.loM3B6

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.rail.details.RailDetailsActivity
import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity2
import elrolia.cYYl96.wCJe34.dT5c88.AdvisoryActivity
import elrolia.cYYl96.wCJe34.dT5c88.AdvisoryBannerPresenter
import app.api.traveler.TravelerMessagesResponse
import com.travel.app.rail.data.RailTripDirection
import elrolia.cYYl96.wCJe34.lo0eX0.gsGnD4.ic96K5.RailResult
import elrolia.cYYl96.wCJe34.lo0eX0.gsGnD4.ic96K5.RailTaxesAndFees
import elrolia.cYYl96.wCJe34.lo0eX0.gsGnD4.mNAzY6.RailSearchParams
import org.joda.time.DateTime
import protection.strings.StringDecoder
import unnamed.ActivityRailResultsBinding
import unnamed.AdvisoryBannerView
import unnamed.AdvisoryBannerViewModel
import unnamed.Analytics
import unnamed.DateFormatting
import unnamed.RailResultsAdapter
import unnamed.RailResultsView
import unnamed.setAdvisoryBannerContent

abstract class BaseRailResultsActivity : BaseActivity2(), RailResultsView, AdvisoryBannerView {

    /**
     * The delegate finds the root view by railResultsRootView when the binding is first read, so
     * nothing may touch it before setContentView in onCreate.
     */
    private val binding by viewBinding(ActivityRailResultsBinding::bind, R.id.railResultsRootView)
    /**
     * Stays null until onCreate, so the safe call in showRailResults drops any results delivered
     * before then.
     */
    private var resultsAdapter: RailResultsAdapter? = null

    @InjectPresenter
    lateinit var advisoryBannerPresenter: AdvisoryBannerPresenter

    @InjectPresenter
    lateinit var railResultsPresenter: RailResultsPresenter

    /**
     * Passed to both the list adapter and the details screen, so one value sets the direction for
     * the whole flow.
     */
    abstract val tripDirection: RailTripDirection

    /**
     * Moxy calls these providers to build the injected presenters; subclasses read the constructor
     * arguments from the launching intent.
     */
    @ProvidePresenter
    abstract fun createAdvisoryBannerPresenter(): AdvisoryBannerPresenter

    @ProvidePresenter
    abstract fun createRailResultsPresenter(): RailResultsPresenter

    override fun hideAdvisoryBanner() {
        binding.advisoryBanner.visibility = View.GONE
    }

    override fun hidePriceMessage() {
        binding.taxesAndFeesMessage.visibility = View.GONE
    }

    override fun hideWarnings() {
        binding.warningsMessage.visibility = View.GONE
    }

    override fun openAdvisory(advisoryId: Int) {
        // The advisory screen's result returns to onActivityResult with request code 200.
        startActivityForResult(AdvisoryActivity.createIntent(this, advisoryId), 200)
    }

    override fun openRailDetails(railResult: RailResult, searchParams: RailSearchParams, taxesAndFees: RailTaxesAndFees?) {
        // The advisory id is read from an intent extra and becomes -1 when that extra is absent.
        startActivity(RailDetailsActivity.create(this,
                railResult,
                searchParams,
                tripDirection,
                taxesAndFees,
                intent.getIntExtra(StringDecoder.decode("Div"), -1)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_rail_results)

        // Starts with an empty list and null emission values until showRailResults supplies data;
        // railResultsPresenter must already be injected here, or reading the lateinit property
        // throws.
        resultsAdapter = RailResultsAdapter(this, ArrayList(), null, null, tripDirection, railResultsPresenter)

        binding.railResultsList.adapter = resultsAdapter
        binding.railResultsList.layoutManager = LinearLayoutManager(this)
        binding.railResultsList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }

    override fun showAdvisoryBanner(advisoryBannerViewModel: AdvisoryBannerViewModel) {
        binding.advisoryBanner.visibility = View.VISIBLE
        binding.advisoryBanner.setAdvisoryBannerContent(advisoryBannerViewModel)
    }

    override fun showPriceMessage(formattedPrice: String) {
        // formattedPrice is inserted into the taxes_and_fees format string before the message is
        // shown.
        binding.taxesAndFeesMessage.setMessage(getString(R.string.taxes_and_fees, formattedPrice))
        binding.taxesAndFeesMessage.visibility = View.VISIBLE
    }

    override fun showRailResults(railResults: List<RailResult>, averageCo2EmissionValueOfResults: Double?, emissionUnitInResults: String?) {
        resultsAdapter?.setResults(railResults, averageCo2EmissionValueOfResults, emissionUnitInResults)
    }

    override fun showRailRoute(origin: String, destination: String) {
        setTitle(getString(R.string.rail_trip_title, origin, destination))
    }

    override fun showTravelDate(dateTime: DateTime) {
        // The date is formatted with a decoded pattern and shown as the toolbar subtitle.
        setToolbarSubtitle(DateFormatting.format(dateTime, StringDecoder.decode("DiJ")))
    }

    /**
     * Traveler messages are ignored by default; the outbound screen overrides this.
     */
    override fun showTravelerMessages(travelerMessagesResponse: TravelerMessagesResponse) {}

    override fun showWarnings(warnings: String) {
        binding.warningsMessage.setMessage(warnings)
        binding.warningsMessage.visibility = View.VISIBLE
    }

    override fun getTrackingScreen() = Analytics.Screen.RAIL
}
