/*
 * Hosts ShoppingPathDisabledFragment in a bare FragmentActivity and reads the message it shows for
 * a product type. Hotels get their own string, and it must survive recreate(), when the fragment
 * manager rebuilds the fragment from its saved arguments instead of newInstance. Other products,
 * such as trains, get the general disabled text.
 */
package com.dravavo.app.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dravavo.app.R;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.ui.listitem.model.ListItemTypes.ListItemType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** A search that the company does not allow shows why, and still does after the screen is made anew. */
@RunWith(AppTestRunner.class)
public class ShoppingPathDisabledFragmentTest {

    private static String message(FragmentActivity activity) {
        return ((TextView) activity.findViewById(R.id.searchDisabledMessage)).getText().toString();
    }

    @Test
    public void hotelSearchTellsItIsNotAllowedAcrossRecreation() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow adds the fragment synchronously, so its view exists when message reads it.
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ShoppingPathDisabledFragment.newInstance(ListItemType.HOTELS)).commitNow();
        String hotels = controller.get().getString(R.string.hotelSearch_msg_searchdisabled);
        assertEquals(hotels, message(controller.get()));

        // After recreate, controller.get() returns the new activity, so message reads the view of
        // the rebuilt fragment.
        controller.recreate();
        assertEquals(hotels, message(controller.get()));
    }

    @Test
    public void anotherProductGetsTheGeneralMessage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ShoppingPathDisabledFragment.newInstance(ListItemType.TRAINS)).commitNow();
        assertEquals(activity.getString(R.string.disabled), message(activity));
    }
}
