package unnamed

/**
 * ViewTracker whose callbacks all do nothing. Callers can hold a tracker that has no effect.
 */
public class NoOpViewTracker : ViewTracker {
    override fun onViewStart(viewId: String) {
        // no-op
    }

    override fun onViewEnd(viewId: String) {
        // no-op
    }

    /**
     * Measured durations are dropped as well.
     */
    override fun onViewDuration(viewId: String, viewDurationNs: Long) {
        // no-op
    }

    override fun onViewPause(viewId: String) {
        // no-op
    }

    override fun onViewDiscard(viewId: String) {
        // no-op
    }
}
