/*
 * TripCardViewHolder implements refresh by rebuilding all of the card's text from its stored
 * event.
 */
package com.dravavo.app.ui.viewadapter.tripcard;

/**
 * A card that shows its event again when the event's data changed after it was bound.
 */
public interface TripCardHost {
    void refresh();
}
