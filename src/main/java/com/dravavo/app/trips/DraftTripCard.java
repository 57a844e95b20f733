/*
 * Shows one unbooked trip event as a card and sends its two actions to a DraftCardListener. The
 * constructor builds the views once, and bind can then be called again for each event shown: it
 * sets the title and replaces both click listeners, so a tap always reaches the latest event and
 * listener. The delete button is shown only for a traveler.
 */
package com.dravavo.app.trips;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.entity.event.TripAccessMode;
import com.dravavo.app.entity.event.TripEvent;

/**
 * The card of an event that is still a draft (not booked): a tap tells what a draft is; its
 * traveler can delete it.
 */
public class DraftTripCard extends LinearLayout {

    public interface DraftCardListener {
        void showDraftTripDialog();

        void onDraftTripDelete(TripEvent event);
    }

    private final TextView title;
    private final View deleteButton;

    public DraftTripCard(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // The layout is attached to this LinearLayout itself, so the title and delete views found
        // below are its own children and the VERTICAL orientation lays them out.
        LayoutInflater.from(context).inflate(R.layout.view_draft_trip_card, this, true);
        title = findViewById(R.id.draftCardTitle);
        deleteButton = findViewById(R.id.draftCardDelete);
    }

    public void bind(final TripEvent event, final DraftCardListener listener, TripAccessMode accessMode) {
        title.setText(event.getTitle(getContext()));
        setOnClickListener(v -> listener.showDraftTripDialog());
        // A null access mode counts as not a traveler, so the button is GONE and takes no space.
        // The click listener is still set, but it cannot be tapped while hidden.
        deleteButton.setVisibility(accessMode != null && accessMode.isTraveler() ? VISIBLE : GONE);
        deleteButton.setOnClickListener(v -> listener.onDraftTripDelete(event));
    }
}
