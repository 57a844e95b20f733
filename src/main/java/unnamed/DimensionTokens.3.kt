/*
 * Exposes a fixed set of design-token dimensions as read-only Float properties for Compose UI
 * code. Every property has a @Composable getter with no backing field. Each read calls
 * DimensionResolver.resolve on the matching DesignTokens.dimen entry at that moment. Nothing is
 * cached or shared between properties, so the getters can be read in any order, but only from
 * composable code.
 */
package unnamed

import androidx.compose.runtime.Composable

// Composable dimension getters of the design tokens. Each getter resolves one dimension token from DesignTokens into a Float through DimensionResolver.

object DimensionTokens {

    /**
     * With no backing field, every read of this property runs the resolve call again, including
     * repeated reads in one composable body; hoist the value into a local if it is needed several
     * times.
     */
    val stepInputButtonDefaultBorderWidth: Float
        /**
         * The annotation makes the getter a composable function, so reading it from a click
         * handler, a coroutine body or other non-composable code fails to compile.
         */
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.stepInputButtonDefaultBorderWidth)

    /**
     * The order of entries has no effect: each getter stands alone, so new entries can go anywhere
     * without changing how the others resolve.
     */
    val tabsItemNaturalSpacingBetween: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.tabsItemNaturalSpacingBetween)

    /**
     * The result is a bare Float rather than a Dp or TextUnit, so any unit handling for font sizes
     * like this one is left to the caller.
     */
    val typeaheadMenuInputFontSize: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.typeaheadMenuInputFontSize)

    val badgeSmallFontSize: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.badgeSmallFontSize)

    /**
     * Line height, font size and leading are separate tokens here; this object never derives one
     * from another, so changing one token leaves the others as they were.
     */
    val buttonFloatingLabelFontLineHeight: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.buttonFloatingLabelFontLineHeight)

    val buttonToggleMediumIconSizing: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.buttonToggleMediumIconSizing)

    /**
     * The checkbox border widths for hover, error and focus each read their own token; the object
     * does not choose between them, so the calling component must pick the getter that fits its
     * current state.
     */
    val checkboxUnselectedHoverBorderWidth: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.checkboxUnselectedHoverBorderWidth)

    val inputSpacingInnerHoriz: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.inputSpacingInnerHoriz)

    /**
     * Each getter name mirrors the DesignTokens.dimen member it reads, but nothing here checks
     * that pairing; when adding or copying an entry, make sure the right-hand side names the same
     * token.
     */
    val loyaltyDisplayPriceFontSize: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.loyaltyDisplayPriceFontSize)

    val scrimBottomDisplayTitleFontSize: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.scrimBottomDisplayTitleFontSize)

    val typeaheadListTitleSpacingOuterBottom: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.typeaheadListTitleSpacingOuterBottom)

    val badgeNotificationSmallLineHeight: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.badgeNotificationSmallLineHeight)

    val buttonFloatingFullWidthSpacingOuterHoriz: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.buttonFloatingFullWidthSpacingOuterHoriz)

    val buttonToggleLabelSizingHeight: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.buttonToggleLabelSizingHeight)

    val checkboxUnselectedErrorBorderWidth: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.checkboxUnselectedErrorBorderWidth)

    val dateRangeSelectedBorderWidth: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.dateRangeSelectedBorderWidth)

    val expandoStandardCardContentSpacingOuterHoriz: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.expandoStandardCardContentSpacingOuterHoriz)

    val globalNavigationMenuContainerSpacingInnerVert: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.globalNavigationMenuContainerSpacingInnerVert)

    val inputRequiredIndicatorSpacingBetween: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.inputRequiredIndicatorSpacingBetween)

    val loyaltyDisplayPointsFontSize: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.loyaltyDisplayPointsFontSize)

    val menuListItemFontSize: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.menuListItemFontSize)

    val priceLockupStrikePriceFontSize: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.priceLockupStrikePriceFontSize)

    val scrimBottomSpacingInnerBottom: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.scrimBottomSpacingInnerBottom)

    /**
     * sizing3xHalf, sizing3x, sizing4x, sizing40x and sizing48x are separate lookups; no scale
     * factor is applied here, so no one of them is computed from another in this object.
     */
    val sizing3xHalf: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.sizing3xHalf)

    /**
     * Like the sizing getters, spacing8x and spacing6x each read their own token with no
     * arithmetic between them.
     */
    val spacing8x: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.spacing8x)

    val tabsItemHoverBorderWidth: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.tabsItemHoverBorderWidth)

    val typeaheadListTitleSpacingInnerTop: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.typeaheadListTitleSpacingInnerTop)

    val inputSwapperBorderWidth: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.inputSwapperBorderWidth)

    val mapControlsDataContainerSizingHeight: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.mapControlsDataContainerSizingHeight)

    val menuListItemSelectedSpacingInnerLeft: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.menuListItemSelectedSpacingInnerLeft)

    val priceLockupSubtextSpacingInnerTop: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.priceLockupSubtextSpacingInnerTop)

    val scrimBottomSubtitleFontSize: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.scrimBottomSubtitleFontSize)

    val sizing4x: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.sizing4x)

    /**
     * Corner radius tokens such as this one come back as the same plain Float as spacing and
     * border values; the type gives no hint of which kind of dimension a getter holds, only the
     * name does.
     */
    val stepInputButtonCornerRadius: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.stepInputButtonCornerRadius)

    val tabsItemLabelFontSize: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.tabsItemLabelFontSize)

    val typeaheadMenuInputFontLeading: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.typeaheadMenuInputFontLeading)

    val dialogCornerRadius: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.dialogCornerRadius)

    val expandoStandardCardTriggerSpacingOuter: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.expandoStandardCardTriggerSpacingOuter)

    val globalNavigationMenuIconTextTriggerSpacingInnerHoriz: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.globalNavigationMenuIconTextTriggerSpacingInnerHoriz)

    val inputSizingHeight: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.inputSizingHeight)

    val menuListItemIconSpacingInnerHoriz: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.menuListItemIconSpacingInnerHoriz)

    val priceLockupStrikePriceSpacingOuterRight: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.priceLockupStrikePriceSpacingOuterRight)

    val scrimBottomSpacingInnerHoriz: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.scrimBottomSpacingInnerHoriz)

    val sizing40x: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.sizing40x)

    /**
     * The active and default step-input border widths are two distinct tokens; switching between
     * them on interaction is the caller's job.
     */
    val stepInputButtonActiveBorderWidth: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.stepInputButtonActiveBorderWidth)

    val tabsItemLabelFontLineHeight: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.tabsItemLabelFontLineHeight)

    /**
     * cornerRadius0x and cornerRadius0xHalf are independent entries; the half variant is read from
     * its own token, not computed by halving this one.
     */
    val cornerRadius0x: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.cornerRadius0x)

    val dialogFooterSpacingInnerVert: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.dialogFooterSpacingInnerVert)

    val expandoStandardListTriggerSpacingOuterVert: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.expandoStandardListTriggerSpacingOuterVert)

    val globalNavigationMenuListItemFontSize: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.globalNavigationMenuListItemFontSize)

    val inputSwapperCornerRadius: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.inputSwapperCornerRadius)

    val mapControlsCornerRadius: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.mapControlsCornerRadius)

    val menuListItemLabelSpacingInnerTop: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.menuListItemLabelSpacingInnerTop)

    val priceLockupSubtextFontSize: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.priceLockupSubtextFontSize)

    val scrimBottomSpacingInnerTop: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.scrimBottomSpacingInnerTop)

    val sizing48x: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.sizing48x)

    val typeaheadMenuInputSpacingInnerLeft: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.typeaheadMenuInputSpacingInnerLeft)

    val badgeSmallIconSizing: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.badgeSmallIconSizing)

    val buttonFloatingLabelFontSize: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.buttonFloatingLabelFontSize)

    val buttonToggleSmallIconSizing: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.buttonToggleSmallIconSizing)

    val cornerRadius0xHalf: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.cornerRadius0xHalf)

    /**
     * Even a maximum width such as this one is just a resolved Float; no clamping or comparison
     * happens here, so enforcing the limit is up to the layout that reads it.
     */
    val dialogFullScreenMaxSizingWidth: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.dialogFullScreenMaxSizingWidth)

    val expandoStandardTriggerIconMediumSizing: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.expandoStandardTriggerIconMediumSizing)

    val globalNavigationMenuListItemIconSpacingInnerHoriz: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.globalNavigationMenuListItemIconSpacingInnerHoriz)

    val sizing3x: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.sizing3x)

    val spacing6x: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.spacing6x)

    /**
     * The natural and equal tab spacing tokens are read separately; which one applies is decided
     * outside this object.
     */
    val tabsItemEqualSpacingInnerHoriz: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.tabsItemEqualSpacingInnerHoriz)

    /**
     * Horizontal and vertical notification badge padding are distinct tokens, so the two axes can
     * differ and the caller must apply each one to its own axis.
     */
    val badgeNotificationSpacingInnerHoriz: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.badgeNotificationSpacingInnerHoriz)

    val buttonFloatingFullWidthSpacingOuterVert: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.buttonFloatingFullWidthSpacingOuterVert)

    val buttonToggleLabelStackedFontLeading: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.buttonToggleLabelStackedFontLeading)

    val checkboxUnselectedFocusBorderWidth: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.checkboxUnselectedFocusBorderWidth)

    val badgeNotificationSpacingInnerVert: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.badgeNotificationSpacingInnerVert)

    val buttonFloatingIconSizing: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.buttonFloatingIconSizing)

    val buttonToggleLabelStackedFontSize: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.buttonToggleLabelStackedFontSize)

    /**
     * Dialog footer padding is likewise split into horizontal and vertical tokens that resolve
     * independently of each other.
     */
    val dialogFooterSpacingInnerHoriz: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.dialogFooterSpacingInnerHoriz)

    val expandoStandardListContentSpacingOuterBottom: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.expandoStandardListContentSpacingOuterBottom)

    val globalNavigationMenuListItemFontLeading: Float
        @Composable
        get() = DimensionResolver.resolve(DesignTokens.dimen.globalNavigationMenuListItemFontLeading)
}
