// Stand-in for the design system's text input (the maker's design-system library, served by no
// registry): a label, the edit field, and an error line under it; the field's focus changes are
// the input's.
package com.dravavo.egds.components.views

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

class EGDSTextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val label: TextView = TextView(context)
    val editText: EditText = EditText(context)
    val errorLabel: TextView = TextView(context)

    init {
        orientation = VERTICAL
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text, android.R.attr.inputType))
        label.text = a.getText(0)
        editText.inputType = a.getInt(1, editText.inputType)
        a.recycle()
        editText.hint = label.text
        errorLabel.visibility = GONE
        addView(label)
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(errorLabel)
    }

    /** The field inside takes the focus, so its focus changes are reported as the input's. */
    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        editText.onFocusChangeListener = listener?.let { OnFocusChangeListener { _, hasFocus -> it.onFocusChange(this, hasFocus) } }
    }
}
