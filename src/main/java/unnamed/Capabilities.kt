/*
 * Declares three read-only boolean state flags for implementers to report.
 */
package unnamed

interface Capabilities {

    val isOpen: Boolean

    val isClosed: Boolean

    val isEmpty: Boolean
}
