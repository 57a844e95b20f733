/*
 * A reusable row that shows a description label and a value label, inflated from its binding
 * straight into this LinearLayout. XML attributes can preset the description text and one text
 * appearance shared by both labels. Callers then set the value, which also decides whether the
 * whole row is shown.
 */
package renvoRix.j40Dc9.kbeXT6.lBQib1.hIAmn1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dravavo.app.R
import unnamed.TextAppearanceUtils
import unnamed.TripDetailsLineItemBinding

class TripDetailsLineItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block so the labels already exist when the styled attributes are
     * applied; attachToRoot true makes them children of this layout.
     */
    private val binding = TripDetailsLineItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        attrs?.let {
            // The TypedArray must be recycled once it has been read, which happens after both
            // attribute checks.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.TripDetailsLineItemView)
            // index 0: description text
            if (typedArray.hasValue(0)) {
                binding.lineItemDescription.text = typedArray.getString(0)
            }
            // index 1: style resource applied to both the description and the value
            if (typedArray.hasValue(1)) {
                // The -1 fallback is never used because hasValue has already confirmed the
                // attribute is present.
                TextAppearanceUtils.setAppearance(
                    binding.lineItemDescription,
                    typedArray.getResourceId(1, -1)
                )
                TextAppearanceUtils.setAppearance(
                    binding.lineItemValue,
                    typedArray.getResourceId(1, -1)
                )
            }
            typedArray.recycle()
        }
    }

    /**
     * The description is always written, even when the value turns out blank and the row is
     * hidden.
     */
    fun setDescriptionAndValue(description: String, value: String) {
        binding.lineItemDescription.text = description
        setLineItemValue(value)
    }

    fun setLineItemValue(value: String) {
        // A blank value such as "" or "  " hides the entire row, description included, and leaves
        // the previous value text in place.
        if (value.isBlank()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            binding.lineItemValue.text = value
        }
    }
}
