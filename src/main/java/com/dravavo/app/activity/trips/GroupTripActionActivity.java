/*
 * Lists trips for one group trip traveler and applies the chosen action to the tapped one. The
 * action from the intent picks the list's source: the traveler's own trips, or suggestions fetched
 * from the server. tripIds and the adapter are filled side by side, so a tapped row's position
 * indexes its id. updateTraveler shows loading during the request; a failure shows a message and
 * keeps the screen open.
 */
package com.dravavo.app.activity.trips;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.dravavo.app.R;
import com.dravavo.app.activity.BaseActivity3;
import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.entity.event.GroupTripSuggestionsResponse;
import com.dravavo.app.entity.event.GroupTripTraveler;
import com.dravavo.app.entity.event.Trip;
import com.dravavo.app.entity.event.TripItemsHolder;
import com.dravavo.app.trips.model.request.GroupTripImportSuggestionsRequest;
import com.dravavo.app.trips.model.request.GroupTripTravelerUpdateRequest;
import com.dravavo.common.util.BundleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A group trip traveler's trips: adds one of the traveler's other trips to the group trip
 * (IMPORT, from the trips service's suggestions) or takes one off it (REMOVE). The change is sent
 * as a JSON patch of the traveler's trip ids; the screen then returns RESULT_OK.
 */
public class GroupTripActionActivity extends BaseActivity3 {

    public enum TravelerAction { IMPORT, REMOVE }

    private static final String EXTRA_GROUP_TRIP_ID = "extraGroupTripId";
    private static final String EXTRA_TRAVELER = "extraGroupTripTraveler";
    private static final String EXTRA_ACTION = "extraTravelerAction";

    private String groupTripId;
    private GroupTripTraveler traveler;
    /**
     * Parallel to the adapter's rows: entry i is the id of row i, so both are always added
     * together.
     */
    private final List<String> tripIds = new ArrayList<>();
    private ArrayAdapter<String> tripNames;
    private TextView message;

    public static Intent createIntent(Context context, String groupTripId, GroupTripTraveler traveler, TravelerAction action) {
        Intent intent = new Intent(context, GroupTripActionActivity.class);
        intent.putExtra(EXTRA_GROUP_TRIP_ID, groupTripId);
        BundleUtils.putToIntent(intent, EXTRA_TRAVELER, traveler);
        intent.putExtra(EXTRA_ACTION, action);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_trip_action);
        groupTripId = getIntent().getStringExtra(EXTRA_GROUP_TRIP_ID);
        // Read back with the same BundleUtils key that createIntent used to put it.
        traveler = BundleUtils.getFromIntent(getIntent(), EXTRA_TRAVELER, GroupTripTraveler.class);
        final TravelerAction action = (TravelerAction) getIntent().getSerializableExtra(EXTRA_ACTION);
        setTitle(getString(action == TravelerAction.IMPORT ? R.string.group_trip_import_trip : R.string.group_trip_remove_trip));

        message = findViewById(R.id.groupTripActionMessage);
        ListView list = findViewById(R.id.groupTripActionTrips);
        tripNames = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(tripNames);
        list.setOnItemClickListener((parent, view, position, id) -> updateTraveler(action, tripIds.get(position)));

        if (action == TravelerAction.REMOVE) {
            // A traveler with null trips gets an empty list, which shows the no-trips message.
            List<Trip> trips = traveler.getTrips() == null ? new ArrayList<>() : traveler.getTrips();
            for (Trip trip : trips) {
                tripIds.add(trip.getId());
                tripNames.add(trip.getName());
            }
            showMessageIfEmpty(R.string.group_trip_no_trips);
        } else {
            showLoading();
            requestManager.send(new GroupTripImportSuggestionsRequest(groupTripId, traveler.getUserId(),
                    new ResponseCallback2<GroupTripSuggestionsResponse>() {
                        @Override
                        public void onSuccess(GroupTripSuggestionsResponse response) {
                            hideLoading();
                            // A null response adds nothing, so the no-suggestions message shows.
                            if (response != null) {
                                for (TripItemsHolder trip : response.getTrips()) {
                                    tripIds.add(trip.getId());
                                    tripNames.add(trip.getName());
                                }
                            }
                            showMessageIfEmpty(R.string.group_trip_no_suggestions);
                        }

                        @Override
                        protected void onFailure(VolleyError error) {
                            hideLoading();
                            showMessage(getString(R.string.group_trip_action_failed));
                        }
                    }));
        }
    }

    private void showMessageIfEmpty(int text) {
        message.setText(text);
        // The text is always set, but shown only when no trip was added.
        message.setVisibility(tripIds.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Adds the trip to the traveler's trips in the group trip, or takes it off them. */
    private void updateTraveler(TravelerAction action, String tripId) {
        // The index is looked up by id in the traveler's trip id list rather than taken from the
        // row position; for example, ids [a, b, c] with b tapped give 1, so the patch removes
        // /trip_ids/1.
        int index = traveler.getTripIds() == null ? -1 : traveler.getTripIds().indexOf(tripId);
        // In JSON Patch, the path /trip_ids/- means the end of the array, so IMPORT appends the
        // id, while REMOVE deletes by index.
        String patch = action == TravelerAction.IMPORT
                ? "[{\"op\":\"add\",\"path\":\"/trip_ids/-\",\"value\":\"" + tripId + "\"}]"
                : "[{\"op\":\"remove\",\"path\":\"/trip_ids/" + index + "\"}]";
        showLoading();
        requestManager.send(new GroupTripTravelerUpdateRequest(groupTripId, traveler.getUserId(), patch,
                new ResponseCallback2<GroupTripTraveler>() {
                    @Override
                    public void onSuccess(GroupTripTraveler response) {
                        hideLoading();
                        // The response body is not used; the calling screen only learns that
                        // something changed.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    protected void onFailure(VolleyError error) {
                        hideLoading();
                        // The screen stays open, so the user can tap another row or retry.
                        showMessage(getString(R.string.group_trip_action_failed));
                    }
                }));
    }
}
