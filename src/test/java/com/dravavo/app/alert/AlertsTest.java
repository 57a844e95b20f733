/*
 * Drives the alert screen under Robolectric against a stub back end that a JUnit rule starts for
 * each test. openAlertsFromTheHome signs in, taps the last row of the home's drawer, builds
 * AlertsActivity from the intent the home started and waits until each tab's RecyclerView holds
 * the expected number of rows. The tests then read the tabs through list and title, tap rows and
 * check the started intents or dialogs. Read state is checked both in the app's MessageManager and
 * at the back end through isReadAtTheBackEnd, which needs the token saved at sign-in. The last
 * test resets the application's initialized flag and reroutes the inbox call so the signed-out
 * user's answer is held until the next user has started a session.
 */
package com.dravavo.app.alert;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavo.app.R;
import com.dravavo.app.entity.NotificationCategory;
import com.dravavo.app.entity.NotificationMessage;
import com.dravavo.app.home.HomeActivity;
import com.dravavo.app.manager.AuthManager;
import com.dravavo.app.manager.BroadcastManager;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.manager.MessageManager;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.travel.app.alert.AlertsDetailsActivity;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import drawer.DrawerMenuItem;
import stubs.backend.BackendServer;
import stubs.backend.Inbox;
import unnamed.SessionManager;

import static com.dravavo.app.notification.Session.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The alert list, opened from the home's drawer: its tabs, reading an alert, and its details. */
@RunWith(AppTestRunner.class)
public class AlertsTest {

    /**
     * JUnit runs this rule around each test; the helpers use it both to sign in and to call the
     * back end directly.
     */
    @Rule
    public final Backend.Started backend = new Backend.Started();
    /**
     * Set by openAlertsFromTheHome and sent with every isReadAtTheBackEnd call, so that helper
     * only works after a sign-in.
     */
    private String token;
    /**
     * Built by openAlertsFromTheHome; list looks up its fragments, so it must be set before any
     * tab is read.
     */
    private AlertsActivity alerts;

    /** Signs in, then opens the alerts from the home's drawer and waits for both tabs' lists. */
    private void openAlertsFromTheHome(String user, String password, int trips, int messages) throws Exception {
        token = Backend.signIn(RuntimeEnvironment.getApplication(), backend, user, password);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView menu = home.findViewById(R.id.drawerList);
        // The alerts entry is expected to be the drawer's last row, and the label assertion fails
        // before a wrong screen is opened if the menu order changes.
        int row = menu.getCount() - 1;
        assertEquals("Alerts", home.getString(((DrawerMenuItem) menu.getItemAtPosition(row)).getLabel()));
        // performItemClick needs a view for the row, so the adapter builds a fresh one; the row
        // index is passed as both the position and the id.
        menu.performItemClick(menu.getAdapter().getView(row, null, menu), row, row);
        Intent intent = shadowOf(home).getNextStartedActivity();
        alerts = Robolectric.buildActivity(AlertsActivity.class, intent).setup().get();
        // Child counts stand for loaded rows: with trips 2 and messages 1, the trip tab must show
        // two alerts and the messages tab one before the test goes on.
        await(() -> list(NotificationCategory.TRIPS).getChildCount() == trips && list(NotificationCategory.MESSAGES).getChildCount() == messages);
    }

    private RecyclerView list(NotificationCategory category) {
        // A fragment counts only once it has a view, and it is matched by comparing the category
        // in its arguments with ==, which holds for enum constants; orElseThrow throws when no
        // such fragment is shown.
        AlertListFragment fragment = (AlertListFragment) alerts.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AlertListFragment && f.getView() != null
                        && f.requireArguments().getSerializable("24657") == category)
                .findFirst().orElseThrow();
        return fragment.requireView().findViewById(R.id.recyclerView);
    }

    private String title(RecyclerView list, int row) {
        // getChildAt indexes the RecyclerView's attached views, so row is a position among the
        // laid-out rows, not an adapter position.
        return ((TextView) list.getChildAt(row).findViewById(R.id.alertTitle)).getText().toString();
    }

    private boolean isReadAtTheBackEnd(String id) {
        try {
            // The item counts as read when the raw response body contains the quoted word READ
            // anywhere; the checked IOException is rethrown unchecked so this can run inside an
            // await lambda.
            return Session.call(backend, "GET", "notification/v1/inbox/items/" + id, token, null, null).contains("\"READ\"");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void theListShowsEachTabsAlertsAndATapOpensTheDetails() throws Exception {
        // This user has two trip alerts and one message.
        openAlertsFromTheHome("anna.berg", "Fjord-2031", 2, 1);
        RecyclerView trips = list(NotificationCategory.TRIPS);
        assertEquals("Flight LH 2031 to Oslo delayed", title(trips, 0));
        assertEquals("Hotel booking confirmed", title(trips, 1));
        assertEquals("Message from your travel manager", title(list(NotificationCategory.MESSAGES), 0));
        // The alerts' own drawer marks their entry.
        ListView menu = alerts.findViewById(R.id.drawerList);
        assertTrue(((DrawerMenuItem) menu.getItemAtPosition(menu.getCount() - 1)).getHighlighted());

        // Row 1 is the second trip alert, the hotel confirmation, so the details must carry that
        // title.
        trips.getChildAt(1).performClick();
        Intent details = shadowOf(alerts).getNextStartedActivity();
        assertEquals(AlertsDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries the alert as a parcelable view model under the screen's extra
        // key.
        assertEquals("Hotel booking confirmed", ((AlertDetailViewModel) details.getParcelableExtra("wwOX")).getTitle());
    }

    @Test
    public void anUnreadMessageShowsItsTabAndReadingItMarksItRead() throws Exception {
        openAlertsFromTheHome("anna.berg", "Fjord-2031", 2, 1);
        // The unread message picks the messages tab; the trip alerts shown are marked read.
        assertEquals(1, alerts.getBinding().getAlertsPager().getCurrentItem());
        // The read mark reaches the back end asynchronously, so this waits for it instead of
        // asserting once.
        await(() -> isReadAtTheBackEnd("n-1001"));

        list(NotificationCategory.MESSAGES).getChildAt(0).performClick();
        MessageManager inbox = DravavoApplication.getComponent().getMessageManager();
        NotificationMessage message = inbox.getMessages().stream()
                .filter(m -> m.getNotificationId().equals("n-1003")).findFirst().orElseThrow();
        // The local unread flag is awaited first; the back end is then asserted once, with no
        // further wait.
        await(() -> !message.isUnread());
        assertTrue(isReadAtTheBackEnd("n-1003"));
    }

    @Test
    public void aCheckInAlertOpensItsCheckInPageOrSaysThereIsNone() throws Exception {
        // This user has two trip alerts and no messages.
        openAlertsFromTheHome("sofia.lind", "Skarg-7305", 2, 0);
        RecyclerView trips = list(NotificationCategory.TRIPS);
        // The first alert has a check-in address, so the tap starts an activity whose data is that
        // address.
        trips.getChildAt(0).performClick();
        assertEquals("https://checkin.example.com/SK1467", shadowOf(alerts).getNextStartedActivity().getDataString());

        // The second alert has none: nothing is started, and a dialog names the missing check-in
        // with the flight as its message.
        trips.getChildAt(1).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Online check-in is not available", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Norwegian DY 602", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void anInboxAnswerForTheSignedOutUserIsNotKeptForTheNextOne() throws Exception {
        // Clears the application's private static initialized flag by reflection before calling
        // initialize again, so the managers fetched below come from that call.
        java.lang.reflect.Field initialized = DravavoApplication.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
        DravavoApplication.initialize();
        // The first inbox call, the signed-out user's, answers only once the next user is in.
        BackendServer.Handler items = backend.handler("GET", Inbox.ITEMS);
        CountDownLatch nextUserIn = new CountDownLatch(1);
        // Only the first inbox call is held: getAndSet returns true once and leaves false for
        // every later call.
        AtomicBoolean first = new AtomicBoolean(true);
        backend.route("GET", Inbox.ITEMS, call -> {
            if (first.getAndSet(false)) {
                try {
                    // Waits at most 10 seconds; without the countdown the held call still answers
                    // after the timeout, and an interrupt surfaces as an IOException from the
                    // handler.
                    nextUserIn.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            return items.handle(call);
        });
        MessageManager inbox = DravavoApplication.getComponent().getMessageManager();
        AuthManager auth = DravavoApplication.getComponent().getAuthManager();

        // Order matters: this refresh starts the held call, the logout and idle run the sign-out
        // on the main looper, and only after the second user's session has started is the held
        // answer released.
        Session.authenticate(backend, "anna.berg", "Fjord-2031");
        inbox.refresh();
        auth.logout();
        shadowOf(Looper.getMainLooper()).idle();
        Session.authenticate(backend, "lukas.meyer", "Rhein-4417");
        new SessionManager(new BroadcastManager(RuntimeEnvironment.getApplication())).startSession();
        shadowOf(Looper.getMainLooper()).idle();
        nextUserIn.countDown();

        // Whatever the held answer carried, the loaded inbox must hold only the second user's
        // single message.
        await(inbox::isLoaded);
        assertEquals(List.of("n-2001"), inbox.getMessages().stream().map(NotificationMessage::getNotificationId).collect(Collectors.toList()));
    }
}
