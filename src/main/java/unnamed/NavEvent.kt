/*
 * Defines two navigation events, one of which wraps the other.
 */
package unnamed

sealed interface NavEvent : NavEventBase {
    class EnterEvent : NavEvent

    class EnterEventWrapper(val enter: EnterEvent) : NavEvent
}
