/*
 * Lists airline credits in a RecyclerView with one header row at position 0 and one card row per
 * credit after it. setCredits swaps the list and forces a full rebind, so the header count and the
 * cards read the same list. The header's redeem button opens the redeem-info screen and sends an
 * analytics event through viewModel; the init block hands this adapter to an injector.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.travel.app.flight.search.airlinecredits.AirlineCreditRedeemInfoActivity
import app.flight.search.money.MoneyViewModel
import app.common.text.html.HtmlTextUtils
import com.dravavo.app.R
import com.dravavo.app.manager.AnalyticsTracker
import com.dravavo.app.user.model.AirlineCreditViewModel
import strings.crypto.StringDecoder

class AirlineCreditsAdapter : RecyclerView.Adapter<ViewHolder>() {

    companion object {

        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_CREDIT = 2

    }

    init {
        (AssistMeSessionProvider.getInstance().getComponent() as AppComponent.Injector).inject(this)
    }

    /**
     * Lateinit: if a header is clicked before this is set, the access throws
     * UninitializedPropertyAccessException.
     */
    @ViewMember lateinit var viewModel: AnalyticsTracker

    private var credits: List<AirlineCreditViewModel> = emptyList()

    // One header row precedes the credit rows
    override fun getItemCount() = credits.size + 1

    /**
     * Only position 0 is the header, so an empty list still yields one row; with 3 credits there
     * are 4 rows, typed 1, 2, 2, 2.
     */
    override fun getItemViewType(position: Int) = when (position) {
        0 -> VIEW_TYPE_HEADER
        else -> VIEW_TYPE_CREDIT
    }

    fun setCredits(airlineCredits: List<AirlineCreditViewModel>) {
        credits = airlineCredits
        notifyDataSetChanged()
    }

    /**
     * The casts hold because onCreateViewHolder builds each holder from the type getItemViewType
     * gave; position 2 binds credits[1].
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when {
            position == 0 -> (holder as HeaderViewHolder).bind()
            else -> (holder as CreditViewHolder).bind(credits[position - 1])
        }
    }

    /**
     * Any view type other than VIEW_TYPE_HEADER gets a credit card holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = AirlineCreditHeaderBinding.inflate(inflater, parent, false)
                HeaderViewHolder(parent.context, binding)
            }
            else -> {
                val binding = AirlineCreditCardBinding.inflate(inflater, parent, false)
                CreditViewHolder(parent.context, binding)
            }
        }
    }

    inner class HeaderViewHolder(val context: Context, val binding: AirlineCreditHeaderBinding) : ViewHolder(binding.root) {

        fun bind() {
            // The listener is set anew on every bind; it starts the activity first, then records
            // the event.
            binding.redeemButton.setOnClickListener {
                context.startActivity(Intent(context, AirlineCreditRedeemInfoActivity::class.java), null)
                viewModel.trackEvent(
                    StringDecoder.decode("PVCexz"),
                    StringDecoder.decode("PVCexq")
                )
            }

            // Read at bind time, so the shown count stays current only because setCredits calls
            // notifyDataSetChanged, which rebinds the header too.
            val resultsCount = credits.size

            binding.resultsText.text = context.resources.getQuantityString(
                R.plurals.results,
                resultsCount,
                resultsCount
            )
        }

    }

    inner class CreditViewHolder(val context: Context, val binding: AirlineCreditCardBinding) : ViewHolder(binding.root) {

        fun setLabel(labelView: TextView, resourceId: Int, value: CharSequence?) {
            // Null or empty values are replaced with a fixed decoded placeholder before being
            // formatted into the label's string resource.
            val usedValue = if (value.isNullOrEmpty()) StringDecoder.decode("PVCBhB") else value
            labelView.text = HtmlTextUtils.formatHtml(context.resources, resourceId, usedValue)
        }

        fun bind(airlineCredit: AirlineCreditViewModel) {
            val views = binding
            views.carrierNameLabel.text = airlineCredit.carrierName
            // A missing expiration date makes the safe call yield null, which setLabel turns into
            // the placeholder.
            setLabel(views.expirationDateLabel, R.string.airline_credits_expiration, airlineCredit.expirationDate?.formatLocalDateFull())
            setLabel(views.confirmationLabel, R.string.airline_credits_confirmation, airlineCredit.confirmationCode)
            // refundability is a string resource id, resolved here with getText.
            setLabel(views.refundabilityLabel, R.string.airline_credits_refundability, context.getText(airlineCredit.refundability))
            val price = MoneyViewModel(airlineCredit.fareAmount)
            setLabel(views.fareAmountLabel, R.string.airline_credits_fare_amount, price.priceString)
            setLabel(views.itineraryLabel, R.string.airline_credits_itinerary, airlineCredit.itineraryCode)
        }

    }

}
