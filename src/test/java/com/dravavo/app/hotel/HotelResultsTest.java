/*
 * Tests the hotel results list and holds the static helpers that the other hotel tests build on.
 * searchSeattle drives the search form, the loading screen and the results screen in that order,
 * building each from the intent the previous one started, so the caller must have a started back
 * end rule. openHotel, shows and hotelAt then click a hotel by name, search a view tree for an
 * exact text, and read the hotel name of a row.
 */
package com.dravavo.app.hotel;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavo.app.R;
import com.dravavo.app.entity.Place;
import com.dravavo.app.hotel.results.HotelResultsActivity;
import com.dravavo.app.hotel.search.HotelLoadingActivity;
import com.dravavo.app.hotel.search.HotelSearchActivity;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import shared.design.components.ui.widget.SpinnerView;
import stubs.backend.BackendServer;

import static com.dravavo.app.notification.Session.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The hotel results: the list that a search opens, and a new sort searched again. */
@RunWith(AppTestRunner.class)
public class HotelResultsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    @Rule
    public final Backend.Started backend = new Backend.Started("anna.berg", "Fjord-2031");

    @Test
    public void searchOpensTheListAndASortSearchesAgain() throws Exception {
        HotelResultsActivity results = searchSeattle();
        RecyclerView list = results.findViewById(R.id.bottomSheet);
        // Before any sort, all six hotels are listed.
        assertEquals("6 of 6 hotels", ((TextView) results.findViewById(R.id.resultsCountLabel)).getText().toString());
        assertEquals("Harbor View Grand", hotelAt(list, 0));

        SpinnerView sort = results.findViewById(R.id.sortSpinner);
        // Choosing the fourth sort option runs the search again; the wait ends when the new first
        // hotel appears.
        sort.setSelection(3);
        await(() -> "SeaTac Airport Rest".equals(hotelAt(list, 0)));
        assertEquals("Lake Union Lodge", hotelAt(list, 1));
    }

    @Test
    public void aSortThatCannotBeSearchedKeepsTheListAndSaysSo() throws Exception {
        HotelResultsActivity results = searchSeattle();
        // A server that is started and then stopped at once; pointing the app at it makes the
        // sort's new search fail.
        BackendServer gone = new BackendServer().start(0);
        gone.stop();
        Backend.pointAt(app, gone);

        ((SpinnerView) results.findViewById(R.id.sortSpinner)).setSelection(2);

        String failure = app.getString(R.string.hotelResults_msg_hotelSearchFailure);
        await(() -> shows(results.getWindow().getDecorView(), failure));
        // The earlier list stays in place, with the same hotel first.
        assertEquals("Harbor View Grand", hotelAt(results.findViewById(R.id.bottomSheet), 0));
    }

    static HotelResultsActivity searchSeattle() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Place seattle = Place.placeWithCustomRegionType("Seattle", 178307);
        seattle.setType(Place.PlaceType.CITY);
        HotelSearchActivity form = Robolectric.buildActivity(HotelSearchActivity.class,
                HotelSearchActivity.createIntent(app, null, null, seattle, null)).setup().get();
        form.findViewById(R.id.searchButton).performClick();
        // The form starts the loading screen for a result, so its intent is taken from the
        // for-result queue.
        Intent toLoading = shadowOf(form).getNextStartedActivityForResult().intent;
        HotelLoadingActivity loading = Robolectric.buildActivity(HotelLoadingActivity.class, toLoading).setup().get();
        // The loading screen starts the results screen and finishes; waiting on isFinishing keeps
        // the results intent from being read too early.
        await(loading::isFinishing);
        Intent toResults = shadowOf(loading).getNextStartedActivity();
        return Robolectric.buildActivity(HotelResultsActivity.class, toResults).setup().get();
    }

    /** Opens the hotel of that name from a Seattle search; the intent that the results start. */
    static Intent openHotel(String name) throws Exception {
        HotelResultsActivity results = searchSeattle();
        RecyclerView hotels = results.findViewById(R.id.bottomSheet);
        for (int i = 0; i < hotels.getAdapter().getItemCount(); i++) {
            // Only the first match is clicked. A hotel whose row is not laid out can never match,
            // because hotelAt gives null for it.
            if (name.equals(hotelAt(hotels, i))) {
                hotels.findViewHolderForAdapterPosition(i).itemView.performClick();
                return shadowOf(results).getNextStartedActivity();
            }
        }
        throw new AssertionError("No hotel " + name);
    }

    static boolean shows(View view, String text) {
        // The match is exact and covers the whole text. Buttons are TextViews too, so their labels
        // count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // Searches the children depth-first; for a view that is not a ViewGroup the loop body
        // never runs.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    static String hotelAt(RecyclerView list, int position) {
        // Lays the list out at 360 by 2000 pixels on every call, so rows added since the last call
        // are bound. A position outside that area gives null.
        list.measure(0, 0);
        list.layout(0, 0, 360, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.hotelName)).getText().toString();
    }
}
