/*
 * Log writer that discards every tag and message it receives, so logging through it produces no
 * output.
 */
package unnamed

object NoOpLogger : LogWriter {
    override fun write(tag: String, message: String) {
    }
}
