/*
 * Accepts a trip only when it is non-null and hasBookedTrip returns true.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2

import java.util.function.Predicate

class BookedTripPredicate : Predicate<Trip> {
    override fun test(trip: Trip?): Boolean = trip != null && trip.hasBookedTrip()
}
