/*
 * Holds the settings for one option list: its options, label, optional icon, selection callback
 * and display flags.
 */
package unnamed

data class OptionListState(
	val options: List<MenuOption>,
	val label: String,
	@DrawableResAnnotation
	val icon: Int?,
	val onOptionSelected: (MenuOption) -> Unit,
	val isEnabled: Boolean = true,
	val isSingleLine: Boolean = true,
	val isRequiredField: Boolean = false,
	val showCheckmark: Boolean = false,
)
