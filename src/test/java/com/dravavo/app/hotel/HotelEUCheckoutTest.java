/*
 * Tests the EU check-out of a room from a Seattle search, covering the form's rate, payment and
 * travel-policy fields, the booking and its confirmation, and the cases that keep Book disabled.
 * Each test opens a hotel with HotelResultsTest.openHotel and then takes a room from the hotel
 * store's selected hotel. checkOut builds the check-out screen for that room and returns only once
 * the payment description has text, so every test reads a form that has finished loading.
 */
package com.dravavo.app.hotel;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;


import com.dravavo.app.R;
import com.dravavo.app.hotel.checkout.HotelConfirmationActivity;
import com.dravavo.app.hotel.checkout.HotelEUCheckoutActivity;
import com.dravavo.app.hotel.model.response.shopping.HotelRoom;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.dravavo.common.util.BundleUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.dravavo.app.notification.Session.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The EU check-out of a room of the opened hotel: its rate's details, the company's travel info
 * (cost centres, reporting, payment, approval) and the booking at the back end, then the
 * confirmation; the rules that keep Book disabled.
 */
@RunWith(AppTestRunner.class)
public class HotelEUCheckoutTest {

    private final Context app = RuntimeEnvironment.getApplication();
    @Rule
    public final Backend.Started backend = new Backend.Started("anna.berg", "Fjord-2031");

    @Test
    public void aPrepaidRateIsBookedOnTheCostCentresCardAndConfirmed() throws Exception {
        HotelEUCheckoutActivity checkout = checkOut("Pike Street Inn", 1);
        View book = checkout.findViewById(R.id.bookButton);
        assertEquals("Pike Street Inn", checkout.getSupportActionBar().getTitle().toString());
        // The payment means is already filled in from the loaded data, before the user has chosen
        // anything.
        assertEquals("Sales Visa of Sales", text(checkout, R.id.paymentMeans));
        // The first reporting free field is the purchase order, and filling it is the only step
        // that separates a disabled Book from an enabled one here.
        assertFalse("the purchase order is required", book.isEnabled());

        ((EditText) checkout.findViewById(R.id.reportingFreeFieldEditText1)).setText("PO-4471");
        assertTrue(book.isEnabled());
        book.performClick();

        // A one-element array lets the lambda pass out the intent it finds, since a lambda can
        // only capture effectively final locals.
        Intent[] toConfirmation = new Intent[1];
        await(() -> {
            // Each poll drains every started intent and keeps the confirmation one, so screens
            // started ahead of it on the queue cannot hide it.
            for (Intent next; (next = shadowOf(checkout).getNextStartedActivity()) != null; ) {
                if (HotelConfirmationActivity.class.getName().equals(next.getComponent().getClassName())) {
                    toConfirmation[0] = next;
                }
            }
            return toConfirmation[0] != null;
        });
        // The booking reference must be six characters drawn from A to Z and 2 to 9.
        assertTrue(toConfirmation[0].getStringExtra("extraBookingReference").matches("[A-Z2-9]{6}"));
    }

    @Test
    public void anOutOfPolicyRateAsksTheApproversMessage() throws Exception {
        // For this room the approval block is visible and its out-of-policy details name $300.
        // With the purchase order filled, only the approver's message still keeps Book disabled.
        HotelEUCheckoutActivity checkout = checkOut("Pioneer Square Hotel", 2);
        View book = checkout.findViewById(R.id.bookButton);
        ((EditText) checkout.findViewById(R.id.reportingFreeFieldEditText1)).setText("PO-1");
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.approvalInfoContainer).getVisibility());
        assertTrue(text(checkout, R.id.approvalOopDetails), text(checkout, R.id.approvalOopDetails).contains("$300"));
        assertFalse("the approver's message is required", book.isEnabled());

        ((EditText) checkout.findViewById(R.id.approvalReasonInput)).setText("Client meeting next door");
        assertTrue(book.isEnabled());
    }

    @Test
    public void aCostCentreWithoutAFormOfPaymentForAPrepaidRateBlocksBooking() throws Exception {
        HotelEUCheckoutActivity checkout = checkOut("Pike Street Inn", 1);
        ((EditText) checkout.findViewById(R.id.reportingFreeFieldEditText1)).setText("PO-1");
        // With the purchase order filled and no approval block, the cost centre choice is the only
        // thing left that can disable Book.
        assertEquals(View.GONE, checkout.findViewById(R.id.approvalInfoContainer).getVisibility());

        ((Spinner) checkout.findViewById(R.id.costCenterPrimarySpinner)).setSelection(2);
        // After the third cost centre is picked, Book is disabled, the payment description shows
        // the invalid-payment message formatted with the app name, and the secondary cost centre
        // spinner is GONE.
        assertFalse(checkout.findViewById(R.id.bookButton).isEnabled());
        assertEquals(app.getString(R.string.hotelBooking_msg_invalidPaymentMethod, app.getString(R.string.app_name)),
                text(checkout, R.id.paymentDescription));
        assertEquals(View.GONE, checkout.findViewById(R.id.costCenterSecondarySpinner).getVisibility());
    }

    @Test
    public void aRateNoLongerOfferedSaysSoAndCannotBeBooked() throws Exception {
        HotelResultsTest.openHotel("Pike Street Inn");
        HotelRoom offered = DravavoApplication.getComponent().getHotelStore().getSelectedHotel().getRooms().get(0);
        // The offered room is copied through JSON with its rate descriptor swapped for another
        // one; replace changes every occurrence of the descriptor in the JSON text. The check-out
        // then opens on a rate that the back end no longer offers.
        HotelRoom room = BundleUtils.fromJson(BundleUtils.toJsonString(offered)
                .replace(offered.getRateDescriptor(), "1001_GONE_2020-01-01_2020-01-02_1"), HotelRoom.class);
        HotelEUCheckoutActivity checkout = Robolectric.buildActivity(HotelEUCheckoutActivity.class,
                HotelEUCheckoutActivity.createIntent(app, room)).setup().get();
        // The check-out reports the dead rate with an androidx AlertDialog. If the check fails,
        // its message is the dialog's shadow as text, showing what appeared instead.
        await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).toString(), HotelResultsTest.shows(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.hotelBooking_msg_rateNoLongerValid)));
        assertFalse(checkout.findViewById(R.id.bookButton).isEnabled());
    }

    /** Opens the hotel of a Seattle search and checks out its room n, once the form is shown. */
    private HotelEUCheckoutActivity checkOut(String hotel, int n) throws Exception {
        // The intent that openHotel returns is not used; only the store's selected hotel is read
        // afterwards.
        HotelResultsTest.openHotel(hotel);
        HotelRoom room = DravavoApplication.getComponent().getHotelStore().getSelectedHotel().getRooms().get(n);
        HotelEUCheckoutActivity checkout = Robolectric.buildActivity(HotelEUCheckoutActivity.class,
                HotelEUCheckoutActivity.createIntent(app, room)).setup().get();
        // The payment description filling with text is the sign that the form has finished
        // loading.
        await(() -> checkout.findViewById(R.id.paymentDescription) != null
                && ((TextView) checkout.findViewById(R.id.paymentDescription)).getText().length() > 0);
        return checkout;
    }

    /**
     * Casts the view with that id to TextView, so it is only for ids of text views.
     */
    private static String text(HotelEUCheckoutActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
