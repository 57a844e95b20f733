package unnamed

/** What hosts a location picker: a screen with a lifecycle. */
typealias LifecycleHost = androidx.lifecycle.LifecycleOwner
