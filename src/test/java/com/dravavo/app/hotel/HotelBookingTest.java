/*
 * Takes a room from a hotel search to the booking page in HotelNABookCutoverActivity, then either
 * completes the booking or lets the session expire. handOver runs the Seattle search from
 * HotelResultsTest, opens the second result, takes the first room of the hotel held in the app's
 * hotel store and builds the cutover with a navigation source. The booking test fetches the loaded
 * page itself, posts its form to the back end and feeds the completion URL from the reply to the
 * web view client as if the page had navigated there. The expiry test feeds an expiry URL instead
 * and expects a return to the hotel carrying the message and source.
 */
package com.dravavo.app.hotel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavo.app.R;
import com.dravavo.app.hotel.checkout.HotelConfirmationActivity;
import com.dravavo.app.hotel.checkout.HotelNABookCutoverActivity;
import com.dravavo.app.hotel.model.response.shopping.HotelRoom;
import com.dravavo.app.hotel.results.HotelResultsActivity;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import elrolia.cYYl96.wCJe34.eUuwo1.l739U2.HotelDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A room of the opened hotel handed over to the NA booking page, booked there and confirmed; an
 * expired booking session goes back to the screen that the room came from.
 */
@RunWith(AppTestRunner.class)
public class HotelBookingTest {

    private final Context app = RuntimeEnvironment.getApplication();
    @Rule
    public final Backend.Started backend = new Backend.Started("anna.berg", "Fjord-2031");

    @Test
    public void aRoomHandedOverToTheBookingPageIsBookedAndConfirmed() throws Exception {
        // ROOM_DETAILS is only carried along; this test never reads it back.
        HotelNABookCutoverActivity cutover = handOver(HotelNABookCutoverActivity.NavigationSource.ROOM_DETAILS);
        WebView web = cutover.findViewById(R.id.checkoutWebView);
        // Robolectric's WebView does not fetch pages, so the loaded address is fetched with
        // Session.call to see the page's content.
        String page = Session.call("GET", shadowOf(web).getLastLoadedUrl(), Map.of(), null, null);
        // The page must be the booking form without a rate-change notice; the page itself is the
        // failure message.
        assertTrue(page, page.contains("Book your room") && !page.contains("The rate changed"));

        // Takes the form's action path without its leading slash: from action="/checkout/book" the
        // result is checkout/book. If nothing matches, replaceAll returns the whole page
        // unchanged.
        String form = page.replaceAll("(?s).*action=\"/([^\"]*)\".*", "$1");
        String token = page.replaceAll("(?s).*name=\"token\" value=\"([^\"]*)\".*", "$1");
        // Posts the token back form-encoded, as the page's form would.
        String booked = Session.call(backend, "POST", form, null, "application/x-www-form-urlencoded", "token=" + token);
        // Takes the path after url=/ in the reply and unescapes &amp;, so
        // url=/done?bookingReference=B1&amp;x=2 becomes done?bookingReference=B1&x=2, whose query
        // parses correctly below.
        String complete = booked.replaceAll("(?s).*url=/([^\"]*)\".*", "$1").replace("&amp;", "&");
        // Calling the client directly imitates the page navigating to the completion address,
        // which the cutover intercepts.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, backend.getBaseUrl() + complete);

        Intent toConfirmation = shadowOf(cutover).getNextStartedActivity();
        HotelConfirmationActivity confirmation = Robolectric.buildActivity(HotelConfirmationActivity.class, toConfirmation).setup().get();
        String reference = ((TextView) confirmation.findViewById(R.id.confirmationReference)).getText().toString();
        // The reference shown must contain the bookingReference taken from the completion path's
        // query.
        assertTrue(reference, reference.contains(Uri.parse(complete).getQueryParameter("bookingReference")));
        assertEquals(app.getString(R.string.your_hotel_is_booked),
                ((TextView) confirmation.findViewById(R.id.confirmationHeader)).getText().toString());
    }

    @Test
    public void anExpiredSessionGoesBackToTheHotelWithTheMessage() throws Exception {
        HotelNABookCutoverActivity cutover = handOver(HotelNABookCutoverActivity.NavigationSource.HOTEL_DETAILS);
        WebView web = cutover.findViewById(R.id.checkoutWebView);
        // Imitates the page navigating to the expiry address.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, backend.getBaseUrl() + "checkout/expired");

        Intent back = shadowOf(cutover).getNextStartedActivity();
        assertEquals(HotelDetailsActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(app.getString(R.string.your_booking_session_expired_message), back.getStringExtra("extraMessage"));
        // The source given in handOver comes back with the hotel, so that screen knows where the
        // room came from.
        assertEquals(HotelNABookCutoverActivity.NavigationSource.HOTEL_DETAILS, back.getSerializableExtra("extraNavigationSource"));
        // The cutover closes itself after handing back.
        assertTrue(cutover.isFinishing());
    }

    /** Opens the second hotel of a Seattle search (the results keep it) and hands its first room over. */
    private HotelNABookCutoverActivity handOver(HotelNABookCutoverActivity.NavigationSource source) throws Exception {
        // The results screen of the Seattle search shared with HotelResultsTest.
        HotelResultsActivity results = HotelResultsTest.searchSeattle();
        RecyclerView hotels = results.findViewById(R.id.bottomSheet);
        // Position 1 is the second hotel; the view holder is null if that row has not been laid
        // out.
        hotels.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The store is read straight after the click, so the click must have recorded the selected
        // hotel synchronously.
        HotelRoom room = DravavoApplication.getComponent().getHotelStore().getSelectedHotel().getRooms().get(0);
        return Robolectric.buildActivity(HotelNABookCutoverActivity.class,
                HotelNABookCutoverActivity.createIntent(app, room, source)).setup().get();
    }
}
