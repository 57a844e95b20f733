/*
 * Drives the real sign-in flow in Robolectric against the started back end, then checks what the
 * resulting home shows and where its controls lead. Every test goes through signIn, which fills
 * the login form, waits for the login to finish with OK, and replays the login's intent through
 * DeepLinkRouterActivity. It then builds HomeActivity from the router's intent and waits for the
 * view model's home experience and a settled Compose tree. The tests then read or click texts on
 * the decor view, or tap drawer rows, and inspect the next activity the home started through its
 * shadow.
 */
package com.dravavo.app.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dravavo.app.R;
import com.dravavo.app.activity.DeepLinkRouterActivity;
import com.dravavo.app.activity.FeedbackActivity;
import com.dravavo.app.activity.LegalInformationActivity;
import com.dravavo.app.flight.search.FlightSearchFormActivity;
import com.dravavo.app.hotel.search.HotelSearchActivity;
import com.dravavo.apollographql.HomeQuery;
import com.dravavo.apollographql.fragment.ApiEGDSStandardCarousel;
import com.dravavo.apollographql.fragment.ApiTripCarousel;
import com.dravavo.app.common.interceptor.DeepLinkRoute;
import com.dravavo.app.trips.routing.TripRoutingActivity;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.dravavo.app.start.ComposeScreen;
import com.dravavo.egds.components.views.EGDSTextInputView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import elrolia.cYYl96.wCJe34.aiEcd6.ProfileActivity;
import elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.LoginActivity;
import elrolia.cYYl96.wCJe34.bbNSD9.ApprovalActivity;
import elrolia.cYYl96.wCJe34.xl28l1.SearchFormActivity;
import renteLio.n1spo6.me9bK9.efYR44.ExpenseLandingActivity;
import runtime.strings.StringDecoder;
import unnamed.SearchFormTab;

import static com.dravavo.app.notification.Session.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home after sign-in: the user's upcoming trips from the back end, and the navigation to the
 * app's screens.
 */
@RunWith(AppTestRunner.class)
public class HomeTest {

    /**
     * Built without credentials, unlike the rule in the other classes, so each test signs in
     * through the login screen in signIn; the rule also supplies the base URL that the approval
     * extra is compared with.
     */
    @Rule
    public final Backend.Started backend = new Backend.Started();

    @Test
    public void signInLandsOnTheHomeWithTheUpcomingTrips() throws Exception {
        // signIn returns only after the home's data has arrived and the Compose content has
        // settled, so the texts read next come from the back end's response.
        HomeActivity home = signIn("anna.berg", "Fjord-2031");
        List<String> texts = ComposeScreen.texts(home.getWindow().getDecorView());

        // The full text list is the failure message, so a missing greeting shows what was on
        // screen instead.
        assertTrue(texts.toString(), texts.contains("Hello, Anna"));
        assertTrue(texts.contains("You have 3 upcoming trips"));
        // The upcoming trips' carousel, soonest first; the trips that ended are among the recent ones.
        List<String> upcoming = new ArrayList<>();
        // Reads the view model's sections rather than the screen texts, so the order asserted
        // below is the carousel's own item order.
        for (HomeQuery.Section section : home.getViewModel().getHomeExperience().getValue().getSections()) {
            ApiTripCarousel carousel = section.getApiHomeComposableContainer().getApiTripCarousel();
            // Sections whose container holds no trip carousel are skipped.
            if (carousel != null) {
                for (ApiEGDSStandardCarousel.Item item : carousel.getCarousel().getApiEGDSStandardCarousel().getItems()) {
                    upcoming.add(item.getApiTripCard().getPrimary());
                }
            }
        }
        // List equality checks both which trips are in the carousel and their order.
        assertEquals(List.of("Oslo sales visit", "Hamburg trade fair", "Helsinki visit"), upcoming);
        // Compares the two headings' positions in the screen's text order, so the upcoming section
        // must come first.
        assertTrue(texts.indexOf("Upcoming trips") < texts.indexOf("Recent trips"));
        assertTrue(texts.contains("Stockholm workshop"));
        // This trip must not appear in any text on the home, in either section.
        assertFalse(texts.contains("Munich supplier audit"));
    }

    @Test
    public void theDrawerOpensTheAppsScreens() throws Exception {
        // A different user, whose drawer includes the approvals entry.
        HomeActivity home = signIn("sofia.lind", "Skarg-7305");
        ListView drawer = home.findViewById(R.id.drawerList);
        List<String> entries = new ArrayList<>();
        // Only rows that are DrawerMenuItem are collected; any other row in the adapter is
        // skipped, so entries holds just the menu labels.
        for (int i = 0; i < drawer.getCount(); i++) {
            Object item = drawer.getItemAtPosition(i);
            if (item instanceof drawer.DrawerMenuItem) {
                // getLabel gives a string resource id, resolved here to the shown text.
                entries.add(home.getString(((drawer.DrawerMenuItem) item).getLabel()));
            }
        }
        // An approver sees the approvals first.
        assertEquals(List.of("Approvals", "Profile", "Expenses", "Update the app", "Feedback", "Legal information", "Alerts"), entries);

        // Row 0 is Approvals; getView builds a fresh row view, and performItemClick runs the
        // list's item click listener as a tap would.
        drawer.performItemClick(drawer.getAdapter().getView(0, null, drawer), 0, 0);
        Intent approvals = shadowOf(home).getNextStartedActivity();
        assertEquals(ApprovalActivity.class.getName(), approvals.getComponent().getClassName());
        // The back end's approval page, at the configured approval address.
        assertEquals(backend.getBaseUrl() + "approval/trips", approvals.getStringExtra("33Gc"));
        // These are adapter positions, not indices into entries: Profile opens from position 2,
        // although it is entries[1], so one row the loop above skipped sits after Approvals. Each
        // open call takes the next started intent off the shadow's queue.
        assertEquals(ProfileActivity.class.getName(), open(home, drawer, 2));
        assertEquals(ExpenseLandingActivity.class.getName(), open(home, drawer, 3));
        assertEquals(FeedbackActivity.class.getName(), open(home, drawer, 5));
        assertEquals(LegalInformationActivity.class.getName(), open(home, drawer, 6));
    }

    @Test
    public void aSearchButtonOpensItsSearch() throws Exception {
        HomeActivity home = signIn("anna.berg", "Fjord-2031");
        // click returns false when no matching text was found, so the assert fails here rather
        // than at the intent read.
        assertTrue(ComposeScreen.click(home.getWindow().getDecorView(), "Hotel"));
        assertEquals(HotelSearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void flightOpensTheFlightFormAndCarTheSearchFormOnItsCarTab() throws Exception {
        HomeActivity home = signIn("anna.berg", "Fjord-2031");
        assertTrue(ComposeScreen.click(home.getWindow().getDecorView(), "Flight"));
        assertEquals(FlightSearchFormActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Drops any further intents queued by the Flight click, so the next read belongs to the
        // Car click.
        shadowOf(home).clearNextStartedActivities();
        assertTrue(ComposeScreen.click(home.getWindow().getDecorView(), "Car"));
        Intent hub = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchFormActivity.class.getName(), hub.getComponent().getClassName());
        // The hub must be told which tab to show; here it is the cars tab.
        assertEquals(SearchFormTab.CARS, hub.getSerializableExtra(StringDecoder.decode("DWz")));
    }

    @Test
    public void aTripCardOpensThatTripThroughTheTripRouting() throws Exception {
        HomeActivity home = signIn("anna.berg", "Fjord-2031");
        // Clicks the card by its title, a trip shown among the recent ones.
        assertTrue(ComposeScreen.click(home.getWindow().getDecorView(), "Stockholm workshop"));
        Intent routing = shadowOf(home).getNextStartedActivity();
        assertEquals(TripRoutingActivity.class.getName(), routing.getComponent().getClassName());
        // The route travels as a Parcelable DeepLinkRoute.Trips, and its trip id must match the
        // card that was tapped.
        assertEquals("T-5103", ((DeepLinkRoute.Trips) routing.getParcelableExtra("46067")).getTripId());
    }

    /** Signs in on the login screen and follows it through the router to the home, loaded. */
    private HomeActivity signIn(String user, String password) throws Exception {
        // setup() drives the activity through create, start and resume, so the form's views exist
        // before they are filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EGDSTextInputView) login.findViewById(R.id.usernameInput)).getEditText().setText(user);
        ((EGDSTextInputView) login.findViewById(R.id.passwordInput)).getEditText().setText(password);
        // Sign-in completes asynchronously, so await polls until the login screen is finishing
        // before its result is read.
        login.findViewById(R.id.signInButton).performClick();
        await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        // The login hands over to the router rather than opening the home itself.
        Intent route = shadowOf(login).getNextStartedActivity();
        assertEquals(DeepLinkRouterActivity.class.getName(), route.getComponent().getClassName());
        // The router is built with the login's own intent, so it routes exactly as it would after
        // a real sign-in.
        DeepLinkRouterActivity router = Robolectric.buildActivity(DeepLinkRouterActivity.class, route).setup().get();
        Intent next = shadowOf(router).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // Waits until the view model holds the home experience; the sections read by the tests
        // come from this value.
        await(() -> home.getViewModel().getHomeExperience().getValue() != null);
        ComposeScreen.settle(home.getWindow().getDecorView(), 5000);
        return home;
    }

    /** Taps the drawer's row and gives the screen it started. */
    private static String open(HomeActivity home, ListView drawer, int row) {
        // The position is passed both as the position and as the row id.
        View view = drawer.getAdapter().getView(row, null, drawer);
        drawer.performItemClick(view, row, row);
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }
}
