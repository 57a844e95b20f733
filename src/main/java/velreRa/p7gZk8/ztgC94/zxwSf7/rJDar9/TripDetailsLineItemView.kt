/*
 * A single label and value row: XML attributes may preset the label and a shared text appearance
 * at inflation, and the setters later fill the value, collapsing the whole row when the value is
 * blank.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.rJDar9

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import unnamed.R
import unnamed.TripDetailsLineItemBinding
import unnamed.applyTextAppearance

class TripDetailsLineItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  private val binding: TripDetailsLineItemBinding =
    TripDetailsLineItemBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    attrs?.let {
      context.obtainStyledAttributes(it, R.styleable.TripDetailsLineItemView).apply {
        // index 0: label text, index 1: text appearance for label and value
        if (hasValue(0)) {
          binding.label.text = getString(0)
        }
        if (hasValue(1)) {
          binding.label.applyTextAppearance(getResourceId(1, -1))
          binding.value.applyTextAppearance(getResourceId(1, -1))
        }
        // The TypedArray is released only after both indices are read; reading from it past this
        // point is not allowed.
        recycle()
      }
    }
  }

  fun setLineItem(description: String, value: String) {
    binding.label.text = description
    setLineItemValue(value)
  }

  fun setLineItemValue(value: String) {
    // isBlank also counts whitespace, so "  " sets GONE and leaves the previous value text
    // unchanged.
    if (value.isBlank()) {
      visibility = View.GONE
    } else {
      visibility = View.VISIBLE
      binding.value.text = value
    }
  }
}
