/*
 * Process-wide flag; @Volatile makes a write on one thread visible to reads on other threads.
 */
package unnamed

/**
 * The badge of the profile's entry in the navigation drawer: shown while the profile has an update
 * that the user has not looked at. Leaving the profile clears it.
 */
object ProfileBadgeState {
    @Volatile
    var pendingUpdate = false

    @JvmStatic
    fun clear() {
        pendingUpdate = false
    }
}
