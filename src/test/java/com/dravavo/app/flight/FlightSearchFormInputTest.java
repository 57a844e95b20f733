/*
 * Checks two rules of FlightSearchFormInput directly, with no back end. Airport codes are compared
 * without regard to case, and a round trip is complete only with a return date, while any trip
 * also needs a destination. The fixed departure date is just a value the form holds.
 */
package com.dravavo.app.flight;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravavo.app.entity.Place;
import com.dravavo.app.flight.search.FlightSearchFormInput;
import com.dravavo.app.flight.search.FlightSearchOptions;
import com.dravavo.app.start.AppTestRunner;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The flight search form's own checks: a search between one airport and itself is refused, and the form is complete only with its dates. */
@RunWith(AppTestRunner.class)
public class FlightSearchFormInputTest {
    private static final LocalDate DEPARTURE = new LocalDate(2027, 3, 1);

    @Test
    public void sameAirportsWhateverTheCase() {
        FlightSearchFormInput input = FlightSearchFormInput.createOneWayInput(
                Place.airportPlaceWithCodeAndCity("BER", "Berlin"),
                Place.airportPlaceWithCodeAndCity("ber", "Berlin"), DEPARTURE, new FlightSearchOptions());
        // "BER" and "ber" count as one airport.
        assertTrue(input.hasSameAirports());
        input.setDestinationCity(Place.airportPlaceWithCodeAndCity("LHR", "London"));
        assertFalse(input.hasSameAirports());
    }

    @Test
    public void roundTripNeedsItsReturnDate() {
        Place berlin = Place.airportPlaceWithCodeAndCity("BER", "Berlin");
        Place london = Place.airportPlaceWithCodeAndCity("LHR", "London");
        FlightSearchFormInput input = FlightSearchFormInput.createRoundTripInput(
                berlin, london, DEPARTURE, null, new FlightSearchOptions());
        // A round trip with a null return date.
        assertFalse(input.isComplete());
        // Switching to one way means the missing return date no longer counts.
        input.setRoundTrip(false);
        assertTrue(input.isComplete());
        input.setDestinationCity(null);
        assertFalse(input.isComplete());
    }
}
