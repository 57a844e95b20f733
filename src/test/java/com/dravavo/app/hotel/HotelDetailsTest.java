/*
 * Tests that go from the first hotel of a Seattle search into its details screen and room list,
 * then into a room's details, its cancellation text, an out-of-policy reservation dialog and the
 * rebinding of one room row. Every test first calls openHarborViewRooms, which stores the opened
 * details screen in the details field that later steps read started intents from. Rooms are found
 * by their title text with positionOf, because row 0 of the list is not a room row. Each screen
 * the tests move to is built with open from the intent the previous screen queued.
 */
package com.dravavo.app.hotel;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavo.app.R;
import com.dravavo.app.hotel.details.room.HotelRoomDetailsActivity;
import com.dravavo.app.hotel.model.response.shopping.HotelCurrency;
import com.dravavo.app.hotel.model.response.shopping.HotelPrice;
import com.dravavo.app.hotel.model.response.shopping.HotelRoom;
import com.dravavo.app.hotel.results.HotelResultsActivity;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.hotel.details.room.presenter.HotelRoomItemView;

import elrolia.cYYl96.wCJe34.eUuwo1.l739U2.HotelDetailsActivity;

import static com.dravavo.app.notification.Session.await;
import static com.dravavo.app.notification.Session.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A hotel of the results: its details, its rooms (here all held back, so loaded as more rates in
 * groups) and a room's details; a room out of policy asks before its check-out.
 */
@RunWith(AppTestRunner.class)
public class HotelDetailsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance of this class for each test method, so every test gets its own
     * back end rule and its own details field.
     */
    @Rule
    public final Backend.Started backend = new Backend.Started("anna.berg", "Fjord-2031");
    /**
     * Set only by openHarborViewRooms, so every test must call it before reading intents that this
     * screen starts.
     */
    private HotelDetailsActivity details;

    @Test
    public void aResultOpensTheHotelItsRoomsAndARoom() throws Exception {
        RecyclerView rooms = openHarborViewRooms();
        assertEquals("Harbor View Grand", ((TextView) details.findViewById(R.id.hotelName)).getText().toString());
        assertTrue(HotelResultsTest.shows(details.getWindow().getDecorView(), "Rooms"));
        // Row 0 has no roomTitle view, so it is not a room; room rows start at position 1.
        assertTrue(rooms.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.roomTitle) == null);
        String title = titleAt(rooms, 1);
        // The title is read before the click so the room screen's header can be tied to the row
        // that was tapped.
        rooms.findViewHolderForAdapterPosition(1).itemView.performClick();

        HotelRoomDetailsActivity room = open(HotelRoomDetailsActivity.class, shadowOf(details).getNextStartedActivity());
        assertEquals(title, ((TextView) room.findViewById(R.id.rate_header_description)).getText().toString());
    }

    @Test
    public void aPartlyRefundableRoomOpensWithTheBackEndsCancellationText() throws Exception {
        RecyclerView rooms = openHarborViewRooms();
        rooms.findViewHolderForAdapterPosition(positionOf(rooms, "Deluxe king room, breakfast included")).itemView.performClick();

        HotelRoomDetailsActivity room = open(HotelRoomDetailsActivity.class, awaitStarted(details));
        String text = ((TextView) room.findViewById(R.id.rate_policies_cancellation_text)).getText().toString();
        // Only the start and the end of the text are fixed; the date between them may be anything.
        assertTrue(text, text.startsWith("Cancel by 18:00 on ") && text.endsWith("(America/Los_Angeles) for a refund of all but the first night."));
    }

    @Test
    public void reservingARoomOutOfPolicyAsksThenOpensItsCheckOut() throws Exception {
        RecyclerView rooms = openHarborViewRooms();
        int suite = positionOf(rooms, "Executive suite, lounge access");
        // Clicking the reserve button inside the row, rather than the row itself, brings up the
        // policy dialog instead of the room screen.
        rooms.findViewHolderForAdapterPosition(suite).itemView.findViewById(R.id.reserveButton).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.startsWith("Above the company's nightly limit of 300 USD"));
        // Only accepting the dialog starts the check-out, whose cutoverUrl extra must carry this
        // suite's rate path.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        String url = awaitStarted(details).getStringExtra("cutoverUrl");
        assertTrue(url, url.contains("/checkout/hotels/1002_STE_"));
    }

    @Test
    public void aRoomRowBoundAgainForARoomWithoutATotalHidesTheTotal() throws Exception {
        RecyclerView rooms = openHarborViewRooms();
        HotelRoomItemView row = (HotelRoomItemView) rooms.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.roomTotalPrice).getVisibility());

        // Builds a room with a nightly price of 180 USD and no total. Rebinding the same row with
        // it must turn the total view from VISIBLE to GONE, so a reused row cannot keep an earlier
        // room's total.
        HotelCurrency usd = new HotelCurrency();
        usd.setCurrencyCode("USD");
        usd.setAmountRounded(180);
        HotelPrice nightly = new HotelPrice();
        nightly.setUserCurrency(usd);
        HotelRoom noTotal = new HotelRoom();
        noTotal.setDescription("Standard room, 1 queen bed");
        noTotal.setDravavoRateType("WSPN_PUBLISHED");
        noTotal.setPrice(nightly);
        row.bindRoom(noTotal, false);
        assertEquals(View.GONE, row.findViewById(R.id.roomTotalPrice).getVisibility());
    }

    private RecyclerView openHarborViewRooms() throws Exception {
        HotelResultsActivity results = HotelResultsTest.searchSeattle();
        RecyclerView hotels = results.findViewById(R.id.bottomSheet);
        assertEquals("Harbor View Grand", HotelResultsTest.hotelAt(hotels, 0));
        hotels.findViewHolderForAdapterPosition(0).itemView.performClick();
        details = open(HotelDetailsActivity.class, shadowOf(results).getNextStartedActivity());
        RecyclerView rooms = details.findViewById(R.id.roomList);
        // Rooms arrive in groups, so this waits until the adapter holds more than two items,
        // meaning row 0 plus at least two room rows.
        await(() -> rooms.getAdapter() != null && rooms.getAdapter().getItemCount() > 2);
        // findViewHolderForAdapterPosition only finds rows that are laid out, so the list is
        // measured and laid out at 360 by 8000 pixels to bind as many rows as fit.
        rooms.measure(0, 0);
        rooms.layout(0, 0, 360, 8000);
        // Drops the intents queued so far, so the next one read is the one that a click in the
        // room list starts.
        shadowOf(details).clearNextStartedActivities();
        return rooms;
    }

    private static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist when the
        // test reads them.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String titleAt(RecyclerView rooms, int position) {
        // Rows without a roomTitle view, such as row 0, give null.
        TextView title = rooms.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.roomTitle);
        return title == null ? null : title.getText().toString();
    }

    private static int positionOf(RecyclerView rooms, String title) {
        // A linear scan over the bound rows. A null title never equals the one searched for, and a
        // title that no row has fails the test with an AssertionError.
        for (int i = 0; i < rooms.getAdapter().getItemCount(); i++) {
            if (title.equals(titleAt(rooms, i))) {
                return i;
            }
        }
        throw new AssertionError("No room " + title);
    }
}
