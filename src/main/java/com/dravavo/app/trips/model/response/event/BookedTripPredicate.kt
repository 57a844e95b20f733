/*
 * Passes only trips that are non-null and report a booked trip.
 */
package com.dravavo.app.trips.model.response.event

import java.util.function.Predicate

internal class BookedTripPredicate : Predicate<Trip?> {
    override fun test(trip: Trip?): Boolean {
        return trip != null && trip.hasBookedTrip()
    }
}
