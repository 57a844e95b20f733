/*
 * Implements Stoppable with a stop() that does nothing when called.
 */
package unnamed

internal class StoppableTask : Stoppable {

    override fun stop() {
        // No-op
    }
}
