/*
 * Shows one direction of a rail search as a list, with a toolbar date, a route title, and banners
 * for advisories, taxes and fees, and warnings. Moxy injects two presenters whose instances come
 * from the abstract factory methods. Those presenters drive the screen through the RailResultsView
 * and RailResultsNavigator callbacks here. The list adapter only exists once onCreate has run, so
 * result pushes that arrive earlier are dropped by the null-safe call. Subclasses supply the
 * direction and the presenters, and may replace how trip details are opened.
 */
package velreRa.p7gZk8.ztgC94.rlEfP8.c3LZm8

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.rail.details.RailDetailsActivity
import velreRa.p7gZk8.ztgC94.zUZtQ1.AdvisoryActivity
import velreRa.p7gZk8.ztgC94.zUZtQ1.AdvisoryBannerPresenter
import velreRa.p7gZk8.ztgC94.kaVtV8.BaseActivity3
import travel.messages.TravelerMessagesResponse
import com.travel.app.rail.data.TripDirection
import velreRa.p7gZk8.ztgC94.rlEfP8.yFIWi1.vfKAR8.RailResult
import velreRa.p7gZk8.ztgC94.rlEfP8.yFIWi1.vfKAR8.RailTaxesAndFees
import velreRa.p7gZk8.ztgC94.rlEfP8.yFIWi1.k5tAh1.RailSearchParams
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.joda.time.DateTime
import qjSpf3.beaSO7.haizF0
import unnamed.ActivityRailResultsBinding
import unnamed.AdvisoryViewModel
import unnamed.AnalyticsPage
import unnamed.DateFormatter
import unnamed.RailResultsAdapter
import unnamed.RailResultsNavigator
import unnamed.RailResultsView
import unnamed.setAdvisoryBannerContent

abstract class BaseRailResultsActivity : BaseActivity3(), RailResultsView, RailResultsNavigator {
    @InjectPresenter
    lateinit var railResultsPresenter: RailResultsPresenter

    @InjectPresenter
    lateinit var advisoryBannerPresenter: AdvisoryBannerPresenter

    @ProvidePresenter
    abstract fun createAdvisoryBannerPresenter(): AdvisoryBannerPresenter

    @ProvidePresenter
    abstract fun createRailResultsPresenter(): RailResultsPresenter

    /**
     * Read by onCreate to build the adapter and by openRailDetails, so subclasses must have it
     * ready by the time onCreate runs.
     */
    abstract val direction: TripDirection

    /**
     * Null until onCreate builds it; while it is null, showRailResults does nothing.
     */
    private var adapter: RailResultsAdapter? = null

    /**
     * Binds lazily to the view with id railResultsRootView, so it is only usable after
     * setContentView in onCreate has inflated the layout.
     */
    private val binding: ActivityRailResultsBinding by viewBinding(ActivityRailResultsBinding::bind, R.id.railResultsRootView)

    override val pageType: AnalyticsPage.ScreenKind
        get() = AnalyticsPage.ScreenKind.RAIL

    /**
     * Empty here; subclasses that show traveler messages override it.
     */
    override fun showTravelerMessages(travelerMessagesResponse: TravelerMessagesResponse) {
        // no-op
    }

    override fun showDepartureDate(dateTime: DateTime) {
        setToolbarSubtitle(DateFormatter.format(dateTime, haizF0.eVb0Z2("qUUd")))
    }

    override fun showRoute(
        origin: String,
        destination: String
    ) {
        title = getString(R.string.rail_trip_title, origin, destination)
    }

    override fun showServiceError() {
        val title = getString(R.string.general_service_error)
        val confirmLabel = getString(R.string.general_action_dismiss)
        showAlertDialog(null, title, confirmLabel)
    }

    override fun hideAdvisoryBanner() {
        binding.advisoryBanner.visibility = View.GONE
    }

    override fun openAdvisory(advisoryId: Int) {
        // Opened for a result with request code 200; any code that handles that result has to
        // check the same number.
        startActivityForResult(AdvisoryActivity.newIntent(this, advisoryId), 200)
    }

    override fun showAdvisory(advisoryBannerViewModel: AdvisoryViewModel) {
        binding.advisoryBanner.visibility = View.VISIBLE
        binding.advisoryBanner.setAdvisoryBannerContent(advisoryBannerViewModel)
    }

    override fun showRailResults(
        railResults: List<RailResult>,
        averageCo2EmissionValueOfResults: Double?,
        emissionUnitInResults: String?
    ) {
        // Passes the list, the average emission value and its unit to the adapter; the last two
        // may be null.
        adapter?.updateResults(railResults, averageCo2EmissionValueOfResults, emissionUnitInResults)
    }

    override fun showTaxesAndFees(formattedPrice: String) {
        binding.taxesAndFeesView.setMessage(getString(R.string.taxes_and_fees, formattedPrice))
        binding.taxesAndFeesView.visibility = View.VISIBLE
    }

    override fun hideTaxesAndFees() {
        binding.taxesAndFeesView.visibility = View.GONE
    }

    override fun showWarnings(warnings: String) {
        binding.warningsView.setMessage(warnings)
        binding.warningsView.visibility = View.VISIBLE
    }

    override fun hideWarnings() {
        binding.warningsView.visibility = View.GONE
    }

    override fun openRailDetails(
        railResult: RailResult,
        searchParams: RailSearchParams,
        taxesAndFees: RailTaxesAndFees?
    ) {
        // Starts details without waiting for a result; the last argument is an int extra from this
        // screen's intent, or -1 when that extra is absent.
        startActivity(
            RailDetailsActivity.newIntent(
                this,
                railResult,
                searchParams,
                direction,
                taxesAndFees,
                intent.getIntExtra(haizF0.eVb0Z2("qUUn"), -1)
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rail_results)
        // Built after super.onCreate because it takes railResultsPresenter, a lateinit field that
        // throws if it is read before injection fills it. The adapter starts with an empty list
        // and no emission data until showRailResults arrives.
        adapter =
            RailResultsAdapter(
                context = this,
                railList = arrayListOf(),
                averageEmissionValueForResults = null,
                emissionUnitInResults = null,
                direction = direction,
                presenter = railResultsPresenter
            )
        binding.railResultsList.adapter = adapter
        binding.railResultsList.layoutManager = LinearLayoutManager(this)
        // Draws a vertical divider between the rows of the linear list.
        binding.railResultsList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }
}
