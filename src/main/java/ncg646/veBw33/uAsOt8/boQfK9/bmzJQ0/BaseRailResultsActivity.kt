/*
 * Abstract results screen that lists rail options for one trip direction and shows the date,
 * title, advisory banner, warnings and taxes-and-fees message for two Moxy presenters. Subclasses
 * choose the direction and build both presenters. The activity only renders what the presenters
 * push through the RailResultsView and AdvisoryBannerView callbacks. Choosing a result leads to
 * the details screen through openRailDetails, which subclasses may override.
 */
package ncg646.veBw33.uAsOt8.boQfK9.bmzJQ0

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.rail.details.RailDetailsActivity
import ncg646.veBw33.uAsOt8.s0oHn1.AdvisoryActivity
import ncg646.veBw33.uAsOt8.s0oHn1.AdvisoryBannerPresenter
import ncg646.veBw33.uAsOt8.bFzSu8.BaseTravelActivity
import com.travel.app.common.data.model.messages.TravelerMessagesResponse
import com.travel.app.rail.data.RailDirection
import ncg646.veBw33.uAsOt8.boQfK9.iUqyC4.favv43.RailResult
import ncg646.veBw33.uAsOt8.boQfK9.iUqyC4.favv43.TaxesAndFees
import ncg646.veBw33.uAsOt8.boQfK9.iUqyC4.cwsKz2.RailSearchParams
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.joda.time.DateTime
import runtime.strings.StringDecoder
import unnamed.ActivityRailResultsBinding
import unnamed.AdvisoryBannerView
import unnamed.AdvisoryBannerViewModel
import unnamed.DateFormatter
import unnamed.RailResultsView
import ncg646.veBw33.uAsOt8.boQfK9.bmzJQ0.ResultsAdapter
import unnamed.ScreenInfo
import unnamed.setAdvisoryBannerContent

abstract class BaseRailResultsActivity :
    BaseTravelActivity(),
    RailResultsView,
    AdvisoryBannerView {

    /**
     * Null until onCreate builds it; showRailResults uses a safe call, so results pushed before
     * then are dropped without a crash.
     */
    private var resultsAdapter: ResultsAdapter? = null

    /**
     * Bound against the view with id railResultsRootView, so it can only be read after
     * setContentView in onCreate has inflated the layout.
     */
    private val binding: ActivityRailResultsBinding by viewBinding(
        ActivityRailResultsBinding::bind,
        R.id.railResultsRootView
    )

    /**
     * Given to the adapter and to the details screen, so a subclass must supply it as a property
     * that is set before onCreate runs.
     */
    abstract val tripDirection: RailDirection

    @InjectPresenter
    lateinit var railResultsPresenter: RailResultsPresenter

    @ProvidePresenter
    abstract fun createRailResultsPresenter(): RailResultsPresenter

    @InjectPresenter
    lateinit var advisoryBannerPresenter: AdvisoryBannerPresenter

    @ProvidePresenter
    abstract fun createAdvisoryBannerPresenter(): AdvisoryBannerPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rail_results)
        // The adapter starts with an empty list and takes railResultsPresenter, so the presenter
        // must already be injected here; reading the lateinit field earlier throws
        // UninitializedPropertyAccessException.
        resultsAdapter = ResultsAdapter(this, arrayListOf(), null, null, tripDirection, railResultsPresenter)
        binding.railResultsList.adapter = resultsAdapter
        binding.railResultsList.layoutManager = LinearLayoutManager(this)
        // The orientation argument 1 is DividerItemDecoration.VERTICAL, matching the default
        // vertical LinearLayoutManager set above.
        binding.railResultsList.addItemDecoration(DividerItemDecoration(this, 1))
    }

    override fun showTravelDate(dateTime: DateTime) {
        // The date goes into the subtitle, leaving the title to showTripTitle.
        showSubtitle(DateFormatter.format(dateTime, StringDecoder.decode("ZZ0b")))
    }

    override fun showTripTitle(
        origin: String,
        destination: String
    ) {
        title = getString(R.string.rail_trip_title, origin, destination)
    }

    override fun showServiceError() {
        val title = getString(R.string.general_service_error)
        val buttonLabel = getString(R.string.general_action_dismiss)
        // Every service failure gets the same generic message and dismiss label; nothing from the
        // failure itself is shown.
        showErrorDialog(null, title, buttonLabel)
    }

    override fun hideAdvisoryBanner() {
        binding.advisoryBanner.visibility = View.GONE
    }

    override fun showTravelerMessages(travelerMessagesResponse: TravelerMessagesResponse) {
        // Traveler messages are not shown on this screen
    }

    override fun showAdvisoryBanner(advisoryBannerViewModel: AdvisoryBannerViewModel) {
        // Pairs with hideAdvisoryBanner; the presenter decides which one runs, and this view only
        // switches between VISIBLE and GONE.
        binding.advisoryBanner.visibility = View.VISIBLE
        binding.advisoryBanner.setAdvisoryBannerContent(advisoryBannerViewModel)
    }

    override fun openRailDetails(
        railResult: RailResult,
        searchParams: RailSearchParams,
        taxesAndFees: TaxesAndFees?
    ) {
        // Starts details without waiting for a result; the int extra comes from this screen's
        // launching intent and is -1 when absent.
        startActivity(
            RailDetailsActivity.createIntent(
                this,
                railResult,
                searchParams,
                tripDirection,
                taxesAndFees,
                intent.getIntExtra(StringDecoder.decode("ZZ0Q"), -1)
            )
        )
    }

    override fun lineOfBusiness(): ScreenInfo.LineOfBusiness {
        return ScreenInfo.LineOfBusiness.RAIL
    }

    override fun showWarnings(warnings: String) {
        // Text is set before the view is made visible; warnings and taxes each have their own show
        // and hide pair.
        binding.warningsMessage.setMessage(warnings)
        binding.warningsMessage.visibility = View.VISIBLE
    }

    override fun showTaxesAndFees(formattedPrice: String) {
        binding.taxesAndFeesMessage.setMessage(getString(R.string.taxes_and_fees, formattedPrice))
        binding.taxesAndFeesMessage.visibility = View.VISIBLE
    }

    override fun hideTaxesAndFees() {
        binding.taxesAndFeesMessage.visibility = View.GONE
    }

    override fun hideWarnings() {
        binding.warningsMessage.visibility = View.GONE
    }

    override fun showRailResults(
        railResults: List<RailResult>,
        averageCo2EmissionValueOfResults: Double?,
        emissionUnitInResults: String?
    ) {
        // Both emission values may be null and are passed on to the adapter unchanged with the
        // list.
        resultsAdapter?.updateResults(railResults, averageCo2EmissionValueOfResults, emissionUnitInResults)
    }

    override fun openAdvisory(advisoryId: Int) {
        // Uses startActivityForResult with request code 200, so any result arrives in
        // onActivityResult rather than through a launcher.
        AdvisoryActivity
            .createIntent(this, advisoryId)
            .let { startActivityForResult(it, 200) }
    }
}
