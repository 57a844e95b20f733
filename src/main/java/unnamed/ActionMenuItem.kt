package unnamed

/**
 * Data model for configuration for Action in Action Menu
 *
 * @property [icon] Optional icon to display to the left of [ActionMenuItem.label]
 * @property [label] Optional label instruction for the [ActionMenuItem]
 * @property [clickHandler] Callback invoked when the action menu item is tapped
 */
data class ActionMenuItem(
    val icon: Int?,
    val label: String?,
    val clickHandler: () -> Unit
)
