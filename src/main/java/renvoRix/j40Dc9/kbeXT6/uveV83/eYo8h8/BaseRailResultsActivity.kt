/*
 * Shared results screen for rail searches: subclasses supply the presenters and the search
 * direction, while this class renders what the presenter pushes through the view interface.
 * onCreate inflates the layout and builds the list adapter, after which showResults updates that
 * adapter and the show/hide methods toggle the warning, taxes and advisory banners. Selecting a
 * result leads to openRailDetails, which forwards the search data plus this screen's advisory id
 * to the details screen.
 */
package renvoRix.j40Dc9.kbeXT6.uveV83.eYo8h8

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.rail.details.RailDetailsActivity
import renvoRix.j40Dc9.kbeXT6.g6nUU8.AdvisoryActivity
import renvoRix.j40Dc9.kbeXT6.g6nUU8.AdvisoryBannerPresenter
import renvoRix.j40Dc9.kbeXT6.uooYc6.BaseActivity2
import traveler.messages.TravelerMessagesResponse
import com.travel.app.rail.data.SearchDirection
import renvoRix.j40Dc9.kbeXT6.uveV83.jDStz1.dWFyo9.RailSearchParams
import com.travel.app.rail.data.model.RailResult
import com.travel.app.rail.data.model.TaxesAndFees
import guard.strings.StringDecoder
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.joda.time.DateTime
import unnamed.AdvisoryBannerView
import unnamed.AdvisoryBannerViewModel
import unnamed.AppTheme.ScreenId
import unnamed.DateFormatUtils
import unnamed.RailResultsAdapter
import unnamed.RailResultsBinding
import unnamed.RailResultsView
import unnamed.bind

abstract class BaseRailResultsActivity : BaseActivity2(), RailResultsView, AdvisoryBannerView {

    /**
     * The delegate binds against the root view in activity_rail_results, so it is only usable
     * after setContentView in onCreate.
     */
    val binding: RailResultsBinding by viewBinding(RailResultsBinding::bind, R.id.railResultsRootView)

    @InjectPresenter
    lateinit var railResultsPresenter: RailResultsPresenter

    @InjectPresenter
    lateinit var advisoryBannerPresenter: AdvisoryBannerPresenter

    /**
     * Null until onCreate runs; results pushed before then are dropped by the safe call in
     * showResults.
     */
    private var resultsAdapter: RailResultsAdapter? = null

    //
    // abstract methods
    //

    @ProvidePresenter
    abstract fun createAdvisoryBannerPresenter(): AdvisoryBannerPresenter

    @ProvidePresenter
    abstract fun createRailResultsPresenter(): RailResultsPresenter

    /**
     * Passed both to the adapter and to the details intent, so each subclass fixes one direction
     * for the whole screen.
     */
    abstract fun getSearchDirection(): SearchDirection

    //
    // presenter interface
    //

    override fun showDate(dateTime: DateTime) {
        setDate(DateFormatUtils.format(dateTime, StringDecoder.decode("WWEa")))
    }

    override fun showRouteTitle(origin: String, destination: String) {
        title = "${getString(R.string.rail_trip_title, origin, destination)}"
    }

    override fun showResults(
        railResults: List<RailResult>,
        averageCo2EmissionValueOfResults: Double?,
        emissionUnitInResults: String?
    ) {
        val adapter = resultsAdapter
        adapter?.updateResults(railResults, averageCo2EmissionValueOfResults, emissionUnitInResults)
    }

    override fun hideWarnings() {
        binding.warningsView.visibility = View.GONE
    }

    override fun showWarnings(warnings: String) {
        binding.warningsView.message = warnings
        binding.warningsView.visibility = View.VISIBLE
    }

    override fun showTaxesAndFees(formattedPrice: String) {
        binding.taxesAndFeesView.message = getString(R.string.taxes_and_fees, formattedPrice)
        binding.taxesAndFeesView.visibility = View.VISIBLE
    }

    override fun hideTaxesAndFees() {
        binding.taxesAndFeesView.visibility = View.GONE
    }

    override fun hideAdvisory() {
        binding.advisoryBannerView.visibility = View.GONE
    }

    override fun openAdvisory(advisoryId: Int) {
        // The advisory screen is launched for a result under request code 200.
        startActivityForResult(AdvisoryActivity.newIntent(this, advisoryId), 200)
    }

    override fun openRailDetails(
        railResult: RailResult,
        searchParams: RailSearchParams,
        taxesAndFees: TaxesAndFees?
    ) {
        // The advisory id comes from the extras this activity was started with, defaulting to -1
        // when absent, and is handed on unchanged.
        val advisoryId = intent.getIntExtra(StringDecoder.decode("WWE0"), -1)
        val intent = RailDetailsActivity.newIntent(
            this,
            railResult,
            searchParams,
            getSearchDirection(),
            taxesAndFees,
            advisoryId
        )
        startActivity(intent)
    }

    override fun showTravelerMessages(travelerMessagesResponse: TravelerMessagesResponse) {
        // Traveler messages are not shown on the results screen.
    }

    override fun showAdvisoryBanner(advisoryBannerViewModel: AdvisoryBannerViewModel) {
        binding.advisoryBannerView.run {
            visibility = View.VISIBLE
            bind(advisoryBannerViewModel)
        }
    }

    override fun getTripTheme() = ScreenId.RAIL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before binding is touched below, since the binding looks up its
        // root view in it.
        setContentView(R.layout.activity_rail_results)

        // The adapter starts with an empty result list; real data arrives later through
        // showResults.
        resultsAdapter = RailResultsAdapter(
            this,
            arrayListOf(),
            null, null,
            getSearchDirection(),
            railResultsPresenter
        )
        binding.resultsRecyclerView.adapter = resultsAdapter
        binding.resultsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.resultsRecyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
    }
}
