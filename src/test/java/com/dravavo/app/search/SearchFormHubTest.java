/*
 * Opens the search form hub at a chosen tab through createIntent and drives its car and flight
 * forms against the test back end; each test signs in first. Flight searches set the flight form's
 * presenter input directly and press search. The test then follows what the hub starts: the
 * meeting picker when the dates hold meetings, a no-meetings screen when the company needs one, or
 * else the cut-over. The cut-over's web page is fetched and posted to by hand. The token kept by
 * signIn is sent with that booking post.
 */
package com.dravavo.app.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.dravavo.app.R;
import com.dravavo.app.car.CarSearchFormTest;
import com.dravavo.app.entity.Place;
import com.dravavo.app.flight.checkout.FlightConfirmationActivity;
import com.dravavo.app.flight.search.FlightSearchFormFragment;
import com.dravavo.app.flight.search.FlightSearchFormInput;
import com.dravavo.app.flight.search.meetings.MeetingActivity;
import com.dravavo.app.flight.search.meetings.NoMeetingsActivity;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.dravavo.app.start.StartApp;

import org.joda.time.LocalDate;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import elrolia.cYYl96.wCJe34.h7KQA2.xl28l1.FlightCutoverActivity;
import elrolia.cYYl96.wCJe34.h7KQA2.xl28l1.FlightRecommendationsFragment;
import elrolia.cYYl96.wCJe34.h7KQA2.xl28l1.FlightSearchFragment;
import elrolia.cYYl96.wCJe34.uPUws8.loM3B6.CarResultsActivity;
import elrolia.cYYl96.wCJe34.uPUws8.xl28l1.CarLoadingActivity;
import elrolia.cYYl96.wCJe34.xl28l1.SearchFormActivity;
import unnamed.SearchFormTab;

import static com.dravavo.app.notification.Session.await;
import static com.dravavo.app.notification.Session.awaitPage;
import static com.dravavo.app.notification.Session.awaitStarted;
import static com.dravavo.app.notification.Session.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search form hub (elrolia SearchFormActivity) as the home's Car button and the app's links
 * open it: its car tab's search runs on the loading screen; its flight tab's search goes through
 * the meeting check to the flight cut-over, whose page's booking ends on the confirmation and
 * whose search the recommendations offer again.
 */
@RunWith(AppTestRunner.class)
public class SearchFormHubTest {

    /**
     * Airports with their cities; the recommendation cell later shows the city names, not the
     * codes.
     */
    private static final Place LONDON = Place.airportPlaceWithCodeAndCity("LHR", "London");
    private static final Place NEW_YORK = Place.airportPlaceWithCodeAndCity("JFK", "New York");

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The rule starts the back end with no account; each test signs in through signIn.
     */
    @Rule
    public final Backend.Started backend = new Backend.Started();
    /**
     * Set by signIn and sent as a form field with the flight booking post.
     */
    private String token;

    @Test
    public void aCarSearchFromTheCarTabRunsOnTheLoadingScreenToTheResults() throws Exception {
        signIn("anna.berg", "Fjord-2031");
        SearchFormActivity hub = hub(SearchFormTab.CARS);
        // The CARS tab opens the pager on its page at index 3.
        assertEquals(3, ((ViewPager) hub.findViewById(R.id.pager)).getCurrentItem());
        // CarSearchFormTest's helpers work on the hub activity to choose the pick-up place and the
        // dates.
        CarSearchFormTest.pickPickUp(hub, "Heathrow Airport (LHR), London");
        // The calendar gives the dates back under the car form's own keys.
        LocalDate pickUp = LocalDate.now().plusDays(5);
        CarSearchFormTest.pickDates(hub, pickUp, pickUp.plusDays(3));

        click(hub.findViewById(R.id.carSearchContinue));
        // Continue starts the loading screen for a result; its intent is taken off the for-result
        // starts.
        Intent toLoading = shadowOf(hub).getNextStartedActivityForResult().intent;
        assertEquals(CarLoadingActivity.class.getName(), toLoading.getComponent().getClassName());
        // Robolectric keeps one list of the started screens: those started so far are left behind.
        shadowOf(hub).clearNextStartedActivities();
        Activity loading = Robolectric.buildActivity(CarLoadingActivity.class, toLoading).setup().get();
        // awaitStarted waits for the loading screen to finish its search and start the results.
        assertEquals(CarResultsActivity.class.getName(), awaitStarted(loading).getComponent().getClassName());
    }

    @Test
    public void aFlightSearchGoesThroughTheMeetingCheckToTheCutoverWhoseBookingEndsOnTheConfirmation() throws Exception {
        LocalDate departure = LocalDate.now().plusDays(20);
        // Twenty days ahead with a three-day return; these dates hold two meetings on the back
        // end, so the meeting picker comes first.
        SearchFormActivity hub = search("anna.berg", "Fjord-2031", departure, departure.plusDays(3));

        // The user's meetings in the dates: the one chosen brings its trip.
        Intent toMeetings = awaitStartedForResult(hub);
        assertEquals(MeetingActivity.class.getName(), toMeetings.getComponent().getClassName());
        MeetingActivity meetings = Robolectric.buildActivity(MeetingActivity.class, toMeetings).setup().get();
        ListView list = meetings.findViewById(R.id.meetingsList);
        assertEquals(2, list.getCount());
        // Builds the row for position 1 from the adapter and clicks it, choosing the second
        // meeting, whose result is then handed back to the hub by hand.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        shadowOf(hub).receiveResult(toMeetings, Activity.RESULT_OK, shadowOf(meetings).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // After the meeting result the hub starts the cut-over; the DYgS extra is an address whose
        // DYgH parameter holds the search Base64-encoded, and it must name the chosen meeting and
        // its trip.
        FlightCutoverActivity cutover = cutover(shadowOf(hub).getNextStartedActivity());
        String search = new String(Base64.decode(Uri.parse(cutover.getIntent().getStringExtra("DYgS")).getQueryParameter("DYgH"), Base64.DEFAULT),
                StandardCharsets.UTF_8);
        assertTrue(search, search.contains("\"meeting_id\":\"M-7002\"") && search.contains("\"trip_id\":\"T-5106\""));
        // awaitPage waits for the cut-over's web view; once its loads finish, the last page is
        // fetched again with the same headers so its text can be read.
        WebView web = awaitPage(cutover);
        StartApp.finishPageLoads(web);
        String page = Session.call("GET", shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastAdditionalHttpHeaders(), null, null);
        assertTrue(page, page.contains("Flights from LHR to JFK on " + departure));
        // The results' form has no action: it is posted to the address that the web view ends on.
        String booked = Session.call("POST", shadowOf(web).getLastLoadedUrl(), Map.of(), "application/x-www-form-urlencoded",
                "flight=NA611&token=" + token);
        // The regex keeps what lies between url= and the next quote and unescapes &amp;, so
        // url="/next?x=1&amp;y=2" gives /next?x=1&y=2; its 33Nr parameter must be the meeting's
        // trip.
        String action = booked.replaceAll("(?s).*url=([^\"]*)\".*", "$1").replace("&amp;", "&");
        assertEquals("T-5106", Uri.parse(action).getQueryParameter("33Nr"));

        // The web view client claims the address: the cut-over handles it itself, starting the
        // confirmation, and finishes.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, action));
        shadowOf(Looper.getMainLooper()).idle();
        Intent toConfirmation = shadowOf(cutover).getNextStartedActivity();
        assertEquals(FlightConfirmationActivity.class.getName(), toConfirmation.getComponent().getClassName());
        FlightConfirmationActivity confirmation = Robolectric.buildActivity(FlightConfirmationActivity.class, toConfirmation).setup().get();
        // The confirmation's reference text contains the address's 33N9 parameter.
        assertTrue(((TextView) confirmation.findViewById(R.id.confirmationReference)).getText().toString()
                .contains(Uri.parse(action).getQueryParameter("33N9")));
        assertTrue(cutover.isFinishing());
    }

    @Test
    public void theSearchesThatTheCutoverShowedAreRecommendedAndSearchedAgain() throws Exception {
        // A day without meetings: the search goes straight on to the cut-over.
        LocalDate departure = LocalDate.now().plusDays(40);
        SearchFormActivity first = search("anna.berg", "Fjord-2031", departure, departure.plusDays(2));
        // With no meetings nothing is started for a result, so the cut-over is read from the plain
        // starts.
        FlightCutoverActivity cutover = cutover(awaitStarted(first));
        WebView web = awaitPage(cutover);
        // The back end sends the page on to its results, which tell the cut-over that they show.
        StartApp.finishPageLoads(web);

        // A hub opened after the cut-over has shown its results offers that search as a single
        // recommendation cell.
        SearchFormActivity hub = hub(SearchFormTab.FLIGHTS);
        LinearLayout cells = fragment(hub, FlightRecommendationsFragment.class).requireView().findViewById(R.id.recommendationsContainer);
        assertEquals(1, cells.getChildCount());
        assertEquals(app.getString(R.string.flight_recommendation_route, "London", "New York"),
                ((TextView) cells.getChildAt(0).findViewById(R.id.recommendationRoute)).getText().toString());
        // Clicking the cell opens the cut-over again with an address in DYgS that carries a DYgH
        // parameter.
        click(cells.getChildAt(0));
        Intent again = awaitStarted(hub);
        assertEquals(FlightCutoverActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(again.getStringExtra("DYgS").contains("DYgH="));
    }

    @Test
    public void aCompanyThatRequiresAMeetingStopsASearchWithoutOne() throws Exception {
        LocalDate departure = LocalDate.now().plusDays(10);
        // This account's company needs a meeting and these dates hold none, so the hub starts the
        // no-meetings screen and nothing after it.
        SearchFormActivity hub = search("lukas.meyer", "Rhein-4417", departure, departure.plusDays(2));
        Intent next = awaitStarted(hub);
        assertEquals(NoMeetingsActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(shadowOf(hub).getNextStartedActivity() != null);
    }

    private void signIn(String user, String password) throws Exception {
        // Backend.signIn returns the session token kept for the booking post; the remote config is
        // then loaded before any screen is built.
        token = Backend.signIn(app, backend, user, password);
        Backend.loadRemoteConfig();
    }

    /** The hub on a tab, as the home's buttons and the app's links open it. */
    private SearchFormActivity hub(SearchFormTab tab) {
        // createIntent chooses the tab; idling the main looper lets the pager and its fragments
        // attach before the tests look them up.
        SearchFormActivity hub = Robolectric.buildActivity(SearchFormActivity.class, SearchFormActivity.createIntent(app, tab)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return hub;
    }

    /** Signs in, opens the hub's flight tab, fills its form with a round trip from London to New York and searches. */
    private SearchFormActivity search(String user, String password, LocalDate departure, LocalDate back) throws Exception {
        signIn(user, password);
        SearchFormActivity hub = hub(SearchFormTab.FLIGHTS);
        FlightSearchFormFragment form = fragment(hub, FlightSearchFormFragment.class);
        // The presenter's input is set directly rather than through the form's pickers;
        // onInputUpdated then lets the presenter act on the new values before search is clicked.
        FlightSearchFormInput input = form.presenter.getInput();
        input.setOriginCity(LONDON);
        input.setDestinationCity(NEW_YORK);
        input.setRoundTrip(true);
        input.setDepartureDate(departure);
        input.setReturnDate(back);
        form.presenter.onInputUpdated();
        click(form.requireView().findViewById(R.id.searchButton));
        return hub;
    }

    /** The cut-over that the search opens. */
    private static FlightCutoverActivity cutover(Intent toCutover) {
        assertEquals(FlightCutoverActivity.class.getName(), toCutover.getComponent().getClassName());
        return Robolectric.buildActivity(FlightCutoverActivity.class, toCutover).setup().get();
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Checks the activity's fragments and one level of their children, returning the first
        // match; a fragment nested deeper is not found, and the test fails with an AssertionError
        // naming the type.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        throw new AssertionError("No " + type.getSimpleName() + " on " + activity);
    }

    private static Intent awaitStartedForResult(Activity activity) throws InterruptedException {
        // peek looks for a for-result start without taking it, so the get that follows returns
        // that same intent.
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }
}
