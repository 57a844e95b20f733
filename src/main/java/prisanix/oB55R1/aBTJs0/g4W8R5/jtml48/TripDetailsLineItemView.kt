/*
 * Shows one labelled row of trip details, a description beside a value, whose label and text
 * appearance can come from XML attributes and whose whole row hides itself when the value is
 * empty.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.jtml48

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import unnamed.ModuleR
import unnamed.StringUtils
import unnamed.TextViewHelper
import unnamed.TripDetailsLineItemBinding

class TripDetailsLineItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = TripDetailsLineItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, ModuleR.styleable.TripDetailsLineItemView)
            // Attribute index 0 supplies the description text and index 1 a text appearance that
            // is applied to both the description and the value; either one may be absent.
            if (typedArray.hasValue(0)) {
                binding.description.text = typedArray.getString(0)
            }

            if (typedArray.hasValue(1)) {
                val textAppearance = typedArray.getResourceId(1, -1)
                TextViewHelper.applyTextAppearance(binding.description, textAppearance)
                TextViewHelper.applyTextAppearance(binding.value, textAppearance)
            }

            typedArray.recycle()
        }
    }

    fun setDescriptionAndValue(description: String, value: String) {
        binding.description.text = description
        setLineItemValue(value)
    }

    fun setLineItemValue(value: String) {
        // An empty or null value sets the whole row to GONE, so setLineItemValue("") removes the
        // row from the layout, while a later non-empty value makes it visible again and fills it
        // in.
        if (StringUtils.isNullOrEmpty(value)) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            binding.value.text = value
        }
    }
}
