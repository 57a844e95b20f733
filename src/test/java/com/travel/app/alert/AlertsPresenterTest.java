/*
 * Tests the alerts presenter against a view that records each callback as a short label. The tests
 * assert on the last label or on the whole list. signIn starts the back end for one account, takes
 * the inbox from the app component, attaches the presenter and waits for the inbox to load; stop
 * shuts the server down after each test. Marking a message read is asynchronous, so the tests poll
 * the cached message's unread flag through Session.await before they check the tab again.
 */
package com.travel.app.alert;

import android.content.Context;

import com.dravavo.app.entity.NotificationMessage;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.manager.MessageManager;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;
import unnamed.AlertsView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The alerts screen's presenter over the user's inbox: its tab, opening a message, reading it. */
@RunWith(AppTestRunner.class)
public class AlertsPresenterTest {

    /**
     * Records calls in order; some labels differ from the method names, since showError records
     * "reset" and hideLoading records "loaded".
     */
    static class View implements AlertsView {
        /**
         * A copy-on-write list lets the test thread read the labels while callbacks append to it,
         * without a ConcurrentModificationException.
         */
        final List<String> calls = new CopyOnWriteArrayList<>();

        @Override public void showLoading() { calls.add("loading"); }
        @Override public void hideLoading() { calls.add("loaded"); }
        @Override public void showError() { calls.add("reset"); }
        @Override public void showTab(int tab) { calls.add("tab " + tab); }
        @Override public void openNotificationDetails(NotificationMessage message, String pageName, String linkClickTag) {
            calls.add("open " + message.getNotificationId());
        }

        String last() {
            // Throws IndexOutOfBoundsException when no call has been recorded yet.
            return calls.get(calls.size() - 1);
        }
    }

    private BackendServer backend;
    private MessageManager inbox;
    private AlertsPresenter presenter;
    private final View view = new View();

    private void signIn(String user, String password) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Kept in a field so that stop() can shut the server down after the test.
        backend = Backend.start(context, user, password);
        inbox = DravavoApplication.getComponent().getMessageManager();
        presenter = new AlertsPresenter();
        // The view is attached before the wait, so calls the presenter makes while the inbox loads
        // are recorded too.
        presenter.attachView(view);
        Session.await(() -> inbox.isLoaded());
    }

    @After
    public void stop() {
        backend.stop();
    }

    private NotificationMessage message(String id) {
        return inbox.cachedMessages().stream().filter(m -> m.getNotificationId().equals(id)).findFirst().orElseThrow();
    }

    @Test
    public void openingAnUnreadMessageReadsItAndTheTabFollowsTheUnreadOnes() throws Exception {
        signIn("anna.berg", "Fjord-2031");
        // With an unread message in the inbox, the badge update picks tab 1.
        presenter.updateUnreadBadge();
        assertEquals("tab 1", view.last());

        presenter.openNotification(message("n-1003"));
        assertEquals("open n-1003", view.last());
        // openNotification marks the message read asynchronously; without this wait, the next
        // badge update could still see it as unread and pick tab 1 again.
        Session.await(() -> !message("n-1003").isUnread());

        // No unread message is left, but a trip alert is unread: the trips tab is chosen.
        presenter.updateUnreadBadge();
        assertEquals("tab 0", view.last());
    }

    @Test
    public void aNotificationOpenedByIdChoosesItsTab() throws Exception {
        signIn("anna.berg", "Fjord-2031");
        // Loading by id picks the tab the alert belongs to (tab 0 for a trip alert) and opens it;
        // "loaded" as the last call marks the end of the load.
        presenter.loadNotification("n-1001");
        Session.await(() -> view.last().equals("loaded"));
        assertTrue(view.calls.containsAll(List.of("tab 0", "open n-1001")));
        Session.await(() -> !message("n-1001").isUnread());

        view.calls.clear();
        // An unknown id still ends with hideLoading, but no message is opened.
        presenter.loadNotification("n-9999");
        Session.await(() -> view.calls.contains("loaded"));
        assertFalse(view.calls.stream().anyMatch(call -> call.startsWith("open")));
    }

    @Test
    public void withEveryTripAlertReadTheTabStays() throws Exception {
        signIn("lukas.meyer", "Rhein-4417");
        view.calls.clear();
        // For an account whose trip alerts are all read, the update only hides loading and picks
        // no tab.
        presenter.updateUnreadBadge();
        assertEquals(List.of("loaded"), view.calls);
    }
}
