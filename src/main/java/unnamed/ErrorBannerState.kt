/*
 * Holds the icon, header and subheader text IDs, subheader arguments and two optional action
 * buttons for an error banner.
 */
package unnamed

data class ErrorBannerState(
        val lobIcon: Int,
        val headerTextId: Int,
        val subHeaderTextId: Int,
        val subHeaderArgs: String?,
        val primaryButton: ActionButtonData? = null,
        val secondaryButton: ActionButtonData? = null
)
