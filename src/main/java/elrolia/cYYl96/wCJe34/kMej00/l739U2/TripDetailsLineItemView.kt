/*
 * A LinearLayout that inflates a description label and a value label into itself. XML attributes
 * can preset the description text and apply one text appearance to both labels. At runtime,
 * setDetails or setLineItemValue fill the labels, and the whole row is hidden whenever the value
 * is blank.
 */
package elrolia.cYYl96.wCJe34.kMej00.l739U2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import kotlin.jvm.JvmOverloads
import unnamed.AppResources
import unnamed.StringUtils
import unnamed.TextViewStyles
import unnamed.ViewTripDetailsLineItemBinding

class TripDetailsLineItemView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewTripDetailsLineItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        attrs?.let { attributes ->
            val typedArray = context.obtainStyledAttributes(attributes, AppResources.Styleable.TripDetailsLineItemView)
            // Index 0 holds the description text, index 1 the text appearance for both labels
            if (typedArray.hasValue(0)) {
                binding.lineItemDescription.text = typedArray.getString(0)
            }
            if (typedArray.hasValue(1)) {
                TextViewStyles.setTextAppearance(binding.lineItemDescription, typedArray.getResourceId(1, -1))
                TextViewStyles.setTextAppearance(binding.lineItemValue, typedArray.getResourceId(1, -1))
            }
            typedArray.recycle()
        }
    }

    fun setDetails(description: String, value: String) {
        binding.lineItemDescription.text = description
        setLineItemValue(value)
    }

    fun setLineItemValue(value: String) {
        // A blank value hides the entire row instead of showing an empty label, and the previous
        // value text stays in place while hidden. A later non-blank value makes the row visible
        // again.
        if (StringUtils.isBlank(value)) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            binding.lineItemValue.text = value
        }
    }
}
