package unnamed

/**
 * Press events: a press at a position, and its release or cancellation.
 */
interface PressInteraction : InteractionEvent {

    class Press(val pressPosition: Long) : PressInteraction

    /**
     * Release and Cancel keep the Press they end, pairing start with outcome.
     */
    class Release(val press: PressInteraction.Press) : PressInteraction

    class Cancel(val press: PressInteraction.Press) : PressInteraction
}
