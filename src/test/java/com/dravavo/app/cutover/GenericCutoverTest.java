/*
 * Covers GenericCutoverActivity from two ends: the home starting it for a result when its intent
 * carries a cut-over page, and the page's WebViewClient deciding where each link goes. The first
 * test drains the home's started-for-result queue up to the cut-over, builds the activity from
 * that intent and checks the loaded URL and bearer header. The second calls
 * shouldOverrideUrlLoading directly and reads the intents the activity starts one by one, so the
 * checks must follow the order the links are given.
 */
package com.dravavo.app.cutover;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravavo.app.R;
import com.dravavo.app.activity.trips.TripListActivity;
import com.dravavo.app.common.interceptor.DeepLinkRoute;
import com.dravavo.app.home.HomeActivity;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.dravavo.app.trips.routing.TripRoutingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import elrolia.cYYl96.wCJe34.dT5c88.GenericCutoverActivity;
import elrolia.cYYl96.wCJe34.xl28l1.SearchFormActivity;
import unnamed.SearchFormTab;

import static com.dravavo.app.notification.Session.awaitPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home's cut-over: a cut-over page handed to the home opens in GenericCutoverActivity with the
 * signed-in user's token, and the page's links to the app's trips and searches open those screens.
 */
@RunWith(AppTestRunner.class)
public class GenericCutoverTest {

    /**
     * A JUnit rule, so the back end starts around every test with this user signed in, which the
     * bearer header below relies on.
     */
    @Rule
    public final Backend.Started backend = new Backend.Started("anna.berg", "Fjord-2031");

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void homesCutoverExtraOpensTheBackEndsPageForAResult() throws InterruptedException {
        String page = backend.getBaseUrl() + "checkout/trips/T-5106";
        // The page travels in the extra keyed "10909", and the home acts on it while it is set up.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).putExtra("10909", page)).setup().get();
        ShadowActivity.IntentForResult cutover = shadowOf(home).getNextStartedActivityForResult();
        // The notification permission's request comes first.
        while (cutover.intent.getComponent() == null) {
            cutover = shadowOf(home).getNextStartedActivityForResult();
        }
        assertEquals(GenericCutoverActivity.class.getName(), cutover.intent.getComponent().getClassName());
        // The cut-over must be started with request code 200.
        assertEquals(200, cutover.requestCode);

        WebView web = awaitPage(Robolectric.buildActivity(GenericCutoverActivity.class, cutover.intent).setup().get());
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // Only the Bearer scheme is checked here; the token value itself is not compared.
        assertTrue(shadowOf(web).getLastAdditionalHttpHeaders().get("Authorization").startsWith("Bearer "));
    }

    @Test
    public void thePagesLinksOpenTheAppsScreensOrLoadInPlace() throws InterruptedException {
        GenericCutoverActivity cutover = Robolectric.buildActivity(GenericCutoverActivity.class,
                GenericCutoverActivity.createIntent(app, backend.getBaseUrl() + "checkout/trips/T-5106")).setup().get();
        // The client is taken from the shadow so links can be fed to it without a real navigation.
        WebViewClient client = shadowOf(awaitPage(cutover)).getWebViewClient();
        WebView web = cutover.findViewById(R.id.webView);

        // The back end's own pages load where they are.
        assertFalse(client.shouldOverrideUrlLoading(web, backend.getBaseUrl() + "checkout/trips/T-5106/items"));

        assertTrue(client.shouldOverrideUrlLoading(web, "dravavo://trips/T-5101"));
        Intent trip = shadowOf(cutover).getNextStartedActivity();
        assertEquals(TripRoutingActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals("T-5101", ((DeepLinkRoute.Trips) trip.getParcelableExtra("46067")).getTripId());

        // The same host without a trip id opens the trip list instead.
        assertTrue(client.shouldOverrideUrlLoading(web, "dravavo://trips"));
        assertEquals(TripListActivity.class.getName(), shadowOf(cutover).getNextStartedActivity().getComponent().getClassName());

        // An outside https link is handled too, and handed on as a view intent with the same URI.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.org/terms"));
        Intent browser = shadowOf(cutover).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://example.org/terms"), browser.getData());

        // A search link opens the hub on its product's tab with the meeting and trip, and the
        // cut-over closes.
        assertTrue(client.shouldOverrideUrlLoading(web, "dravavo://search/rail?meetingId=M-7&tripId=T-5101"));
        Intent search = shadowOf(cutover).getNextStartedActivity();
        assertEquals(SearchFormActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(SearchFormTab.TRAINS, search.getSerializableExtra("DWz"));
        assertEquals("M-7", search.getStringExtra("DWA"));
        assertEquals("T-5101", search.getStringExtra("DWt"));
        // Checked after every link, so it shows only that the cut-over is finishing by the end.
        assertTrue(cutover.isFinishing());
    }
}
