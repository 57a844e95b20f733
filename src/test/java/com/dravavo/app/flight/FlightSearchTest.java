/*
 * Drives the flight search form through the screens it opens for results; each screen is built
 * from the started intent, and its result intent is handed back to the form. pickAirport runs the
 * suggestions screen for one field, the calendar sets both dates, and the options screen sets
 * nonstop only. The search button then either starts the loading screen or shows the form's error.
 * The airline credits banner appears once the credits arrive from the back end, so those tests
 * wait for it before opening the list.
 */
package com.dravavo.app.flight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavo.app.R;
import com.dravavo.app.flight.search.FlightCalendarActivity;
import com.dravavo.app.flight.search.FlightLocationSuggestionsActivity;
import com.dravavo.app.flight.search.FlightSearchFormActivity;
import com.dravavo.app.flight.search.FlightSearchFormFragment;
import com.dravavo.app.flight.search.FlightSearchFormInput;
import com.dravavo.app.flight.search.FlightSearchOptionsActivity;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.dravavo.app.ui.widget.MessageBar;
import com.travel.app.flight.search.airlinecredits.AirlineCreditListActivity;
import com.travel.app.flight.search.airlinecredits.AirlineCreditRedeemInfoActivity;
import com.dravavo.app.activity.AssistMeActivity;

import android.widget.DatePicker;

import org.joda.time.LocalDate;
import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.dravavo.app.notification.Session.await;
import static com.dravavo.app.notification.Session.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The flight search form: airports from the suggestions, dates from the calendar, options, the
 * form's own checks, and the airline credits it counts and lists.
 */
@RunWith(AppTestRunner.class)
public class FlightSearchTest {

    private final Context app = RuntimeEnvironment.getApplication();
    @Rule
    public final Backend.Started backend = new Backend.Started("anna.berg", "Fjord-2031");
    private FlightSearchFormActivity form;

    @Before
    public void setUp() throws Exception {
        // A fresh form for each test, set up through to resume.
        form = Robolectric.buildActivity(FlightSearchFormActivity.class).setup().get();
    }

    @Test
    public void completeFormHandsOnTheSearch() throws Exception {
        pickAirport(R.id.originLocation, "heathrow", "Heathrow Airport (LHR), London");
        pickAirport(R.id.destinationLocation, "kennedy", "John F. Kennedy Airport (JFK), New York");
        // With both airports but no dates, search stays disabled.
        assertFalse(form.findViewById(R.id.searchButton).isEnabled());

        click(form.findViewById(R.id.emptyDates));
        Intent toCalendar = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(FlightCalendarActivity.class.getName(), toCalendar.getComponent().getClassName());
        FlightCalendarActivity calendar = Robolectric.buildActivity(FlightCalendarActivity.class, toCalendar).setup().get();
        LocalDate departure = LocalDate.now().plusDays(10);
        // The return is four days after departure. DatePicker counts months from 0 and Joda from
        // 1, hence the minus one below, so March goes in as 2.
        LocalDate back = departure.plusDays(4);
        ((DatePicker) calendar.findViewById(R.id.calendarView)).updateDate(departure.getYear(), departure.getMonthOfYear() - 1, departure.getDayOfMonth());
        ((DatePicker) calendar.findViewById(R.id.calendarReturnView)).updateDate(back.getYear(), back.getMonthOfYear() - 1, back.getDayOfMonth());
        // Both pickers are set before Next, so the result carries departure and return together.
        click(calendar.findViewById(R.id.calendarNextButton));
        // The calendar's result is handed back to the form, since Robolectric does not pass it on
        // by itself.
        shadowOf(form).receiveResult(toCalendar, Activity.RESULT_OK, shadowOf(calendar).getResultIntent());

        click(form.findViewById(R.id.searchOptionsContainer));
        Intent toOptions = shadowOf(form).getNextStartedActivityForResult().intent;
        FlightSearchOptionsActivity options = Robolectric.buildActivity(FlightSearchOptionsActivity.class, toOptions).setup().get();
        ((SwitchCompat) options.findViewById(R.id.filterContentNonstopTogglebutton)).setChecked(true);
        // Nonstop is switched on before Apply, and the form then shows the nonstop-only label as
        // its options summary.
        click(options.findViewById(R.id.applyButton));
        shadowOf(form).receiveResult(toOptions, Activity.RESULT_OK, shadowOf(options).getResultIntent());
        assertEquals(app.getString(R.string.flight_search_option_nonstop_only), text(R.id.searchOptionsContent));

        assertTrue(form.findViewById(R.id.searchButton).isEnabled());
        click(form.findViewById(R.id.searchButton));
        // The input the form searched with carries the picked airports, both dates and the nonstop
        // flag.
        FlightSearchFormInput searched = form.getSearchedInput();
        assertEquals("LHR", searched.getOriginAirportCode());
        assertEquals("JFK", searched.getDestinationAirportCode());
        assertEquals("New York", searched.getDestinationCity().getAirportCity());
        assertEquals(departure, searched.getDepartureDate());
        assertEquals(back, searched.getReturnDate());
        assertTrue(searched.isNonStopFlightsOnly());
        // The form starts the loading screen for a result.
        Intent toLoading = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(com.dravavo.app.flight.search.FlightLoadingActivity.class.getName(), toLoading.getComponent().getClassName());
    }

    @Test
    public void emptiedDatesHideTheReturnDate() {
        click(form.findViewById(R.id.emptyDates));
        Intent toCalendar = shadowOf(form).getNextStartedActivityForResult().intent;
        FlightCalendarActivity calendar = Robolectric.buildActivity(FlightCalendarActivity.class, toCalendar).setup().get();
        LocalDate departure = LocalDate.now().plusDays(10);
        LocalDate back = departure.plusDays(4);
        ((DatePicker) calendar.findViewById(R.id.calendarView)).updateDate(departure.getYear(), departure.getMonthOfYear() - 1, departure.getDayOfMonth());
        ((DatePicker) calendar.findViewById(R.id.calendarReturnView)).updateDate(back.getYear(), back.getMonthOfYear() - 1, back.getDayOfMonth());
        click(calendar.findViewById(R.id.calendarNextButton));
        shadowOf(form).receiveResult(toCalendar, Activity.RESULT_OK, shadowOf(calendar).getResultIntent());
        // With a return date chosen, the inbound date group is shown.
        assertEquals(View.VISIBLE, form.findViewById(R.id.inboundDateTimeGroup).getVisibility());

        // The search hub empties the form's dates for a new search.
        for (Fragment fragment : form.getSupportFragmentManager().getFragments()) {
            // Only the form fragment is reset.
            if (fragment instanceof FlightSearchFormFragment) {
                ((FlightSearchFormFragment) fragment).reset(true);
            }
        }
        // After the reset the empty-dates prompt is back and the return date is hidden.
        assertEquals(View.VISIBLE, form.findViewById(R.id.emptyDateGroup).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.inboundDateTimeGroup).getVisibility());
    }

    @Test
    public void searchBetweenOneAirportAndItselfIsRefused() throws Exception {
        pickAirport(R.id.originLocation, "heathrow", "Heathrow Airport (LHR), London");
        pickAirport(R.id.destinationLocation, "heathrow", "Heathrow Airport (LHR), London");
        // With the same airport at both ends, search shows the message bar's error and records no
        // searched input.
        click(form.findViewById(R.id.searchButton));
        MessageBar message = form.findViewById(R.id.messageBar);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(app.getString(R.string.flight_search_same_airport_error),
                ((TextView) message.findViewById(R.id.messageBarText)).getText().toString());
        assertNull(form.getSearchedInput());
    }

    @Test
    public void returnBeforeDepartureIsRefusedByTheCalendar() {
        // The calendar is opened directly with a plain intent, so no dates come from the form.
        Intent intent = new Intent(app, FlightCalendarActivity.class);
        FlightCalendarActivity calendar = Robolectric.buildActivity(FlightCalendarActivity.class, intent).setup().get();
        LocalDate departure = LocalDate.now().plusDays(10);
        ((DatePicker) calendar.findViewById(R.id.calendarView)).updateDate(departure.getYear(), departure.getMonthOfYear() - 1, departure.getDayOfMonth());
        // Only departure is set, so the return picker is left on a date before it, and Next keeps
        // the calendar open with the error in the selected-dates text.
        click(calendar.findViewById(R.id.calendarNextButton));
        assertFalse(calendar.isFinishing());
        assertEquals(app.getString(R.string.calendar_return_before_departure),
                ((TextView) calendar.findViewById(R.id.calendarSelectedDates)).getText().toString());
    }

    @Test
    public void openAirlineCreditsAreCountedAndListed() throws Exception {
        // The banner shows only after the credits have loaded, so the test waits for it.
        await(() -> form.findViewById(R.id.airlineCreditsBanner).getVisibility() == View.VISIBLE);
        assertEquals("2", text(R.id.airlineCreditsCount));
        click(form.findViewById(R.id.airlineCreditsBanner));
        Intent toCredits = shadowOf(form).getNextStartedActivity();
        AirlineCreditListActivity credits = Robolectric.buildActivity(AirlineCreditListActivity.class, toCredits).setup().get();
        RecyclerView list = credits.findViewById(R.id.airlineCreditsRecyclerView);
        // Three items: the header row and the two credits counted on the banner.
        await(() -> list.getAdapter().getItemCount() == 3);
        // Measuring and laying out the RecyclerView makes it create child views, which getChildAt
        // needs; child 1 is the first credit after the header.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("Confirmation: K7XQ2M", ((TextView) list.getChildAt(1).findViewById(R.id.confirmationLabel)).getText().toString());
    }

    @Test
    public void creditsListHeaderExplainsRedeemingAndLeadsToAssistMe() throws Exception {
        await(() -> form.findViewById(R.id.airlineCreditsBanner).getVisibility() == View.VISIBLE);
        click(form.findViewById(R.id.airlineCreditsBanner));
        AirlineCreditListActivity credits = Robolectric.buildActivity(AirlineCreditListActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        RecyclerView list = credits.findViewById(R.id.airlineCreditsRecyclerView);
        await(() -> list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The header at child 0 gives the count of results.
        assertEquals("2 results", ((TextView) list.getChildAt(0).findViewById(R.id.resultsText)).getText().toString());
        click(list.getChildAt(0).findViewById(R.id.redeemButton));
        Intent toRedeem = shadowOf(credits).getNextStartedActivity();
        AirlineCreditRedeemInfoActivity redeem = Robolectric.buildActivity(AirlineCreditRedeemInfoActivity.class, toRedeem).setup().get();
        click(redeem.findViewById(R.id.assistMeButton));
        // The redeem screen closes itself as it opens assist me.
        assertTrue(redeem.isFinishing());
        assertEquals(AssistMeActivity.class.getName(), shadowOf(redeem).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Opens the suggestions screen for one field, types the query, waits until the list holds just
     * the expected airport, picks it and hands the result back. The field must then show the
     * airport's name.
     */
    private void pickAirport(int field, String query, String name) throws Exception {
        click(form.findViewById(field));
        Intent toSuggestions = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(FlightLocationSuggestionsActivity.class.getName(), toSuggestions.getComponent().getClassName());
        FlightLocationSuggestionsActivity suggestions = Robolectric.buildActivity(FlightLocationSuggestionsActivity.class, toSuggestions).setup().get();
        ((EditText) suggestions.findViewById(R.id.flightSuggestionsQuery)).setText(query);
        ListView list = suggestions.findViewById(R.id.flightSuggestionsList);
        // Suggestions arrive from the back end, so the wait ends only when exactly one row with
        // the expected text is shown.
        await(() -> list.getCount() == 1 && name.equals(list.getItemAtPosition(0)));
        list.performItemClick(list.getChildAt(0), 0, 0);
        shadowOf(form).receiveResult(toSuggestions, Activity.RESULT_OK, shadowOf(suggestions).getResultIntent());
        assertEquals(name, text(field));
    }

    /** A tap, and the main looper run after it (the bound views drop a second tap until it has run). */
    private String text(int id) {
        // Reads the text as it stands, with no looper run here.
        return ((TextView) form.findViewById(id)).getText().toString();
    }
}
