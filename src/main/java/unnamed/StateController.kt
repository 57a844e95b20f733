package unnamed

/**
 * Forwards start, pause and resume calls to the controller of [state].
 */
class StateController(private val state: ControlledState) {

    fun onStart() {
        state.controller.start()
    }

    /**
     * Read from the controller on every access; nothing is cached here.
     */
    val isActive: Boolean
        get() = state.controller.isActive()

    val isPaused: Boolean
        get() = state.controller.isPaused()

    fun onPause() {
        state.controller.pause(state)
    }

    fun onResume() {
        state.controller.resume(state)
    }
}
