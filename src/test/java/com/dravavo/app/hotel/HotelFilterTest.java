/*
 * Tests the hotel filter screen opened over a Seattle search's results. The star rating, the
 * neighborhood and the hotel name each run the search again and change the count label, and
 * reopening the filters shows what was applied. Each test opens the filters with openFilters,
 * changes one filter, calls apply, and then waits until count returns the expected text, because
 * the new search finishes later.
 */
package com.dravavo.app.hotel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.hotel.results.HotelResultsActivity;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import shared.common.core.ui.widget.StarRatingView;

import static com.dravavo.app.notification.Session.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hotel filter screen over the results: its filters search again, and it opens as the search left it. */
@RunWith(AppTestRunner.class)
public class HotelFilterTest {

    private final Context app = RuntimeEnvironment.getApplication();
    @Rule
    public final Backend.Started backend = new Backend.Started("anna.berg", "Fjord-2031");

    @Test
    public void leastStarsNarrowTheListAndTheFiltersReopenAsApplied() throws Exception {
        HotelResultsActivity results = HotelResultsTest.searchSeattle();
        openFilters(results);
        ((StarRatingView) results.findViewById(R.id.hotelRatingFilterBar)).setRating(4f);
        apply(results);
        // A minimum of four stars leaves two of the six hotels, with the same hotel still first.
        await(() -> "2 of 2 hotels".equals(count(results)));
        assertEquals("Harbor View Grand", HotelResultsTest.hotelAt(results.findViewById(R.id.bottomSheet), 0));

        openFilters(results);
        // Reopening keeps the rating at exactly 4 (a delta of 0) and shows the clear button,
        // because a filter is set.
        assertEquals(4f, ((StarRatingView) results.findViewById(R.id.hotelRatingFilterBar)).getRating(), 0f);
        assertEquals(View.VISIBLE, results.findViewById(R.id.hotelFilterClearButton).getVisibility());
    }

    @Test
    public void aNeighborhoodOfTheAreaNarrowsToItsHotels() throws Exception {
        HotelResultsActivity results = HotelResultsTest.searchSeattle();
        openFilters(results);
        // Child 1 of the neighborhood container is the RadioGroup. Its first button is the first
        // neighborhood, and the second button is the one checked here.
        RadioGroup neighborhoods = (RadioGroup) ((ViewGroup) results.findViewById(R.id.hotelFilterNeighborhood)).getChildAt(1);
        assertEquals("Capitol Hill", ((RadioButton) neighborhoods.getChildAt(0)).getText().toString());
        ((RadioButton) neighborhoods.getChildAt(1)).setChecked(true);
        apply(results);
        await(() -> "2 of 2 hotels".equals(count(results)));
        assertEquals("Harbor View Grand", HotelResultsTest.hotelAt(results.findViewById(R.id.bottomSheet), 0));
        assertEquals("Pike Street Inn", HotelResultsTest.hotelAt(results.findViewById(R.id.bottomSheet), 1));
    }

    @Test
    public void aNameThatNoHotelHasSaysNoHotelMatches() throws Exception {
        HotelResultsActivity results = HotelResultsTest.searchSeattle();
        openFilters(results);
        ((EditText) results.findViewById(R.id.hotelNameFilterInput)).setText("Fjordside");
        apply(results);
        await(() -> "0 of 0 hotels".equals(count(results)));
        assertEquals(View.VISIBLE, results.findViewById(R.id.noHotelResultsContainer).getVisibility());
        assertTrue(HotelResultsTest.shows(results.getWindow().getDecorView(), app.getString(R.string.no_hotel_results)));
    }

    @Test
    public void aSearchWithoutFiltersOpensTheFiltersWithNothingToClear() throws Exception {
        HotelResultsActivity results = HotelResultsTest.searchSeattle();
        openFilters(results);
        // With no filter applied, the clear button stays GONE.
        assertEquals(View.GONE, results.findViewById(R.id.hotelFilterClearButton).getVisibility());
    }

    private static void openFilters(HotelResultsActivity results) {
        results.findViewById(R.id.filterButton).performClick();
        // Idling the main looper runs the work the click posted, so the filter views exist before
        // the test reads them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Apply, in the results' action bar, under their title (the place and dates). */
    private static void apply(HotelResultsActivity results) {
        // First checks that the results' title text is still shown in the window, where the apply
        // item sits beside it.
        assertTrue(HotelResultsTest.shows(results.getWindow().getDecorView(), results.getTitle().toString()));
        results.findViewById(R.id.menu_item_apply_filters).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String count(HotelResultsActivity results) {
        // Returns text such as "2 of 2 hotels", which the tests compare as a whole.
        return ((TextView) results.findViewById(R.id.resultsCountLabel)).getText().toString();
    }
}
