package com.dravavo.app.ui.viewadapter.tripcard;

import android.view.View;
import android.view.ViewGroup;

import com.dravavo.app.ui.widget.CardDismissListener;

/**
 * A card offered along with a booked event (a hotel for a flight's stay); its transit card goes
 * inside it, above its content.
 */
public class AttachedCardViewHolder extends TripCardViewHolder {

    public AttachedCardViewHolder(View itemView, int itemId) {
        super(itemView, itemId);
    }

    public void setTransitCard(CardDismissListener transitCard) {
        if (transitCard != null && itemView instanceof ViewGroup) {
            ((ViewGroup) itemView).addView(transitCard, 0);
        }
    }
}
