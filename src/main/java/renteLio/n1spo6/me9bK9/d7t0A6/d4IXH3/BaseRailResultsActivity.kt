/*
 * onCreate wires up one leg's results list, message bar and reload button, and the class then
 * serves the presenter's view calls. showResults titles the screen with the route and refills the
 * adapter. The open calls start the details, inbound results or advisory screens. Errors and
 * advisory banners share the single message bar, so whichever arrives last sets its text.
 * Subclasses supply the direction, both presenters and reloading. advisoryId comes from the start
 * intent under a direction-dependent key and is passed on to every next screen.
 */
package renteLio.n1spo6.me9bK9.d7t0A6.d4IXH3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rail.model.response.Money2
import app.rail.model.response.SearchResponse
import app.rail.model.response.SearchResult
import com.dravavo.app.R
import com.travel.app.advisory.AdvisoryActivity
import com.dravavo.app.rail.details.RailDetailsActivity
import com.dravavo.app.trips.model.response.messages.TravelerMessagesResponse
import com.dravavo.app.ui.widget.MessageBar
import com.travel.app.advisory.AdvisoryBannerPresenter
import com.travel.app.rail.model.RailDirection
import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity2
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534.RailSearchParams
import unnamed.AdvisoryBannerModel
import unnamed.AdvisoryBannerType
import unnamed.AdvisoryBannerView
import support.text.StringDecoder

/**
 * A leg's results (written from the outbound and inbound screens): the route in the title, a row
 * per journey (times, duration, stops, carrier, the starting price), a pick goes to the presenter.
 */
abstract class BaseRailResultsActivity : BaseActivity2(), RailResultsView, AdvisoryBannerView {
    /**
     * Decides the intent key advisoryId reads and the leg handed to the details screen.
     */
    abstract val direction: RailDirection

    /**
     * Moxy fills this from createResultsPresenter, so each subclass chooses its arguments.
     */
    @InjectPresenter
    lateinit var presenter: RailResultsPresenter

    @InjectPresenter
    lateinit var advisoryBannerPresenter: AdvisoryBannerPresenter

    @ProvidePresenter
    abstract fun createResultsPresenter(): RailResultsPresenter

    @ProvidePresenter
    abstract fun createAdvisoryBannerPresenter(): AdvisoryBannerPresenter

    /** Asks for the results again (the action bar's refresh). */
    abstract fun reloadResults()

    /** The screen's message bar. */
    class MessageView(private val bar: MessageBar) {
        // The text is set before the bar is shown, so it never appears with stale text.
        fun showMessage(text: String) {
            bar.setMessage(text)
            bar.visibility = View.VISIBLE
        }
    }

    /**
     * Assigned in onCreate; a view call that uses it before then fails as an uninitialised
     * lateinit.
     */
    lateinit var messageView: MessageView
    private val adapter = ResultsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById calls below, or they return null and the
        // !! throws.
        setContentView(R.layout.activity_rail_results)
        messageView = MessageView(findViewById<MessageBar>(R.id.railResultsMessage)!!)
        findViewById<RecyclerView>(R.id.railResultsList)!!.let {
            // A default LinearLayoutManager gives a vertical list.
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        findViewById<View>(R.id.railResultsReload)!!.setOnClickListener { reloadResults() }
    }

    override fun showResults(origin: String, destination: String, results: List<SearchResult>) {
        // Origin and destination fill the title string's two arguments in that order.
        title = getString(R.string.title_rail_results, origin, destination)
        adapter.results = results
        // The whole list is replaced, so every row is redrawn.
        adapter.notifyDataSetChanged()
    }

    override fun openDetails(railResult: SearchResult, searchParams: RailSearchParams, taxesAndFees: Money2?) {
        // This screen's direction and advisoryId travel on with the picked result.
        startActivity(RailDetailsActivity.createIntent(this, railResult, searchParams, direction, taxesAndFees,
            advisoryId))
    }

    override fun openInboundResults(searchResponse: SearchResponse, searchParams: RailSearchParams, taxesAndFees: Money2?, proposalLink: String) {
        // The inbound screen gets the same advisoryId and the proposal link the presenter used to
        // fetch its journeys.
        startActivity(RailInboundResultsActivity.createIntent(this, searchResponse, taxesAndFees,
            advisoryId, searchParams, proposalLink))
    }

    override fun showResultsError(message: String) = messageView.showMessage(message)

    /** The banner on the message bar: its kind's text; a tap opens the advisories. */
    override fun showAdvisoryBanner(model: AdvisoryBannerModel) {
        // ADVISORY picks the advisories text; every other banner type gets the traveller messages
        // text.
        messageView.showMessage(getString(if (model.type == AdvisoryBannerType.ADVISORY) R.string.advisory_banner_advisories
            else R.string.advisory_banner_traveler_messages))
        // Each banner replaces the bar's click handler with its own model's onClick.
        findViewById<View>(R.id.railResultsMessage)!!.setOnClickListener { model.onClick() }
    }

    override fun hideAdvisoryBanner() {}

    override fun showAdvisoryPopup(advisoryId: Int) {
        startActivity(AdvisoryActivity.createIntent(this, advisoryId))
    }

    /** Only the outbound screen shows traveller messages. */
    override fun showTravelerMessages(travelerMessagesResponse: TravelerMessagesResponse) {}

    /**
     * Inner so rows can use the activity's strings, resources and presenter.
     */
    inner class ResultsAdapter : RecyclerView.Adapter<ResultHolder>() {
        /**
         * Empty until the first showResults.
         */
        var results: List<SearchResult> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ResultHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_rail_result_row, parent, false))

        override fun getItemCount() = results.size

        override fun onBindViewHolder(holder: ResultHolder, position: Int) {
            val result = results[position]
            val journey = result.journey
            // substringAfter('T') keeps the time part: "xT08:15" gives "08:15", and a stamp with
            // no T is kept whole.
            holder.times.text = getString(R.string.rail_result_times, journey.departureDateTime.substringAfter('T'),
                journey.arrivalDateTime.substringAfter('T'))
            // The plural form follows the stop count; 135 minutes with 1 stop passes 2 and 15,
            // then 1 and the carrier.
            holder.details.text = resources.getQuantityString(R.plurals.rail_result_details, journey.stopCount,
                journey.durationMinutes / 60, journey.durationMinutes % 60, journey.stopCount, journey.carrier)
            holder.price.text = result.formattedStartingPrice
            // Each bind sets a fresh handler for the row's current result, so a recycled row never
            // keeps an earlier pick.
            holder.itemView.setOnClickListener { presenter.onResultSelected(result) }
        }
    }

    class ResultHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up once per holder; the row layout must hold all three ids or the !!
         * throws.
         */
        val times: TextView = view.findViewById<TextView>(R.id.railResultTimes)!!
        val details: TextView = view.findViewById<TextView>(R.id.railResultDetails)!!
        val price: TextView = view.findViewById<TextView>(R.id.railResultPrice)!!
    }

    /** The advisory id, under the key that each leg's screen is started with; -1 for none. */
    val advisoryId: Int
        get() = intent.getIntExtra(StringDecoder.decode(if (direction == RailDirection.OUTBOUND) "V7VA" else "V7P"), -1)
}
