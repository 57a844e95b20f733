/*
 * A FrameLayout that inflates the transit options layout through view binding and exposes setters
 * that switch fields between placeholder and real text and show or hide progress, duration and the
 * secondary button. Both button clicks are forwarded to `listener` together with
 * `transitRequestParams`. Both lateinit properties must be assigned before a button is tapped, or
 * the click throws an UninitializedPropertyAccessException.
 */
package elrolia.cYYl96.wCJe34.kMej00.cUzq51

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dravavo.app.connection.request.params.TransitRequestParams
import unnamed.TransitOptionsBinding
import unnamed.setButtonEnabled
import unnamed.setViewsVisible

class TransitOptionsWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent set to true adds the layout's views as children of this
     * FrameLayout.
     */
    private val binding: TransitOptionsBinding = TransitOptionsBinding.inflate(LayoutInflater.from(context), this, true)

    lateinit var transitRequestParams: TransitRequestParams

    /**
     * Once a label is set, nothing in this class brings the origin placeholder back.
     */
    fun setOriginLabel(originLabel: String) {
        with(binding) {
            originPlaceholder.visibility = View.GONE
            originText.visibility = View.VISIBLE
            originText.text = originLabel
        }
    }

    fun setDestination(destination: String) {
        with(binding) {
            when {
                // An empty destination hides both the header and the text and shows the
                // placeholder in their place; a non-empty value sets the text, shows the
                // header and the text again and hides the placeholder.
                destination.isNotEmpty() -> {
                    destinationText.text = destination
                    setViewsVisible(true, destinationHeader, destinationText)
                    destinationPlaceholder.visibility = View.GONE
                }
                else -> {
                    setViewsVisible(false, destinationHeader, destinationText)
                    destinationPlaceholder.visibility = View.VISIBLE
                }
            }
        }
    }

    fun setProgressVisible(show: Boolean) {
        with(binding) {
            progress.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    fun setSecondaryButtonVisible(show: Boolean) {
        with(binding) {
            secondaryButton.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    fun disableSecondaryButton() {
        // Nothing in this class re-enables the button after this call.
        binding.secondaryButton.setButtonEnabled(false)
    }

    fun setDurationText(duration: String) {
        with(binding) {
            durationText.visibility = View.VISIBLE
            durationText.text = duration
        }
    }

    fun hideDuration() {
        with(binding) {
            durationText.visibility = View.GONE
        }
    }

    lateinit var listener: TransitOptionsListener

    /**
     * The listeners are registered once, during construction. Each lambda reads listener and
     * transitRequestParams only when clicked, so both can be assigned after the widget is built.
     */
    init {
        with(binding) {
            primaryButton.setOnClickListener { listener.onPrimaryClick(transitRequestParams) }
            secondaryButton.setOnClickListener { listener.onSecondaryClick(transitRequestParams) }
        }
    }

    interface TransitOptionsListener {
        fun onPrimaryClick(requestParams: TransitRequestParams)
        fun onSecondaryClick(requestParams: TransitRequestParams)
    }
}
