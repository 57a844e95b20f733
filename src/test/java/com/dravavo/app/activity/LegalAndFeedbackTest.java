/*
 * Opens FeedbackActivity for a signed-in account and checks three things: the page its WebView
 * loads, the drawer's path to the legal screen, and how load errors appear. The helper feedback
 * authenticates before building the activity, then idles the main looper so that work queued
 * during setup has run before any checks. The page URL carries a referer parameter that is itself
 * a URL with the account's ids, role and page name, which is why the tests parse twice. Only a
 * failure of the page itself shows the error container, and a failed sub-resource leaves it
 * hidden.
 */
package com.dravavo.app.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ListView;

import com.dravavo.app.R;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The legal information and the feedback page, reached through the navigation drawer.
 */
@RunWith(AppTestRunner.class)
public class LegalAndFeedbackTest {

    private final Context app = RuntimeEnvironment.getApplication();
    @Rule
    public final Backend.Started backend = new Backend.Started();

    @Test
    public void feedbackPageCarriesTheSignedInUserAndTheScreen() throws Exception {
        FeedbackActivity feedback = feedback("sofia.lind", "Skarg-7305", "TripListActivity");

        WebView webView = feedback.findViewById(R.id.webView_webView_content);
        Uri page = Uri.parse(shadowOf(webView).getLastLoadedUrl());
        // Clearing the query before comparing separates the path from the parameters, so the order
        // of the parameters does not matter.
        assertEquals(backend.getBaseUrl() + "feedback/opinionlab", page.buildUpon().clearQuery().build().toString());
        Uri referer = Uri.parse(page.getQueryParameter("referer"));
        assertEquals(backend.getBaseUrl() + "feedback/referer/us", referer.buildUpon().clearQuery().build().toString());
        // tuid, gpid and user_role are the account's values at the back end. pagename echoes the
        // page passed to createIntent.
        assertEquals("100103", referer.getQueryParameter("tuid"));
        assertEquals("4101", referer.getQueryParameter("gpid"));
        assertEquals("Arranger", referer.getQueryParameter("user_role"));
        assertEquals("TripListActivity", referer.getQueryParameter("pagename"));
    }

    @Test
    public void drawerOpensTheLegalInformationWhosePrivacyPolicyIsTheBackEndsPage() throws Exception {
        FeedbackActivity feedback = feedback("anna.berg", "Fjord-2031", "Home");
        ListView drawer = feedback.findViewById(R.id.drawerList);
        assertEquals(app.getString(R.string.navigation_legal_information), drawer.getItemAtPosition(2));
        // performItemClick takes the row's view, its position and its id. Position 2 is the legal
        // entry whose label was just checked.
        drawer.performItemClick(drawer.getChildAt(2), 2, 2);
        Intent toLegal = shadowOf(feedback).getNextStartedActivity();
        // The drawer only records the start. Robolectric does not launch the activity, so the test
        // builds it from the captured intent.
        assertEquals(LegalInformationActivity.class.getName(), toLegal.getComponent().getClassName());

        LegalInformationActivity legal = Robolectric.buildActivity(LegalInformationActivity.class, toLegal).setup().get();
        legal.findViewById(R.id.privacyPolicy).performClick();
        // The debounced click lets the next click through once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(legal).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The privacy policy address is built on the back end's base URL, so it follows the test
        // server.
        assertEquals(Uri.parse(backend.getBaseUrl() + "legal/privacy-policy"), opened.getData());
    }

    @Test
    public void failedFeedbackPageShowsTheErrorAndLoadsAgainOnTryAgain() throws Exception {
        FeedbackActivity feedback = feedback("lukas.meyer", "Rhein-4417", "Home");
        WebView webView = feedback.findViewById(R.id.webView_webView_content);
        String url = shadowOf(webView).getLastLoadedUrl();
        // The referer's role depends on the account: Traveler here, Arranger for the account in
        // the first test.
        assertEquals("Traveler", Uri.parse(Uri.parse(url).getQueryParameter("referer")).getQueryParameter("user_role"));

        // The older callback form, with code, description and URL and no WebResourceRequest, is
        // raised directly for the page's own URL.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, 404, "Not found", url);
        assertTrue(feedback.findViewById(R.id.errorContainer).isShown());

        feedback.findViewById(R.id.tryAgain).performClick();
        // Idling runs the main-looper work queued by the click before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.view.View.GONE, feedback.findViewById(R.id.errorContainer).getVisibility());
        WebView reloaded = feedback.findViewById(R.id.webView_webView_content);
        // Try again reloads exactly the URL that failed, with the user's parameters included.
        assertEquals(url, shadowOf(reloaded).getLastLoadedUrl());
    }

    @Test
    public void failedImageLeavesTheFeedbackPageWithoutTheError() throws Exception {
        FeedbackActivity feedback = feedback("anna.berg", "Fjord-2031", "Home");
        WebView webView = feedback.findViewById(R.id.webView_webView_content);
        // isForMainFrame returning false is all that separates this request from a failure of the
        // page itself.
        WebResourceRequest image = new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(backend.getBaseUrl() + "feedback/logo.png"); }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        // A null WebResourceError is passed, so the handler must decide from the request alone.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, image, null);
        assertFalse(feedback.findViewById(R.id.errorContainer).isShown());
    }

    /** The feedback screen on that page, for that account signed in. */
    private FeedbackActivity feedback(String user, String password, String page) throws Exception {
        Session.authenticate(backend, user, password);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, FeedbackActivity.createIntent(app, page)).setup().get();
        // Without this idle, work the activity queued during setup may not have run when callers
        // inspect the WebView.
        shadowOf(Looper.getMainLooper()).idle();
        return feedback;
    }
}
