/*
 * Scroll hook contract: an enabled flag, a pre-scroll callback, a suspending pre-fling callback.
 */
package unnamed

interface ScrollConnection {
    val isEnabled: Boolean

    fun onPreScroll(scroll: Long): Long

    suspend fun onPreFling(available: Long): FlingResult?;

}
