/*
 * Builds a one-traveler group trip request from the form and the trip that tripManager holds, then
 * hands off to the new group trip. Only the trip id and the user id travel in the intent, so
 * onCreate looks the trip up again; if tripManager no longer holds it, trip is null and the form
 * refuses to send. The button runs createGroupTrip, which checks the form, shows loading and sends
 * GroupTripCreationRequest through requestManager. Both callbacks hide the loading before anything
 * else.
 */
package com.dravavo.app.activity.trips;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.dravavo.app.R;
import com.dravavo.app.activity.BaseActivity3;
import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.entity.event.EventTraveler;
import com.dravavo.app.entity.event.GroupTrip;
import com.dravavo.app.entity.event.GroupTripTraveler;
import com.dravavo.app.entity.event.Trip;
import com.dravavo.app.trips.model.request.GroupTripCreationParams;
import com.dravavo.app.trips.model.request.GroupTripCreationRequest;
import com.dravavo.common.util.CollectionUtils;

import java.util.Collections;

/**
 * Makes a group trip of a trip (the trip summary's "Create group trip"): the traveler shown on
 * the summary becomes its group manager with this trip; the group trip then opens.
 */
public class GroupTripInviteActivity extends BaseActivity3 {

    private static final String EXTRA_TRIP_ID = "extraTripId";
    private static final String EXTRA_TRAVELER_USER_ID = "extraTravelerUserId";

    private Trip trip;
    private int travelerUserId;
    private EditText name;

    /** The trip (held by the summary that opens this screen) and its traveler, by user id. */
    public static Intent createIntent(Context context, Trip trip, int travelerUserId) {
        return new Intent(context, GroupTripInviteActivity.class)
                .putExtra(EXTRA_TRIP_ID, trip.getId())
                .putExtra(EXTRA_TRAVELER_USER_ID, travelerUserId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_trip_invite);
        setTitle(getString(R.string.trips_create_group_trip));
        trip = tripManager.getTrip(getIntent().getStringExtra(EXTRA_TRIP_ID));
        travelerUserId = getIntent().getIntExtra(EXTRA_TRAVELER_USER_ID, -1);
        name = findViewById(R.id.groupTripName);
        // Prefilled with the trip's name on a fresh start only; after recreation the EditText
        // keeps the text the user had typed.
        if (savedInstanceState == null && trip != null) {
            name.setText(trip.getName());
        }
        findViewById(R.id.createGroupTripButton).setOnClickListener(v -> createGroupTrip());
    }

    private void createGroupTrip() {
        String groupName = name.getText().toString().trim();
        EventTraveler traveler = trip == null ? null : trip.getTravelers().get(travelerUserId);
        // A name that is blank after trimming, or no traveler found for travelerUserId (also the
        // case when the trip is missing), stops here. The error goes on the name field and no
        // request is sent.
        if (CollectionUtils.isEmpty(groupName) || traveler == null) {
            name.setError(getString(R.string.group_trip_name_needed));
            return;
        }
        GroupTripCreationParams params = GroupTripCreationParams.createRequest(groupName,
                Collections.singletonList(GroupTripTraveler.createGroupTripHost(traveler, trip.getId())), null);
        showLoading();
        requestManager.send(new GroupTripCreationRequest(params, new ResponseCallback2<GroupTrip>() {
            @Override
            public void onSuccess(GroupTrip groupTrip) {
                hideLoading();
                // The trip list is refreshed so it holds the new group trip; finish() then keeps
                // Back from returning to this form.
                tripManager.refreshTrips(null);
                startActivity(GroupTripActivity.createIntent(GroupTripInviteActivity.this, groupTrip.getGroupTripMetadata()));
                finish();
            }

            @Override
            protected void onFailure(VolleyError error) {
                hideLoading();
                // The form stays as it was, so the user can send it again.
                showMessage(getString(R.string.group_trip_action_failed));
            }
        }));
    }
}
