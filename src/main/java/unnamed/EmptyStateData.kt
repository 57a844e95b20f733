/*
 * Bundles an optional graphic, heading, description and two buttons with their click handlers;
 * every field defaults to null.
 */
package unnamed

@Immutable
data class EmptyStateData(
    val uiGraphicAttributes: UiGraphicModel? = null,
    val heading: String? = null,
    val description: String? = null,
    val primaryButtonAttributes: ButtonState? = null,
    val secondaryButtonAttributes: ButtonState? = null,
    val primaryClickHandler: (() -> Unit)? = null,
    val secondaryClickHandler: (() -> Unit)? = null,
) : StyleSpec
