package unnamed

/**
 * Attributes of a badge.
 *
 * @property icon The icon to be displayed.
 * @property text The text to be displayed in the badge.
 * @property badgeSize The size of the badge.
 * @property badgeStyle The style of the badge.
 * @property statusIndicatorIcon The status indicator icon to be displayed.
 * @property statusIndicatorTheme The theme of the status indicator.
 */
data class BadgeState
    /**
     * Every property has a default, so BadgeState() is valid: no icon, no text, default size and
     * style, no status indicator.
     */
    constructor(
        val icon: Int? = null,
        val text: String? = null,
        val badgeSize: BadgeSize = BadgeSize.Default,
        val badgeStyle: BadgeStyle = BadgeStyle.Default,
        val statusIndicatorIcon: Int? = null,
        val statusIndicatorTheme: StatusTheme? = null,
    )
