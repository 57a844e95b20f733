/*
 * Displays rail search results in a vertical list, along with taxes, warnings and advisory
 * banners, and acts as the view that the injected presenters drive. Subclasses supply both
 * presenters through the @ProvidePresenter factories and provide the sorter used for ordering.
 * onCreate must inflate the layout before the binding is read, and it builds the adapter with an
 * empty list, so results appear only once showResults is called. Each show/hide pair toggles one
 * banner's visibility, and selecting a result or an advisory launches another activity.
 */
package pelroLin.j2pY49.qOUUj5.nfcWu7.owM375

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.travel.app.rail.model.RailResultsSorter
import pelroLin.j2pY49.qOUUj5.nfcWu7.oH0X50.vIPky7.RailSearchParams
import pelroLin.j2pY49.qOUUj5.nfcWu7.oH0X50.wQ9xh6.RailResult
import pelroLin.j2pY49.qOUUj5.nfcWu7.oH0X50.wQ9xh6.TaxesAndFees
import pelroLin.j2pY49.qOUUj5.pdlpH1.AdvisoryActivity
import pelroLin.j2pY49.qOUUj5.pdlpH1.AdvisoryBannerPresenter
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.e8PiL9.TravelerMessagesResponse
import pelroLin.j2pY49.qOUUj5.u02dL7.BaseActivity2
import com.dravavo.app.R
import com.dravavo.app.rail.details.RailDetailsActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import protection.strings.StringDecoder
import org.joda.time.DateTime
import unnamed.ActivityRailResultsBinding
import unnamed.AdvisoryBannerContent
import unnamed.AdvisoryBannerView
import unnamed.AdvisoryBannerViewModel
import unnamed.Analytics
import unnamed.DateFormatter
import unnamed.RailResultsAdapter
import unnamed.RailResultsView

abstract class BaseRailResultsActivity : BaseActivity2(), RailResultsView, AdvisoryBannerView {

    @InjectPresenter
    lateinit var railResultsPresenter: RailResultsPresenter

    @InjectPresenter
    lateinit var advisoryBannerPresenter: AdvisoryBannerPresenter

    /**
     * Null until onCreate, so any showResults call made before then is ignored through the safe
     * call.
     */
    private var resultsAdapter: RailResultsAdapter? = null

    @ProvidePresenter
    abstract fun createRailResultsPresenter(): RailResultsPresenter

    @ProvidePresenter
    abstract fun createAdvisoryBannerPresenter(): AdvisoryBannerPresenter

    /**
     * Passed both to the adapter and to the details screen, so the results list and the details
     * share one ordering.
     */
    abstract val resultsSorter: RailResultsSorter

    /**
     * Binds lazily to railResultsRootView in the content view, so it is only usable after
     * setContentView in onCreate.
     */
    private val viewBinding by viewBinding(ActivityRailResultsBinding::bind, R.id.railResultsRootView)

    override fun getScreenName(): Analytics.Screen = Analytics.Screen.RAIL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rail_results)

        // Starts with an empty list and null emission data and receives the presenter; showResults
        // later hands it the results and emission values.
        resultsAdapter = RailResultsAdapter(this, ArrayList(), null, null, resultsSorter, railResultsPresenter)

        with(viewBinding.railResultsList) {
            adapter = resultsAdapter
            layoutManager = LinearLayoutManager(this@BaseRailResultsActivity)
            // Draws a divider line between consecutive result rows.
            addItemDecoration(DividerItemDecoration(this@BaseRailResultsActivity, DividerItemDecoration.VERTICAL))
        }
    }

    override fun showResults(
        railResults: List<RailResult>,
        averageCo2EmissionValueOfResults: Double?,
        emissionUnitInResults: String?
    ) {
        resultsAdapter?.setResults(railResults, averageCo2EmissionValueOfResults, emissionUnitInResults)
    }

    override fun showTripTitle(origin: String, destination: String) {
        title = getString(R.string.rail_trip_title, origin, destination)
    }

    override fun showTaxesAndFees(formattedPrice: String) {
        with(viewBinding.taxesAndFeesBanner) {
            // The banner text embeds the already formatted price in the taxes_and_fees string.
            message = getString(R.string.taxes_and_fees, formattedPrice)
            visibility = View.VISIBLE
        }
    }

    override fun hideTaxesAndFees() {
        viewBinding.taxesAndFeesBanner.visibility = View.GONE
    }

    override fun showWarnings(warnings: String) {
        with(viewBinding.warningsBanner) {
            message = warnings
            visibility = View.VISIBLE
        }
    }

    override fun hideWarnings() {
        viewBinding.warningsBanner.visibility = View.GONE
    }

    /**
     * Forwards the result, search params, sorter and optional taxes to the details screen, plus an
     * int read from this activity's launch intent that defaults to -1 when absent.
     */
    override fun openRailDetails(railResult: RailResult, searchParams: RailSearchParams, taxesAndFees: TaxesAndFees?) {
        RailDetailsActivity.createIntent(
                this,
                railResult,
                searchParams,
                resultsSorter,
                taxesAndFees,
                intent.getIntExtra(StringDecoder.decode("hpT"), -1)
        ).apply {
            startActivity(this)
        }
    }

    override fun openAdvisory(advisoryId: Int) {
        val advisoryIntent = AdvisoryActivity.createIntent(this, advisoryId)
        // Request code 200 tags this launch for any activity-result callback.
        startActivityForResult(advisoryIntent, 200)
    }

    override fun showAdvisoryBanner(advisoryBannerViewModel: AdvisoryBannerViewModel) {
       with(viewBinding.advisoryBanner) {
            visibility = View.VISIBLE
            AdvisoryBannerContent.show(this, advisoryBannerViewModel)
        }
    }

    override fun hideAdvisoryBanner() {
        viewBinding.advisoryBanner.visibility = View.GONE
    }

    /**
     * Traveler messages are not shown on this screen.
     */
    override fun showTravelerMessages(travelerMessagesResponse: TravelerMessagesResponse) {
        // do nothing
    }

    override fun showSearchDate(dateTime: DateTime) {
        // The date becomes the toolbar subtitle, formatted with a decoded pattern.
        setToolbarSubtitle(DateFormatter.format(dateTime, StringDecoder.decode("hpG")))
    }
}
