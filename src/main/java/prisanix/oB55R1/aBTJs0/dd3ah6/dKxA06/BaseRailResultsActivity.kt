/*
 * Abstract results screen that serves as the view for two Moxy presenters, one for the advisory
 * banner and one for the rail results. Each subclass supplies the travel direction and builds both
 * presenters through the @ProvidePresenter factories. Moxy then injects them into the
 * @InjectPresenter fields. onCreate wires the list adapter to the results presenter, and the
 * presenters push state back through the show/hide callbacks and showResults. Choosing a result
 * ends in openRailDetails, which opens the details screen for the same direction.
 */
package prisanix.oB55R1.aBTJs0.dd3ah6.dKxA06

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.rail.details.RailDetailsActivity
import prisanix.oB55R1.aBTJs0.nA7859.AdvisoryActivity
import prisanix.oB55R1.aBTJs0.nA7859.AdvisoryBannerPresenter
import com.travel.app.base.BaseActivity
import app.traveler.messages.TravelerMessagesResponse
import com.travel.app.rail.model.RailDirection
import com.travel.app.rail.model.response.RailResult
import com.travel.app.rail.model.response.TaxesAndFees
import prisanix.oB55R1.aBTJs0.dd3ah6.tMHFR2.tsgES6.RailSearchParams
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.joda.time.DateTime
import protection.strings.StringDecoder
import unnamed.ActivityRailResultsBinding
import unnamed.AdvisoryBannerView
import unnamed.AdvisoryBannerViewModel
import unnamed.DateTimeUtils
import unnamed.PageTracking
import unnamed.RailResultsAdapter
import unnamed.RailResultsView
import unnamed.setAdvisoryBannerContent

/**
 * Displays a list of train results to the user
 */
abstract class BaseRailResultsActivity : BaseActivity(), RailResultsView, AdvisoryBannerView {

    /**
     * Moxy calls these factories to build the presenters held in the fields below, so each
     * subclass decides what arguments, usually read from its intent, each presenter gets.
     */
    @ProvidePresenter
    abstract fun createAdvisoryBannerPresenter(): AdvisoryBannerPresenter
    @ProvidePresenter
    abstract fun createRailResultsPresenter(): RailResultsPresenter

    @InjectPresenter
    lateinit var advisoryBannerPresenter: AdvisoryBannerPresenter

    @InjectPresenter
    lateinit var railResultsPresenter: RailResultsPresenter

    /**
     * The binding looks up views under railResultsRootView, so it can only be read after
     * setContentView has run in onCreate.
     */
    private val binding: ActivityRailResultsBinding by viewBinding(ActivityRailResultsBinding::bind, R.id.railResultsRootView)
    /**
     * This stays null until onCreate. showResults uses a safe call, so results pushed before the
     * adapter exists are silently dropped.
     */
    private var resultsAdapter: RailResultsAdapter? = null;
    /**
     * The direction is passed to the adapter and to the details screen, so a subclass must have it
     * set before onCreate runs.
     */
    abstract val direction: RailDirection

    override val b5PageType: PageTracking.PageType
        get() = PageTracking.PageType.RAIL

    /**
     * The banner is made visible before its content is set, and hideAdvisoryBanner collapses it
     * with GONE so it takes no space.
     */
    override fun showAdvisoryBanner(advisoryBannerViewModel: AdvisoryBannerViewModel) {
        binding.advisoryBanner.visibility = View.VISIBLE
        binding.advisoryBanner.setAdvisoryBannerContent(advisoryBannerViewModel)
    }

    override fun hideAdvisoryBanner() {
        binding.advisoryBanner.visibility = View.GONE
    }

    /**
     * This is left empty so only subclasses that override it, such as the outbound screen, react
     * to traveler messages.
     */
    override fun showTravelerMessages(travelerMessagesResponse: TravelerMessagesResponse) {
        // Nothing
    }

    /**
     * The advisory screen is opened for a result under the request code from the companion object.
     */
    override fun openAdvisory(advisoryId: Int) {
        startActivityForResult(AdvisoryActivity.createIntent(this, advisoryId), REQUEST_RECENTLY_VIEWED_ADVISORY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rail_results)

        // The adapter starts with an empty list and gets the subclass direction and the injected
        // presenter. Reading railResultsPresenter here throws if Moxy has not injected it by this
        // point.
        resultsAdapter = RailResultsAdapter(this, mutableListOf(), null, null, direction, railResultsPresenter);
        binding.resultsList.adapter = resultsAdapter
        binding.resultsList.layoutManager = LinearLayoutManager(this)
        binding.resultsList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }

    /**
     * The int extra falls back to -1 when the intent lacks it. The inbound subclass overrides this
     * method to launch the details screen for a result.
     */
    override fun openRailDetails(railResult: RailResult, searchParams: RailSearchParams, taxesAndFees: TaxesAndFees?) {
        val cityPairRecommendedTripIndexForOutboundResult =
                intent.getIntExtra(StringDecoder.decode("mMM9"), -1)
        startActivity(RailDetailsActivity.createIntent(this, railResult, searchParams, direction, taxesAndFees, cityPairRecommendedTripIndexForOutboundResult))
    }

    /**
     * The date is shown as the subtitle, formatted with a decoded pattern, while showTripTitle
     * sets the main title from origin and destination.
     */
    override fun showTripDate(dateTime: DateTime) {
        showSubtitle(DateTimeUtils.format(dateTime, StringDecoder.decode("mMM4")))
    }

    override fun showTripTitle(origin: String, destination: String) {
        title = getString(R.string.rail_trip_title, origin, destination)
    }

    /**
     * The message is set before the view is shown, so it never briefly appears with stale text.
     * hideWarnings reverses only the visibility.
     */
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

    override fun hideWarnings() {
        binding.warningsView.visibility = View.GONE
    }

    /**
     * The dialog has no title, only the generic service error and a dismiss action.
     */
    override fun showServiceError() {
        showMessageDialog(null,
                getString(R.string.general_service_error),
                getString(R.string.general_action_dismiss))
    }

    /**
     * The average CO2 value and its unit are optional and passed through unchanged, so the adapter
     * must handle both being null.
     */
    override fun showResults(railResults: List<RailResult>, averageCo2EmissionValueOfResults: Double?, emissionUnitInResults: String?) {
        resultsAdapter?.setResults(railResults, averageCo2EmissionValueOfResults, emissionUnitInResults)
    }

    companion object {
        private const val REQUEST_RECENTLY_VIEWED_ADVISORY = 200
    }
}
