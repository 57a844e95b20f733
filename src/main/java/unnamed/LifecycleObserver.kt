package unnamed

/**
 * Observer notified about lifecycle changes of a [LifecycleOwner]; every callback does nothing by default.
 */
interface LifecycleObserver : Marker {

    /**
     * Empty defaults let implementers override just the callbacks they need.
     */
    fun onCreate(owner: LifecycleOwner) {}

    fun onDestroy(owner: LifecycleOwner) {}

    fun onStart(owner: LifecycleOwner) {}

    fun onStop(owner: LifecycleOwner) {}

    fun onResume(owner: LifecycleOwner) {}

    fun onPause(owner: LifecycleOwner) {}
}
