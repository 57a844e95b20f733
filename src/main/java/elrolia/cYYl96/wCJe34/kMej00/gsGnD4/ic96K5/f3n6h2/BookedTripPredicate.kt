/*
 * Predicate that accepts a Trip only when hasBookedTrip returns true, and rejects null trips.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2

import java.util.function.Predicate

class BookedTripPredicate : Predicate<Trip> {
    override fun test(trip: Trip?): Boolean {
        return trip?.hasBookedTrip() ?: false
    }
}
