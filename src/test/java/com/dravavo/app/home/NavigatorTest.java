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

import elrolia.cYYl96.wCJe34.bbNSD9.ApprovalActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's router (Navigator): the home's bottom navigation and the links of the screens that are handed it. */
@RunWith(AppTestRunner.class)
@Config(application = DravavoApplication.class)
public class NavigatorTest {

    @Rule
    public final Backend.Started backend = new Backend.Started("anna.berg", "Fjord-2031");

    @Test
    public void homesTripsTabOpensTheTripList() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BottomNavigationView tabs = home.findViewById(R.id.bottomNavigationView);
        tabs.setSelectedItemId(R.id.actionTrips);
        shadowOf(Looper.getMainLooper()).idle();
        Intent trips = shadowOf(home).getNextStartedActivity();
        assertEquals(TripListActivity.class.getName(), trips.getComponent().getClassName());
        // An open trip list comes to the front rather than a second one.
        assertTrue((trips.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
    }

    @Test
    public void approvalPagesTripLinkOpensTheTripRouting() {
        Intent page = ApprovalActivity.newIntent(RuntimeEnvironment.getApplication(), backend.getBaseUrl() + "approval/trips", true);
        ApprovalActivity approvals = Robolectric.buildActivity(ApprovalActivity.class, page).setup().get();
        approvals.routeDeepLink(new DeepLinkRoute.Trips(Uri.parse("dravavo://trips/T-5101"), null, null, "T-5101", false));
        Intent routing = shadowOf(approvals).getNextStartedActivity();
        assertEquals(TripRoutingActivity.class.getName(), routing.getComponent().getClassName());
        assertEquals("T-5101", ((DeepLinkRoute.Trips) routing.getParcelableExtra("46067")).getTripId());
    }
}
