/*
 * Accepts only non-null trips for which hasBookedTrip() returns true.
 */
package miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4

import java.util.function.Predicate

class BookedTripPredicate : Predicate<Trip> {
    override fun test(t: Trip?): Boolean {
        return t != null && t.hasBookedTrip()
    }
}
