/*
 * A frame layout that inflates its own binding, shows an origin, a destination and a duration, and
 * reports taps through a listener together with the request params it holds. Both listener and
 * transitRequestParams are lateinit, so both must be set before the first tap on the origin
 * container or the swap button, or the click handler throws.
 */
package garroFen.l2IVA9.fop471.crBRq8.bDrw77

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dravavo.app.connection.request.params.TransitRequestParams
import unnamed.TransitOptionsWidgetBinding
import unnamed.ViewUtils

class TransitOptionsWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var listener: TransitOptionsListener
    lateinit var transitRequestParams: TransitRequestParams

    private val binding: TransitOptionsWidgetBinding

    init {
        // With attachToRoot set to true, the inflated layout becomes a child of this frame.
        binding = TransitOptionsWidgetBinding.inflate(LayoutInflater.from(context), this, true)

        binding.originContainer.setOnClickListener { listener.onOriginSelected(transitRequestParams) }

        binding.swapButton.setOnClickListener { listener.onDestinationSelected(transitRequestParams) }
    }

    fun setListener(transitOptionsListener: TransitOptionsListener) {
        listener = transitOptionsListener
    }

    /**
     * Setting an origin always swaps the placeholder for the text, and nothing in this class
     * brings the placeholder back.
     */
    fun setOriginText(originLabel: String) {
        binding.originPlaceholder.visibility = View.GONE
        binding.originText.visibility = View.VISIBLE
        binding.originText.text = originLabel
    }

    fun setDestinationText(destination: String) {
        // A non-empty destination sets the text, shows its views and hides the placeholder.
        if (destination.isNotEmpty()) {
            ViewUtils.setAllVisible(true, binding.destinationTitle, binding.destinationText)
            binding.destinationPlaceholder.visibility = View.GONE
            binding.destinationText.text = destination
        } else {
            // without a destination, hide its views and show the placeholder
            ViewUtils.setAllVisible(false, binding.destinationTitle, binding.destinationText)

            binding.destinationPlaceholder.visibility = View.VISIBLE
        }
    }

    /**
     * The duration view is made visible on each call and is hidden only by hideInfoBadge.
     */
    fun setDurationText(duration: String) {
        binding.durationText.visibility = View.VISIBLE
        binding.durationText.text = duration
    }

    fun setLocationPanelVisible(show: Boolean) {
        binding.locationPanel.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setSwapButtonVisible(show: Boolean) {
        binding.swapButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun hideSwapButton() {
        ViewUtils.setVisible(binding.swapButton, false)
    }

    fun hideInfoBadge() {
        binding.durationText.visibility = View.GONE
    }

    /**
     * Callbacks receive the widget's transitRequestParams as it stands at tap time, so any changes
     * made to that object earlier are included.
     */
    interface TransitOptionsListener {
        fun onOriginSelected(requestParams: TransitRequestParams)
        fun onDestinationSelected(requestParams: TransitRequestParams)
    }
}
