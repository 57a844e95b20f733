/*
 * Fills a fixed layout from one event, which tripManager finds by item id. Every field goes
 * through setText, which hides the view when its text is empty, so absent fields take no room.
 * Booking and vendor references are looked up for the traveler's userId. When the event is
 * missing, a load-error dialog shows instead, and any action on it closes the screen. With the
 * share extra, the share intent is built from the filled content view once it has been laid out.
 */
package com.dravavo.app.activity.trips;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.activity.BaseActivity3;
import com.dravavo.app.entity.event.EventLocation;
import com.dravavo.app.entity.event.EventTraveler;
import com.dravavo.app.entity.event.TripAccessMode;
import com.dravavo.app.entity.event.TripEvent;
import com.dravavo.app.entity.tripaction.ShareTripAction;
import com.dravavo.app.util.IntentUtil;
import com.dravavo.common.util.CollectionUtils;
import com.dravavo.common.util.DateFormatter;

/**
 * The details of one trip event for a traveler of it: when, where, its state, its references and
 * its travelers; opened to share, it shares them at once.
 */
public class TripEventDetailsActivity extends BaseActivity3 {

    public static Intent createIntent(Context context, TripEvent event, int userId, TripAccessMode mode) {
        Intent intent = new Intent(context, TripEventDetailsActivity.class);
        intent.putExtra("extraEventItemId", event.getItemId());
        intent.putExtra("extraTravelerUserId", userId);
        intent.putExtra("extraTripAccessMode", mode);
        return intent;
    }

    public static Intent createShareIntent(Context context, TripEvent event, int userId, TripAccessMode mode) {
        return createIntent(context, event, userId, mode).putExtra("extraShare", true);
    }

    private TripEvent event;
    private int userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_event_details);
        event = tripManager.findEvent(getIntent().getStringExtra("extraEventItemId"));
        userId = getIntent().getIntExtra("extraTravelerUserId", -1);
        // The intent carries only the item id, so the screen ends here when tripManager can no
        // longer find the event. The views keep their layout's defaults until the dialog closes
        // the screen.
        if (event == null) {
            showDialog(null, getString(R.string.error_loading_trip), getString(R.string.general_action_dismiss),
                    com.dravavo.app.activity.fragment.dialog.AlertDialogFragment.DialogType.TRIP_LOAD_ERROR);
            return;
        }
        setTitle(event.getTitle(this));
        StringBuilder when = new StringBuilder();
        if (event.getStartDate() != null) {
            when.append(DateFormatter.formatDate(event.getStartDate(), "EEE, MMM dd, h:mm a"));
        }
        // With both dates the text reads "start – end". With only an end date it starts with the
        // dash, and with neither date the line is hidden.
        if (event.getEndDate() != null) {
            when.append(" – ").append(DateFormatter.formatDate(event.getEndDate(), "EEE, MMM dd, h:mm a"));
        }
        setText(R.id.eventDetailsWhen, when.toString());
        EventLocation destination = event.getDestination();
        // join drops a blank or repeated part, so no empty line or duplicate shows.
        setText(R.id.eventDetailsWhere, destination == null ? null : join(destination.getName(), destination.getFullAddress()));
        setText(R.id.eventDetailsStatus, event.getStatusMessage(this));
        setText(R.id.eventDetailsReference, CollectionUtils.isNotEmpty(event.getBookingReference(userId))
                ? getString(R.string.itineraryNumberTitle, event.getBookingReference(userId)) : null);
        setText(R.id.eventDetailsVendorReference, CollectionUtils.isNotEmpty(event.getVendorReference(userId))
                ? getString(R.string.trips_vendor_reference, event.getVendorReference(userId)) : null);
        StringBuilder travelers = new StringBuilder();
        if (event.getEventTravelers() != null) {
            for (EventTraveler traveler : event.getEventTravelers()) {
                // The newline goes only between names, so there is no leading or trailing break.
                travelers.append(travelers.length() > 0 ? "\n" : "").append(traveler.getCompoundName(this));
            }
        }
        setText(R.id.eventDetailsTravelers, travelers.toString());
        setText(R.id.eventDetailsInfo, event.getAdditionalInfo());
        // Runs only on a fresh start, so recreating the screen does not open the chooser again.
        if (savedInstanceState == null && getIntent().getBooleanExtra("extraShare", false)) {
            final View content = findViewById(R.id.eventDetailsContent);
            // Posted to the content view so it runs after the texts set above are laid out,
            // because the share intent is built from that view. A null intent opens nothing.
            content.post(() -> {
                Intent share = ShareTripAction.buildIntentFromView(this, event, userId, content);
                if (share != null) {
                    IntentUtil.startActivitySafely(this, Intent.createChooser(share, getString(R.string.trips_action_share)));
                }
            });
        }
    }

    @Override
    public void onDialogAction(com.dravavo.app.activity.fragment.dialog.AlertDialogFragment.DialogType type, Bundle extras) {
        finish();
    }

    private void setText(int id, String text) {
        TextView view = findViewById(id);
        view.setText(text);
        view.setVisibility(CollectionUtils.isNotEmpty(text) ? View.VISIBLE : View.GONE);
    }

    /**
     * Example: ("Grand Hotel", "Grand Hotel") gives "Grand Hotel"; ("", "1 Main St") gives "1 Main
     * St"; ("Grand Hotel", "1 Main St") gives both, on two lines.
     */
    private static String join(String first, String second) {
        if (CollectionUtils.isEmpty(first)) {
            return second;
        }
        return CollectionUtils.isEmpty(second) || second.equals(first) ? first : first + "\n" + second;
    }
}
