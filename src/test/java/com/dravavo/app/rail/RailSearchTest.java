/*
 * Drives RailSearchActivity under Robolectric against a test back end that the Backend.Started
 * rule starts with one account's credentials. Robolectric only records the screens an activity
 * starts. So each screen the form opens (suggestions, calendar, loading, results, details,
 * checkout) is built by hand from the recorded intent. Its result is handed back with
 * receiveResult, followed by an idle of the main looper. The search, pickStation and pickDates
 * helpers chain those steps in the form's order, stations then dates then the search button.
 * getSearchedParams shows what the form searched, or null when its checks stopped the search.
 */
package com.dravavo.app.rail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.notification.Session;
import com.dravavo.app.rail.search.RailSearchActivity;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.dravavo.app.ui.widget.MessageBar;

import java.util.List;

import org.joda.time.LocalDate;
import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

import app.banned.presenters.BannedLocationsActivity;
import app.calendar.presenter.RailDateRangeActivity;
import app.calendar.presenter.RailLoadingActivity;
import app.calendar.presenter.RailLocationSuggestionsActivity;
import app.rail.model.response.RailLocationResponseKt;
import app.rail.model.response.RailLocationSuggestion;
import com.dravavo.app.rail.details.RailDetailsActivity;
import renteLio.n1spo6.me9bK9.d7t0A6.d4IXH3.RailGlobalCheckoutActivity;
import renteLio.n1spo6.me9bK9.d7t0A6.d4IXH3.RailInboundResultsActivity;
import travelapp.ui.screens.booking.BookingConfirmationActivity;
import renteLio.n1spo6.me9bK9.d7t0A6.d4IXH3.RailOutboundResultsActivity;
import renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534.RailSearchJourney;
import renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534.RailSearchParams;
import renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534.SubscriptionCardParams;

import static com.dravavo.app.notification.Session.await;
import static com.dravavo.app.notification.Session.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rail search form: stations from the back end's suggestions, dates from the calendar, and
 * the search it starts; a search that the form's checks refuse shows the form's error, one to a
 * banned place the banned-locations screen.
 */
@RunWith(AppTestRunner.class)
public class RailSearchTest {

    /**
     * The application context, used to read the expected texts from resources so the checks follow
     * the app's own strings.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * A JUnit rule, so the back end is started around every test with the given credentials.
     */
    @Rule
    public final Backend.Started backend = new Backend.Started("anna.berg", "Fjord-2031");
    /**
     * Rebuilt before each test, so every test starts on an empty form with nothing recorded as
     * started.
     */
    private RailSearchActivity form;

    @Before
    public void setUp() throws Exception {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist before the test clicks them.
        form = Robolectric.buildActivity(RailSearchActivity.class).setup().get();
    }

    @Test
    public void roundTripBetweenTwoStationsIsSearched() throws Exception {
        // Ten and thirteen days ahead, matching the offsets passed to search below, which also
        // counts from LocalDate.now().
        LocalDate departure = LocalDate.now().plusDays(10);
        LocalDate back = departure.plusDays(3);
        search("paris", "Paris Gare du Nord", "st pancras", "London St Pancras International", 10, 13);
        // The return-date row is shown, and search never touches the journey toggle, so the form
        // opens as a round trip.
        assertEquals(View.VISIBLE, form.findViewById(R.id.railReturnDateContainer).getVisibility());
        RailSearchParams searched = form.getSearchedParams();
        assertTrue(searched.isRoundTrip());
        assertEquals(2, searched.getJourneys().size());
        RailSearchJourney outbound = searched.getJourneys().get(0);
        // The journeys carry the back end's station ids, not the names shown; the inbound journey
        // starts where the outbound ends and carries the return date.
        assertEquals("rail:station:PNO", outbound.getOriginId());
        assertEquals("rail:station:LSP", outbound.getDestinationId());
        assertEquals(departure, outbound.getDateTime().toLocalDate());
        RailSearchJourney inbound = searched.getJourneys().get(1);
        assertEquals("rail:station:LSP", inbound.getOriginId());
        assertEquals(back, inbound.getDateTime().toLocalDate());
    }

    @Test
    public void oneWayFormOpensTheRailCalendarForOneDay() {
        // The toggle turns the new form from a round trip to one way before the calendar opens, so
        // the calendar is started for a single date.
        click(form.findViewById(R.id.railJourneyToggle));
        click(form.findViewById(R.id.railDatePlaceholderField));
        // The calendar is started for a result, so its intent is taken from the form's for-result
        // starts and the calendar is built from it.
        Intent toCalendar = shadowOf(form).getNextStartedActivityForResult().intent;
        RailDateRangeActivity calendar = Robolectric.buildActivity(RailDateRangeActivity.class, toCalendar).setup().get();
        // For a one-way trip the calendar hides its return picker; pressing Next without touching
        // a date still gives a result that the form takes.
        assertEquals(View.GONE, calendar.findViewById(R.id.calendarReturnView).getVisibility());
        click(calendar.findViewById(R.id.calendarNextButton));
        shadowOf(form).receiveResult(toCalendar, Activity.RESULT_OK, shadowOf(calendar).getResultIntent());
        // Idling the main looper runs the work the result posted, so the visibility checks below
        // see the updated form.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, form.findViewById(R.id.railReturnDateContainer).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.railDatesContainer).getVisibility());
    }

    @Test
    public void searchWithoutDatesShowsTheDatesError() throws Exception {
        // Position 1 takes the second suggestion for "lyon"; with no dates picked, the stations
        // pass and the dates check is the one that fails.
        pickStation(R.id.railDepartureField, "lyon", 1, "Lyon Part-Dieu");
        pickStation(R.id.railArrivalField, "brussels", 0, "Bruxelles-Midi");
        click(form.findViewById(R.id.railSearchButton));
        MessageBar banner = form.findViewById(R.id.railErrorBanner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(app.getString(R.string.invalid_dates_error),
                ((TextView) banner.findViewById(R.id.messageBarText)).getText().toString());
        // A null value here means the form started no search.
        assertNull(form.getSearchedParams());
    }

    @Test
    public void searchWithoutStationsShowsTheStationsError() {
        // With nothing filled in, the stations error is the one shown, although the dates are
        // missing too.
        click(form.findViewById(R.id.railSearchButton));
        MessageBar banner = form.findViewById(R.id.railErrorBanner);
        assertEquals(app.getString(R.string.invalid_stations_error),
                ((TextView) banner.findViewById(R.id.messageBarText)).getText().toString());
        assertNull(form.getSearchedParams());
    }

    @Test
    public void searchFromAStationToItselfShowsTheStationsError() throws Exception {
        // The same station at both ends with valid dates: the form refuses it with the stations
        // error, and nothing is searched.
        search("gare de lyon", "Paris Gare de Lyon", "gare de lyon", "Paris Gare de Lyon", 4, 5);
        assertEquals(app.getString(R.string.invalid_stations_error),
                ((TextView) form.findViewById(R.id.railErrorBanner).findViewById(R.id.messageBarText)).getText().toString());
        assertNull(form.getSearchedParams());
    }

    @Test
    public void cardNumberOutOfItsFormatShowsTheCardsError() throws Exception {
        TextView cardName = form.findViewById(R.id.railCardName);
        // The saved card comes from the back end after the screen opens, so the test waits until
        // its name shows before turning cards on.
        await(() -> "BahnCard 25".equals(cardName.getText().toString()));
        click(form.findViewById(R.id.railCardToggle));
        ((EditText) form.findViewById(R.id.railCardNumberInput)).setText("7081-4112");
        search("frankfurt", "Frankfurt (Main) Hbf", "amsterdam", "Amsterdam Centraal", 5, 6);
        // The error sits on the number field's layout; getError gives a CharSequence, which
        // String.valueOf turns into text, and an unset error into "null".
        assertEquals(app.getString(R.string.rail_subscription_card_number_input_error),
                String.valueOf(((com.google.android.material.textfield.TextInputLayout) form.findViewById(R.id.railCardNumberLayout)).getError()));
        assertNull(form.getSearchedParams());
    }

    @Test
    public void savedDiscountCardIsOfferedAndSearched() throws Exception {
        TextView cardName = form.findViewById(R.id.railCardName);
        await(() -> "BahnCard 25".equals(cardName.getText().toString()));
        click(form.findViewById(R.id.railCardToggle));
        // Turning cards on shows the card section, with the saved card's number already in the
        // field.
        assertEquals(View.VISIBLE, form.findViewById(R.id.railCardsContainer).getVisibility());
        EditText number = form.findViewById(R.id.railCardNumberInput);
        assertEquals("7081411234567890", number.getText().toString());

        search("frankfurt", "Frankfurt (Main) Hbf", "amsterdam", "Amsterdam Centraal", 5, 6);
        // The card and its number reach the searched params on the first traveller.
        SubscriptionCardParams card = form.getSearchedParams().getTravelers().get(0).getSubscriptionCards().get(0);
        assertEquals("BC25", card.getCode());
        assertEquals("7081411234567890", card.getCardNumber());

        // The card needs its number: without one the search is not offered.
        number.setText("");
        // Idling runs the text-change handling, after which the search button is disabled for a
        // card that has no number.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.findViewById(R.id.railSearchButton).isEnabled());
    }

    @Test
    public void pickedCardTakesItsNumberAndIsSearched() throws Exception {
        TextView cardName = form.findViewById(R.id.railCardName);
        await(() -> "BahnCard 25".equals(cardName.getText().toString()));
        click(form.findViewById(R.id.railCardToggle));
        Spinner cards = form.findViewById(R.id.railCardSpinner);
        View numberField = form.findViewById(R.id.railCardNumberLayout);
        // A card that needs no number and has none hides the number field.
        cards.setSelection(2);
        // Idling lets the spinner's selection listener run before the card name and the number
        // field are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Carte Avantage", cardName.getText().toString());
        assertEquals(View.GONE, numberField.getVisibility());

        // Going back to position 1 brings back the saved card with its number field shown; the
        // number typed next replaces the saved one in the search.
        cards.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("BahnCard 25", cardName.getText().toString());
        assertEquals(View.VISIBLE, numberField.getVisibility());
        ((EditText) form.findViewById(R.id.railCardNumberInput)).setText("7081419999999999");
        search("frankfurt", "Frankfurt (Main) Hbf", "amsterdam", "Amsterdam Centraal", 5, 6);
        SubscriptionCardParams card = form.getSearchedParams().getTravelers().get(0).getSubscriptionCards().get(0);
        assertEquals("BC25", card.getCode());
        assertEquals("7081419999999999", card.getCardNumber());
    }

    @Test
    public void searchShowsOutboundThenReturnJourneysAndBooksAFare() throws Exception {
        // A round trip from Paris to London ten and thirteen days ahead, followed screen by screen
        // to the booking confirmation.
        search("paris", "Paris Gare du Nord", "st pancras", "London St Pancras International", 10, 13);
        RailLoadingActivity loading = loading();
        // startedFrom waits for the loading screen to start the outbound results and for their
        // rows to show; the title joins the two station names in travel order.
        RailOutboundResultsActivity outbound = (RailOutboundResultsActivity) startedFrom(loading, RailOutboundResultsActivity.class);
        assertEquals("Paris Gare du Nord to London St Pancras International", outbound.getTitle().toString());
        // The advisories of the places searched: the back end's travel advisories for London and
        // Paris and the company's traveller message for London, behind the results' banner.
        unnamed.AdvisoryRepository advisories = ((com.dravavo.app.injection.DaggerAppComponent) DravavoApplication.getComponent()).getAdvisoryRepository();
        assertEquals("TM-9003", advisories.getTravelerMessages(outbound.getAdvisoryId()).getTravelerMessages().get(0).getMessageId());
        assertEquals("London: rail strikes", advisories.getDestinationAdvisory(outbound.getAdvisoryId()).getAdvisories().get(0).getTitle());
        MessageBar banner = outbound.findViewById(R.id.railResultsMessage);
        assertEquals(app.getString(R.string.advisory_banner_advisories),
                ((TextView) banner.findViewById(R.id.messageBarText)).getText().toString());
        // Clicking the banner starts the advisory screen, read from the results screen's recorded
        // starts.
        click(banner);
        assertEquals(com.travel.app.advisory.AdvisoryActivity.class.getName(),
                shadowOf(outbound).getNextStartedActivity().getComponent().getClassName());
        RecyclerView list = outbound.findViewById(R.id.railResultsList);
        // Five outbound results from the back end; the first row shows its departure and arrival
        // times joined by a dash.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("07:13 – 09:29", ((TextView) list.getChildAt(0).findViewById(R.id.railResultTimes)).getText().toString());

        // Choosing the first outbound row opens the return results, whose title has the two
        // stations swapped.
        click(list.getChildAt(0));
        RailInboundResultsActivity inbound = (RailInboundResultsActivity) startedFrom(outbound, RailInboundResultsActivity.class);
        assertEquals("London St Pancras International to Paris Gare du Nord", inbound.getTitle().toString());
        RecyclerView returns = inbound.findViewById(R.id.railResultsList);
        assertEquals(5, returns.getAdapter().getItemCount());

        click(returns.getChildAt(0));
        RailDetailsActivity details = Robolectric.buildActivity(RailDetailsActivity.class, started(inbound, RailDetailsActivity.class)).setup().get();
        // Clicking the second child of the fares container starts the checkout, which is then
        // built from its recorded intent.
        click(((android.view.ViewGroup) details.findViewById(R.id.railDetailsFares)).getChildAt(1));
        RailGlobalCheckoutActivity checkout = Robolectric.buildActivity(RailGlobalCheckoutActivity.class,
                started(details, RailGlobalCheckoutActivity.class)).setup().get();
        // A one-element array, so the lambda can store the address it reads; the wait ends once
        // the checkout's web view has loaded a page.
        String[] page = new String[1];
        await(() -> (page[0] = shadowOf(checkout.webView).getLastLoadedUrl()) != null);
        // The booking is posted to the back end's checkout/rail/book path with the loaded page's
        // encoded query and an empty form body.
        String booked = Session.call(backend, "POST", "checkout/rail/book?" + android.net.Uri.parse(page[0]).getEncodedQuery(),
                null, "application/x-www-form-urlencoded", "");
        // The reply names the next address in url="…"; the regex keeps what lies between url= and
        // the closing quote, and &amp; is unescaped, so url="/done?a=1&amp;b=2" gives
        // /done?a=1&b=2.
        String complete = booked.replaceAll("(?s).*url=([^\"]*)\".*", "$1").replace("&amp;", "&");
        // substring(1) drops the address's first character before it is added to the base URL; a
        // true return means the checkout takes that address over itself and starts the
        // confirmation.
        assertTrue(checkout.shouldOverrideUrl(backend.getBaseUrl() + complete.substring(1)));
        BookingConfirmationActivity confirmation = Robolectric.buildActivity(BookingConfirmationActivity.class,
                started(checkout, BookingConfirmationActivity.class)).setup().get();
        // The confirmation shows the address's bookingReference query parameter, formatted through
        // the booking_reference string.
        assertEquals(app.getString(R.string.booking_reference, android.net.Uri.parse(complete).getQueryParameter("bookingReference")),
                ((TextView) confirmation.findViewById(R.id.bookingConfirmationReference)).getText().toString());
    }

    @Test
    public void searchWithoutARouteShowsTheRailBackEndsError() throws Exception {
        // The back end has no route between these two stations, so the loading screen ends with an
        // error result instead of starting results.
        search("paris", "Paris Gare du Nord", "amsterdam", "Amsterdam Centraal", 4, 5);
        RailLoadingActivity loading = loading();
        await(loading::isFinishing);
        // The loading screen's result code and data are handed back by hand under the intent it
        // was built from; the form then puts the back end's message in its banner.
        shadowOf(form).receiveResult(loading.getIntent(), shadowOf(loading).getResultCode(), shadowOf(loading).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No trains run between Paris Gare du Nord and Amsterdam Centraal.",
                ((TextView) form.findViewById(R.id.railErrorBanner).findViewById(R.id.messageBarText)).getText().toString());
    }

    @Test
    public void searchToABannedPlaceShowsTheBannedLocationsAndGoesBackToTheSearch() throws Exception {
        // Minsk is on the banned list, so the loading screen starts the banned-locations screen
        // and finishes itself.
        search("paris", "Paris Gare du Nord", "minsk", "Minsk-Passazhirsky", 4, 5);
        RailLoadingActivity loading = loading();
        BannedLocationsActivity banned = Robolectric.buildActivity(BannedLocationsActivity.class,
                started(loading, BannedLocationsActivity.class)).setup().get();
        assertTrue(loading.isFinishing());
        assertEquals("Travel to Minsk is not allowed", text(banned, R.id.titleText));
        assertEquals("Paris Gare du Nord", text(banned, R.id.originText));
        assertEquals("Minsk-Passazhirsky", text(banned, R.id.destinationText));
        assertEquals(View.VISIBLE, banned.findViewById(R.id.locationsContainer).getVisibility());
        // Only the start of the description is checked, so any text after that first sentence is
        // free to change.
        assertTrue(text(banned, R.id.descriptionText).startsWith("Your company does not allow travel to this place."));

        // The rail search asks to go back: the screen closes onto the search form, opening nothing
        // (the screens started before it are passed over first: the list of started screens is the app's).
        while (shadowOf(banned).getNextStartedActivity() != null) { }
        // Change search closes the banned screen without starting anything, leaving the search
        // form in front.
        click(banned.findViewById(R.id.changeSearchButton));
        assertTrue(banned.isFinishing());
        assertNull(shadowOf(banned).getNextStartedActivity());
    }

    private static String text(Activity activity, int id) {
        // Reads the text of a TextView by id; it fails with a ClassCastException if the view is
        // some other kind.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The intent of the screen of that type that {@code from} starts (the screens started before it passed over). */
    private static Intent started(Activity from, Class<? extends Activity> type) throws Exception {
        // Each poll takes one recorded start off the list, so starts of other types before the
        // wanted one are dropped and later calls cannot see them.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null
                && type.getName().equals(started[0].getComponent().getClassName()));
        return started[0];
    }

    /** The results screen that {@code from} starts, once its rows show. */
    private static Activity startedFrom(Activity from, Class<? extends Activity> type) throws Exception {
        Activity next = Robolectric.buildActivity(type, started(from, type)).setup().get();
        // The rows appear only once the results have loaded, so this wait holds the test until the
        // back end has answered.
        await(() -> ((RecyclerView) next.findViewById(R.id.railResultsList)).getChildCount() > 0);
        return next;
    }

    /** Picks the two stations (each the first suggestion for its query) and the dates, days from today, and searches. */
    private void search(String fromQuery, String from, String toQuery, String to, int days, int backDays) throws Exception {
        // Both dates count from LocalDate.now(), so a test's expected dates must be computed the
        // same way; the return date is set even on a one-way form, where its picker is hidden.
        pickStation(R.id.railDepartureField, fromQuery, 0, from);
        pickStation(R.id.railArrivalField, toQuery, 0, to);
        pickDates(LocalDate.now().plusDays(days), LocalDate.now().plusDays(backDays));
        click(form.findViewById(R.id.railSearchButton));
    }

    @Test
    public void aSuggestionWithoutANameIsListedBlank() {
        // A suggestion with a null display name.
        List<RailLocationSuggestion> stations = List.of(new RailLocationSuggestion(null, "rail:station:FRPLY", "Paris", "179898"));

        // Turned into typeahead sections, the nameless suggestion is listed with an empty string,
        // not null.
        assertEquals("", RailLocationResponseKt.toRailEGDSTypeaheadSections(stations, app).get(0).getItems().get(0).getText());
    }

    /** The loading screen that the search starts. */
    private RailLoadingActivity loading() {
        // getNextStartedActivityForResult takes the intent off the list, so the loading screen can
        // be read only once per search.
        return Robolectric.buildActivity(RailLoadingActivity.class, shadowOf(form).getNextStartedActivityForResult().intent).setup().get();
    }

    private void pickStation(int field, String query, int position, String shortName) throws Exception {
        click(form.findViewById(field));
        // The suggestions screen is started for a result; its class is checked so a wrong field
        // click fails here.
        Intent toSuggestions = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(RailLocationSuggestionsActivity.class.getName(), toSuggestions.getComponent().getClassName());
        RailLocationSuggestionsActivity suggestions =
                Robolectric.buildActivity(RailLocationSuggestionsActivity.class, toSuggestions).setup().get();
        ((EditText) suggestions.findViewById(R.id.railSuggestionsQuery)).setText(query);
        ListView list = suggestions.findViewById(R.id.railSuggestionsList);
        // Typing the query starts a fetch; the wait ends once the list holds the position and its
        // item's text starts with the expected name, for example position 1 for "lyon" starting
        // with "Lyon Part-Dieu".
        await(() -> list.getCount() > position && String.valueOf(list.getItemAtPosition(position)).startsWith(shortName));
        list.performItemClick(list.getChildAt(position), position, 0);
        // The chosen station comes back in the suggestions screen's result intent, delivered under
        // the intent that started it.
        shadowOf(form).receiveResult(toSuggestions, Activity.RESULT_OK, shadowOf(suggestions).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The field then shows the station's short name, not the typed query.
        assertEquals(shortName, ((TextView) form.findViewById(field)).getText().toString());
    }

    private void pickDates(LocalDate departure, LocalDate back) {
        click(form.findViewById(R.id.railDatePlaceholderField));
        Intent toCalendar = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(RailDateRangeActivity.class.getName(), toCalendar.getComponent().getClassName());
        // DatePicker counts months from 0 and Joda-Time from 1, so the pickers below are set with
        // getMonthOfYear() - 1; a March date is set as month 2.
        RailDateRangeActivity calendar = Robolectric.buildActivity(RailDateRangeActivity.class, toCalendar).setup().get();
        ((DatePicker) calendar.findViewById(R.id.calendarView)).updateDate(departure.getYear(), departure.getMonthOfYear() - 1, departure.getDayOfMonth());
        ((DatePicker) calendar.findViewById(R.id.calendarReturnView)).updateDate(back.getYear(), back.getMonthOfYear() - 1, back.getDayOfMonth());
        // Next confirms the dates, and the calendar's result is handed back to the form.
        click(calendar.findViewById(R.id.calendarNextButton));
        shadowOf(form).receiveResult(toCalendar, Activity.RESULT_OK, shadowOf(calendar).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
