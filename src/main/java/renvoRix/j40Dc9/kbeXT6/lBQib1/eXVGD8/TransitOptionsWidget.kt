/*
 * Shows a trip summary of origin, destination, stops and duration, and passes its search and edit
 * button clicks to a TransitOptionsListener. The host must call setListener and assign
 * transitRequestParams before either button is clicked, because both are lateinit and read on each
 * click. The other methods only toggle visibility or text on views in the inflated binding.
 */
package renvoRix.j40Dc9.kbeXT6.lBQib1.eXVGD8

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.dravavo.app.connection.request.params.TransitRequestParams

import kotlin.jvm.JvmOverloads

import unnamed.TransitOptionsBinding
import unnamed.ViewUtils

class TransitOptionsWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private
    /**
     * Inflated with attachToRoot true, so the layout is added as a child of this FrameLayout.
     */
    val binding: TransitOptionsBinding = TransitOptionsBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var listener: TransitOptionsListener
    lateinit var transitRequestParams: TransitRequestParams

    interface TransitOptionsListener {
        fun onSearch(requestParams: TransitRequestParams)

        fun onChange(requestParams: TransitRequestParams)
    }

    init {
        // The handlers read listener and transitRequestParams when clicked, not when registered,
        // so the host can set them after construction.
        binding.searchButton.setOnClickListener { listener.onSearch(transitRequestParams) }
        binding.editButton.setOnClickListener { listener.onChange(transitRequestParams) }
    }

    fun hideEditButton() {
        ViewUtils.setVisible(binding.editButton, false)
    }

    fun hideSubtitle() {
        binding.subtitle.visibility = View.GONE
    }

    fun setStopsVisible(show: Boolean) {
        binding.stops.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setEditVisible(show: Boolean) {
        binding.editButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setDestination(destination: String) {
        // A non-empty label shows the destination text and its icon and hides the missing
        // placeholder.
        if (destination.isNotEmpty()) {
            binding.destination.text = destination
            ViewUtils.setViewsVisible(true, binding.destinationIcon, binding.destination)
            binding.destinationMissing.visibility = View.GONE
        } else {
            // An empty destination hides its label and icon and shows the missing placeholder.
            ViewUtils.setViewsVisible(false, binding.destinationIcon, binding.destination)
            binding.destinationMissing.visibility = View.VISIBLE
        }
    }

    fun setDuration(duration: String) {
        binding.subtitle.visibility = View.VISIBLE
        binding.subtitle.text = duration
    }

    fun setOrigin(originLabel: String) {
        // Once an origin label is set, the placeholder is hidden, and no method in this class
        // shows it again.
        binding.originPlaceholder.visibility = View.GONE
        binding.origin.visibility = View.VISIBLE
        binding.origin.text = originLabel
    }

    fun setListener(transitOptionsListener: TransitOptionsListener) {
        listener = transitOptionsListener
    }
}
