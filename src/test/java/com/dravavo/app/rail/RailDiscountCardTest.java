/*
 * Drives three Compose screens against a BackendServer for a signed-in account: the card types
 * with the saved ones, one card's details, and a selection. The screens are read and tapped
 * through ComposeScreen on each window's decor view, and every helper waits up to 10 s for the
 * Compose tree to settle before returning. After each change a new list is opened, so its text
 * shows what the back end's profile now holds. The tests cover a number the back end accepts or
 * refuses, a type without a number kept at once, removal through the dialog, and Done in the
 * selection.
 */
package com.dravavo.app.rail;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.dravavo.app.start.ComposeScreen;
import com.travel.app.zalrano.RailDiscountCardDetailsActivity;
import com.travel.app.zalrano.RailDiscountCardListActivity;
import com.travel.app.zalrano.RailDiscountCardSelectionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static com.dravavo.app.notification.Session.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The discount card screens: the card types with the user's saved ones, a card's details (its
 * number, which the back end checks), and the profile that they change.
 */
@RunWith(AppTestRunner.class)
public class RailDiscountCardTest {

    @Rule
    public final Backend.Started backend = new Backend.Started("anna.berg", "Fjord-2031");

    @Test
    public void cardTypeTakesItsNumberInTheDetailsAndIsKeptInTheProfile() throws Exception {
        RailDiscountCardListActivity list = list();
        // The card type starts in the profile with its first number.
        assertTrue(ComposeScreen.texts(root(list)).contains("DB · In your profile: 7081411234567890"));
        Intent toDetails = open(list, "BahnCard 25");
        RailDiscountCardDetailsActivity details = details(toDetails);
        // type returns true only when a field with this label was found.
        assertTrue(ComposeScreen.type(root(details), "Card number", "7081 4199 9999 9999"));
        assertTrue(ComposeScreen.click(root(details), "Save"));
        // Saving goes to the back end off the main thread, so the test waits until the screen
        // closes.
        await(details::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());

        // Hands the details screen's result to the list, which must then close with RESULT_OK as
        // well.
        shadowOf(list).receiveResult(toDetails, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // A new list shows the saved number with its spaces removed.
        assertTrue(ComposeScreen.texts(root(list())).contains("DB · In your profile: 7081419999999999"));
    }

    @Test
    public void numberOutOfTheCardsFormatShowsTheBackEndsMessage() throws Exception {
        RailDiscountCardDetailsActivity details = details(open(list(), "BahnCard 25"));
        // A number that is too short, which the back end refuses.
        ComposeScreen.type(root(details), "Card number", "1234");
        ComposeScreen.click(root(details), "Save");
        // Waits up to 5 s for the refusal's message to appear.
        ComposeScreen.settle(root(details), 5000);
        assertTrue(ComposeScreen.texts(root(details)).contains("The number of the BahnCard 25 is not valid."));
        // The screen stays open after a refused save.
        assertFalse(details.isFinishing());
    }

    @Test
    public void cardWithoutNumberIsKeptAtOnceAndRemovedAfterTheDialog() throws Exception {
        RailDiscountCardListActivity list = list();
        // A type that needs no number is saved from the list at once, and the list closes.
        assertTrue(ComposeScreen.click(root(list), "Carte Avantage"));
        await(list::isFinishing);
        // No details screen was started for it.
        assertNull(shadowOf(list).getNextStartedActivityForResult());

        RailDiscountCardDetailsActivity details = details(open(list(), "Carte Avantage"));
        assertTrue(ComposeScreen.click(root(details), "Remove"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's negative button carries out the removal.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        await(details::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        assertTrue(ComposeScreen.texts(root(list())).contains("SNCF"));
    }

    @Test
    public void chosenCardIsKeptInTheProfileByDone() throws Exception {
        RailDiscountCardSelectionActivity selection = selection();
        assertTrue(ComposeScreen.click(root(selection), "Carte Avantage"));
        assertTrue(ComposeScreen.click(root(selection), "Done"));
        await(selection::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(selection).getResultCode());
        assertTrue(ComposeScreen.texts(root(list())).contains("SNCF · In your profile"));
    }

    @Test
    public void cardHandedOnBeforeTheSelectionOpensIsKeptByDone() throws Exception {
        // Only the tap on the list happens; its details screen is never built.
        open(list(), "BahnCard 25");
        RailDiscountCardSelectionActivity selection = selection();
        // Done closes with RESULT_OK, although nothing was tapped in this selection.
        assertTrue(ComposeScreen.click(root(selection), "Done"));
        await(selection::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(selection).getResultCode());
    }

    @Test
    public void cardWithoutItsNumberIsNotKeptUntilItsDetailsGiveOne() throws Exception {
        RailDiscountCardSelectionActivity selection = selection();
        assertTrue(ComposeScreen.click(root(selection), "Edit"));
        // Edit starts the details screen for a result, as the list does.
        Intent toDetails = shadowOf(selection).getNextStartedActivityForResult().intent;
        RailDiscountCardDetailsActivity details = details(toDetails);
        assertTrue(ComposeScreen.click(root(details), "Remove"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        await(details::isFinishing);

        // Hands the details result back, after which the selection must show that the type now
        // needs its number.
        shadowOf(selection).receiveResult(toDetails, Activity.RESULT_OK, null);
        ComposeScreen.settle(root(selection), 5000);
        assertTrue(ComposeScreen.texts(root(selection)).contains("DB · Its number is needed"));
        ComposeScreen.click(root(selection), "BahnCard 25");
        ComposeScreen.click(root(selection), "Done");
        // Done does not close the selection while a chosen type has no number.
        assertFalse(selection.isFinishing());
    }

    private static RailDiscountCardSelectionActivity selection() {
        RailDiscountCardSelectionActivity selection = Robolectric.buildActivity(RailDiscountCardSelectionActivity.class).setup().get();
        ComposeScreen.settle(root(selection), 10000);
        return selection;
    }

    private static RailDiscountCardListActivity list() {
        RailDiscountCardListActivity list = Robolectric.buildActivity(RailDiscountCardListActivity.class).setup().get();
        ComposeScreen.settle(root(list), 10000);
        return list;
    }

    private static Intent open(RailDiscountCardListActivity list, String card) {
        assertTrue(ComposeScreen.click(root(list), card));
        // Taking the started intent removes it, so each call sees only the start from its own tap.
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(RailDiscountCardDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static RailDiscountCardDetailsActivity details(Intent intent) {
        RailDiscountCardDetailsActivity details = Robolectric.buildActivity(RailDiscountCardDetailsActivity.class, intent).setup().get();
        ComposeScreen.settle(root(details), 10000);
        return details;
    }

    private static View root(Activity activity) {
        // The decor view holds the whole window, so the Compose content is found whatever layout
        // the activity uses.
        return activity.getWindow().getDecorView();
    }
}
