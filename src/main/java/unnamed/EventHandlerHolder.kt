/*
 * Holds the settings and the listener, and passes the listener to the ScopedViewModel base.
 */
package unnamed

class EventHandlerHolder(
    val settings: Settings,
    val eventListener: EventListener2
) : ScopedViewModel<EventHandlerHolder>(eventListener) {
    lateinit var delegate: Delegate
}
