/*
 * Builds HotelConversationService by hand from the component's API client factory and remote
 * configuration, asks for a booking's conversation and checks the returned address. It then opens
 * HotelConversationActivity with that address and checks that its web view loaded it. The second
 * test opens the screen with an empty address and expects the failure-to-load dialog instead.
 */
package com.dravavo.app.hotel;

import android.content.Context;

import com.dravavo.app.R;
import com.dravavo.app.injection.DaggerAppComponent;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;

import elrolia.cYYl96.wCJe34.kMej00.fW13w6.tRvF59.HotelConversationActivity;
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0.HotelConversationService;
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.HotelConversationResponse;
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.mNAzY6.HotelConversationRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messaging the hotel about a booking: the conversation service's page, shown on the conversation screen. */
@RunWith(AppTestRunner.class)
public class HotelConversationTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * withRemoteConfig is added because the service below is built with the component's remote
     * configuration.
     */
    @Rule
    public final Backend.Started backend = new Backend.Started("anna.berg", "Fjord-2031").withRemoteConfig();

    @Test
    public void aBookingsConversationOpensOnTheScreen() throws Exception {
        DaggerAppComponent component = (DaggerAppComponent) DravavoApplication.getComponent();
        HotelConversationService service = new HotelConversationService(component.getApiClientFactory(), component.getRemoteConfig());
        // blockingGet waits for the back end's reply on this thread.
        Response<HotelConversationResponse> response = service.getConversation(new HotelConversationRequest("Anna Berg",
                "anna.berg@example.com", "H-5102", "T-5101", "2027-03-02", "2027-03-05", 1002)).blockingGet();
        String url = response.body().getUrl();
        // The address ends with the trip id, then the hotel id, taken from the request above.
        assertTrue(url, url.endsWith("/hotel-conversation/T-5101/H-5102"));

        HotelConversationActivity screen = Robolectric.buildActivity(HotelConversationActivity.class,
                HotelConversationActivity.newIntent(app, url, true)).setup().get();
        // The screen must load exactly the address it was given.
        assertEquals(url, shadowOf(screen.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void withoutAConversationTheScreenSaysItCannotLoad() {
        // Only setup is needed; the dialog is then the latest one the screen showed.
        Robolectric.buildActivity(HotelConversationActivity.class, HotelConversationActivity.newIntent(app, "", true)).setup();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // String.valueOf turns the message's text into a String for the comparison, giving "null"
        // if it is missing.
        String shown = String.valueOf(((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText());
        assertEquals(app.getString(R.string.general_msg_failToLoadWebContent), shown);
    }
}
