/*
 * Rejects null trips and otherwise returns whatever Trip.hasBookedTrip reports.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9

import java.util.function.Predicate

class BookedTripPredicate : Predicate<Trip> {
    override fun test(trip: Trip?): Boolean = if (trip == null) false else trip.hasBookedTrip()
}
