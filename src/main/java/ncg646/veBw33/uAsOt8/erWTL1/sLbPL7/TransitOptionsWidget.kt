/*
 * Draws a trip header from a bound layout: origin, optional destination, duration and a loading
 * indicator, each shown or hidden through the setters below. Clicks on the origin and destination
 * buttons pass the current `transitRequestParams` to the listener. Both `transitRequestParams` and
 * the listener are `lateinit`, so both must be set before the first click; otherwise the click
 * throws `UninitializedPropertyAccessException`.
 */
package ncg646.veBw33.uAsOt8.erWTL1.sLbPL7

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.dravavo.app.connection.request.params.TransitRequestParams

import unnamed.TransitOptionsBinding
import unnamed.setShown
import unnamed.setVisible

class TransitOptionsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with `attachToRoot` set to true, so its views become children of this
     * `FrameLayout`.
     */
    private val binding: TransitOptionsBinding =
        TransitOptionsBinding.inflate(LayoutInflater.from(context), this, true)

    lateinit var transitRequestParams: TransitRequestParams
    private lateinit var listener: TransitOptionsListener

    /**
     * The lambdas read the listener and the params only at click time, so setting them after
     * construction is enough.
     */
    init {
        binding.originButton.setOnClickListener {
            listener.onOriginRequested(transitRequestParams)
        }

        binding.destinationButton.setOnClickListener {
            listener.onDestinationRequested(transitRequestParams)
        }
    }

    fun hideDestinationButton() {
        // This hides the button through the `setShown` helper, while `setDestinationVisible` sets
        // its visibility directly.
        binding.destinationButton.setShown(false)
    }

    fun hideDurationText() {
        binding.durationText.visibility = GONE
    }

    fun setLoadingVisible(show: Boolean) {
        binding.loadingIndicator.visibility = if (show) VISIBLE else GONE
    }

    fun setDestinationVisible(show: Boolean) {
        binding.destinationButton.visibility = if (show) VISIBLE else GONE
    }

    /**
     * An empty string hides the label and text and shows the placeholder. A later non-empty value
     * sets the text, shows the label and text again and hides the placeholder.
     */
    fun setDestinationText(destination: String) {
        binding.apply {
            if (destination.isNotEmpty()) {
                destinationText.text = destination
                setVisible(true, destinationLabel, destinationText)
                destinationPlaceholder.visibility = GONE
            } else {
                setVisible(false, destinationLabel, destinationText)
                destinationPlaceholder.visibility = VISIBLE
            }
        }
    }

    /**
     * This always makes the text visible again, undoing `hideDurationText`, even when the duration
     * is empty.
     */
    fun setDurationText(duration: String) {
        binding.apply {
            durationText.visibility = VISIBLE
            durationText.text = duration
        }
    }

    /**
     * Once this is called, the origin placeholder stays hidden; unlike the destination, an empty
     * label does not bring it back.
     */
    fun setOriginText(originLabel: String) {
        binding.apply {
            originPlaceholder.visibility = GONE
            originText.visibility = VISIBLE
            originText.text = originLabel
        }
    }

    fun setListener(transitOptionsListener: TransitOptionsListener) {
        listener = transitOptionsListener
    }

    interface TransitOptionsListener {
        fun onOriginRequested(requestParams: TransitRequestParams)
        fun onDestinationRequested(requestParams: TransitRequestParams)
    }
}
