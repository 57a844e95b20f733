/*
 * Exercises the booking screen for a trip item not booked yet, started by class name with the item
 * as JSON in its intent, against the stub back end that the JUnit rule starts signed in. start
 * loads the remote configuration, builds the screen and waits until its WebView has loaded a URL;
 * the tests then fetch that page themselves with the headers the WebView was given. The first test
 * posts the page's form, feeds the resulting complete URL to the WebView's client and follows the
 * confirmation into the trip list. The second checks the error for another product, and the third
 * lets the session key's call answer only after the screen has stopped.
 */
package com.dravavo.app.trips;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.dravavo.app.R;
import com.dravavo.app.entity.event.TripEvent;
import com.dravavo.app.injection.DaggerAppComponent;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.manager.TripManager;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Map;

import elrolia.cYYl96.wCJe34.kMej00.fW13w6.v5MRo7.UnbookedItemNACheckoutActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import travelapp.ui.screens.booking.BookingConfirmationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A trip's hotel that is not booked yet, booked on the back end's page, ends on the confirmation and is booked on the trip. */
@RunWith(AppTestRunner.class)
@Config(application = DravavoApplication.class)
public class UnbookedItemTest {

    // Anna's Helsinki hotel is only reserved, from her travel request TR-5106.
    @Rule
    public final Backend.Started backend = new Backend.Started("anna.berg", "Fjord-2031");

    @Test
    public void aReservedHotelIsBookedOnItsPageAndEndsOnTheConfirmation() throws Exception {
        UnbookedItemNACheckoutActivity screen = start("HOTEL");
        assertEquals("Book your hotel", screen.getTitle().toString());
        WebView webView = screen.findViewById(R.id.checkoutWebView);
        String url = shadowOf(webView).getLastLoadedUrl();
        // The page is fetched again with the WebView's headers, which carry the user's token when
        // nothing is posted.
        String page = Session.call("GET", url, shadowOf(webView).getLastAdditionalHttpHeaders(), null, null);
        assertTrue(page, page.contains("Kamp, HOTEL, not booked yet"));

        // The page's Book form, sent to its own address.
        String done = Session.call("POST", url, Map.of(), "application/x-www-form-urlencoded", "");
        // The redirect in the answer is resolved against the page's own URL, so a relative address
        // becomes absolute.
        String next = new URL(new URL(url), done.replaceAll("(?s).*url=([^\"]*)\".*", "$1").replace("&amp;", "&")).toString();
        // The client must claim the complete page's URL, returning true, instead of letting the
        // WebView load it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, next));
        Intent confirmation = shadowOf(screen).getNextStartedActivity();
        assertEquals(BookingConfirmationActivity.class.getName(), confirmation.getComponent().getClassName());
        String reference = confirmation.getStringExtra(BookingConfirmationActivity.EXTRA_REFERENCE);
        // Handling the event started the confirmation with the booking reference as an extra and
        // finished this screen.
        assertTrue(screen.isFinishing());

        // The trip list now has the hotel booked, under that reference.
        TripManager tripManager = TripManagerTest.loadTrips();
        // The first event of that trip is the hotel.
        TripEvent hotel = tripManager.getTrip("T-5106").getTripEventList().get(0);
        assertEquals("CONFIRMED", hotel.getStatus().getCode());
        assertEquals(reference, hotel.getBookingReference(0));
    }

    @Test
    public void anItemOfAnotherProductIsNotBookedHere() throws Exception {
        UnbookedItemNACheckoutActivity screen = start("CAR");
        // For a car item the screen shows the load-failure toast, while the page itself still
        // loads and says the item can't be booked here.
        assertEquals("The page could not be loaded. Please try again later.", ShadowToast.getTextOfLatestToast());
        WebView webView = screen.findViewById(R.id.checkoutWebView);
        String page = Session.call("GET", shadowOf(webView).getLastLoadedUrl(), shadowOf(webView).getLastAdditionalHttpHeaders(), null, null);
        assertTrue(page, page.contains("This item can't be booked here."));
    }

    @Test
    public void aScreenLeftWhileItsSessionKeyLoadsOpensThePageOnReturn() throws Exception {
        ((DaggerAppComponent) DravavoApplication.getComponent()).getRemoteConfig().loadConfigAsync().blockingAwait();
        // The key's call waits until the user has left the screen (home pressed), then answers.
        TestScheduler io = new TestScheduler();
        // Every io scheduler is replaced by a test scheduler, so the key's call runs only when
        // triggerActions is called.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        ActivityController<UnbookedItemNACheckoutActivity> controller;
        try {
            controller = Robolectric.buildActivity(UnbookedItemNACheckoutActivity.class, intent("HOTEL")).create().start().resume();
            // The screen is paused and stopped before the call may run, so its answer arrives
            // while the screen is not shown.
            controller.pause().stop();
            io.triggerActions();
        } finally {
            // Cleared in finally so later tests get the normal io scheduler even if building the
            // screen throws.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // The answer's main-thread work runs while the screen is still stopped.
        shadowOf(Looper.getMainLooper()).idle();

        // Starting and resuming the same controller must open the page from the key that came in
        // while stopped.
        WebView webView = controller.start().resume().get().findViewById(R.id.checkoutWebView);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertNotNull(url);
        String page = Session.call("GET", url, shadowOf(webView).getLastAdditionalHttpHeaders(), null, null);
        assertTrue(page, page.contains("Kamp, HOTEL, not booked yet"));
    }

    /** Signed in as the start command does (the configuration loaded), the screen started by name with Anna's item of that product, its page loaded. */
    private static UnbookedItemNACheckoutActivity start(String product) throws Exception {
        ((DaggerAppComponent) DravavoApplication.getComponent()).getRemoteConfig().loadConfigAsync().blockingAwait();
        UnbookedItemNACheckoutActivity screen = Robolectric.buildActivity(UnbookedItemNACheckoutActivity.class, intent(product)).setup().get();
        WebView webView = screen.findViewById(R.id.checkoutWebView);
        // The page loads only after the key's call answers, so start waits for the WebView's first
        // URL.
        Session.await(() -> shadowOf(webView).getLastLoadedUrl() != null);
        return screen;
    }

    /** The screen's intent, by name, with Anna's item of that product. */
    private static Intent intent(String product) {
        // The item goes in as a JSON string under the screen's extra key; only item_type varies,
        // so every product refers to the same item id and request.
        return new Intent().setClassName(RuntimeEnvironment.getApplication(), UnbookedItemNACheckoutActivity.class.getName())
                .putExtra("3Dfg", "{\"item_type\":\"" + product + "\",\"item_id\":\"H-5106\",\"external_item\":{\"group_id\":\"TR-5106\",\"line_id\":\"1\"}}");
    }
}
