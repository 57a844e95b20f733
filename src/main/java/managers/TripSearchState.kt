/*
 * Both start empty: current as an untyped null, the store from null.
 */
package managers

/** The trip search of the session: the one running and the stored last search. */
class TripSearchState {
    var current: Any? = null
    val store = Store<String?>(null)
}
