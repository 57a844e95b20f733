/*
 * The stores are plain mutable holders; reset puts each back to its defaults, which for the trip
 * store makes every product bookable again.
 */
package unnamed

/** Which products the signed-in user may book; all of them until the trips say otherwise. */
data class ProductFlags(
    val airActive: Boolean = true,
    val carActive: Boolean = true,
    val hotelActive: Boolean = true,
    val railActive: Boolean = true,
)

/** State kept across the trip screens, dropped when the configuration is refreshed. */
class TripStateStore {
    /**
     * A plain field for Java callers, replaced whole rather than changed in place, since
     * ProductFlags is immutable.
     */
    @JvmField
    var productFlags = ProductFlags()

    fun reset() {
        productFlags = ProductFlags()
    }
}

/** State kept across the booking screens, dropped when the configuration is refreshed. */
class BookingStateStore {
    fun reset() {}
}

/** State kept for the session's screens, dropped when the configuration is refreshed. */
class SessionStateStore {
    fun reset() {}
}
