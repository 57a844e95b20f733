/*
 * Opens the traveller messages screen from a parsed response and a title, lays out its list, and
 * checks the header row and the message rows. It also checks the modified marker, the body with
 * its HTML removed, and the expand toggle. BundleUtils parses the JSON fixture into the response
 * that the intent carries, and the activity builds its list from that response. The RecyclerView
 * must be measured and laid out before any view holder exists to read.
 */
package com.dravavo.app.trips.messages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavo.app.R;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.dravavo.app.trips.model.response.messages.TravelerMessagesResponse;
import com.dravavo.common.util.BundleUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A traveller's messages of a trip: the header with the company, each message and its date. */
@RunWith(AppTestRunner.class)
public class TravelerMessagesTest {

    /**
     * Three messages: the first has an updated_at later than its created_at, the second has no
     * updated_at, and the third has an empty messages array, so only the first two have a title
     * and text to show.
     */
    static final String MESSAGES = "{\"traveler_messages\":["
            + "{\"message_id\":\"m1\",\"created_at\":\"2031-04-01T09:00:00.000Z\",\"updated_at\":\"2031-04-20T09:00:00.000Z\","
            + "\"messages\":[{\"locale\":\"en\",\"title\":\"Rail first\",\"message\":\"Book <b>rail</b> for trips under 400 km.\"}]},"
            + "{\"message_id\":\"m2\",\"created_at\":\"2031-04-03T09:00:00.000Z\","
            + "\"messages\":[{\"locale\":\"en\",\"title\":\"Hotel cap\",\"message\":\"Up to 180 EUR a night in Oslo.\"}]},"
            + "{\"message_id\":\"m3\",\"created_at\":\"2031-04-05T09:00:00.000Z\",\"messages\":[]}]}";

    /**
     * A JUnit rule, so Backend.Started wraps every test in this class.
     */
    @Rule
    public final Backend.Started backend = new Backend.Started("anna.berg", "Fjord-2031");
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads a row's text view; findViewHolderForAdapterPosition gives null for a row that has not
     * been laid out, so callers must lay the list out first.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMessagesUnderTheCompanysHeader() throws Exception {
        Intent intent = TravelerMessagesActivity.createIntent(context,
                BundleUtils.fromJson(MESSAGES, TravelerMessagesResponse.class), "Anna Berg");
        Activity screen = Robolectric.buildActivity(TravelerMessagesActivity.class, intent).setup().get();
        // The third argument to createIntent becomes the screen title.
        assertEquals("Anna Berg", screen.getTitle().toString());

        RecyclerView list = screen.findViewById(R.id.travelerMessagesRecyclerView);
        // Without a measure and layout pass the RecyclerView binds no rows; the 2000-pixel height
        // leaves room for all three rows, so each one has a view holder.
        list.measure(0, 0);
        list.layout(0, 0, 360, 2000);
        // The header and the two messages with a text; the one without is left out.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Messages from Nordlys AS about this trip", text(list, 0, R.id.travelerMessagesHeader));
        assertEquals("Rail first", text(list, 1, R.id.travelerMessageTitle));
        // Only the first message has an updated_at, so only its date line carries the modified
        // suffix, and the bold tags in its body do not appear in the shown text.
        assertTrue(text(list, 1, R.id.travelerMessageDate).endsWith(" - MODIFIED"));
        assertEquals("Book rail for trips under 400 km.", text(list, 1, R.id.travelerMessageText));
        assertEquals("Hotel cap", text(list, 2, R.id.travelerMessageTitle));

        // A tap on a message opens it up and a second closes it again.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // ▲ marks an opened message and ▼ a closed one; the holder is looked up again after each
        // tap instead of being kept.
        assertEquals("▲", text(list, 2, R.id.travelerMessageToggle));
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("▼", text(list, 2, R.id.travelerMessageToggle));
    }
}
