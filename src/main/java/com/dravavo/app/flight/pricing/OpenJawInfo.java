/*
 * Works out once, in the constructor, whether a round trip is open-jaw: whether it returns from a
 * different airport than it reached, or to a different one than it left. It compares the first
 * departure and last arrival of each direction and builds the message that names all four
 * airports. One-way trips are never open-jaw.
 */
package com.dravavo.app.flight.pricing;

import com.dravavo.app.R;
import com.dravavo.app.flight.model.response.results.FlightSegment;
import com.dravavo.app.flight.model.response.results.MonoFareResult;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.manager.FlightSearchManager;

import java.util.List;

/**
 * Whether a return trip comes back from or to another airport than the one it left from or flew
 * to, and the message that says so.
 */
public class OpenJawInfo {

    public final boolean isOpenJaw;
    public final String message;

    public OpenJawInfo(boolean roundTrip, MonoFareResult outboundFlight, MonoFareResult inboundFlight, FlightSearchManager searchManager) {
        if (!roundTrip) {
            // A one-way trip never reads the flights, so they may be null here.
            isOpenJaw = false;
            message = null;
            return;
        }
        String outFrom = first(outboundFlight).getDepartureLocation().getCode();
        String outTo = last(outboundFlight).getArrivalLocation().getCode();
        String backFrom = first(inboundFlight).getDepartureLocation().getCode();
        String backTo = last(inboundFlight).getArrivalLocation().getCode();
        // For example, out JFK to LHR and back CDG to JFK: LHR differs from CDG, so the trip is
        // open-jaw. Out JFK to LHR and back LHR to JFK is not.
        isOpenJaw = !outTo.equals(backFrom) || !outFrom.equals(backTo);
        // The four codes go into the string in the order outbound from, outbound to, return from,
        // return to.
        message = isOpenJaw ? DravavoApplication.getContext().getString(R.string.flightPricing_msg_openJaw, outFrom, outTo, backFrom, backTo) : null;
    }

    private static FlightSegment first(MonoFareResult flight) {
        // Each flight needs at least one segment, otherwise get(0) throws.
        return flight.getOriginDestination().getSegments().get(0);
    }

    private static FlightSegment last(MonoFareResult flight) {
        List<FlightSegment> segments = flight.getOriginDestination().getSegments();
        // The last segment gives the final arrival, so stops in between don't matter for the
        // comparison.
        return segments.get(segments.size() - 1);
    }
}
