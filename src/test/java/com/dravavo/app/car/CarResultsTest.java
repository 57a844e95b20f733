/*
 * Drives the car flow under Robolectric from the loading screen to checkout. The search helper
 * builds a request, runs CarLoadingActivity until it finishes, and starts CarResultsActivity from
 * the intent that it left behind. The details helper clicks a card's select button and builds
 * CarDetailsActivity from the next started intent. Each test then acts on real views. The view
 * helpers force a layout pass so that RecyclerView binds its holders, and they search view trees
 * depth-first for text and check boxes. The rule signs a user in on a started back end, with
 * remote config, before each test.
 */
package com.dravavo.app.car;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavo.app.R;
import com.dravavo.app.car.checkout.CarGlobalCheckoutActivity;
import com.dravavo.app.car.model.request.CarLocation;
import com.dravavo.app.car.model.request.CarSearchRequest;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;

import org.joda.time.LocalDate;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import elrolia.cYYl96.wCJe34.uPUws8.l739U2.CarDetailsActivity;
import elrolia.cYYl96.wCJe34.uPUws8.loM3B6.CarResultsActivity;
import elrolia.cYYl96.wCJe34.uPUws8.xl28l1.CarLoadingActivity;

import static com.dravavo.app.notification.Session.await;
import static com.dravavo.app.notification.Session.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The car results after the loading screen: the list, its sort and filters, a car's details and
 * its booking hand-over, from the back-end stand-in's cars.
 */
@RunWith(AppTestRunner.class)
public class CarResultsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    @Rule
    public final Backend.Started backend = new Backend.Started("anna.berg", "Fjord-2031").withRemoteConfig();

    @Test
    public void theSearchOpensTheCarsCheapestFirst() throws Exception {
        CarResultsActivity results = search("SEA");
        RecyclerView list = results.findViewById(R.id.resultsRecycler);

        // The default order is by total ascending: for this place and these days the search
        // returns 118.5, 156.75 and 192.0, in this order.
        assertEquals(List.of("Compact 4-door", "Electric hatchback", "Midsize SUV"), cars(list));
        // Position 1 is the 156.75 car, and its card shows the total as whole dollars, while the
        // details screen shows cents.
        assertEquals("$157", text(holder(list, 1), R.id.price));
        // The title is the display name passed to buildIntent, not the place code used in the
        // search.
        assertEquals("Seattle", results.getTitle().toString());
    }

    @Test
    public void aFilterKeepsOnlyItsCarsAndCountsOnTheButton() throws Exception {
        CarResultsActivity results = search("SEA");
        results.findViewById(R.id.filterButton).performClick();
        // Idling lets the filter fragment's transaction run, so its check boxes exist before the
        // decor view is searched.
        shadowOf(results.getMainLooper()).idle();
        checkBox(results.getWindow().getDecorView(), "SUV").setChecked(true);
        results.findViewById(R.id.applyFiltersButton).performClick();

        RecyclerView list = results.findViewById(R.id.resultsRecycler);
        // Applying a filter refreshes the list asynchronously, so the test waits for it; the
        // button then counts one active filter.
        await(() -> cars(list).equals(List.of("Midsize SUV")));
        assertEquals("Filter (1)", ((TextView) results.findViewById(R.id.filterButton)).getText().toString());
    }

    @Test
    public void anotherSortOrdersTheListAgain() throws Exception {
        CarResultsActivity results = search("SEA");
        ((Spinner) results.findViewById(R.id.sortSpinner)).setSelection(1);

        RecyclerView list = results.findViewById(R.id.resultsRecycler);
        await(() -> cars(list).equals(List.of("Midsize SUV", "Electric hatchback", "Compact 4-door")));
    }

    @Test
    public void aCarsDetailsShowItsVendorAndBookingHandsOverToTheCheckout() throws Exception {
        CarDetailsActivity details = details(search("SEA"), 0);

        assertEquals("Zephyr Rentals", ((TextView) details.findViewById(R.id.vendorNameLabel)).getText().toString());
        // The cheapest car's total is shown with cents here, where the list card shows whole
        // dollars.
        assertEquals("$118.50", ((TextView) details.findViewById(R.id.footerTotalPriceLabel)).getText().toString());
        ViewGroup extras = details.findViewById(R.id.specialEquipmentContainer);
        assertEquals(3, extras.getChildCount());

        details.findViewById(R.id.bookButton).performClick();
        // awaitStarted waits for the next intent that the details screen started, which the
        // booking click produces asynchronously.
        Intent checkout = awaitStarted(details);
        assertEquals(CarGlobalCheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        assertTrue(checkout.getStringExtra("cutoverUrl").startsWith(backend.getBaseUrl() + "checkout/cars/"));

        // The page's form books the car where a browser sends it (its action, read against the page's address).
        String page = checkout.getStringExtra("cutoverUrl");
        String token = DravavoApplication.getComponent().getAuthManager().getAuthResponse().getAccessToken();
        String form = Session.call("GET", page, java.util.Map.of("Authorization", "Bearer " + token), null, null);
        // The (?s) flag lets .* span the page's newlines, so the whole body is replaced by the
        // action attribute; the URL constructor resolves it against the page address, so a
        // relative action works as it would in a browser.
        java.net.URL action = new java.net.URL(new java.net.URL(page), form.replaceAll("(?s).*action=\"([^\"]*)\".*", "$1"));
        // The token goes in the form body with no headers, as the page's form sends it.
        String booked = Session.call("POST", action.toString(), java.util.Map.of(), "application/x-www-form-urlencoded", "token=" + token);
        assertTrue(booked, booked.contains("Booked, booking reference"));
    }

    @Test
    public void anExtraChosenOnTheDetailsIsAddedToTheTotal() throws Exception {
        CarDetailsActivity details = details(search("SEA"), 0);
        TextView total = details.findViewById(R.id.footerTotalPriceLabel);
        ViewGroup inclusions = details.findViewById(R.id.inclusionsContainer);
        // The inclusions are counted first, so the check below can show that a chosen extra
        // changes only the total and is not listed as an inclusion.
        int included = inclusions.getChildCount();

        // A child seat for the three days: 3 x $12.00 on top of $118.50.
        checkBox(details.findViewById(R.id.specialEquipmentContainer), "Child seat").setChecked(true);
        await(() -> total.getText().toString().equals("$154.50"));
        assertEquals(included, inclusions.getChildCount());
    }

    @Test
    public void aCarOutOfPolicyAsksBeforeItIsBooked() throws Exception {
        // The first car found for this place is above the policy limit, which triggers the
        // confirmation instead of checkout.
        CarDetailsActivity details = details(search("SFO"), 0);

        details.findViewById(R.id.bookButton).performClick();
        // Idling runs the fragment transaction that shows the policy dialog.
        shadowOf(details.getMainLooper()).idle();

        DialogFragment dialog = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("tagDialogFragment");
        Dialog shown = dialog.getDialog();
        assertTrue(shown.isShowing());
        assertTrue(text(shown.getWindow().getDecorView(), "Premium cars are above the company's car class limit."));
        // peekNextStartedActivity does not consume the queue; null shows that the click started no
        // checkout while the dialog waits.
        assertEquals(null, shadowOf(details).peekNextStartedActivity());
    }

    @Test
    public void aFilterThatCannotBeAppliedKeepsTheListAndSaysSo() throws Exception {
        CarResultsActivity results = search("SEA");
        // With the back end stopped, the re-sort request fails, which exercises the error path.
        backend.stop();
        ((Spinner) results.findViewById(R.id.sortSpinner)).setSelection(2);

        String failure = app.getString(R.string.general_service_error);
        // The dialog must be both created and showing with the generic service error before the
        // list is checked.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), failure));
        // The failed sort leaves the list in its earlier cheapest-first order.
        assertEquals(List.of("Compact 4-door", "Electric hatchback", "Midsize SUV"), cars(results.findViewById(R.id.resultsRecycler)));
    }

    @Test
    public void theToolbarsUpClosesAnOpenFilterAndStaysOnTheResults() throws Exception {
        CarResultsActivity results = search("SEA");
        results.findViewById(R.id.filterButton).performClick();
        shadowOf(results.getMainLooper()).idle();

        // clickMenuItem returns true only when the activity handled the home item; here it pops
        // the filter fragment instead of finishing the screen.
        assertTrue(shadowOf(results).clickMenuItem(android.R.id.home));
        shadowOf(results.getMainLooper()).idle();
        assertEquals(null, results.getSupportFragmentManager().findFragmentById(R.id.filterFragmentContainer));
        assertEquals(false, results.isFinishing());
    }

    /** Searches the place's cars for three days from the loading screen and opens the results it hands over to. */
    private CarResultsActivity search(String place) throws Exception {
        CarLocation location = new CarLocation(0, 0, place, null);
        // The same location serves as pick-up and drop-off, and the two date-times span three
        // days.
        CarSearchRequest request = new CarSearchRequest(List.of(location, location), "2027-03-01T09:00", "2027-03-04T09:00", "100103", "4102");
        Intent intent = CarLoadingActivity.Companion.buildIntent(app, request, "Seattle", "Seattle",
                LocalDate.parse("2027-03-01"), LocalDate.parse("2027-03-04"));
        CarLoadingActivity loading = Robolectric.buildActivity(CarLoadingActivity.class, intent).setup().get();
        // The loading screen finishes once it has started the results, so its started intent can
        // be read after this.
        await(loading::isFinishing);
        Intent toResults = shadowOf(loading).getNextStartedActivity();
        return Robolectric.buildActivity(CarResultsActivity.class, toResults).setup().get();
    }

    /** Selects the car at that position and opens the details screen it hands over to. */
    private CarDetailsActivity details(CarResultsActivity results, int position) throws Exception {
        RecyclerView list = results.findViewById(R.id.resultsRecycler);
        holder(list, position).findViewById(R.id.selectButton).performClick();
        return Robolectric.buildActivity(CarDetailsActivity.class, awaitStarted(results)).setup().get();
    }

    private static View holder(RecyclerView list, int position) {
        // A RecyclerView binds no holders until it is measured and laid out; the 4000-pixel height
        // makes room for every result, so each position gets a holder.
        list.measure(0, 0);
        list.layout(0, 0, 360, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A position outside the laid-out range has no holder, and this returns null rather than
        // throwing.
        return holder == null ? null : holder.itemView;
    }

    private static List<String> cars(RecyclerView list) {
        List<String> cars = new java.util.ArrayList<>();
        // A missing adapter gives an empty list, and an unbound item adds null, so a mismatch
        // shows in the list comparison instead of as an exception.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View item = holder(list, i);
            cars.add(item == null ? null : text(item, R.id.vehicleDescription));
        }
        return cars;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * This checks the view, then its children depth-first, and matches a substring, so a label
     * inside a longer message still counts.
     */
    private static boolean text(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (text(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike the text search, the label must equal the text exactly; the first match in
     * depth-first order wins, and null means none was found.
     */
    private static CheckBox checkBox(View view, String text) {
        if (view instanceof CheckBox && ((CheckBox) view).getText().toString().equals(text)) {
            return (CheckBox) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CheckBox found = checkBox(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
