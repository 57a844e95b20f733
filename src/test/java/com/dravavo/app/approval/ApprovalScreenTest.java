/*
 * Signs a user in through the back end, starts ApprovalActivity under Robolectric and checks the
 * address and Authorization header that its web view was given. The web view is recorded but not
 * fetched here, so the test replays the page's own requests with Session.call to see the waiting
 * list, then posts a decision and reads the list and the approval count again. The helper open
 * serves both the success and the failure case, because it waits for either a loaded URL or a
 * dialog. The helper count reads the approver's waiting total from the back end's approvals
 * endpoint.
 */
package com.dravavo.app.approval;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;

import java.io.IOException;
import java.util.Map;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import elrolia.cYYl96.wCJe34.bbNSD9.ApprovalActivity;
import elrolia.cYYl96.wCJe34.uZNge8.hy9ht4.BermudaPunchoutActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The approval screen: it opens the back end's approval page with the signed-in user's token, the
 * page lists the trips that wait for that user, and a decision taken on it changes the list and
 * the count.
 */
@RunWith(AppTestRunner.class)
public class ApprovalScreenTest {

    private final Context app = RuntimeEnvironment.getApplication();
    @Rule
    public final Backend.Started backend = new Backend.Started();
    private String page;

    @Before
    public void startBackend() throws IOException {
        page = backend.getBaseUrl() + "approval/trips";
    }

    @Test
    public void approverSeesTheWaitingTripsAndApprovesOne() throws Exception {
        // This token is checked against the header the screen sends, and it is reused as the form
        // field of the approve request.
        String token = Session.authenticate(backend, "sofia.lind", "Skarg-7305").getAccessToken();
        ApprovalActivity activity = open(ApprovalActivity.newIntent(app, page, true));

        ShadowWebView webView = shadowOf(activity.webView);
        assertEquals(page, webView.getLastLoadedUrl());
        Map<String, String> headers = webView.getLastAdditionalHttpHeaders();
        assertEquals("Bearer " + token, headers.get("Authorization"));

        // What the web view shows: the page, fetched with the headers the screen gave it.
        String shown = Session.call("GET", page, headers, null, null);
        assertTrue(shown.contains("Stockholm - Oslo"));
        assertTrue(shown.contains("Hamburg - Gothenburg"));
        // This trip is not waiting for this approver, so the page must leave it out.
        assertFalse(shown.contains("Malmo - Copenhagen"));
        // The two trips listed above give a count of 2 for the same approver.
        assertEquals("{\"total_count\":2}", count(100103));

        // The approve form of the first trip, sent as the page sends it.
        String after = Session.call(backend, "POST", "approval/trips/TR-48213/approve", null, "application/x-www-form-urlencoded",
                "token=" + token + "&comment=Fine+by+me");
        // After the approval the first trip leaves the list and the total drops from 2 to 1.
        assertFalse(after.contains("Stockholm - Oslo"));
        assertTrue(after.contains("Hamburg - Gothenburg"));
        assertEquals("{\"total_count\":1}", count(100103));
    }

    @Test
    public void punchOutLinksLeaveThePageAndOtherLinksStayInIt() throws Exception {
        Session.authenticate(backend, "sofia.lind", "Skarg-7305");
        ApprovalActivity activity = open(ApprovalActivity.newIntent(app, page, true));

        String punchOut = backend.getBaseUrl() + "33Gx/hotel/4711";
        // Returning true keeps the link out of the web view: the activity hands it to
        // BermudaPunchoutActivity with the full URL in the extra instead.
        assertTrue(activity.shouldOverrideUrl(punchOut));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BermudaPunchoutActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(punchOut, started.getStringExtra("Dhg"));

        // A link under the approval page itself returns false, so the web view loads it and no
        // screen is started.
        assertFalse(activity.shouldOverrideUrl(page + "/TR-48227/reject"));
        // getNextStartedActivity consumes the queue, so null here means only the punch-out link
        // started a screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutAPageTheScreenSaysItCannotLoadIt() throws Exception {
        Session.authenticate(backend, "sofia.lind", "Skarg-7305");
        // An intent without the page extras loads no URL and shows the generic load-failure dialog
        // instead.
        ApprovalActivity activity = open(new Intent(app, ApprovalActivity.class));

        assertNull(shadowOf(activity.webView).getLastLoadedUrl());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.general_msg_failToLoadWebContent), message.getText().toString());
    }

    /** Starts the screen and waits until its presenters have done their work. */
    private ApprovalActivity open(Intent intent) throws InterruptedException {
        ApprovalActivity activity = Robolectric.buildActivity(ApprovalActivity.class, intent).setup().get();
        // The presenters work asynchronously, so setup alone is not enough; this waits until the
        // screen either loaded a URL or showed a dialog.
        Session.await(() -> shadowOf(activity.webView).getLastLoadedUrl() != null || ShadowDialog.getLatestDialog() != null);
        return activity;
    }

    private String count(int approver) throws IOException {
        return Session.call(backend, "GET", "approval/v1/approvals/?states=AWAITING_APPROVAL&tuid=" + approver, null, null, null);
    }
}
