/*
 * SessionListener that ignores every ended session; all instances are equal to each other and
 * share hash code 0.
 */
package unnamed

/**
 * No-op implementation of [SessionListener].
 */
class NoOpSessionListener : SessionListener {
    override fun onSessionEnded(sessionId: String, isDiscarded: Boolean) {
        // no-op
    }
    
    override fun equals(other: Any?): Boolean {
        return other != null && other is NoOpSessionListener
    }
    
    override fun hashCode(): Int {
        return 0
    }
}
