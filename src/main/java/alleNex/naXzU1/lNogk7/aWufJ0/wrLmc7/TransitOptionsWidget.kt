/*
 * A compound FrameLayout that inflates the transit options layout into itself and shows one
 * route's duration, origin, destination and status. The route and alternate buttons pass
 * transitRequestParams to the listener. Both lateinit properties must be set before either button
 * is tapped, or reading them throws. The other methods only toggle view visibility and text.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.wrLmc7

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.dravavo.app.connection.request.params.TransitRequestParams

import unnamed.StabilityMarker
import unnamed.TransitOptionsBinding
import unnamed.ViewUtils

@StabilityMarker(parameters = 0)
class TransitOptionsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Attached to this layout on inflation, so the widget's children come from this binding.
     */
    private val binding: TransitOptionsBinding =
        TransitOptionsBinding.inflate(LayoutInflater.from(context), this, true)

    lateinit var listener: TransitOptionsListener

    lateinit var transitRequestParams: TransitRequestParams

    init {
        // The click handlers read listener and transitRequestParams at tap time, not at init, so
        // both can be assigned after construction.
        binding.routeButton.setOnClickListener { listener.onRouteClicked(transitRequestParams) }
        binding.alternateButton.setOnClickListener { listener.onAlternateRouteClicked(transitRequestParams) }
    }

    fun setDuration(duration: String) {
        binding.durationText.visibility = View.VISIBLE
        binding.durationText.text = duration
    }

    /**
     * Setting an origin swaps the header for the origin text, and nothing here shows the header
     * again.
     */
    fun setOrigin(originLabel: String) {
        binding.originHeader.visibility = View.GONE
        binding.originText.visibility = View.VISIBLE
        binding.originText.text = originLabel
    }

    fun setDestination(destination: String) {
        // An empty destination hides the label and text and shows the hint instead. A later
        // non-empty call sets the text and shows those views again.
        if (destination.isNotEmpty()) {
            binding.destinationText.text = destination
            ViewUtils.setViewsVisible(true, binding.destinationLabel, binding.destinationText)
            binding.destinationHint.visibility = View.GONE
        } else {
            ViewUtils.setViewsVisible(false, binding.destinationLabel, binding.destinationText)
            binding.destinationHint.visibility = View.VISIBLE
        }
    }

    /**
     * This goes through ViewUtils, while setAlternateVisible sets GONE or VISIBLE directly on the
     * same button.
     */
    fun hideAlternateButton() {
        ViewUtils.setViewVisible(binding.alternateButton, false)
    }

    fun hideDuration() {
        binding.durationText.visibility = View.GONE
    }

    fun setAlternateVisible(visible: Boolean) {
        binding.alternateButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setStatusVisible(visible: Boolean) {
        binding.statusText.visibility = if (visible) View.VISIBLE else View.GONE
    }

    interface TransitOptionsListener {
        fun onRouteClicked(requestParams: TransitRequestParams)
        fun onAlternateRouteClicked(requestParams: TransitRequestParams)
    }

}
