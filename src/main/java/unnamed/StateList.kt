package unnamed

/** A list that a composition observes: changing it redraws what shows it. */
typealias StateList<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
