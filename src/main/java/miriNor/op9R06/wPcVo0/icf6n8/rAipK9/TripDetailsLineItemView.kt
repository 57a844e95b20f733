/*
 * Shows one description/value pair inflated from its binding, styles both texts from XML
 * attributes and lets callers set the text at run time, where a blank value collapses the whole
 * row.
 */
package miriNor.op9R06.wPcVo0.icf6n8.rAipK9

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.widget.TextViewCompat
import com.dravavo.app.R
import unnamed.TripDetailsLineItemBinding

/**
 * A single description/value row; the row hides itself while the value is blank.
 */
class TripDetailsLineItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflates with attachToRoot true, so the row's children are added to this LinearLayout
     * itself.
     */
    private val binding = TripDetailsLineItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.TripDetailsLineItemView)
            // Index 0 holds the description text, index 1 the text appearance used for both texts.
            if (typedArray.hasValue(0)) {
                binding.descriptionText.text = typedArray.getString(0)
            }
            if (typedArray.hasValue(1)) {
                TextViewCompat.setTextAppearance(binding.descriptionText, typedArray.getResourceId(1, -1))
                TextViewCompat.setTextAppearance(binding.valueText, typedArray.getResourceId(1, -1))
            }
            // Recycling must come after both reads, since the array cannot be read once it has
            // been recycled.
            typedArray.recycle()
        }
    }

    fun setLineItem(description: String, value: String) {
        binding.descriptionText.text = description
        setLineItemValue(value)
    }

    fun setLineItemValue(value: String) {
        // Blank covers empty and whitespace-only text, so "  " hides the row, and the old value
        // text stays in place while the row is hidden.
        if (value.isBlank()) {
            visibility = GONE
        }
        else {
            visibility = VISIBLE
            binding.valueText.text = value
        }
    }
}
