/*
 * Builds a one-trip response from hand-written JSON, runs it through
 * TripExtensionsKt.processTrips, and checks the event list the trip ends with. The segment and
 * event helpers assemble the JSON strings that ObjectMapper reads into a TripsResponse. The trips
 * are read back from the same list after processTrips, so the call must change that list's trips
 * in place.
 */
package com.dravavo.app.trips;

import com.dravavo.app.entity.event.BaseTrip;
import com.dravavo.app.entity.event.SegmentedTripEvent;
import com.dravavo.app.entity.event.Trip;
import com.dravavo.app.entity.event.TripEvent;
import com.dravavo.app.entity.event.TripsResponse;
import com.dravavo.app.entity.event.train.EurostarTrainEvent;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.trips.model.TripExtensionsKt;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The trips as TripManager shows them (TripExtensions.processTrips). */
@RunWith(AppTestRunner.class)
@Config(application = DravavoApplication.class)
public class TripPreparationTest {

    /**
     * Returns one segment as a JSON object with departure and arrival codes, carrier name and
     * number, and a schedule from 07:00 to 09:00 UTC on the given day. The arguments are pasted in
     * unescaped, so none may contain a quote.
     */
    private static String segment(String from, String to, String carrier, String number, String day) {
        return "{\"departure_location\": {\"code\": \"" + from + "\"}, \"arrival_location\": {\"code\": \"" + to + "\"},"
                + " \"marketing_designation\": {\"carrier_name\": \"" + carrier + "\", \"number\": \"" + number + "\"},"
                + " \"scheduled_departure_datetime\": \"" + day + "T07:00:00Z\", \"scheduled_arrival_datetime\": \"" + day + "T09:00:00Z\"}";
    }

    /**
     * Wraps the given segments in one timeline item with a single origin_destinations entry. The
     * segments string goes into the array as is, so an empty string gives an event with no
     * segments, as the draft hotel below has.
     */
    private static String event(String type, String id, String status, String segments) {
        return "{\"item_type\": \"" + type + "\", \"item_id\": \"" + id + "\", \"status\": {\"code\": \"" + status + "\"},"
                + " \"start_datetime\": \"2099-05-01T07:00:00Z\", \"end_datetime\": \"2099-05-02T09:00:00Z\","
                + " \"origin_destinations\": [{\"segments\": [" + segments + "]}]}";
    }

    @Test
    public void flightsAreSplitIntoTheirSegmentsEurostarIsATrainAndHiddenDraftsGo() throws Exception {
        String json = "{\"trips\": [{\"type\": \"TRIP\", \"trip_id\": \"T-1\", \"name\": \"Tour\", \"timelines\": ["
                + event("FLIGHT", "F-1", "CONFIRMED", segment("HAM", "FRA", "Lufthansa", "1", "2099-05-01") + ", "
                        + segment("FRA", "MUC", "Lufthansa", "2", "2099-05-02")) + ", "
                + event("FLIGHT", "F-2", "CONFIRMED", segment("LON", "PAR", "Eurostar", "9014", "2099-05-03")) + ", "
                + event("HOTEL", "H-1", "DRAFT", "") + "]}]}";
        // With FAIL_ON_UNKNOWN_PROPERTIES off, fields that TripsResponse does not declare are
        // skipped instead of making readValue throw.
        TripsResponse response = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .readValue(json, TripsResponse.class);
        List<BaseTrip> trips = response.getAllTrips();

        TripExtensionsKt.processTrips(trips, false);

        Trip trip = (Trip) trips.get(0);
        List<TripEvent> events = trip.getTripEventList();
        // Three events: F-1 gives one per segment (two) and F-2 gives one. The DRAFT hotel is
        // dropped.
        assertEquals(3, events.size());
        // The connection's two legs, in order, each its own event of the same item.
        for (int i = 0; i < 2; i++) {
            SegmentedTripEvent leg = (SegmentedTripEvent) events.get(i);
            assertEquals("F-1", leg.getItemId());
            // Segment indexes count from zero, while the flight numbers were given as "1" and "2",
            // hence i + 1 below.
            assertEquals(i, leg.getSegmentIndex());
            assertEquals(String.valueOf(i + 1), leg.getCurrentSegment().getMarketingCarrier().getNumber());
        }
        // The one-segment item F-2, though typed FLIGHT, must come out as an EurostarTrainEvent.
        assertTrue(events.get(2) instanceof EurostarTrainEvent);
        // The draft is not shown, and the trip remembers that it had one.
        assertTrue(trip.isDraftEventSuppressed());
        assertFalse(trip.isDraftEventPresent());
    }
}
