/*
 * Every constructor calls init to inflate the layout and find the title, estimate and detail
 * views. The final bind fills them through the overridable bindProduct, then sets the listener and
 * makes the view clickable.
 */
package com.dravavo.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.entity.transit.UberProduct;

/**
 * One Uber product: its name, its price estimate and the minutes until a pick-up. Tapping it
 * calls the listener it is bound with.
 */
public class UberOptionView extends RelativeLayout {

    protected TextView titleText;
    protected TextView estimateText;
    protected TextView detailView;

    public UberOptionView(Context context) {
        super(context);
        // All three constructors go through init, so the views exist whichever constructor the
        // inflater or caller uses.
        init(context);
    }

    public UberOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UberOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void bind(UberProduct product, OnClickListener listener) {
        bindProduct(product);
        setOnClickListener(listener);
        setClickable(true);
    }

    protected void bindProduct(UberProduct product) {
        titleText.setText(product.getDisplayType());
        estimateText.setText(product.getPriceDisplay());
        // The pick-up time comes in seconds; a pick-up within the minute reads as one minute.
        int minutes = Math.max(1, product.getTimeToPickUp() / 60);
        // The plural resource picks its wording by the count and also formats the number: 150
        // seconds gives 2, and 30 seconds gives 1.
        detailView.setText(getResources().getQuantityString(R.plurals.uber_pickup_minutes, minutes, minutes));
    }

    /**
     * init is called from the constructors, so an override runs before the subclass's own field
     * initializers.
     */
    protected void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_uber_option, this, true);
        titleText = findViewById(R.id.uberTitle);
        estimateText = findViewById(R.id.uberEstimate);
        detailView = findViewById(R.id.uberDetail);
    }
}
