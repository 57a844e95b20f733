package unnamed

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import renteLio.n1spo6.me9bK9.klQgT6.AlertListPresenter
import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.entity.NotificationMessageAction
import org.joda.time.format.ISODateTimeFormat

/**
 * Lists notification messages and passes taps on to the presenter.
 */
class NotificationAdapter(private val presenter: AlertListPresenter) : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {

    private val messages = mutableListOf<NotificationMessage>()

    override fun getItemCount(): Int = messages.size

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(messages[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = InboxCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(binding, parent.context)
    }

    /**
     * Replaces the whole list and redraws every row, because no diff is computed. Rows read from
     * this adapter's own copy, so later changes to the caller's list don't show until the next
     * call.
     */
    fun updateMessages(newMessages: List<NotificationMessage>) {
        messages.clear()
        messages.addAll(newMessages)
        notifyDataSetChanged()
    }

    inner class NotificationViewHolder(val binding: InboxCellBinding, val context: Context) : RecyclerView.ViewHolder(binding.rootLayout) {

        fun bindContent(binding: InboxCellBinding, notificationMessage: NotificationMessage) {
            with(binding) {
                titleView.text = notificationMessage.title
                // Only modal messages are clipped, to 2 title lines and 3 body lines.
                if (NotificationMessageAction.MODAL == notificationMessage.action) {
                    titleView.maxLines = TITLE_MAX_LINES
                    titleView.ellipsize = TextUtils.TruncateAt.END
                }
                // The content is HTML, so its markup shows as styled text.
                contentView.text = Html.fromHtml(notificationMessage.content, 0)
                if (NotificationMessageAction.MODAL == notificationMessage.action) {
                    contentView.maxLines = BODY_MAX_LINES
                    contentView.ellipsize = TextUtils.TruncateAt.END
                }
                val formatter = ISODateTimeFormat.dateTime()
                // createdDate must be a full ISO-8601 date-time string, since parseDateTime throws
                // on any other format.
                val formattedDate = formatSmartDate(itemView.context, formatter.parseDateTime(notificationMessage.createdDate))
                dateView.text = formattedDate
                unreadView.visibility = if (notificationMessage.isUnread) View.VISIBLE else View.GONE
            }
        }

        fun bind(notificationMessage: NotificationMessage) {
            bindContent(binding, notificationMessage)

            // The style is set again on every bind because holders are reused for rows in the
            // other state.
            if (notificationMessage.isUnread) {
                applyUnreadStyle(context, binding.titleView, binding.contentView, binding.dateView)
            } else {
                applyReadStyle(context, binding.titleView, binding.contentView, binding.dateView)
            }
            // The row looks read as soon as it is tapped, before the presenter is told. The
            // message's own isUnread is not changed here.
            binding.rootLayout.setOnClickListener {
                applyReadStyle(context, binding.titleView, binding.contentView, binding.dateView)
                binding.unreadView.visibility = View.GONE
                presenter.onNotificationClicked(notificationMessage)
            }
        }
    }

    companion object {
        private const val BODY_MAX_LINES = 3
        private const val TITLE_MAX_LINES = 2
    }
}
