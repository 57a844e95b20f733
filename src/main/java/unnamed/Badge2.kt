/*
 * Badge data: optional text, a size defaulting to Default, and a required severity theme.
 */
package unnamed

data class Badge2(
    val text: String? = null,
    val badgeSize: BadgeSize = BadgeSize.Default,
    val theme: BadgeSeverity
)
