/*
 * Shows travel advisories in a RecyclerView. submitAdvisories replaces the adapter's own list and
 * redraws every row. Each row shows the title, an optional updated date and an optional
 * description, and passes taps to the constructor's listener with that row's advisory.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dravavo.app.R
import prisanix.oB55R1.aBTJs0.nA7859.TravelAdvisoryViewModel

class TravelAdvisoryAdapter(
    private val advisoryClickListener: (TravelAdvisoryViewModel) -> Unit
) : RecyclerView.Adapter<TravelAdvisoryAdapter.AdvisoryViewHolder>() {

    /**
     * The adapter's own copy, so later changes to a caller's list do not reach the rows until it
     * is submitted again.
     */
    private val advisories = mutableListOf<TravelAdvisoryViewModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdvisoryViewHolder {
        return AdvisoryViewHolder(
            AdvisoryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: AdvisoryViewHolder, position: Int) {
        holder.bind(advisories[position])
    }

    override fun getItemCount(): Int = advisories.size

    fun submitAdvisories(newAdvisories: List<TravelAdvisoryViewModel>) {
        advisories.clear()
        advisories.addAll(newAdvisories)
        // This is a full refresh with no diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    inner class AdvisoryViewHolder(val binding: AdvisoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(advisory: TravelAdvisoryViewModel) {
            // The listener is set again on every bind because a holder is reused for other
            // positions.
            binding.root.setOnClickListener { advisoryClickListener(advisory) }

            // A null or empty value hides the view. Both branches set visibility, so a reused row
            // never keeps the state of an earlier advisory.
            if (advisory.updatedDate.isNullOrEmpty()) {
                binding.updatedDate.visibility = View.GONE
            } else {
                binding.updatedDate.visibility = View.VISIBLE
                binding.updatedDate.text = binding.root.context.getString(R.string.travel_advisory_updated_date, advisory.updatedDate)
            }

            binding.title.text = advisory.title

            if (advisory.description.isNullOrEmpty()) {
                binding.description.visibility = View.GONE
            } else {
                binding.description.visibility = View.VISIBLE
                binding.description.text = advisory.description
            }
        }
    }
}
