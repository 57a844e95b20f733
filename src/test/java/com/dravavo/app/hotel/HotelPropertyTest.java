/*
 * Tests the property tab of the hotel details screen and the screens it opens (all amenities,
 * policies and fees, and the map), plus the check-out's own policy page. openDetails builds the
 * details screen from the intent that HotelResultsTest.openHotel returns and keeps it in details.
 * open then takes the next intent that this screen started, checks its target class and builds it.
 * Both helpers idle the main looper after setup, so posted work has run before any view is read.
 */
package com.dravavo.app.hotel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import com.dravavo.app.R;
import com.dravavo.app.hotel.checkout.HotelEUCheckoutPolicyActivity;
import com.dravavo.app.hotel.details.property.HotelDetailsMapActivity;
import com.dravavo.app.hotel.details.property.HotelDetailsPolicyActivity;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.dravavo.app.start.ComposeScreen;
import com.google.android.gms.maps.model.Marker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import elrolia.cYYl96.wCJe34.eUuwo1.l739U2.HotelDetailsActivity;
import elrolia.cYYl96.wCJe34.eUuwo1.l739U2.shwNY8.HotelAmenitiesActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hotel details' property tab: the top amenities and all of them on their screen, the
 * policies and fees on theirs, the hotel on the map; a hotel with no content says so.
 */
@RunWith(AppTestRunner.class)
public class HotelPropertyTest {

    private final Context app = RuntimeEnvironment.getApplication();
    @Rule
    public final Backend.Started backend = new Backend.Started("anna.berg", "Fjord-2031");
    /**
     * Set by openDetails and read by open, so openDetails must run first in every test.
     */
    private HotelDetailsActivity details;

    @Test
    public void thePropertyTabOpensTheAmenitiesThePoliciesAndTheMap() throws Exception {
        openDetails("Harbor View Grand");
        String top = text(details, R.id.HotelAmenitiesModule_AmenitiesText);
        // The top amenities are only part of the list: they start with Wi-Fi and include the spa,
        // but the business centre appears only on the full amenities screen.
        assertTrue(top, top.startsWith("Free Wi-Fi") && top.contains("Spa") && !top.contains("Business centre"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.MoreAmenities).getVisibility());

        details.findViewById(R.id.MoreAmenities).performClick();
        HotelAmenitiesActivity amenities = open(HotelAmenitiesActivity.class);
        assertTrue("the amenities' action bar", amenities.getSupportActionBar() != null && amenities.getSupportActionBar().isShowing());
        assertTrue(text(amenities, R.id.propertyAmenities).contains("Business centre"));
        assertTrue(text(amenities, R.id.roomAmenities).contains("Bay view"));
        // The amenities screen's texts are read through ComposeScreen only after
        // ComposeScreen.settle has run on its window.
        ComposeScreen.settle(amenities.getWindow().getDecorView(), 2000);
        assertTrue(ComposeScreen.texts(amenities.getWindow().getDecorView()).toString(),
                ComposeScreen.texts(amenities.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("The indoor pool")));

        // Each click starts one screen and open consumes its intent before the next click, so the
        // queue never holds two intents at once.
        details.findViewById(R.id.policiesModule).performClick();
        HotelDetailsPolicyActivity policies = open(HotelDetailsPolicyActivity.class);
        assertEquals("Resort fee: 30 USD a night, paid at the hotel.", body(policies, R.id.MandatoryFeesItem));
        assertEquals("The pool is closed on Mondays.", body(policies, R.id.KnowItem));

        details.findViewById(R.id.hotelMapRow).performClick();
        HotelDetailsMapActivity map = open(HotelDetailsMapActivity.class);
        assertEquals("Harbor View Grand", map.getTitle().toString());
        // In this test setup the map fragment's view is a ListView whose items are Marker objects;
        // the first marker's title joins the hotel name with its street address.
        ListView markers = (ListView) map.getSupportFragmentManager().findFragmentById(R.id.MapFragment).getView();
        assertEquals("Harbor View Grand, 1200 Alaskan Way, Seattle, WA 98101", ((Marker) markers.getItemAtPosition(0)).getTitle());
    }

    @Test
    public void policiesWithoutTextAreLeftOutAndFewAmenitiesNeedNoMore() throws Exception {
        openDetails("Capitol Hill Suites");
        // A hotel with few amenities shows no More link.
        assertEquals(View.GONE, details.findViewById(R.id.MoreAmenities).getVisibility());

        details.findViewById(R.id.policiesModule).performClick();
        HotelDetailsPolicyActivity policies = open(HotelDetailsPolicyActivity.class);
        assertEquals("Check-in from 15:00, check-out until 11:00.", body(policies, R.id.PoliciesItem));
        // Policy items that have no text are GONE rather than shown empty.
        assertEquals(View.GONE, policies.findViewById(R.id.MandatoryFeesItem).getVisibility());
        assertEquals(View.GONE, policies.findViewById(R.id.FeeItem).getVisibility());
        assertEquals(View.GONE, policies.findViewById(R.id.KnowItem).getVisibility());
    }

    @Test
    public void theCheckOutsPolicyPageShowsTheOpenedHotelsFees() throws Exception {
        openDetails("Harbor View Grand");
        // createIntent takes no hotel, so the page shows the fees of the hotel opened just before,
        // here its pet fee.
        HotelEUCheckoutPolicyActivity policies = Robolectric.buildActivity(HotelEUCheckoutPolicyActivity.class,
                HotelEUCheckoutPolicyActivity.createIntent(app)).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Pets: 50 USD a stay.", body(policies, R.id.FeeItem));
    }

    @Test
    public void aHotelWithoutContentSaysSoAndOpensNoPolicies() throws Exception {
        openDetails("Lake Union Lodge");
        View amenities = details.findViewById(R.id.amenitiesModule);
        assertTrue(HotelResultsTest.shows(amenities, app.getString(R.string.OOHCase_noInformation)));
        View policies = details.findViewById(R.id.policiesModule);
        assertTrue(HotelResultsTest.shows(policies, app.getString(R.string.OOHCase_policiesFeesUnavailable)));
        // The policies row has no click listener at all, so tapping it opens nothing.
        assertFalse(policies.hasOnClickListeners());
    }

    private void openDetails(String name) throws Exception {
        details = Robolectric.buildActivity(HotelDetailsActivity.class, HotelResultsTest.openHotel(name)).setup().get();
        ShadowLooper.idleMainLooper();
    }

    private <T extends Activity> T open(Class<T> screen) {
        Intent intent = shadowOf(details).getNextStartedActivity();
        // Fails the test when the next started intent targets another class.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return opened;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String body(Activity screen, int item) {
        // Finds the body text inside the given item and trims it, so surrounding whitespace does
        // not affect the comparison.
        return ((TextView) screen.findViewById(item).findViewById(R.id.HotelPolicyDetailsItem_BodyText)).getText().toString().trim();
    }
}
