/*
 * Keeps the surface callbacks a host registers and forwards surface lifecycle events to them.
 * Creation runs its callback in a coroutine launched on the given scope. That coroutine starts
 * undispatched, so it begins on the caller's thread. Destruction first calls the destroy callback
 * and then cancels the creation job. A callback only takes effect for events dispatched after it
 * is set, because each dispatch reads the field at that moment.
 */
package unnamed

import android.view.Surface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class ExternalSurfaceState(val scope: CoroutineScope) : ExternalSurfaceScope, SurfaceScope {

    private var surfaceCreated: (suspend SurfaceCoroutineScope.(Surface, Int, Int) -> Unit)? = null
    private var surfaceChanged: ((Surface, Int, Int) -> Unit)? = null
    private var surfaceDestroyed: ((Surface) -> Unit)? = null

    private var launchedJob: Job? = null

    override fun setSurfaceCreated(onSurface: suspend SurfaceCoroutineScope.(Surface, Int, Int) -> Unit) {
        surfaceCreated = onSurface
    }

    // 提供表面变化时触发的回调
    override fun setSurfaceChanged(surface: Surface, onChanged: (Surface, Int, Int) -> Unit) {
        this.surfaceChanged = onChanged
    }
    // 提供表面销毁时触发的回调
    override fun setSurfaceDestroyed(surface: Surface, onDestroyed: (Surface) -> Unit) {
        this.surfaceDestroyed = onDestroyed
    }

    // 表面变化时触发
    fun dispatchSurfaceChanged(surface: Surface, width: Int, height: Int) {
        surfaceChanged?.invoke(surface, width, height)
    }

    // 表面创建时触发
    fun dispatchSurfaceCreated(surface: Surface, width: Int, height: Int) {
        // With no creation callback no job is launched, and launchedJob keeps whatever job it held
        // before.
        if (surfaceCreated != null) {
            launchedJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                // wait for the previous surface's work before starting the new one
                launchedJob?.join()
                val scopeDelegate = SurfaceScopeDelegate(this@ExternalSurfaceState, this)
                surfaceCreated?.invoke(scopeDelegate, surface, width, height)
            }
        }
    }

    // 表面销毁时触发
    fun dispatchSurfaceDestroyed(surface: Surface) {
        surfaceDestroyed?.invoke(surface)
        // The destroy callback runs before cancellation, so it may see creation work that is still
        // active.
        launchedJob?.cancel()
    }

    /**
     * SurfaceScope calls go to the state and coroutine calls go to the launched coroutine, so work
     * started from the callback is a child of the creation job and ends with it.
     */
    private class SurfaceScopeDelegate(
        delegate: ExternalSurfaceState,
        scope: CoroutineScope
    ) : SurfaceCoroutineScope, SurfaceScope by delegate, CoroutineScope by scope
}
