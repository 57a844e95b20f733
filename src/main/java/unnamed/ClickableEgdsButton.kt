package unnamed

/**
 * Pairs button state with the action run on click.
 */
data class ClickableEgdsButton(
    val egdsButtonAttributes: ButtonState,
    val clickHandler: () -> Unit
)
