/*
 * Data class that pairs required main content with optional drawable ids for leading and trailing
 * icons.
 */
package unnamed

public data class SlotContent(@DrawableResAnnotation val leadingIcon: Int? = null, @DrawableResAnnotation val trailingIcon: Int? = null, override val mainContent: ContentBlock) : LayoutPattern
