/*
 * Declares a single contract for objects that report a Long timestamp.
 */
package unnamed

interface Timestamped {
    fun getTimestamp(): Long
}
