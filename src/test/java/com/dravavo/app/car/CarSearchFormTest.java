/*
 * Hosts CarSearchFragment in a bare FragmentActivity and plays the screens that it starts for
 * results. The pickPickUp and pickDates helpers build the suggestions or calendar activity from
 * the intent the form started, act on it, feed its result back with receiveResult, and then idle
 * the main looper so that the form applies it. Tests press continue and read the loading intent's
 * extras and its CarSearchRequest, or check the error bar when the form refuses the times. Both
 * helpers are public and static, so they take the host as a parameter.
 */
package com.dravavo.app.car;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dravavo.app.R;
import com.dravavo.app.car.model.request.CarSearchRequest;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.dravavo.app.start.ComposeScreen;

import org.joda.time.LocalDate;
import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import elrolia.cYYl96.wCJe34.uPUws8.loM3B6.CarResultsActivity;
import elrolia.cYYl96.wCJe34.uPUws8.xl28l1.CarCalendarActivity;
import elrolia.cYYl96.wCJe34.uPUws8.xl28l1.CarLoadingActivity;
import elrolia.cYYl96.wCJe34.uPUws8.xl28l1.CarLocationSuggestionsActivity;
import elrolia.cYYl96.wCJe34.uPUws8.xl28l1.CarSearchFragment;
import runtime.strings.StringDecoder;
import unnamed.IntentUtils;

import static com.dravavo.app.notification.Session.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The car search form (CarSearchFragment, hosted as the search form hub hosts its tabs): a place
 * from the suggestions, dates from the calendar, and the search that it hands to the loading
 * screen; a rental that the form's check refuses shows its error.
 */
@RunWith(AppTestRunner.class)
public class CarSearchFormTest {

    private final Context app = RuntimeEnvironment.getApplication();
    @Rule
    public final Backend.Started backend = new Backend.Started("anna.berg", "Fjord-2031").withRemoteConfig();
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views can be found by the first test
        // step.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CarSearchFragment()).commitNow();
    }

    @Test
    public void aPlaceAndDatesAreSearchedOnTheLoadingScreen() throws Exception {
        pickPickUp(host, "Heathrow Airport (LHR), London");
        // With only a pick-up chosen, the drop-off field shows the same-as-pick-up text.
        assertEquals(app.getString(R.string.same_as_pickup), text(R.id.carDropoffField));
        // Dates are relative to today, so the calendar always accepts them as future days.
        LocalDate pickUp = LocalDate.now().plusDays(7);
        pickDates(host, pickUp, pickUp.plusDays(2));
        // Both times default to 09:00 when the days differ.
        assertEquals("09:00", text(R.id.carPickupTime));
        assertEquals("09:00", text(R.id.carDropoffTime));

        click(host.findViewById(R.id.carSearchContinue));
        Intent loading = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(CarLoadingActivity.class.getName(), loading.getComponent().getClassName());
        assertEquals("Heathrow Airport (LHR), London", loading.getStringExtra(StringDecoder.decode("33VA")));
        assertEquals(pickUp, loading.getSerializableExtra(StringDecoder.decode("33VG")));
        assertEquals(pickUp.plusDays(2), loading.getSerializableExtra(StringDecoder.decode("33VI")));
        CarSearchRequest request = IntentUtils.getObjectExtra(loading, StringDecoder.decode("33Vz"), CarSearchRequest.class);
        assertEquals(pickUp + "T09:00", request.getPickUpDateTime());
        // The request carries the chosen suggestion's coordinates, not the zeros a plain place
        // code would carry.
        assertEquals(51.47, request.getSearchLocations().get(1).getLatitude(), 0.001);

        // The loading screen finds the place's cars and opens the results.
        while (shadowOf(host).getNextStartedActivity() != null) {
            // The screens started so far are left behind.
        }
        // Building the loading screen from the captured intent runs the real search against the
        // back end and ends in the results screen.
        Activity screen = Robolectric.buildActivity(CarLoadingActivity.class, loading).setup().get();
        assertEquals(CarResultsActivity.class.getName(), Session.awaitStarted(screen).getComponent().getClassName());
    }

    @Test
    public void aDropOffThatIsNotAfterThePickUpIsRefused() throws Exception {
        pickPickUp(host, "John F. Kennedy Airport (JFK), New York");
        LocalDate day = LocalDate.now().plusDays(3);
        pickDates(host, day, day.plusDays(1));
        // Picking two days first and then the same day checks that the form's times follow a
        // changed choice of dates.
        pickDates(host, day, day);
        // A drop-off time before the pick-up's 09:00 on the same day.
        CarSearchFragment form = (CarSearchFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The drop-off time listener is called directly instead of opening a time picker, and it
        // is set to 08:00, one hour before the pick-up.
        form.createDropoffTimeListener().onTimeSet(null, 8, 0, 0);
        // Idling lets the form apply the posted time change before continue is pressed.
        shadowOf(Looper.getMainLooper()).idle();

        click(host.findViewById(R.id.carSearchContinue));
        View error = host.findViewById(R.id.carSearchError);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(app.getString(R.string.invalid_date_time_error),
                ((TextView) error.findViewById(R.id.messageBarText)).getText().toString());
        // The refused search starts no activity for a result.
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }

    @Test
    public void aSameDayRentalOnALaterDayDropsOffAnHourAfterThePickUp() throws Exception {
        pickPickUp(host, "Heathrow Airport (LHR), London");
        LocalDate day = LocalDate.now().plusDays(4);
        pickDates(host, day, day);
        assertEquals("09:00", text(R.id.carPickupTime));
        // On a same-day rental the drop-off moves one hour after the pick-up: 09:00 becomes 10:00.
        assertEquals("10:00", text(R.id.carDropoffTime));

        click(host.findViewById(R.id.carSearchContinue));
        Intent loading = shadowOf(host).getNextStartedActivityForResult().intent;
        CarSearchRequest request = IntentUtils.getObjectExtra(loading, StringDecoder.decode("33Vz"), CarSearchRequest.class);
        // The request carries that adjusted drop-off time, not the form's default.
        assertEquals(day + "T10:00", request.getDropOffDateTime());
    }

    @Test
    public void theDropOffSuggestionsStayForTheDropOffWhenTheScreenIsMadeAgain() throws Exception {
        click(host.findViewById(R.id.carDropoffField));
        Intent toSuggestions = shadowOf(host).getNextStartedActivityForResult().intent;
        org.robolectric.android.controller.ActivityController<CarLocationSuggestionsActivity> picker =
                Robolectric.buildActivity(CarLocationSuggestionsActivity.class, toSuggestions).setup();
        View root = picker.get().getWindow().getDecorView();
        ComposeScreen.settle(root, 200);
        assertTrue(ComposeScreen.texts(root).toString(), ComposeScreen.texts(root).contains(app.getString(R.string.drop_off_location)));
        // recreate destroys and rebuilds the picker as a configuration change would, and the
        // drop-off title must survive it.
        picker.recreate();

        root = picker.get().getWindow().getDecorView();
        ComposeScreen.settle(root, 200);
        assertTrue(ComposeScreen.texts(root).toString(), ComposeScreen.texts(root).contains(app.getString(R.string.drop_off_location)));
    }

    @Test
    public void aFormWhoseViewIsMadeAgainStillTakesAPlace() throws Exception {
        androidx.fragment.app.Fragment form = host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Detaching and attaching the fragment destroys its view and builds it again on the same
        // instance, so the pick below checks that the new view's field still opens the suggestions
        // and takes the result.
        host.getSupportFragmentManager().beginTransaction().detach(form).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        host.getSupportFragmentManager().beginTransaction().attach(form).commitNow();

        pickPickUp(host, "Heathrow Airport (LHR), London");
    }

    /** Picks the place on the suggestions that the car form's pick-up field opens (the form on the host, or the hub's car tab). */
    public static void pickPickUp(FragmentActivity host, String place) throws Exception {
        click(host.findViewById(R.id.carPickupField));
        Intent toSuggestions = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(CarLocationSuggestionsActivity.class.getName(), toSuggestions.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(CarLocationSuggestionsActivity.class, toSuggestions).setup().get();
        View root = picker.getWindow().getDecorView();
        // The suggestions arrive asynchronously, so each try settles the Compose tree again before
        // looking for the place.
        Session.await(() -> {
            ComposeScreen.settle(root, 200);
            return ComposeScreen.texts(root).contains(place);
        });
        assertTrue(ComposeScreen.click(root, place));
        // The picker's own result code and intent are handed back to the host, as the system would
        // deliver them.
        shadowOf(host).receiveResult(toSuggestions, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(place, ((TextView) host.findViewById(R.id.carPickupField)).getText().toString());
    }

    /** Picks the days on the calendar that the car form's date field opens. */
    public static void pickDates(FragmentActivity host, LocalDate pickUp, LocalDate dropOff) {
        click(host.findViewById(R.id.carPickupDate));
        Intent toCalendar = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(CarCalendarActivity.class.getName(), toCalendar.getComponent().getClassName());
        Activity calendar = Robolectric.buildActivity(CarCalendarActivity.class, toCalendar).setup().get();
        ((DatePicker) calendar.findViewById(R.id.calendarView)).updateDate(pickUp.getYear(), pickUp.getMonthOfYear() - 1, pickUp.getDayOfMonth());
        ((DatePicker) calendar.findViewById(R.id.calendarReturnView)).updateDate(dropOff.getYear(), dropOff.getMonthOfYear() - 1, dropOff.getDayOfMonth());
        click(calendar.findViewById(R.id.calendarNextButton));
        // RESULT_OK is passed explicitly here, unlike pickPickUp, which forwards the picker's own
        // result code.
        shadowOf(host).receiveResult(toCalendar, Activity.RESULT_OK, shadowOf(calendar).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }
}
