/*
 * Callback receiving old and new state together with each state's FileOrchestrator, marked for
 * worker-thread calls.
 */
package unnamed

public interface StateChangeListener<S> {
    @WorkerThread
    fun onStateChanged(previousState: S?, previousFileOrchestrator: FileOrchestrator, newState: S, newFileOrchestrator: FileOrchestrator)
}
