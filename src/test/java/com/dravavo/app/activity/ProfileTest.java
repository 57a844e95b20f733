/*
 * Opens ProfileActivity from the feedback screen's drawer. It checks that the WebView loads the
 * back end's profile page with the user's bearer token, or that a load-error dialog shows when no
 * page is given. open builds the activity and waits until the WebView has loaded a URL or an
 * AlertDialog is showing. The first test then requests the same page with the captured headers,
 * which proves the back end accepts them.
 */
package com.dravavo.app.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.dravavo.app.R;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import elrolia.cYYl96.wCJe34.aiEcd6.ProfileActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile, opened from the navigation drawer: the back end's profile page of the signed-in
 * user, fetched with the user's token.
 */
@RunWith(AppTestRunner.class)
public class ProfileTest {

    private final Context app = RuntimeEnvironment.getApplication();
    @Rule
    public final Backend.Started backend = new Backend.Started();

    @Test
    public void drawerOpensTheProfilePageOfTheSignedInUser() throws Exception {
        // The access token is kept so that the Authorization header can be compared exactly.
        String token = Session.authenticate(backend, "lukas.meyer", "Rhein-4417").getAccessToken();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                FeedbackActivity.createIntent(app, "Home")).setup().get();
        ListView drawer = feedback.findViewById(R.id.drawerList);
        assertEquals(app.getString(R.string.navigation_profile), drawer.getItemAtPosition(0));
        drawer.performItemClick(drawer.getChildAt(0), 0, 0);
        Intent toProfile = shadowOf(feedback).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), toProfile.getComponent().getClassName());

        ProfileActivity profile = open(toProfile);
        assertEquals(backend.getBaseUrl() + "profile", shadowOf(profile.webView).getLastLoadedUrl());
        Map<String, String> headers = shadowOf(profile.webView).getLastAdditionalHttpHeaders();
        assertEquals("Bearer " + token, headers.get("Authorization"));
        // Replaying the request with the captured headers shows that they authenticate and return
        // the signed-in user's page.
        String page = Session.call("GET", backend.getBaseUrl() + "profile", headers, null, null);
        assertEquals(true, page.contains("Lukas Meyer, lukas.meyer@example.com"));
    }

    @Test
    public void profileWithoutItsPageShowsTheLoadError() throws Exception {
        Session.authenticate(backend, "lukas.meyer", "Rhein-4417");
        // An empty page given to createIntent leaves the URL never loaded, and the error dialog
        // shows the fail-to-load message instead.
        ProfileActivity profile = open(ProfileActivity.createIntent(app, ""));

        assertNull(shadowOf(profile.webView).getLastLoadedUrl());
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals(app.getString(R.string.general_msg_failToLoadWebContent),
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    private ProfileActivity open(Intent intent) throws InterruptedException {
        // Either outcome ends the wait: a loaded URL or an androidx AlertDialog. A platform dialog
        // of any other class would not end it.
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        // The presenter reads the token off the main thread and answers on it.
        Session.await(() -> shadowOf(activity.webView).getLastLoadedUrl() != null
                || ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        return activity;
    }
}
