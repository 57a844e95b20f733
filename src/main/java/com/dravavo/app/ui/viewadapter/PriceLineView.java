/*
 * Wraps one inflated price line and looks up its label and value views once. The setters change
 * only text, while show and hide switch the whole row.
 */
package com.dravavo.app.ui.viewadapter;

import android.view.View;
import android.widget.TextView;

import com.dravavo.app.R;

/**
 * A line of the price banner: its label and its amount, shown when the banner is expanded.
 */
class PriceLineView {

    private final View line;
    private final TextView label;
    private final TextView value;

    PriceLineView(View line) {
        this.line = line;
        this.label = line.findViewById(R.id.priceLineLabel);
        this.value = line.findViewById(R.id.priceLineValue);
    }

    void setLabel(String text) {
        label.setText(text);
    }

    void setValue(String text) {
        value.setText(text);
    }

    void show() {
        line.setVisibility(View.VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden line takes no space in the banner.
     */
    void hide() {
        line.setVisibility(View.GONE);
    }
}
