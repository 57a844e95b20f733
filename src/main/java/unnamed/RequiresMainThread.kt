package unnamed

/** Marks a member that is visible only for the tests (androidx's VisibleForTesting). */
typealias RequiresMainThread = androidx.annotation.VisibleForTesting
