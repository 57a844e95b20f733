/*
 * Shows origin, destination and duration in a FrameLayout that inflates its binding into itself,
 * and sends search and details clicks to listener together with transitRequestParams. Both
 * lateinit fields must be set before either button is clicked, or the click handler throws
 * UninitializedPropertyAccessException. The other methods only change text and visibility, and the
 * origin and destination text each have a placeholder that is shown or hidden in turn.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.xVymZ4

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.dravavo.app.connection.request.params.TransitRequestParams

import unnamed.TransitWidgetBinding
import unnamed.setActive
import unnamed.setViewsVisible

internal class TransitOptionsWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding: TransitWidgetBinding = TransitWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Read only inside the click handlers, so assigning it at any time before the first click is
     * enough.
     */
    lateinit var listener: TransitOptionsListener
    lateinit var transitRequestParams: TransitRequestParams

    init {
        binding.searchButton.setOnClickListener {
            listener.onSearchRequested(transitRequestParams)
        }

        binding.detailsLink.setOnClickListener {
            listener.onDetailsRequested(transitRequestParams)
        }
    }

    /**
     * Goes through setActive, while setDestinationVisible changes the visibility of the same
     * detailsLink view.
     */
    fun hideDestinationLink() {
        binding.detailsLink.setActive(false)
    }

    /**
     * setDuration makes the text visible again.
     */
    fun hideDuration() {
        binding.durationText.visibility = View.GONE
    }

    fun setDetailsVisible(visible: Boolean) {
        binding.detailsContainer.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setDestinationVisible(visible: Boolean) {
        binding.detailsLink.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * An empty destination hides both its label and its text and shows the placeholder. A
     * non-empty value shows them again and hides the placeholder.
     */
    fun setDestination(destination: String) {
        with(binding) {
            if (destination.isNotEmpty()) {
                destinationText.text = destination
                setViewsVisible(true, destinationLabel, destinationText)
                destinationPlaceholder.visibility = View.GONE
            } else {
                setViewsVisible(false, destinationLabel, destinationText)
                destinationPlaceholder.visibility = View.VISIBLE
            }
        }
    }

    fun setDuration(duration: String) {
        binding.durationText.visibility = View.VISIBLE
        binding.durationText.text = duration
    }

    /**
     * Unlike setDestination there is no empty case here: an empty label still hides the
     * placeholder and shows blank text.
     */
    fun setOrigin(originLabel: String) {
        binding.originPlaceholder.visibility = View.GONE
        binding.originText.visibility = View.VISIBLE
        binding.originText.text = originLabel
    }

    interface TransitOptionsListener {
        fun onSearchRequested(requestParams: TransitRequestParams)
        fun onDetailsRequested(requestParams: TransitRequestParams)
    }
}
