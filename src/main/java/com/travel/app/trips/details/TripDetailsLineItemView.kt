/*
 * Builds a one-row description and value pair whose texts can come from XML attributes or from
 * code. The whole row hides itself when the value is one that f85.O3 accepts.
 */
package com.travel.app.trips.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import unnamed.FQ5
import unnamed.R
import unnamed.TripDetailsLineItemBinding
import unnamed.f85

class TripDetailsLineItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * The layout is attached to this view. This initializer runs before the init block, so init
     * can already fill the texts.
     */
    val binding = TripDetailsLineItemBinding.inflate(LayoutInflater.from(context),
            this, true)

    init {
        attrs?.let {
            // This runs only when the view is inflated with attributes. Indexes 0 and 1 are
            // positions in the TripDetailsLineItemView styleable array.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.TripDetailsLineItemView)

            if (typedArray.hasValue(0)) {
                binding.descriptionText.text = typedArray.getString(0)
            }

            if (typedArray.hasValue(1)) {
                // Both the description and the value get the same resource id from attribute 1.
                FQ5.s(binding.descriptionText, typedArray.getResourceId(1, -1))
                FQ5.s(binding.valueText, typedArray.getResourceId(1, -1))
            }

            // The typed array must be recycled once reading is done and must not be used
            // afterwards.
            typedArray.recycle()
        }
    }

    fun setLineItem(description: String, value: String) {
        binding.descriptionText.text = description

        setLineItemValue(value)
    }

    /**
     * The whole row is hidden, description included. While it is hidden, the old value text stays
     * in place. A later value that f85.O3 rejects makes the row visible again.
     */
    fun setLineItemValue(value: String) {
        if (f85.O3(value)) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE

            binding.valueText.text = value
        }
    }
}
