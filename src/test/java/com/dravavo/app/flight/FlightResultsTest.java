/*
 * Runs flight searches through the app's FlightSearchManager, with no screen, against the back end
 * that the rule starts. Recorder turns each loading-listener call into a tag in events, and tests
 * use await until the tag they expect appears. Follow-up fetches report through callback, which
 * fills a one-slot array. The manager keeps state between calls, so startSearch must reach results
 * before fetchFlights or searchInbounds use its search id and outbound flights.
 */
package com.dravavo.app.flight;

import android.content.Context;

import com.dravavo.app.entity.Place;
import com.dravavo.app.flight.model.FlightCabinClass;
import com.dravavo.app.flight.model.request.FlightSearchData;
import com.dravavo.app.flight.model.response.results.AirSearchFilters;
import com.dravavo.app.flight.model.response.results.FetchFlightsResponse;
import com.dravavo.app.flight.model.response.results.MonoFareResult;
import com.dravavo.app.flight.search.FlightLoadingListener;
import com.dravavo.app.flight.search.FlightSearchFormInput;
import com.dravavo.app.flight.search.FlightSearchOptions;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.manager.FlightSearchManager;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.dravavo.app.connection.callback.ResponseCallback2;
import com.android.volley.VolleyError;

import org.joda.time.LocalDate;
import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.dravavo.app.notification.Session.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The flight search's rules against the back-end replacement: the search's options and the
 * results' filters narrow the flights, a search that the service refuses fails, and the return
 * flights are those of the return date.
 */
@RunWith(AppTestRunner.class)
public class FlightResultsTest {

    private static final Place LONDON = Place.airportPlaceWithCodeAndCity("LHR", "London");
    private static final Place NEW_YORK = Place.airportPlaceWithCodeAndCity("JFK", "New York");

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Tags in the order the manager called the listener; each test gets a new instance, so the
     * list starts empty.
     */
    private final List<String> events = new ArrayList<>();
    @Rule
    public final Backend.Started backend = new Backend.Started("anna.berg", "Fjord-2031");
    private FlightSearchManager search;

    @Before
    public void setUp() throws Exception {
        // The manager comes from the app component, so every setUp replaces its listener with one
        // that writes to this test's events.
        search = DravavoApplication.getComponent().getFlightSearchFilterManager();
        search.setLoadingListener(new Recorder());
    }

    @Test
    public void refundableOnlyAndNonstopFiltersNarrowTheFlights() throws Exception {
        // With these options the search returns a single flight, flight 117.
        FlightSearchOptions options = new FlightSearchOptions(FlightCabinClass.ECONOMY, true, false);
        search.startSearch(new FlightSearchData(FlightSearchFormInput.createOneWayInput(LONDON, NEW_YORK, LocalDate.now().plusDays(5), options)));
        // openOutboundResults is the signal that the manager now holds the response read below.
        await(() -> events.contains("results"));
        assertEquals(1, search.getFetchFlightsResponse().getResults().size());
        assertEquals("117", number(search.getFetchFlightsResponse().getResults().get(0)));

        AirSearchFilters nonstop = new AirSearchFilters();
        // Zero stops asks the follow-up fetch, within the same search id, for nonstop flights
        // only.
        nonstop.setMaxStops(0);
        // A one-slot array is a holder the anonymous callback can write to, since Java only
        // captures effectively final locals.
        FetchFlightsResponse[] answer = new FetchFlightsResponse[1];
        search.fetchFlights(search.getSearchId(), nonstop, callback(answer));
        await(() -> answer[0] != null);
        assertEquals(1, answer[0].getResults().size());
    }

    @Test
    public void aSearchThatTheServiceRefusesFails() throws Exception {
        // A search to Oslo is one the back end refuses, so the listener is told the search failed
        // and the state reads FAILED.
        search.startSearch(new FlightSearchData(FlightSearchFormInput.createOneWayInput(LONDON,
                Place.airportPlaceWithCodeAndCity("OSL", "Oslo"), LocalDate.now().plusDays(5), new FlightSearchOptions())));
        await(() -> events.contains("failed"));
        assertEquals(FlightSearchManager.SearchState.FAILED, search.searchState);
    }

    @Test
    public void returnFlightsComeForTheReturnDate() throws Exception {
        LocalDate out = LocalDate.now().plusDays(20);
        search.startSearch(new FlightSearchData(FlightSearchFormInput.createRoundTripInput(LONDON, NEW_YORK, out, out.plusDays(3),
                new FlightSearchOptions())));
        await(() -> events.contains("results"));
        FetchFlightsResponse[] answer = new FetchFlightsResponse[1];
        // The inbound search is made for the first outbound flight; its three return flights leave
        // JFK on the return date, three days after the outbound one.
        search.searchInbounds(search.getFetchFlightsResponse().getResults().get(0), new AirSearchFilters(), callback(answer));
        await(() -> answer[0] != null);
        assertEquals(3, answer[0].getResults().size());
        assertEquals("JFK", answer[0].getResults().get(0).getOriginDestination().getSegments().get(0).getDepartureLocation().getCode());
        assertEquals(out.plusDays(3), answer[0].getResults().get(0).getOriginDestination().getSegments().get(0).getDepartureDatetime().toLocalDate());
        // The same object, not just an equal one: the manager keeps the very response it gave the
        // callback.
        assertTrue(search.getInboundSearchResults() == answer[0]);
    }

    private static String number(MonoFareResult flight) {
        // The flight number from the first segment's marketing designation.
        return flight.getOriginDestination().getSegments().get(0).getMarketingDesignation().getNumber();
    }

    private static ResponseCallback2<FetchFlightsResponse> callback(FetchFlightsResponse[] answer) {
        return new ResponseCallback2<FetchFlightsResponse>() {
            @Override
            public void onSuccess(FetchFlightsResponse response) {
                answer[0] = response;
            }

            @Override
            protected void onFailure(VolleyError error) {
                // A failed fetch fails the test, with the Volley error as its cause, instead of
                // leaving answer null.
                throw new AssertionError(error);
            }
        };
    }

    /**
     * An inner class, so each call reaches the events list of the running test.
     */
    private final class Recorder implements FlightLoadingListener {
        @Override
        public void showLoading() {
            events.add("loading");
        }

        @Override
        public void showFinalizing() {
            events.add("finalizing");
        }

        @Override
        public void onSearchDismissed() {
            events.add("dismissed");
        }

        @Override
        public void showNetworkError(FlightSearchData data) {
            events.add("network");
        }

        @Override
        public void showZeroResults(FlightSearchData data) {
            events.add("zero");
        }

        @Override
        public void showSearchFailed(FlightSearchData data) {
            events.add("failed");
        }

        @Override
        public void openOutboundResults() {
            events.add("results");
        }
    }
}
