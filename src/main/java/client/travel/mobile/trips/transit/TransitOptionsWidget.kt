/*
 * Compact view showing a route's origin, destination, duration and subtitle, inflated from
 * TransitOptionsBinding and attached to itself. The origin and destination buttons forward clicks
 * to a Listener along with the current transitRequestParams, so both lateinit properties must be
 * set before either button is clicked. The remaining methods only switch text and visibility, each
 * label paired with its own hint.
 */
package client.travel.mobile.trips.transit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dravavo.app.connection.request.params.TransitRequestParams
import unnamed.TransitOptionsBinding
import unnamed.ViewUtils

public class TransitOptionsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * FrameLayout.
     */
    private val binding: TransitOptionsBinding =
        TransitOptionsBinding.inflate(LayoutInflater.from(context), this, true)
    lateinit var listener: Listener
    lateinit var transitRequestParams: TransitRequestParams

    init {
        // The params are read when a click happens, not when the listener is registered, so later
        // assignments to transitRequestParams are picked up.
        binding.originButton.setOnClickListener(View.OnClickListener { view: View? ->
            listener.onOriginSelected(
                transitRequestParams
            )
        })
        binding.destinationButton.setOnClickListener(View.OnClickListener { view: View? ->
            listener.onDestinationSelected(
                transitRequestParams
            )
        })
    }

    fun hideDestination() {
        ViewUtils.setVisible(binding.destinationButton, false)
    }

    /**
     * Stays hidden until setDurationText makes it visible again.
     */
    fun hideDuration() {
        binding.durationText.visibility = GONE
    }

    fun setSubtitleVisible(visible: Boolean) {
        binding.subtitleText.visibility = if (visible) VISIBLE else GONE
    }

    fun setDestinationVisible(visible: Boolean) {
        binding.destinationButton.visibility = if (visible) VISIBLE else GONE
    }

    fun setDestinationText(destination: String) {
        val binding: TransitOptionsBinding = binding
        // A non-empty label sets the text, shows the label and text again and hides the hint.
        if (destination.length > 0) {
            binding.destinationText.setText(destination)
            ViewUtils.setViewsVisible(true, binding.destinationLabel, binding.destinationText)
            binding.destinationHint.visibility = GONE
            return
        }
        // Without a destination only the hint is shown
        ViewUtils.setViewsVisible(
            false,
            binding.destinationLabel,
            binding.destinationText
        )
        binding.destinationHint.visibility = VISIBLE
    }

    fun setDurationText(duration: String) {
        val binding: TransitOptionsBinding = binding
        binding.durationText.visibility = VISIBLE
        binding.durationText.setText(duration)
    }

    /**
     * Showing an origin hides its hint, and no method here shows the hint again.
     */
    fun setOriginText(originLabel: String) {
        val binding: TransitOptionsBinding = binding
        binding.originHint.visibility = GONE
        binding.originText.visibility = VISIBLE
        binding.originText.setText(originLabel)
    }

    /**
     * Implemented by the host; each method receives the widget's current params.
     */
    interface Listener {
        fun onOriginSelected(requestParams: TransitRequestParams)
        fun onDestinationSelected(requestParams: TransitRequestParams)
    }
}
