/*
 * Shows a description, a value and a unit, filled from XML attributes in the constructor and later
 * through setValueAndUnit. An empty or null value shows "--" and hides the unit while still
 * reserving its space.
 */
package com.dravavo.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.StyleableAttributes;

public class QuantityDisplay extends LinearLayout {

    private TextView descriptionView;
    private TextView valueView;
    private TextView unitView;

    public QuantityDisplay(Context context) {
        // This constructor delegates so the layout is inflated and the text views are found.
        this(context, null);
    }

    public QuantityDisplay(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.widget_quantity_display, this, true);

        descriptionView = findViewById(R.id.quantityDisplay_textView_description);
        valueView = findViewById(R.id.quantityDisplay_textView_value);
        unitView = findViewById(R.id.quantityDisplay_textView_unit);

        // With null attrs from the one-argument constructor, every attribute reads as null, so the
        // view starts with no description and "--".
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableAttributes.StyleableAttrs.QuantityDisplay);
        setDescription(typedArray.getString(R.styleable.QuantityDisplay_quantityDescription));
        setValueAndUnit(typedArray.getString(R.styleable.QuantityDisplay_quantityValue), typedArray.getString(R.styleable.QuantityDisplay_quantityUnit));

        typedArray.recycle();
    }

    private void setDescription(String description) {
        descriptionView.setText(description);
    }

    private void setValue(String value) {
        if (org.apache.commons.lang3.StringUtils.isEmpty((CharSequence) value)) {
            // INVISIBLE rather than GONE keeps the unit's space; e.g. setValueAndUnit("", "km")
            // still stores "km" but hides it.
            valueView.setText("--");
            unitView.setVisibility(View.INVISIBLE);
        } else {
            valueView.setText(value);
            unitView.setVisibility(View.VISIBLE);
        }
    }

    private void setUnit(String unit) {
        unitView.setText(unit);
    }

    /**
     * The value is set first so that it decides the unit's visibility. The unit text is stored
     * either way, so a later non-empty value shows it.
     */
    public final void setValueAndUnit(String value, String unit) {
        setValue(value);
        setUnit(unit);
    }
}
