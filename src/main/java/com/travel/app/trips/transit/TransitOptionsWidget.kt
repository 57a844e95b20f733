/*
 * Compound view that inflates its binding into itself and shows an origin and destination pair
 * with an optional duration, indicator and destination action. Taps on the origin and on the
 * destination action are forwarded to the listener together with the current transitRequestParams.
 * Both lateinit properties must be assigned before either view is clicked, or Kotlin throws when
 * they are read. The remaining methods only toggle the visibility and text of bound views.
 */
package com.travel.app.trips.transit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dravavo.app.connection.request.params.TransitRequestParams
import unnamed.TransitOptionsBinding
import unnamed.showIf
import unnamed.showViewsIf

class TransitOptionsWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true for attachToParent adds the inflated layout as a child of this FrameLayout.
     */
    private val binding = TransitOptionsBinding.inflate(LayoutInflater.from(context), this, true)
    lateinit var listener: TransitOptionsListener
    lateinit var transitRequestParams: TransitRequestParams

    init {
        // The lambdas read listener and transitRequestParams at click time rather than in init, so
        // assigning them after construction is enough.
        binding.origin.setOnClickListener { listener.onOriginRequested(transitRequestParams) }
        binding.destinationAction.setOnClickListener { listener.onDestinationRequested(transitRequestParams) }
    }

    fun setIndicatorVisible(indicatorVisible: Boolean) {
        binding.indicator.visibility = if (indicatorVisible) View.VISIBLE else View.GONE
    }

    fun hideDestinationAction() {
        binding.destinationAction.showIf(false)
    }

    fun showDuration(duration: String) {
        binding.duration.visibility = View.VISIBLE
        binding.duration.text = duration
    }

    fun hideDuration() {
        binding.duration.visibility = View.GONE
    }

    fun showOrigin(originString: String) {
        // The hint is hidden whenever text is shown, and no method here brings the origin hint
        // back.
        binding.originHint.visibility = View.GONE
        binding.originText.visibility = View.VISIBLE
        binding.originText.text = originString
    }

    fun showDestination(destination: String) {
        // A non-empty destination updates the text and shows it in place of the hint, undoing
        // the hidden state left by an earlier empty value.
        if (destination.isNotEmpty()) {
            binding.destinationText.text = destination
            showViewsIf(true, binding.destinationInput, binding.destinationText)
            binding.destinationHint.visibility = View.GONE
        } else {
            // An empty value hides the input and text and shows the hint, but leaves the previous
            // text in place.
            showViewsIf(false, binding.destinationInput, binding.destinationText)
            binding.destinationHint.visibility = View.VISIBLE
        }
    }

    fun setDestinationActionVisible(visible: Boolean) {
        binding.destinationAction.visibility = if (visible) View.VISIBLE else View.GONE
    }

    interface TransitOptionsListener {
        fun onOriginRequested(requestParams: TransitRequestParams)

        fun onDestinationRequested(requestParams: TransitRequestParams)
    }
}
