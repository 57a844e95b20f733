/*
 * Tests the hotel search form: reaching it from the navigation drawer, then the destination
 * suggestions and search options, then the loading screen, plus the no-results and no-network
 * paths. Screens that return a result are driven by hand. The form's for-result intent is built
 * into its target activity, that activity's result intent is handed back with receiveResult, and
 * the form is paused and resumed before its fields are read. The loading screen finishing marks
 * the end of a search, so every wait is on isFinishing.
 */
package com.dravavo.app.hotel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dravavo.app.R;
import com.dravavo.app.activity.FeedbackActivity;
import com.dravavo.app.hotel.model.request.HotelSearchParams;
import com.dravavo.app.hotel.search.HotelLoadingActivity;
import com.dravavo.app.hotel.search.HotelSearchActivity;
import com.dravavo.app.hotel.search.HotelSearchOptionsActivity;
import com.dravavo.app.hotel.search.HotelSearchSuggestionsActivity;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.dravavo.app.ui.widget.MessageBar;
import com.dravavo.common.util.BundleUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.dravavo.app.notification.Session.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hotel search: the form, the destination's suggestions and options it opens, and the search
 * that the loading screen runs against the back-end stand-in.
 */
@RunWith(AppTestRunner.class)
public class HotelSearchTest {

    private final Context app = RuntimeEnvironment.getApplication();
    @Rule
    public final Backend.Started backend = new Backend.Started("anna.berg", "Fjord-2031");

    @Test
    public void suggestedDestinationIsSearchedAndItsHotelsFound() throws Exception {
        FeedbackActivity drawerScreen = Robolectric.buildActivity(FeedbackActivity.class,
                FeedbackActivity.createIntent(app, "Home")).setup().get();
        ListView drawer = drawerScreen.findViewById(R.id.drawerList);
        // Item 4 of the drawer is the hotels entry; performItemClick with that item's view,
        // position and id opens the search form.
        assertEquals(app.getString(R.string.navigation_hotels), drawer.getItemAtPosition(4));
        drawer.performItemClick(drawer.getChildAt(4), 4, 4);
        Intent toForm = shadowOf(drawerScreen).getNextStartedActivity();
        ActivityController<HotelSearchActivity> controller = Robolectric.buildActivity(HotelSearchActivity.class, toForm).setup();
        HotelSearchActivity form = controller.get();
        form.findViewById(R.id.locationEditText).performClick();
        // Tapping the location field opens the suggestions screen for a result instead of editing
        // the field in place.
        Intent toSuggestions = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(HotelSearchSuggestionsActivity.class.getName(), toSuggestions.getComponent().getClassName());

        HotelSearchSuggestionsActivity suggestions = Robolectric.buildActivity(HotelSearchSuggestionsActivity.class, toSuggestions).setup().get();
        ((EditText) suggestions.findViewById(R.id.suggestionsSearchText)).setText("seattle");
        ListView list = suggestions.findViewById(R.id.suggestionsList);
        // Typing starts the suggestions query, and the wait ends once three items have arrived,
        // with the city at position 1.
        await(() -> list.getCount() == 3);
        assertEquals("Seattle", list.getItemAtPosition(1));
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent chosen = shadowOf(suggestions).getResultIntent();
        // receiveResult hands the chosen suggestion back to the form, the way the system would
        // when the suggestions screen closes.
        shadowOf(form).receiveResult(toSuggestions, Activity.RESULT_OK, chosen);
        // The pause and resume match what the form goes through when a screen it started closes,
        // and the location field is only checked afterwards.
        controller.pause().resume();
        assertEquals("Seattle", ((EditText) form.findViewById(R.id.locationEditText)).getText().toString());

        form.findViewById(R.id.searchButton).performClick();
        Intent toLoading = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(HotelLoadingActivity.class.getName(), toLoading.getComponent().getClassName());
        // The search parameters are read back from the hotelSearchParamsExtra extra to check the
        // chosen place and the traveler id.
        HotelSearchParams params = BundleUtils.getFromIntent(toLoading, "hotelSearchParamsExtra", HotelSearchParams.class);
        assertEquals("Seattle", params.getPlace().getName());
        assertEquals(100101, params.getTravelerId());

        HotelLoadingActivity loading = Robolectric.buildActivity(HotelLoadingActivity.class, toLoading).setup().get();
        await(loading::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(loading).getResultCode());
        // A finished search with RESULT_OK and no hotelSearchError extra counts as a success.
        assertNull(shadowOf(loading).getResultIntent().getStringExtra("hotelSearchError"));
    }

    @Test
    public void searchThatFindsNothingReturnsToTheFormWithItsMessage() throws Exception {
        ActivityController<HotelSearchActivity> controller = Robolectric.buildActivity(HotelSearchActivity.class,
                HotelSearchActivity.createIntent(app, null, null, seattle(), null)).setup();
        HotelSearchActivity form = controller.get();
        // The options screen is given a hotel name that no hotel has, so the search finds nothing.
        form.findViewById(R.id.optionsContainer).performClick();
        Intent toOptions = shadowOf(form).getNextStartedActivityForResult().intent;
        HotelSearchOptionsActivity options = Robolectric.buildActivity(HotelSearchOptionsActivity.class, toOptions).setup().get();
        ((EditText) options.findViewById(R.id.hotelSearchOptionsEditTextHotelName)).setText("Grand Budapest");
        options.findViewById(R.id.hotelSearchOptionsButtonApply).performClick();
        // The options' result goes back to the form before the search runs, so the search carries
        // the name filter.
        shadowOf(form).receiveResult(toOptions, Activity.RESULT_OK, shadowOf(options).getResultIntent());

        form.findViewById(R.id.searchButton).performClick();
        Intent toLoading = shadowOf(form).getNextStartedActivityForResult().intent;
        HotelLoadingActivity loading = Robolectric.buildActivity(HotelLoadingActivity.class, toLoading).setup().get();
        await(loading::isFinishing);
        // The loading screen's own result code and intent go back to the form, which then shows
        // the no-results message in its message bar.
        shadowOf(form).receiveResult(toLoading, shadowOf(loading).getResultCode(), shadowOf(loading).getResultIntent());
        controller.pause().resume();

        MessageBar bar = form.findViewById(R.id.hotelSearchMessageBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(app.getString(R.string.hotelSearch_msg_noMatchingResults), ((android.widget.TextView) bar.findViewById(R.id.messageBarText)).getText().toString());
    }

    @Test
    public void formRefusesToSearchWithoutNetwork() {
        HotelSearchActivity form = Robolectric.buildActivity(HotelSearchActivity.class,
                HotelSearchActivity.createIntent(app, null, null, seattle(), null)).setup().get();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Both the default network flag and the active network info are cleared after setup, so
        // the form meets the missing network only when the search is started.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        form.findViewById(R.id.searchButton).performClick();

        // No for-result intent means the loading screen was never started.
        assertNull(shadowOf(form).getNextStartedActivityForResult());
        MessageBar bar = form.findViewById(R.id.hotelSearchMessageBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(app.getString(R.string.general_msg_networkNotAvailable), ((android.widget.TextView) bar.findViewById(R.id.messageBarText)).getText().toString());
    }

    /**
     * Builds the same city place that HotelResultsTest.searchSeattle builds.
     */
    private static com.dravavo.app.entity.Place seattle() {
        com.dravavo.app.entity.Place place = com.dravavo.app.entity.Place.placeWithCustomRegionType("Seattle", 178307);
        place.setType(com.dravavo.app.entity.Place.PlaceType.CITY);
        return place;
    }

}
