package unnamed

/**
 * Holder of a state.
 */
internal interface StateHolder3<T> where T : UiState {
    /** Represents the current UI model */
    val state: T

    /** Resets the state. */
    fun reset()
}
