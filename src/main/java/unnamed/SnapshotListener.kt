package unnamed

/**
 * Receives callbacks about snapshots. Every callback does nothing by default.
 */
@ExperimentalApi
public interface SnapshotListener {
    /**
     * Called with a snapshot, its parent and its observers.
     */
    public fun onSnapshotNested(
        snapshot: Snapshot,
        parent: Snapshot?,
        observers: SnapshotObservers?
    ): Unit = Unit

    /**
     * Called with a single snapshot.
     */
    public fun onSnapshotEnd(snapshot: Snapshot): Unit = Unit

    /**
     * Called with a snapshot and the set of changed objects.
     */
    public fun onStateChanged(snapshot: Snapshot, changed: Set<Any>): Unit = Unit

    /**
     * Returns the observers to use for a snapshot of [parent]; none by default.
     */
    public fun observersFor(parent: Snapshot?, readonly: Boolean): SnapshotObservers? = null
}
