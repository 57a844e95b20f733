/*
 * Binds car rental results into RecyclerView rows, where at most one row at a time is expanded to
 * show its details. The shared state is selectedPosition, which holds the expanded row's index or
 * -1. On every bind, a row compares its position with selectedPosition to decide whether to
 * expand. The expand toggle changes selectedPosition and notifies the old and new rows, and the
 * rebind that follows redraws them. submitList swaps the data and clears the expansion, and
 * Listener receives select-button taps and the position of any row bound expanded.
 */
package elrolia.cYYl96.wCJe34.uPUws8.loM3B6

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dravavo.app.R
import com.dravavo.app.car.model.response.TransmissionType
import com.dravavo.app.car.model.response.roundedDisplayPrice
import unnamed.CarResultItemData
import com.bumptech.glide.request.RequestOptions as ImageRequestOptions
import unnamed.ItemCarResultBinding
import unnamed.TextViews as TextViewHelper
import unnamed.CarVendorFormatter as VendorLabelHelper
import unnamed.Views

class CarResultsAdapter(
    private var results: List<CarResultItemData>,
    private val listener: Listener
) : RecyclerView.Adapter<CarResultsAdapter.ResultViewHolder>() {

    /**
     * Assigned in onAttachedToRecyclerView; setExpanded scrolls through it, so binding an expanded
     * row before the adapter is attached would throw UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView
    /**
     * Index of the single expanded row, or -1 when none is expanded; only submitList and
     * onExpandToggle change it.
     */
    var selectedPosition = -1

    override fun getItemCount(): Int {
        return results.size
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        holder.bind(results[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        val binding = ItemCarResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ResultViewHolder(binding)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    fun submitList(results: List<CarResultItemData>) {
        this.results = results
        // The old index could point at a different result, or past the end, in the new list, so
        // the expansion is cleared.
        selectedPosition = -1
        notifyDataSetChanged()
    }

    inner class ResultViewHolder(val binding: ItemCarResultBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The logo, pickup address and details all come from the pickup vendor. The dropoff text
         * is built from the dropoff vendor plus the pickup address, and its group is hidden when
         * that text is null or empty.
         */
        private fun bindVendors(pickupVendor: CarVendorData, dropoffVendor: CarVendorData) {
            val context: Context = itemView.context
            Glide.with(context).load(pickupVendor.logoUrl).into(binding.vendorLogo)
            binding.vendorLogo.contentDescription = pickupVendor.name
            if (!pickupVendor.address.isNullOrEmpty()) {
                binding.pickupAddress.text = pickupVendor.address
                binding.pickupAddressGroup.visibility = View.VISIBLE
            } else {
                binding.pickupAddressGroup.visibility = View.GONE
            }

            val dropoffLocation = VendorLabelHelper.formatDropoffAddress(dropoffVendor, context, pickupVendor.address)
            if (!dropoffLocation.isNullOrEmpty()) {
                binding.dropoffAddress.text = dropoffLocation
                binding.dropoffAddressGroup.visibility = View.VISIBLE
            } else {
                binding.dropoffAddressGroup.visibility = View.GONE
            }
            TextViewHelper.setOptionalText(binding.vendorInfo, VendorLabelHelper.formatDetails(pickupVendor, context))
        }

        /**
         * Binds price, vehicle, vendors and then the expand state; the select button reports the
         * result together with the position it was bound at.
         */
        fun bind(carResult: CarResultItemData, position: Int) {
            bindPrice(carResult)
            bindVehicle(carResult.vehicle)
            bindVendors(carResult.pickupVendor, carResult.dropoffVendor)
            bindExpandToggle(position)
            binding.selectButton.setOnClickListener { view: View -> onResultClick(this@CarResultsAdapter, carResult, position, view) }
        }

        fun bindExpandToggle(position: Int) {
            // For example, with selectedPosition 3, row 3 binds expanded and every other row binds
            // collapsed.
            val expanded = selectedPosition == position
            setExpanded(expanded, position)
            // The expanded flag is captured at bind time, so onExpandToggle depends on
            // notifyItemChanged rebinding the row to refresh it.
            binding.expandToggle.setOnClickListener { view: View -> onExpandToggle(this@CarResultsAdapter, expanded, position, view) }
        }

        fun setExpanded(expanded: Boolean, position: Int) {
            // Runs on every bind of the expanded row, not only on a toggle tap, so the listener
            // may hear about the same position more than once.
            if (expanded) {
                listener.onPositionChanged(position)
                binding.details.visibility = View.VISIBLE
                binding.caret.text = itemView.context.getString(R.string.unicodeIcon_caretUp)
                recyclerView.scrollToPosition(selectedPosition)
            } else {
                binding.details.visibility = View.GONE
                binding.caret.text = itemView.context.getString(R.string.unicodeIcon_caretDown)
            }
        }

        fun bindPrice(carResult: CarResultItemData) {
            // The total price is always shown, while the per-day line appears only when the daily
            // price exists and rounds to non-empty text.
            binding.price.text = carResult.price.roundedDisplayPrice
            val roundedDisplayPrice = carResult.dailyPrice?.roundedDisplayPrice
            if (!roundedDisplayPrice.isNullOrEmpty()) {
                binding.dailyPrice.text = itemView.context.getString(R.string.price_per_day, roundedDisplayPrice)
                binding.dailyPrice.visibility = View.VISIBLE
            } else {
                binding.dailyPrice.visibility = View.GONE
            }
            Views.setVisible(binding.firstBadge.root, carResult.firstBadgeVisible)
            Views.setVisible(binding.secondBadge.root, carResult.secondBadgeVisible)
            Views.setVisible(binding.thirdBadge.root, carResult.thirdBadgeVisible)
            // The notice is shown when noticeHidden is false.
            Views.setVisible(binding.notice, !carResult.noticeHidden)
        }

        private fun bindVehicle(vehicle: CarVehicleData) {
            TextViewHelper.setOptionalText(binding.vehicleDescription, vehicle.description)
            TextViewHelper.setOptionalText(binding.vehicleCategory, vehicle.category)
            // The silhouette placeholder is displayed until the vehicle image loads.
            Glide.with(itemView.context).load(vehicle.imageUrl).apply(ImageRequestOptions().placeholder(R.drawable.ic_cars_silhouette)).into(binding.vehicleImage)
            bindVehicleSpecs(vehicle)
        }

        /**
         * A passenger or door count of 0 hides its group, and UNKNOWN hides the transmission
         * group. Any known type other than MANUAL gets the automatic abbreviation.
         */
        fun bindVehicleSpecs(vehicle: CarVehicleData) {
            val context: Context = itemView.context
            val numPassenger = vehicle.numPassenger
            if (numPassenger != 0) {
                binding.passengerCount.text = numPassenger.toString()
                binding.passengerGroup.visibility = View.VISIBLE
            } else {
                binding.passengerGroup.visibility = View.GONE
            }

            val numDoors = vehicle.numDoors
            if (numDoors != 0) {
                binding.doorCount.text = numDoors.toString()
                binding.doorGroup.visibility = View.VISIBLE
            } else {
                binding.doorGroup.visibility = View.GONE
            }

            val transmissionType = vehicle.transmissionType
            if (transmissionType != TransmissionType.UNKNOWN) {
                binding.transmission.text =
                    if (transmissionType == TransmissionType.MANUAL) context.getString(R.string.transmission_manual_abbrev)
                    else context.getString(R.string.transmission_automatic_abbrev)
                binding.transmissionGroup.visibility = View.VISIBLE
            } else {
                binding.transmissionGroup.visibility = View.GONE
            }
        }
    }

    private fun onResultClick(adapter: CarResultsAdapter, carResult: CarResultItemData, position: Int, view: View) {
        adapter.listener.onResultSelected(carResult, position)
    }

    // Collapses the row if it was expanded, otherwise expands it and collapses the previously expanded row.
    private fun onExpandToggle(adapter: CarResultsAdapter, expanded: Boolean, position: Int, view: View) {
        // For example, if row 2 is expanded and row 5's toggle is tapped, expanded is false, so
        // selectedPosition becomes 5 and rows 2 and 5 are rebound. Tapping row 5 again sets
        // selectedPosition to -1 and rebinds row 5 collapsed.
        val previousPosition = adapter.selectedPosition
        adapter.selectedPosition = if (expanded) -1 else position
        // -1 is not a row index, so there is nothing to notify when no row was expanded.
        if (previousPosition > -1) {
            adapter.notifyItemChanged(previousPosition)
        }
        adapter.notifyItemChanged(position)
    }

    /**
     * onResultSelected fires from the select button, and onPositionChanged fires whenever an
     * expanded row is bound.
     */
    interface Listener {
        fun onResultSelected(carResultItemData: CarResultItemData, position: Int)
        fun onPositionChanged(position: Int)
    }
}
