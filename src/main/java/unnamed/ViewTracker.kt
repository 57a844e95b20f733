package unnamed

/**
 * Every callback is keyed by the view's viewId, and the duration is reported in nanoseconds
 * through its own callback.
 */
@ExposedApi
public interface ViewTracker {

    /**
     * Invoked when view starts.
     * @param viewId Unique identifier for the view.
     */
    public fun onViewStart(viewId: String)

    /**
     * Invoked when view ends.
     * @param viewId Unique identifier for the view.
     */
    public fun onViewEnd(
        viewId: String,
    )

    /**
     * Invoked with the view duration.
     * @param viewId Unique identifier for the view.
     * @param viewDurationNs Duration of the view in nanoseconds.
     */
    public fun onViewDuration(
        viewId: String,
        viewDurationNs: Long,
    )

    /**
     * Invoked when view is paused.
     * @param viewId Unique identifier for the view.
     */
    public fun onViewPause(
        viewId: String,
    )

    /**
     * Invoked when view is discarded.
     * @param viewId Unique identifier for the view.
     */
    public fun onViewDiscard(
        viewId: String,
    )
}
