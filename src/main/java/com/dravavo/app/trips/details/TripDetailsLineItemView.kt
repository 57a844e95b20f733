/*
 * Shows one label and value row, inflated from view_price_line_item into this LinearLayout. XML
 * attributes can set the label text and one text style that applies to both the label and the
 * value. Child views are looked up once and then cached. setLineItemValue hides the whole row when
 * the value is blank.
 */
package com.dravavo.app.trips.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import styleable.LineItemStyleable
import com.dravavo.app.R
import util.setTextStyle

class TripDetailsLineItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val viewCache = LinkedHashMap<Int, View>()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_price_line_item, this, true)

        // attrs is null when the view is built in code, and then no styling is applied.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, LineItemStyleable.LINE_ITEM_STYLEABLE)

            // Attribute 0 is the label text, attribute 1 the text appearance of label and value
            if (typedArray.hasValue(0)) {
                (findCachedView(R.id.lineItemLabel) as TextView).text = typedArray.getString(0)
            }
            // The same style resource goes to both label and value; -1 is passed as the default if
            // the resource cannot be resolved.
            if (typedArray.hasValue(1)) {
                (findCachedView(R.id.lineItemLabel) as TextView).setTextStyle(typedArray.getResourceId(1, -1))
                (findCachedView(R.id.lineItemValue) as TextView).setTextStyle(typedArray.getResourceId(1, -1))
            }

            // Recycling must come after all reads, because the TypedArray cannot be used once
            // recycled.
            typedArray.recycle()
        }
    }

    /**
     * Same as findViewById(id), but caches the view when first found so that the view is cached on subsequent request by resource id
     */
    fun findCachedView(id: Int): View? {
        // A null result is not cached, so a missing id is queried again next time.
        return viewCache[id] ?: findViewById<View>(id).also {
            if(it != null) viewCache[id] = it
        }
    }

    fun setLabelAndValue(label: String, lineItemValue: String) {
        (findCachedView(R.id.lineItemLabel) as TextView).text = label
        setLineItemValue(lineItemValue)
    }

    /**
     * A blank value such as "  " sets the whole row to GONE, label included, and leaves the old
     * value text in place. A later non-blank value shows the row again.
     */
    fun setLineItemValue(value: String) {
        if (value.isBlank()) {
            this.visibility = View.GONE
        } else {
            this.visibility = View.VISIBLE
            (findCachedView(R.id.lineItemValue) as TextView).text = value
        }
    }
}
