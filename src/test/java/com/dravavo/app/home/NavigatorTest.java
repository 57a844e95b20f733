/*
 * Checks where the app's Navigator sends the user: the home's bottom-navigation tabs, a trip link
 * handed to the approval screen, and meeting and receipt routes passed to openDeepLink. The rule
 * is given credentials, so each test builds its screen directly without going through the login
 * screen. Config makes DravavoApplication the application, whose component supplies the Navigator
 * used in the deep-link tests. Each test reads the next intent its source activity started and
 * checks the target class, extras and flags.
 */
package com.dravavo.app.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dravavo.app.R;
import com.dravavo.app.activity.trips.TripListActivity;
import com.dravavo.app.common.interceptor.DeepLinkRoute;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.dravavo.app.trips.routing.TripRoutingActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import elrolia.cYYl96.wCJe34.bbNSD9.ApprovalActivity;
import elrolia.cYYl96.wCJe34.dT5c88.GenericCutoverActivity;
import elrolia.cYYl96.wCJe34.xl28l1.SearchFormActivity;
import unnamed.SearchFormTab;
import unnamed.SearchMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's router (Navigator): the home's bottom navigation and the links of the screens that are handed it. */
@RunWith(AppTestRunner.class)
@Config(application = DravavoApplication.class)
public class NavigatorTest {

    /**
     * With a user and password given, the tests build the home and approval screens directly
     * instead of signing in through the login screen.
     */
    @Rule
    public final Backend.Started backend = new Backend.Started("anna.berg", "Fjord-2031");

    @Test
    public void homesTripsTabOpensTheTripList() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BottomNavigationView tabs = home.findViewById(R.id.bottomNavigationView);
        // Selecting the item runs the same listener a tap would; idling the main looper then runs
        // anything the selection posted before the intent is read.
        tabs.setSelectedItemId(R.id.actionTrips);
        shadowOf(Looper.getMainLooper()).idle();
        Intent trips = shadowOf(home).getNextStartedActivity();
        assertEquals(TripListActivity.class.getName(), trips.getComponent().getClassName());
        // An open trip list comes to the front rather than a second one.
        assertTrue((trips.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
    }

    @Test
    public void homesSearchTabOpensTheSearchFormHub() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.actionSearch);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SearchFormActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void approvalPagesTripLinkOpensTheTripRouting() {
        // Builds the approval screen at the back end's approval address, as the drawer's Approvals
        // entry does in HomeTest.
        Intent page = ApprovalActivity.newIntent(RuntimeEnvironment.getApplication(), backend.getBaseUrl() + "approval/trips", true);
        ApprovalActivity approvals = Robolectric.buildActivity(ApprovalActivity.class, page).setup().get();
        // Hands the screen a trip route directly, as its page would for a trip link; the nulls and
        // false fill the route's remaining fields.
        approvals.routeDeepLink(new DeepLinkRoute.Trips(Uri.parse("dravavo://trips/T-5101"), null, null, "T-5101", false));
        Intent routing = shadowOf(approvals).getNextStartedActivity();
        assertEquals(TripRoutingActivity.class.getName(), routing.getComponent().getClassName());
        // The same route object reaches TripRoutingActivity as a Parcelable, keeping the trip id
        // from the link.
        assertEquals("T-5101", ((DeepLinkRoute.Trips) routing.getParcelableExtra("46067")).getTripId());
    }

    @Test
    public void meetingLinkOpensTheSearchFormHubOnItsTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home is the source activity, so the hub intent is read from the home's shadow.
        DravavoApplication.getComponent().getNavigator().openDeepLink(home,
                new DeepLinkRoute.MeetingUriRoute(Uri.parse("dravavo://search/rail"), SearchMode.RAIL, "M-7", "T-5101"), false);
        Intent hub = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchFormActivity.class.getName(), hub.getComponent().getClassName());
        assertEquals(SearchFormTab.TRAINS, hub.getSerializableExtra("DWz"));
        // As with the trips tab, an existing hub is brought to the front rather than stacked a
        // second time.
        assertTrue((hub.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
    }

    @Test
    public void receiptLinkOpensTheGenericCutoverForAResult() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String receipt = backend.getBaseUrl() + "expense/receipts/E-1";
        DravavoApplication.getComponent().getNavigator().openDeepLink(home,
                new DeepLinkRoute.ReceiptUriRoute(Uri.parse(receipt)), false);
        // The cutover is started for a result, so it is read from the for-result queue, which also
        // carries the request code.
        ShadowActivity.IntentForResult cutover = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(GenericCutoverActivity.class.getName(), cutover.intent.getComponent().getClassName());
        // The receipt's address reaches the cutover unchanged as a string extra.
        assertEquals(receipt, cutover.intent.getStringExtra("10910"));
        assertEquals(200, cutover.requestCode);
    }
}
