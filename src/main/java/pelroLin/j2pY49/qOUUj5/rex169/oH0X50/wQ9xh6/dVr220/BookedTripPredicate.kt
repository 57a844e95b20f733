/*
 * Accepts a trip only when it is non-null and its hasBookedTrip returns true.
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220

import java.util.function.Predicate

class BookedTripPredicate : Predicate<Trip> {

    override fun test(trip: Trip?) = trip != null && trip.hasBookedTrip()

}
