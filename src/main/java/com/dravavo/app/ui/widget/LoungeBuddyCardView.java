/*
 * Inflates the card layout into itself in its constructor, and keeps no state or click handling of
 * its own in code.
 */
package com.dravavo.app.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dravavo.app.R;

/**
 * The card that offers an airport lounge before an economy flight; a tap opens the lounge booking.
 */
public class LoungeBuddyCardView extends FrameLayout {

    public LoungeBuddyCardView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_loungebuddy_card, this, true);
    }
}
