/*
 * Drives the group trip screens one after another under Robolectric against the test backend. A
 * row in the trip list opens GroupTripActivity, and its traveler list leads on to the trip summary
 * and to the flow that adds a trip. A trip summary starts the invite screen, which creates a group
 * and opens it, and a recreated group screen keeps its title. Each step builds an activity, takes
 * the intent that activity started with shadowOf(...).getNextStartedActivity(), and builds the
 * next activity from that intent, so no real back stack is involved. Loads that finish later are
 * waited out with Session.await, and layOut gives each RecyclerView a fixed size so it binds rows
 * before they are read.
 */
package com.dravavo.app.trips;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavo.app.R;
import com.dravavo.app.activity.fragment.RequestFragment;
import com.dravavo.app.activity.trips.GroupTripActionActivity;
import com.dravavo.app.activity.trips.GroupTripActivity;
import com.dravavo.app.activity.trips.GroupTripInviteActivity;
import com.dravavo.app.activity.trips.TripListActivity;
import com.dravavo.app.activity.trips.TripSummaryActivity;
import com.dravavo.app.entity.event.GroupTrip;
import com.dravavo.app.entity.event.GroupTripMetadata;
import com.dravavo.app.entity.event.TripAccessMode;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.manager.TripManager;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The group trip screen from the trip list (a trip added to the group), and a group trip made of a trip on its summary. */
@RunWith(AppTestRunner.class)
@Config(application = DravavoApplication.class)
public class GroupTripScreenTest {

    /**
     * The rule brings the backend up for every test, signed in as the group manager whose trips
     * and travelers the assertions expect; the second test switches account itself.
     */
    @Rule
    public final Backend.Started backend = new Backend.Started("anna.berg", "Fjord-2031");

    /**
     * Measures and lays out the view at exactly 720 by 2000 pixels, since a RecyclerView that has
     * not been laid out binds no children and getChildAt would return null.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 2000);
    }

    @Test
    public void theGroupTripRowOpensTheGroupTripWithItsTravelers() throws Exception {
        // setup() runs create, start and resume, so the list begins loading the trips at once.
        TripListActivity list = Robolectric.buildActivity(TripListActivity.class).setup().get();
        RecyclerView trips = list.findViewById(R.id.currentTripsRecyclerView);
        // The lambda lays the list out again on every pass, because rows exist only after the
        // trips arrive; more than two children means the third row, at index 2, is bound.
        Session.await(() -> {
            layOut(trips);
            return trips.getChildCount() > 2;
        });
        // The third row is the group trip in the backend's data, and the title check below pins
        // that order.
        View group = trips.getChildAt(2);
        assertEquals("Hamburg trade fair team", ((TextView) group.findViewById(R.id.tripItemTitle)).getText().toString());
        group.performClick();
        // Robolectric records the started activity rather than launching it;
        // getNextStartedActivity removes it from the queue, so each intent is read once.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(GroupTripActivity.class.getName(), intent.getComponent().getClassName());

        // Built from the captured intent, so the screen gets the same extras that identify the
        // group trip.
        GroupTripActivity screen = Robolectric.buildActivity(GroupTripActivity.class, intent).setup().get();
        RecyclerView travelers = screen.findViewById(R.id.expandableTripView);
        // The adapter is set only once the group trip has loaded, so a non-null adapter means the
        // travelers can be read.
        Session.await(() -> travelers.getAdapter() != null);
        layOut(travelers);
        assertEquals("Hamburg trade fair team", screen.getTitle().toString());
        assertEquals(3, travelers.getAdapter().getItemCount());
        assertEquals("Anna Berg", ((TextView) travelers.getChildAt(0).findViewById(R.id.travelerName)).getText().toString());

        // A traveler's trip opens in the summary's group view.
        travelers.getChildAt(0).findViewById(R.id.groupTripHeaderContainer).performClick();
        Intent summary = shadowOf(screen).getNextStartedActivity();
        assertEquals(TripSummaryActivity.class.getName(), summary.getComponent().getClassName());
        // The extra defaults to false when it is absent, so this passes only if the group view
        // flag was really set.
        assertTrue(summary.getBooleanExtra("extraGroupTripView", false));

        // Anna adds one of her other trips to the group (a PATCH): the group shows her two trips.
        travelers.getChildAt(0).findViewById(R.id.moreButton).performClick();
        // Runs the work posted by the click, so the options dialog is shown before
        // ShadowDialog.getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.importTripAction).performClick();
        // This intent is kept because receiveResult below needs the same intent to match the
        // result to this request.
        Intent add = shadowOf(screen).getNextStartedActivity();
        GroupTripActionActivity action = Robolectric.buildActivity(GroupTripActionActivity.class, add).setup().get();
        ListView suggestions = action.findViewById(R.id.groupTripActionTrips);
        Session.await(() -> suggestions.getCount() > 0);
        // Passes no view and position 0, which chooses the first suggested trip.
        suggestions.performItemClick(null, 0, 0);
        // The action screen finishes once the trip has been added, which sets the result code
        // checked next.
        Session.await(action::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(action).getResultCode());
        // The reference is kept because the screen installs a new adapter after it reloads;
        // waiting for a different instance tells the test that the reload is done.
        RecyclerView.Adapter<?> before = travelers.getAdapter();
        // Activities built separately do not pass results to each other, so the result is handed
        // to the group screen by hand.
        shadowOf(screen).receiveResult(add, Activity.RESULT_OK, null);
        Session.await(() -> travelers.getAdapter() != before);
        layOut(travelers);
        assertEquals("2 trips", ((TextView) travelers.getChildAt(0).findViewById(R.id.multipleTrips)).getText().toString());
    }

    @Test
    public void aTripOnItsSummaryBecomesAGroupTrip() throws Exception {
        // Lukas's audit in Munich: his own, still to come, of no group trip.
        Backend.signIn(RuntimeEnvironment.getApplication(), backend, "lukas.meyer", "Rhein-4417");
        // Loads the new account's trips into the TripManager, so getTrip can find the trip by its
        // id.
        TripManager tripManager = TripManagerTest.loadTrips();
        Intent intent = TripSummaryActivity.createIntent(RuntimeEnvironment.getApplication(), tripManager.getTrip("T-5105"),
                TripAccessMode.TRAVELER);
        TripSummaryActivity summary = Robolectric.buildActivity(TripSummaryActivity.class, intent).setup().get();
        View create = summary.findViewById(R.id.tripTimelineCreateGroupTrip);
        assertEquals(View.VISIBLE, create.getVisibility());
        // The click starts the invite screen, whose intent is read next.
        create.performClick();

        Intent invite = shadowOf(summary).getNextStartedActivity();
        GroupTripInviteActivity screen = Robolectric.buildActivity(GroupTripInviteActivity.class, invite).setup().get();
        EditText name = screen.findViewById(R.id.groupTripName);
        // The name field starts out as the trip's own name.
        assertEquals("Munich supplier audit", name.getText().toString());
        name.setText("Munich team");
        screen.findViewById(R.id.createGroupTripButton).performClick();
        // The invite screen finishes after the group is created, and it starts the group screen,
        // which is read next.
        Session.await(screen::isFinishing);

        Intent group = shadowOf(screen).getNextStartedActivity();
        assertEquals(GroupTripActivity.class.getName(), group.getComponent().getClassName());
        GroupTripActivity groupScreen = Robolectric.buildActivity(GroupTripActivity.class, group).setup().get();
        // The title is the name typed in, not the trip's name, so the screen shows what was
        // created.
        assertEquals("Munich team", groupScreen.getTitle().toString());
    }

    @Test
    public void theGroupTripScreenTurnedWhileItsGroupTripIsStillLoadingStaysOpen() throws Exception {
        // The intent carries only the id and name metadata, so the title is known before any load
        // of the group trip completes.
        Intent intent = GroupTripActivity.createIntent(RuntimeEnvironment.getApplication(),
                new GroupTripMetadata("G-7001", "Hamburg trade fair team"));
        ActivityController<GroupTripActivity> screen = Robolectric.buildActivity(GroupTripActivity.class, intent).setup();
        // A load of the group trip is still awaited when the screen is recreated (a rotation).
        RequestFragment requests = (RequestFragment) screen.get().getSupportFragmentManager()
                .findFragmentByTag("tagResponseReceiverFragment");
        // Registers a listener under the refresh tag, so a group trip load is still pending on the
        // request fragment when the screen is torn down.
        requests.createListener("tagSwipeRefreshGroupTrip", GroupTrip.class, null);
        // recreate() destroys the activity and builds it again from saved state; the test passes
        // if the new instance still shows the title from its intent.
        screen.recreate();
        assertEquals("Hamburg trade fair team", screen.get().getTitle().toString());
    }
}
