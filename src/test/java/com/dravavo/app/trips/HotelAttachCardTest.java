/*
 * Checks the hotel offer cards on a trip summary for a multi-stop flight tour that has no hotel
 * booked. Before each test the account's trips are loaded, the summary for the tour is started,
 * and the test waits until a hotel offer card is in the events container. Each test then taps part
 * of a card and reads the HotelSearchActivity intent it started: the dates, the place and the
 * hotel name filter. The expected dates are day offsets from LocalDate.now(), so they follow the
 * day the test runs.
 */
package com.dravavo.app.trips;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.activity.trips.TripSummaryActivity;
import com.dravavo.app.entity.Place;
import com.dravavo.app.entity.event.TripAccessMode;
import com.dravavo.app.hotel.model.response.shopping.HotelSearchOptions;
import com.dravavo.app.hotel.search.HotelSearchActivity;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.manager.TripManager;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.dravavo.app.ui.widget.CardDismissListener;
import com.dravavo.common.util.BundleUtils;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ida's tour (Oslo, Hamburg, Bergen, Oslo, by air, with no hotel booked): the summary offers a
 * hotel after each flight that lands away from home, naming her congress hotel in Hamburg.
 */
@RunWith(AppTestRunner.class)
@Config(application = DravavoApplication.class)
public class HotelAttachCardTest {

    /**
     * The rule signs in as the traveler who owns the tour.
     */
    @Rule
    public final Backend.Started backend = new Backend.Started("ida.strand", "Kyst-5827");
    private TripSummaryActivity summary;
    private ViewGroup events;

    @Before
    public void openTheTour() throws Exception {
        TripManager tripManager = TripManagerTest.loadTrips();
        summary = Robolectric.buildActivity(TripSummaryActivity.class, TripSummaryActivity.createIntent(
                RuntimeEnvironment.getApplication(), tripManager.getTrip("T-5107"), TripAccessMode.TRAVELER)).setup().get();
        // Both tests search this container for cards, which the summary adds after its events
        // load.
        events = summary.findViewById(R.id.eventsContainer);
        // findViewById searches the whole subtree and returns the first match, so this waits until
        // at least one offer card exists.
        Session.await(() -> events.findViewById(R.id.tripCardHotelAttach_container_content) != null);
    }

    @Test
    public void theOfferInBergenSearchesHotelsForTheStayAndIsDismissedWithItsTransitCard() {
        View content = events.findViewById(R.id.tripCardHotelAttach_container_content);
        // The content's parent is the card itself, which holds the title and the dismiss link.
        View card = (View) content.getParent();
        assertEquals("Add a hotel", ((TextView) card.findViewById(R.id.tripCardTitle)).getText().toString());

        content.performClick();
        Intent search = shadowOf(summary).getNextStartedActivity();
        assertEquals(HotelSearchActivity.class.getName(), search.getComponent().getClassName());
        // From the landing in Bergen to the flight home the day after.
        assertEquals(LocalDate.now().plusDays(47), search.getSerializableExtra("extraStartDate"));
        // One night: from day 47 to day 48.
        assertEquals(LocalDate.now().plusDays(48), search.getSerializableExtra("extraEndDate"));
        assertEquals("Bergen", BundleUtils.getFromIntent(search, "hotelSearchLocationPlace", Place.class).getQueryString());
        // A tap on the card itself sets no hotel name filter.
        assertNull(BundleUtils.getFromIntent(search, "hotelSearchOptions", HotelSearchOptions.class).getFilterCriteria().getHotelName());

        // The transit card sits directly before the offer card, and dismissing the offer hides
        // both of them.
        View transitCard = events.getChildAt(events.indexOfChild(card) - 1);
        assertTrue(transitCard instanceof CardDismissListener);
        card.findViewById(R.id.tripCardHotelAttach_textView_Dismiss).performClick();
        assertEquals(View.GONE, card.getVisibility());
        assertEquals(View.GONE, transitCard.getVisibility());
    }

    @Test
    public void theOfferInHamburgNamesHerStayThereAndSearchesForIt() {
        ViewGroup hotels = events.findViewById(R.id.tripCardHotelAttach_personalized_hotels);
        // Elbblick (her congress stay, 10 km from the airport), then the row of all her past trips.
        assertEquals(2, hotels.getChildCount());
        assertEquals("Elbblick", ((TextView) hotels.getChildAt(0)).getText().toString());

        // Tapping a named hotel searches its city for that stay, two nights from day 45 to day 47,
        // filtered by the hotel's name.
        hotels.getChildAt(0).performClick();
        Intent search = shadowOf(summary).getNextStartedActivity();
        assertEquals(LocalDate.now().plusDays(45), search.getSerializableExtra("extraStartDate"));
        assertEquals(LocalDate.now().plusDays(47), search.getSerializableExtra("extraEndDate"));
        assertEquals("Hamburg", BundleUtils.getFromIntent(search, "hotelSearchLocationPlace", Place.class).getQueryString());
        assertEquals("Elbblick", BundleUtils.getFromIntent(search, "hotelSearchOptions", HotelSearchOptions.class).getFilterCriteria().getHotelName());
    }
}
