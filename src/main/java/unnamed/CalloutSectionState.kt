/*
 * Immutable state for a callout section: optional heading, cards, buttons, row limit and an Int
 * click callback.
 */
package unnamed

data class CalloutSectionState(
    val heading: String? = null,
    val calloutCards: List<CalloutCardModel> = emptyList(),
    val buttonAttributes: List<ButtonState>,
    val maxButtonsInRow: Int? = null,
    val clickHandler: (Int) -> Unit,
)
