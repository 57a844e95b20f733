/*
 * Hosts a transit options layout inflated through view binding and forwards its two button clicks,
 * together with the current transitRequestParams, to a TransitOptionsListener. Both
 * transitRequestParams and the listener are lateinit and are read on click, so callers must set
 * both before a button can be tapped. The remaining methods toggle the visibility and text of the
 * warning, duration, origin and destination views.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.ihFGm1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.dravavo.app.connection.request.params.TransitRequestParams

import unnamed.TransitOptionsBinding
import unnamed.ViewUtils

class TransitOptionsWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: TransitOptionsBinding
    lateinit var transitRequestParams: TransitRequestParams
    private lateinit var listener: TransitOptionsListener

    init {
        // Attaches the inflated layout to this frame, so the buttons can have listeners wired
        // right away.
        binding = TransitOptionsBinding.inflate(LayoutInflater.from(context), this, true)

        binding.primaryButton.setOnClickListener { view -> handlePrimaryClick(view) }
        binding.secondaryButton.setOnClickListener{ view -> handleSecondaryClick(view) }
    }

    private fun handlePrimaryClick(view: View) {
        listener.onPrimaryAction(transitRequestParams)
    }

    private fun handleSecondaryClick(view: View) {
        listener.onSecondaryAction(transitRequestParams)
    }

    fun setWarningVisible(visible: Boolean) {
        binding.warningView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSecondaryActionVisible(visible: Boolean) {
        binding.secondaryButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setListener(transitOptionsListener: TransitOptionsListener) {
        this.listener = transitOptionsListener
    }

    fun hideSecondaryAction() {
        ViewUtils.setVisible(binding.secondaryButton, false)
    }

    fun hideDuration() {
        binding.durationText.visibility = View.GONE
    }

    /**
     * Empty text hides the destination label and value and shows the placeholder. Any non-empty
     * text reverses this.
     */
    fun setDestination(destinationText: String) {
        // Empty text hides the label and value and shows the placeholder; a later non-empty call
        // sets the text and shows them again.
        if (destinationText.length > 0) {
            binding.destinationText.text = destinationText
            ViewUtils.setGroupVisible(true, binding.destinationLabel, binding.destinationText)
            binding.destinationEmptyText.visibility = View.GONE
        } else {
            ViewUtils.setGroupVisible(false, binding.destinationLabel, binding.destinationText)
            binding.destinationEmptyText.visibility = View.VISIBLE
        }
    }

    fun showDuration(duration: String) {
        binding.durationText.visibility = View.VISIBLE
        binding.durationText.text = duration
    }

    /**
     * Origin has no empty case: every call, even with empty text, hides the placeholder and shows
     * the value.
     */
    fun setOrigin(location: String) {
        binding.originEmptyText.visibility = View.GONE
        binding.originText.visibility = View.VISIBLE
        binding.originText.text = location
    }

    /**
     * Both callbacks receive the widget's current params object itself, not a copy.
     */
    interface TransitOptionsListener {
        fun onPrimaryAction(requestParams: TransitRequestParams)
        fun onSecondaryAction(requestParams: TransitRequestParams)
    }
}
