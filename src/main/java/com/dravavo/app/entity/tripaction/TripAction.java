/*
 * A text-view base class for trip action buttons; it adds no behaviour and only passes the context
 * and layout attributes up.
 */
package com.dravavo.app.entity.tripaction;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One button of a trip card's action bar: its label comes from the layout; it shows only when the
 * bar offers the action for the event.
 */
public class TripAction extends AppCompatTextView {

    /**
     * Layout inflation calls this two-argument constructor.
     */
    public TripAction(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
