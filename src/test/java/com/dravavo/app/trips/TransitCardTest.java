/*
 * Exercises the transit cards on the all-events timeline, which are the children of the events
 * container that implement CardDismissListener. After the trips are loaded, each test starts
 * AllEventsSummaryActivity and waits until exactly two such cards are direct children of the
 * container. One test taps each card's travel options and checks the TransitLocationPickerActivity
 * intent it starts. The other moves the main looper clock forward to reveal the location warning
 * snackbar.
 */
package com.dravavo.app.trips;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.activity.trips.AllEventsSummaryActivity;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.dravavo.app.connection.request.params.TransitRequestParams;
import com.dravavo.app.trips.transit.TransitLocationPickerActivity;
import com.dravavo.app.ui.widget.CardDismissListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A trip's transit card leads to the ground transport screens. */
@RunWith(AppTestRunner.class)
@Config(application = DravavoApplication.class)
public class TransitCardTest {

    /**
     * The rule signs in an account whose trips produce two transit cards.
     */
    @Rule
    public final Backend.Started backend = new Backend.Started("anna.berg", "Fjord-2031");

    @Before
    public void start() throws Exception {
        // Fills the TripManager, which the timeline reads its events from.
        TripManagerTest.loadTrips();
    }

    @Test
    public void theTransitCardsTravelOptionsOpenThePlacePickerForTheCardsRoute() throws Exception {
        AllEventsSummaryActivity timeline = Robolectric.buildActivity(AllEventsSummaryActivity.class).setup().get();
        ViewGroup container = timeline.findViewById(R.id.eventsContainer);
        List<CardDismissListener> cards = new ArrayList<>();
        Session.await(() -> {
            // The list is cleared on every pass, because the lambda is run again until it returns
            // true; otherwise cards from earlier passes would pile up.
            cards.clear();
            for (int i = 0; i < container.getChildCount(); i++) {
                if (container.getChildAt(i) instanceof CardDismissListener) {
                    cards.add((CardDismissListener) container.getChildAt(i));
                }
            }
            // Only exactly two cards ends the wait; fewer or more keeps it going.
            return cards.size() == 2;
        });
        // With no place to start from that validates (the location is not known here), each card's "Travel options"
        // opens the place picker with the card's destination, for the traveller to pick the start.
        for (CardDismissListener card : cards) {
            card.findViewById(R.id.transitCardTravelOptions).performClick();
            // Taking the intent removes it from the queue, so the next card's click is read on its
            // own.
            Intent next = shadowOf(timeline).getNextStartedActivity();
            assertEquals(TransitLocationPickerActivity.class.getName(), next.getComponent().getClassName());
            TransitRequestParams params = next.getParcelableExtra("extraTransitRequestParams");
            // Each card's own requestParams destination is carried into the picker's params.
            assertEquals(card.requestParams.getDestination(), params.getDestination());
            assertNotNull(params.getDestinationLabel());
        }
    }

    @Test
    public void cardsWithoutAStartPlaceAskForTheLocationOnceShown() throws Exception {
        AllEventsSummaryActivity timeline = Robolectric.buildActivity(AllEventsSummaryActivity.class).setup().get();
        ViewGroup container = timeline.findViewById(R.id.eventsContainer);
        Session.await(() -> {
            int transitCards = 0;
            for (int i = 0; i < container.getChildCount(); i++) {
                if (container.getChildAt(i) instanceof CardDismissListener) {
                    transitCards++;
                }
            }
            return transitCards == 2;
        });
        // The warning comes 3 seconds after the cards, while the screen is still in front.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Uses the Material library's snackbar text id; it is null unless a snackbar is shown.
        TextView message = timeline.findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull(message);
        assertEquals(timeline.getString(R.string.transit_msg_location_disabled), message.getText().toString());
    }
}
