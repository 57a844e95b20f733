/*
 * Declares five callbacks for start, stop, pause, resume and destroy events.
 */
package unnamed

@CallbackContract
interface LifecycleCallbacks {
    fun onStart()
    fun onStop()
    fun onPause()
    fun onResume()
    fun onDestroy()
}
