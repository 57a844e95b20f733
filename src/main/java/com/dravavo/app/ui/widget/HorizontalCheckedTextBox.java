/*
 * Builds a row of a check box and a label from its own layout, reading the label text and color
 * from XML attributes once in the constructor. A tap anywhere on the row flips the check box.
 * Callers read, set or listen to the checked state through methods that forward to the bound check
 * box, and setText replaces the label later.
 */
package com.dravavo.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravavo.app.R;
import com.dravavo.app.StyleableAttributes;
import com.dravavo.app.util.ViewUtils;

/**
 * Custom view that displays a checked box and a text message.
 */
public class HorizontalCheckedTextBox extends LinearLayout{

    @BindView(R.id.hctbCheckBox)
    CheckBox checkBox;

    @BindView(R.id.hctbTextView)
    TextView textView;

    private String text;
    private int textColor;

    private View rootView;

    public HorizontalCheckedTextBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflate layout
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this view itself, so rootView and the click
        // listener below belong to the whole row, not to a child.
        rootView = inflater.inflate(R.layout.widget_horizontal_checkedtextbox, this, true);
        ButterKnife.bind(this, rootView);

        // Make the whole layout clickable
        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling through setChecked also fires any listener given to
                // setOnCheckedChangeListener, so a tap on the row reports a change like a tap on
                // the box.
                checkBox.setChecked(!checkBox.isChecked());
            }
        });

        // The check box needs no extra click handling
        checkBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {}
        });

        // Get attributes
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableAttributes.StyleableAttrs.HorizontalCheckedTextBox, 0, 0);
        try {
            // When the attribute is absent, the color falls back to the theme's primary text color
            // as resolved by ViewUtils.
            textColor = typedArray.getColor(R.styleable.HorizontalCheckedTextBox_hctbTextColor, ViewUtils.resolveThemeColor(android.R.attr.textColorPrimary, context));
            text = typedArray.getString(R.styleable.HorizontalCheckedTextBox_hctbText);
        } finally {
            // Recycling in finally releases the TypedArray even when reading an attribute throws.
            typedArray.recycle();
        }

        // Update the values
        textView.setTextColor(textColor);
        textView.setText(text);
    }

    public boolean getIsChecked() {
        return checkBox.isChecked();
    }

    public void setIsChecked(boolean checkedState) {
        checkBox.setChecked(checkedState);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        checkBox.setOnCheckedChangeListener(listener);
    }

    public void setText(String text) {
        this.text = text;
        final TextView textView = findViewById(R.id.hctbTextView);
        textView.setText(this.text);
    }
}
