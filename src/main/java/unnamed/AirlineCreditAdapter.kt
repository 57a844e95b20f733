package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravavo.app.R
import com.dravavo.app.user.model.AirlineCreditViewModel
import dates.DateFormatter

/** The rows of the airline credit list: airline, amount, confirmation code, itinerary and expiry. */
class AirlineCreditAdapter : RecyclerView.Adapter<AirlineCreditAdapter.Holder>() {
    private var items: List<AirlineCreditViewModel> = emptyList()

    fun setItems(items: List<AirlineCreditViewModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_airline_credit, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val credit = items[position]
        holder.carrier.text = credit.carrierName
        holder.amount.text = credit.fareAmount?.toString() ?: ""
        holder.confirmation.text = credit.confirmationCode
        holder.itinerary.text = credit.itineraryCode
        holder.expiry.text = DateFormatter.formatDate(credit.expirationDate)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val carrier: TextView = view.findViewById(R.id.airlineCreditCarrier)!!
        val amount: TextView = view.findViewById(R.id.airlineCreditAmount)!!
        val confirmation: TextView = view.findViewById(R.id.airlineCreditConfirmation)!!
        val itinerary: TextView = view.findViewById(R.id.airlineCreditItinerary)!!
        val expiry: TextView = view.findViewById(R.id.airlineCreditExpiry)!!
    }
}
