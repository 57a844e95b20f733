/*
 * Supplies the four DispatcherProvider color sets by delegating to DispatcherDefaults; each getter
 * calls its factory on every read, and nothing is cached.
 */
package unnamed

class ButtonColors : DispatcherProvider {
    override val containerColors: IoDispatcher
        get() = DispatcherDefaults.container()

    override val disabledColors: IoDispatcher
        get() = DispatcherDefaults.disabled()

    override val focusedColors: IoDispatcher
        get() = DispatcherDefaults.focused()

    override val pressedColors: IoDispatcher
        get() = DispatcherDefaults.pressed()
}
