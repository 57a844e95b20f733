package unnamed

/**
 * State provider that always returns a new, empty [DefaultState].
 */
class DefaultStateProvider : StateProvider<DefaultState> {
    /**
     * Every read builds a new instance, so reset has nothing to clear.
     */
    override val state: DefaultState
        get() = DefaultState()

    override fun reset() {}
}
