/*
 * Pairs optional read and write callbacks, both null by default.
 */
package unnamed

@mH1
class SnapshotObservers(
    val readObserver: ((Any) -> Unit)? = null,
    val writeObserver: ((Any) -> Unit)? = null
)
