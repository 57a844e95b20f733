/*
 * Starts BermudaPunchoutActivity with a voucher URL on a back end that has both a signed-in user
 * and remote config, then checks that it hands a view intent to another app and finishes itself.
 * The intent's URL is fetched with no headers, so the hotel and card text on that page show that
 * the URL carries the sign-in by itself.
 */
package com.dravavo.app.cutover;

import android.content.Context;
import android.content.Intent;

import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import elrolia.cYYl96.wCJe34.uZNge8.hy9ht4.BermudaPunchoutActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The punch-out: a back-end link is opened outside the app, signed in through a session key. */
@RunWith(AppTestRunner.class)
public class PunchoutTest {

    private final Context app = RuntimeEnvironment.getApplication();
    @Rule
    public final Backend.Started backend = new Backend.Started("anna.berg", "Fjord-2031").withRemoteConfig();

    @Test
    public void theLinkOpensSignedInOutsideTheApp() throws Exception {
        BermudaPunchoutActivity activity = Robolectric.buildActivity(BermudaPunchoutActivity.class,
                BermudaPunchoutActivity.BermudaPunchoutLauncher.createIntent(app, backend.getBaseUrl() + "vouchers/H-5102")).setup().get();

        Intent opened = Session.awaitStarted(activity);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(activity.isFinishing());
        String page = Session.call("GET", opened.getDataString(), Map.of(), null, null);
        assertTrue(page, page.contains("Hafen Hotel, Hamburg") && page.contains("card ending 0042"));
    }
}
