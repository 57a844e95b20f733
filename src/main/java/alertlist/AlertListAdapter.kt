/*
 * Binds alert messages from the public items list into rows and sends a tapped row's message to
 * the presenter's handleNotification. The owner fills items; the adapter never notifies itself of
 * changes, so whoever edits items must call a notify method.
 */
package alertlist

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravavo.app.R
import com.dravavo.app.entity.NotificationMessage
import com.travel.app.alert.AlertListPresenter
import org.joda.time.format.ISODateTimeFormat
import util.DateTimeFormatting

/** The alerts of a tab: title (bold while unread), text and date; a tap goes to the presenter. */
class AlertListAdapter(private val presenter: AlertListPresenter) : RecyclerView.Adapter<AlertListAdapter.Holder>() {

    val items = ArrayList<NotificationMessage>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        // Each lookup is forced with !!, so item_alert must hold all three ids, or creating a row
        // throws.
        val title: TextView = view.findViewById(R.id.alertTitle)!!
        val content: TextView = view.findViewById(R.id.alertContent)!!
        val date: TextView = view.findViewById(R.id.alertDate)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_alert, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val message = items[position]
        holder.title.text = message.title
        holder.title.setTypeface(null, if (message.isUnread) Typeface.BOLD else Typeface.NORMAL)
        holder.content.text = message.content
        // createdDate must be in the full form of ISODateTimeFormat.dateTime(), with milliseconds
        // and an offset; any other form makes parseDateTime throw during binding.
        holder.date.text = DateTimeFormatting.formatDateTime(holder.itemView.context,
            ISODateTimeFormat.dateTime().parseDateTime(message.createdDate))
        holder.itemView.setOnClickListener { presenter.handleNotification(message) }
    }
}
