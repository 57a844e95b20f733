/*
 * Drives the alert details screen in Robolectric against a back end that starts already signed in.
 * Before each test, loadInbox writes a company id and name into the "user_session" preferences,
 * loads the inbox and blocks until the inbox reports it is loaded. open() then finds a cached
 * message by id, builds the details intent from that message's params and runs the activity
 * through its lifecycle. The tests read the text views, tap the message's clickable span or call
 * the presenter's openUrl, and check the next intent the shadow activity recorded.
 */
package com.travel.app.alert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.alert.AlertDetailViewModel;
import com.dravavo.app.entity.NotificationMessage;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.manager.MessageManager;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Opening one alert of the inbox: its details screen, its company header and its links. */
@RunWith(AppTestRunner.class)
public class AlertsDetailsTest {

    @Rule
    public final Backend.Started backend = new Backend.Started("anna.berg", "Fjord-2031");
    private final Context context = RuntimeEnvironment.getApplication();
    private MessageManager inbox;

    @Before
    public void loadInbox() throws Exception {
        // commit() writes synchronously, so the values are stored before the inbox loads; the
        // company name written here is the one the travel manager's header is expected to show.
        context.getSharedPreferences("user_session", Context.MODE_PRIVATE).edit()
                .putInt("company_id", 4101).putString("company_name", "Nordlys AS").commit();
        inbox = DravavoApplication.getComponent().getMessageManager();
        inbox.loadAlerts();
        // loadAlerts answers asynchronously, and open() reads cachedMessages, so no test may run
        // before isLoaded holds.
        Session.await(() -> inbox.isLoaded());
    }

    private Activity open(String id) {
        // orElseThrow fails the test with NoSuchElementException when no cached message has the
        // id.
        NotificationMessage message = inbox.cachedMessages().stream()
                .filter(m -> m.getNotificationId().equals(id)).findFirst().orElseThrow();
        Intent intent = AlertsDetailsActivity.buildIntent(context, AlertDetailsParams.fromMessage(message, context), "alerts", null, false);
        // setup() takes the activity through create, start and resume, so its views are bound
        // before the test reads them.
        return Robolectric.buildActivity(AlertsDetailsActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aTravelManagersMessageShowsWithItsCompanyAndOpensItsLink() {
        Activity details = open("n-1003");
        assertEquals("Message from your travel manager", text(details, R.id.titleView));
        assertEquals("Message from Nordlys AS", text(details, R.id.headerView));
        assertEquals(View.VISIBLE, details.findViewById(R.id.imageView).getVisibility());
        assertEquals("Please book rail for trips under 400 km. See the policy.", text(details, R.id.messageView));

        TextView message = details.findViewById(R.id.messageView);
        Spanned spanned = (Spanned) message.getText();
        // Clicks the first ClickableSpan in the message as a tap would; the shadow records the
        // started browser intent instead of launching it.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(message);
        Intent browser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://travel.example.com/policy", browser.getDataString());
    }

    @Test
    public void aTripAlertHasTheDefaultHeaderAndNoIcon() {
        // A trip alert gets the generic header and hides the icon entirely (GONE, not INVISIBLE),
        // unlike the travel manager's message.
        Activity details = open("n-1001");
        assertEquals("Flight LH 2031 to Oslo delayed", text(details, R.id.titleView));
        assertEquals("Message for you", text(details, R.id.headerView));
        assertEquals(View.GONE, details.findViewById(R.id.imageView).getVisibility());
    }

    @Test
    public void anAppLinkOpensInTheApp() {
        AlertsDetailsActivity details = (AlertsDetailsActivity) open("n-1001");
        // Calls the presenter directly, with no tap, to check that an app-scheme URL starts
        // DeepLinkRouterActivity and keeps the URL as the intent data.
        details.alertsDetailsPresenter.openUrl("androidAction://alerts");
        Intent routed = shadowOf(details).getNextStartedActivity();
        assertEquals(com.dravavo.app.activity.DeepLinkRouterActivity.class.getName(), routed.getComponent().getClassName());
        assertEquals("androidAction://alerts", routed.getDataString());
    }
}
