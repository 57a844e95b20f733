package com.dravavo.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.StyleableAttributes;

public class InfoDisplay extends LinearLayout {

    private TextView descriptionView;
    private TextView valueView;

    public InfoDisplay(Context context) {
        // This constructor inflates nothing, so both text views stay null and setValue would
        // throw.
        super(context);
    }

    public InfoDisplay(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.widget_info_display, this, true);

        descriptionView = (TextView) findViewById(R.id.infoDisplay_textView_description);
        valueView = (TextView) findViewById(R.id.infoDisplay_textView_value);

        // Index 0 is the description and index 1 the value, read from the TripInfoDisplay
        // attribute set.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttributes.StyleableAttrs.TripInfoDisplay);
        final String description = a.getString(0);
        final String value = a.getString(1);
        descriptionView.setText(description);
        setValue(value);

        // The typed array is recycled only after both reads; an exception before this line skips
        // the recycle.
        a.recycle();
    }

    /**
     * Sets the displayed value to the specified string. If the specified string is empty, a placeholder is shown instead.
     * @param value The value to set
     */
    public void setValue(String value) {
        // An empty or absent value is shown as "--" so the row never looks blank.
        if (org.apache.a.c.e_2.a((CharSequence) value)) {
            valueView.setText("--");
        } else {
            valueView.setText(value);
        }
    }

    /**
     * Returns the width of the content, i.e. the space required for the longer of the description and value text views.
     *
     * @return The width of the content including padding
     */
    public int getContentWidth() {
        // Reads measured widths, so this returns 0 before the first measure pass.
        return Math.max(descriptionView.getMeasuredWidth(), valueView.getMeasuredWidth());
    }
}
