/*
 * A reusable row that inflates a description label and a value label into itself, can style both
 * from XML attributes, and hides itself whenever it is given a blank value.
 */
package pelroLin.j2pY49.qOUUj5.rex169.g0sIt6

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import unnamed.R
import unnamed.TextViewUtils
import unnamed.TripDetailsLineItemBinding

class TripDetailsLineItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the labels become children of this layout; property
     * initializers run before init, so the init block can already write to binding.
     */
    private val binding: TripDetailsLineItemBinding =
            TripDetailsLineItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.TripDetailsLineItemView)
            // Attribute 0 holds the description text, attribute 1 the text appearance of both labels
            if (a.hasValue(0)) {
                binding.descriptionView.text = a.getString(0)
            }
            if (a.hasValue(1)) {
                TextViewUtils.setTextAppearance(
                        binding.descriptionView,
                        a.getResourceId(1, -1)
                )
                TextViewUtils.setTextAppearance(
                        binding.valueView,
                        a.getResourceId(1, -1)
                )
            }
            // Returns the TypedArray to the system pool; it has to come after every read from it.
            a.recycle()
        }
    }

    /**
     * The description is always written, but only the value decides whether the row is visible, so
     * a blank value hides the row even when it has a description.
     */
    fun setDescriptionAndValue(description: String, value: String) {
        binding.descriptionView.text = description
        setLineItemValue(value)
    }

    fun setLineItemValue(value: String) {
        // Both "" and whitespace-only text such as "  " count as blank; in that case the row
        // becomes GONE and the old value text stays in the view.
        if (value.isBlank()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            binding.valueView.text = value
        }
    }
}
