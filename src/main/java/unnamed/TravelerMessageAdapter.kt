/*
 * Shows traveller messages as RecyclerView rows and hands a tapped row's message to the
 * constructor's listener. The adapter owns its list: submitMessages swaps the whole content and
 * redraws every row, and each bind fills a row from the message at its position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import prisanix.oB55R1.aBTJs0.nA7859.TravelerMessageViewModel

/** One row a traveller message; a tap on a row passes its message to the listener. */
class TravelerMessageAdapter(
    private val messageClickListener: (TravelerMessageViewModel) -> Unit
) : RecyclerView.Adapter<TravelerMessageAdapter.MessageViewHolder>() {

    private val messages = mutableListOf<TravelerMessageViewModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MessageViewHolder(TravelerMessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) = holder.bind(messages[position])

    override fun getItemCount(): Int = messages.size

    fun submitMessages(newMessages: List<TravelerMessageViewModel>) {
        // Copying into the owned list means later changes to the caller's list reach no row until
        // the next submit.
        messages.clear()
        messages.addAll(newMessages)
        notifyDataSetChanged()
    }

    inner class MessageViewHolder(val binding: TravelerMessageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(message: TravelerMessageViewModel) {
            // The listener is set on every bind because a recycled holder would otherwise still
            // report the message it showed before.
            binding.root.setOnClickListener { messageClickListener(message) }
            binding.title.text = message.title
            binding.date.text = message.date
            binding.important.visibility = if (message.isImportant) View.VISIBLE else View.GONE
        }
    }
}
