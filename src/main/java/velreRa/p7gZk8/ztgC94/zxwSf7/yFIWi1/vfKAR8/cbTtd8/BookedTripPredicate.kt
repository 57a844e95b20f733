/*
 * Accepts only non-null trips whose hasBookedTrip() is true, so null is rejected rather than
 * dereferenced.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8

import java.util.function.Predicate

class BookedTripPredicate : Predicate<Trip> {
    override fun test(trip: Trip?): Boolean {
        return trip != null && trip.hasBookedTrip()
    }
}
