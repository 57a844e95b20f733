/*
 * Drives a hotel change on a trip from start to finish against a local back end.
 * TripManagerTest.loadTrips first fills the shared TripManager, and the navigator's checkout
 * opening launches TripActionActivity from the trip list. The test then replays the page's own
 * requests through Session.call and hands the returned app link to the page's WebViewClient, which
 * starts the trip summary. The new date is confirmed by rebuilding the trip from the back end. A
 * second test reuses one TripActionBar across events and access modes to show that its actions
 * follow the latest event.
 */
package com.dravavo.app.trips;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.dravavo.apollographql.fragment.ApiCheckoutAction;
import com.dravavo.apollographql.fragment.ApiClientSideAnalytics;
import com.dravavo.apollographql.type.CheckoutTransactionType;
import com.dravavo.app.R;
import com.dravavo.app.activity.trips.TripListActivity;
import com.dravavo.app.activity.trips.TripSummaryActivity;
import com.dravavo.app.entity.ReconstructResponse;
import com.dravavo.app.entity.event.Trip;
import com.dravavo.app.entity.event.TripAccessMode;
import com.dravavo.app.entity.event.TripEvent;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.manager.TripManager;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.dravavo.app.ui.widget.TripActionBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Map;

import elrolia.cYYl96.wCJe34.kMej00.fW13w6.tRvF59.TripActionActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A trip's hotel changed from the router's check-out action on the back end's trip action page, back to the trip. */
@RunWith(AppTestRunner.class)
@Config(application = DravavoApplication.class)
public class TripActionTest {

    // Anna stays at the Hamburg trade fair's hotel in nine days.
    @Rule
    public final Backend.Started backend = new Backend.Started("anna.berg", "Fjord-2031");

    @Test
    public void aHotelIsMovedOnTheTripActionPageAndTheTripOpensAgain() throws Exception {
        // The trips must be loaded first so that the list has something to show and getTrip can
        // later return T-5102 by its id.
        TripManager tripManager = TripManagerTest.loadTrips();
        TripListActivity list = Robolectric.buildActivity(TripListActivity.class).setup().get();

        // The page address names the trip and the item to change. The same string is later
        // compared with the WebView's loaded URL and used as the form's target.
        String url = backend.getBaseUrl() + "trip-actions/trips/T-5102?action=change&item=H-5102";
        // The checkout is opened from the list activity, so the page is started for a result. It
        // is therefore read back with getNextStartedActivityForResult and not
        // getNextStartedActivity.
        DravavoApplication.getComponent().getNavigator().openCheckout(list, new ApiCheckoutAction(
                new ApiCheckoutAction.Analytics("ClientSideAnalytics", new ApiClientSideAnalytics(null, "trips")),
                new ApiCheckoutAction.CheckoutUrl(url), CheckoutTransactionType.CHANGE, null));
        Intent toPage = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(TripActionActivity.class.getName(), toPage.getComponent().getClassName());
        // Robolectric does not start the recorded activity itself. Building it from the captured
        // intent runs its setup with the same extras the navigator put in.
        TripActionActivity page = Robolectric.buildActivity(TripActionActivity.class, toPage).setup().get();
        WebView webView = Session.awaitPage(page);
        // The page must load exactly the URL passed to openCheckout, with nothing added or
        // rewritten.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        Map<String, String> headers = shadowOf(webView).getLastAdditionalHttpHeaders();
        String token = DravavoApplication.getComponent().getAuthManager().getToken(null);
        // The page's request must carry the current session token as a Bearer Authorization
        // header. getToken(null) reads that same token for comparison and for the form post below.
        assertEquals("Bearer " + token, headers.get("Authorization"));
        // Replaying the page's GET with the headers it used shows that the back end serves the
        // hotel form to that request.
        assertTrue(Session.call("GET", url, headers, null, null).contains("Hotel"));

        // The page's change form, sent as the page sends it (to its own address, with the token).
        String day = LocalDate.now(ZoneOffset.UTC).plusDays(15).toString();
        // The header map is empty because the token travels in the form body, as the page posts
        // it. The date is fifteen days after today in UTC, so the stay that started nine days out
        // moves six days later.
        String done = Session.call("POST", url, Map.of(), "application/x-www-form-urlencoded", "token=" + token + "&date=" + day);
        // The regex expects a url= value that ends at a double quote in the reply. (?s) lets .
        // cross line breaks, and &amp; is turned back into & so the link's parameters separate. If
        // nothing matches, next holds the whole reply, which then becomes the failing assertion's
        // message.
        String next = done.replaceAll("(?s).*url=([^\"]*)\".*", "$1").replace("&amp;", "&");
        assertTrue(next, next.startsWith("dravavo://"));
        // The page's client must claim the app link and return true instead of loading it in the
        // WebView. Claiming it is what starts the summary awaited next.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, next));

        // The way back opens the changed trip's summary.
        Intent summary = Session.awaitStarted(page);
        assertEquals(TripSummaryActivity.class.getName(), summary.getComponent().getClassName());
        // The summary is for the trip that was changed, passed by id under extraTripId.
        assertEquals("T-5102", summary.getStringExtra("extraTripId"));
        Trip hamburg = tripManager.getTrip("T-5102");
        TripManagerTest.Result<ReconstructResponse> refreshed = new TripManagerTest.Result<>();
        // Rebuilds the trip through the manager and reports to refreshed when done, so the date
        // read below comes from the reply and not from the trip as first loaded.
        tripManager.reconstructTrip(true, hamburg, true, refreshed);
        Session.await(() -> refreshed.done);
        // The hotel is the trip's first event. Its start date, as an ISO date string, must equal
        // the posted day.
        assertEquals(day, refreshed.response.getTrip().getTripEventList().get(0).getStartDate().toLocalDate().toString());
    }

    @Test
    public void aReusedActionBarShowsTheActionsOfItsNewEvent() throws Exception {
        TripManager tripManager = TripManagerTest.loadTrips();
        // Hamburg's hotel is still to come; Oslo's stay is under way, so it offers no assist me.
        TripEvent hamburg = tripManager.getTrip("T-5102").getTripEventList().get(0);
        TripEvent oslo = tripManager.getTrip("T-5101").getTripEventList().get(0);
        TripActionBar bar = new TripActionBar(RuntimeEnvironment.getApplication());

        // The first call fills the bar for an event seen in OTHER mode. The second reuses that
        // same bar for the traveller, which is where state left over from the earlier call would
        // show.
        bar.updateActions(hamburg, 0, TripAccessMode.OTHER, null, null);
        bar.updateActions(hamburg, 0, TripAccessMode.TRAVELER, null, null);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The upcoming hotel offers assist me to its traveller.
        assertEquals(View.VISIBLE, bar.findViewById(R.id.eventActionAssistMe).getVisibility());

        // Updating the same bar to an event already under way must hide assist me again, so
        // visibility is reset on each update and not only turned on.
        bar.updateActions(oslo, 0, TripAccessMode.TRAVELER, null, null);
        assertEquals(View.GONE, bar.findViewById(R.id.eventActionAssistMe).getVisibility());
    }
}
