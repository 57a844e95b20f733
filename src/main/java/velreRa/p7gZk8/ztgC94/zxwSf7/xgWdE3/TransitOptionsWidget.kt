/*
 * A frame layout that inflates its binding into itself and exposes setters for origin,
 * destination, duration and the visibility of the transit container and secondary button. A
 * primary click asks the listener to search and a secondary click asks it to retry, and both pass
 * the current transitRequestParams. Both lateinit fields must be set before either button is
 * clicked, or the handler throws.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.xgWdE3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.dravavo.app.connection.request.params.TransitRequestParams

import unnamed.TransitOptionsBinding
import unnamed.setAllVisible
import unnamed.setVisible

class TransitOptionsWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: TransitOptionsBinding

    lateinit var transitRequestParams: TransitRequestParams

    /**
     * Set only through setListener. A click before that call throws because the field is
     * uninitialized.
     */
    private lateinit var listener: TransitOptionsListener

    init {
        binding = TransitOptionsBinding.inflate(LayoutInflater.from(context), this, true)
        binding.primaryButton.setOnClickListener { it: View? -> handlePrimaryClick(it) }
        binding.secondaryButton.setOnClickListener { it: View? -> handleSecondaryClick(it) }
    }

    private fun handlePrimaryClick(v: View?) {
        listener.onSearchRequested(transitRequestParams)
    }

    private fun handleSecondaryClick(v: View?) {
        listener.onRetryRequested(transitRequestParams)
    }

    fun hideSecondaryButton() {
        // Hides the button through the shared setVisible helper, while setSecondaryButtonVisible
        // sets visibility directly.
        setVisible(binding.secondaryButton, false)
    }

    fun hideDuration() {
        // Stays hidden until setDuration is called, which makes the text visible again.
        binding.durationText.visibility = GONE
    }

    fun setTransitVisible(show: Boolean) {
        binding.transitContainer.visibility = if (show) VISIBLE else GONE
    }

    fun setSecondaryButtonVisible(show: Boolean) {
        binding.secondaryButton.visibility = if (show) VISIBLE else GONE
    }

    /**
     * An empty destination hides its label and text and shows the placeholder. A later non-empty
     * value sets the text, shows them again and hides the placeholder.
     */
    fun setDestination(destination: String) {
        if (destination.length > 0) {
            binding.destinationText.text = destination
            setAllVisible(true, binding.destinationLabel, binding.destinationText)
            binding.destinationPlaceholder.visibility = GONE
        } else {
            setAllVisible(false, binding.destinationLabel, binding.destinationText)
            binding.destinationPlaceholder.visibility = VISIBLE
        }
    }

    fun setDuration(duration: String) {
        binding.durationText.visibility = VISIBLE
        binding.durationText.text = duration
    }

    fun setOrigin(originLabel: String) {
        // Unlike setDestination, this has no empty case, so an empty label still hides the
        // placeholder and shows a blank origin.
        binding.originPlaceholder.visibility = GONE
        binding.originText.visibility = VISIBLE
        binding.originText.text = originLabel
    }

    fun setListener(transitOptionsListener: TransitOptionsListener) {
        listener = transitOptionsListener
    }

    interface TransitOptionsListener {
        fun onSearchRequested(requestParams: TransitRequestParams)
        fun onRetryRequested(requestParams: TransitRequestParams)
    }
}
