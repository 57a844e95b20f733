/*
 * Exposes design-system dimension tokens as composable Float getters. Each getter reads one named
 * field of DesignTokens.dimensions and hands it to DimensionResolver.resolve, returning that
 * call's result unchanged. The getters share no state and need no call order, but every one is
 * marked @Composable, so each must be called from a composable context. A new token follows the
 * same pattern: a getter named "get" plus the field name with its first letter capitalized, whose
 * body passes that field to resolve.
 */
package unnamed

import androidx.compose.runtime.Composable

/**
 * A singleton with no fields of its own, and none of its getters caches a result. Two calls in the
 * same composition both read DesignTokens.dimensions again and both run resolve.
 */
object DimensionTokens {
    @Composable
    fun getSpacing11x(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.spacing11x,
        )
    }

    /**
     * Returns a plain Float rather than a Compose Dp or TextUnit. A caller that feeds it to
     * padding, size or text styling must wrap it in the unit that API expects.
     */
    @Composable
    fun getSwitchLabelSpacingOuterTop(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.switchLabelSpacingOuterTop,
        )
    }

    /**
     * Font leading and font size for the same badge come from two getters and two separate resolve
     * calls. Nothing here keeps the pair consistent, so a caller building a text style reads both.
     */
    @Composable
    fun getBadgeNotification1FontLeading(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.badgeNotification1FontLeading,
        )
    }

    @Composable
    fun getExpandoPeekContentFontLeading(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.expandoPeekContentFontLeading,
        )
    }

    /**
     * The range indicator tokens are spread over several getters further down: track corner
     * radius, track height, and pin inner spacing. The object keeps no particular order, so find a
     * getter by searching for its name rather than by its position.
     */
    @Composable
    fun getRangeIndicatorTrackSpacingOuter(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.rangeIndicatorTrackSpacingOuter,
        )
    }

    @Composable
    fun getBadgeLargeSpacingInnerVert(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.badgeLargeSpacingInnerVert,
        )
    }

    @Composable
    fun getBadgeNotification1FontSize(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.badgeNotification1FontSize,
        )
    }

    @Composable
    fun getExpandoPeekContentFontSize(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.expandoPeekContentFontSize,
        )
    }

    @Composable
    fun getSpacing16x(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.spacing16x,
        )
    }

    /**
     * Each corner radius token, like this one and the button, menu, loading bar and expando card
     * ones below, is a single Float rather than a per-corner set. A shape that needs different
     * corners must combine several getters.
     */
    @Composable
    fun getRangeIndicatorTrackCornerRadius(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.rangeIndicatorTrackCornerRadius,
        )
    }

    @Composable
    fun getBadgeNotification2FontLeading(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.badgeNotification2FontLeading,
        )
    }

    /**
     * This getter and getButtonTertiaryCornerRadius read different fields, so the tertiary value
     * can differ from the general button value. Neither falls back to the other.
     */
    @Composable
    fun getButtonCornerRadius(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.buttonCornerRadius,
        )
    }

    @Composable
    fun getButtonTertiarySmallSpacingInnerHoriz(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.buttonTertiarySmallSpacingInnerHoriz,
        )
    }

    @Composable
    fun getTypeaheadListItemSpacingInnerVert(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.typeaheadListItemSpacingInnerVert,
        )
    }

    @Composable
    fun getDateRangeGridPriceCellPositiveFontSize(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.dateRangeGridPriceCellPositiveFontSize,
        )
    }

    /**
     * Each border width getter (map route, tabs container, checkbox, pill, badge, date range
     * focus, loading spinner) resolves its own field. A zero or negative width is passed through
     * exactly as resolve returns it, with no clamping in this object.
     */
    @Composable
    fun getMapRouteBorderWidth(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.mapRouteBorderWidth,
        )
    }

    @Composable
    fun getButtonSmallSpacingInnerVert(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.buttonSmallSpacingInnerVert,
        )
    }

    @Composable
    fun getButtonTertiaryCornerRadius(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.buttonTertiaryCornerRadius,
        )
    }

    /**
     * The price lockup icon size and the info icon's outer horizontal spacing further down are
     * separate fields. Resizing the icon does not change its spacing.
     */
    @Composable
    fun getPriceLockupIconSizing(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.priceLockupIconSizing,
        )
    }

    @Composable
    fun getTabsContainerBorderWidth(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.tabsContainerBorderWidth,
        )
    }

    @Composable
    fun getButtonTertiaryLargeSpacingInnerHoriz(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.buttonTertiaryLargeSpacingInnerHoriz,
        )
    }

    @Composable
    fun getCheckboxRequiredIndicatorSpacingBetween(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.checkboxRequiredIndicatorSpacingBetween,
        )
    }

    @Composable
    fun getCheckboxSelectedDefaultBorderWidth(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.checkboxSelectedDefaultBorderWidth,
        )
    }

    @Composable
    fun getSwitchLabelFontSize(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.switchLabelFontSize,
        )
    }

    /**
     * The container and fill corner radii for the loading bar, near the end of this object, are
     * separate tokens. Changing this height does not rescale them.
     */
    @Composable
    fun getLoadingBarBarSizingHeight(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.loadingBarBarSizingHeight,
        )
    }

    /**
     * The sizing tokens (1x, 1xHalf, 2x, 18x, 24x) are distinct fields, like the spacing ones. The
     * name carries the multiple, but no multiplication happens here: getSizing24x is not computed
     * as 24 times getSizing1x.
     */
    @Composable
    fun getSizing2x(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.sizing2x,
        )
    }

    @Composable
    fun getGlobalNavigationHeaderNavContentActiveBorderWidth(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.globalNavigationHeaderNavContentActiveBorderWidth,
        )
    }

    @Composable
    fun getCheckboxPriceFontLeading(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.checkboxPriceFontLeading,
        )
    }

    /**
     * A shadow token goes through the same resolve path as the dimension tokens, so it arrives as
     * a single Float. The elevation getters for the menu container and the floating action button
     * work the same way.
     */
    @Composable
    fun getGlobalNavigationHeaderShadow(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.globalNavigationHeaderShadow,
        )
    }

    @Composable
    fun getPriceLockupInfoIconSpacingOuterHoriz(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.priceLockupInfoIconSpacingOuterHoriz,
        )
    }

    @Composable
    fun getDateRangeGridPriceCellFocusBorderWidth(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.dateRangeGridPriceCellFocusBorderWidth,
        )
    }

    /**
     * A minimum width for the pill touch target. This object only reports the value; applying it
     * as a minimum, for example through a widthIn modifier, is up to the caller.
     */
    @Composable
    fun getPillTouchTargetMinSizingWidth(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.pillTouchTargetMinSizingWidth,
        )
    }

    @Composable
    fun getTypeaheadListItemFontSize(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.typeaheadListItemFontSize,
        )
    }

    @Composable
    fun getDateRangeGridSizingHeight(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.dateRangeGridSizingHeight,
        )
    }

    /**
     * This label's line height uses the suffix FontLineHeight, while other text tokens use
     * FontLeading. Getter names copy each field name exactly, so search for both suffixes when
     * changing line spacing.
     */
    @Composable
    fun getSwitchLabelFontLineHeight(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.switchLabelFontLineHeight,
        )
    }

    @Composable
    fun getPillUnselectedBorderWidth(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.pillUnselectedBorderWidth,
        )
    }

    @Composable
    fun getTypeaheadListItemSpacingInnerHoriz(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.typeaheadListItemSpacingInnerHoriz,
        )
    }

    @Composable
    fun getSpacing14x(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.spacing14x,
        )
    }

    @Composable
    fun getMediaGalleryThumbnailSpacingOuter(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.mediaGalleryThumbnailSpacingOuter,
        )
    }

    @Composable
    fun getInputInstructionsFontLineHeight(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.inputInstructionsFontLineHeight,
        )
    }

    @Composable
    fun getListDefaultSpacingOuterTop(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.listDefaultSpacingOuterTop,
        )
    }

    @Composable
    fun getButtonTertiaryMediumSpacingInnerHoriz(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.buttonTertiaryMediumSpacingInnerHoriz,
        )
    }

    @Composable
    fun getSpacing12x(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.spacing12x,
        )
    }

    @Composable
    fun getMediaGalleryThumbnailSizingWidth(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.mediaGalleryThumbnailSizingWidth,
        )
    }

    @Composable
    fun getSizing24x(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.sizing24x,
        )
    }

    @Composable
    fun getSizing1x(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.sizing1x,
        )
    }

    /**
     * Reads its own field, sizing1xHalf. It is not derived by halving the result of getSizing1x.
     */
    @Composable
    fun getSizing1xHalf(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.sizing1xHalf,
        )
    }

    @Composable
    fun getCheckboxLabelFontSize(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.checkboxLabelFontSize,
        )
    }

    /**
     * The trailing icon's offset and its size, read by the next getter, are independent tokens. A
     * layout that uses both makes two composable calls.
     */
    @Composable
    fun getInputIconTrailingOffsetLeading(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.inputIconTrailingOffsetLeading,
        )
    }

    @Composable
    fun getInputIconTrailingSizing(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.inputIconTrailingSizing,
        )
    }

    @Composable
    fun getGlobalNavigationHeaderNavButtonSmallSpacingInnerHoriz(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.globalNavigationHeaderNavButtonSmallSpacingInnerHoriz,
        )
    }

    @Composable
    fun getDateRangeFocusBorderWidth(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.dateRangeFocusBorderWidth,
        )
    }

    @Composable
    fun getBadgeNotification1BorderWidth(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.badgeNotification1BorderWidth,
        )
    }

    /**
     * The expando card has three corner radius tokens, One, Two and Half, read by three getters
     * spread through this object. Each maps to its own field, and none is computed from the
     * others.
     */
    @Composable
    fun getExpandoCardCornerRadiusTwo(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.expandoCardCornerRadiusTwo,
        )
    }

    @Composable
    fun getLoadingSpinnerLargeBorderWidth(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.loadingSpinnerLargeBorderWidth,
        )
    }

    @Composable
    fun getExpandoCardCornerRadiusHalf(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.expandoCardCornerRadiusHalf,
        )
    }

    @Composable
    fun getGlobalNavigationHeaderNavContentFontSize(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.globalNavigationHeaderNavContentFontSize,
        )
    }

    /**
     * This offset and the other floating action button getters (icon sizing, corner radius,
     * elevation) are separate fields, resolved one at a time.
     */
    @Composable
    fun getButtonFloatingActionOffsetBottom(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.buttonFloatingActionOffsetBottom,
        )
    }

    @Composable
    fun getCheckboxPriceFontSize(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.checkboxPriceFontSize,
        )
    }

    /**
     * Like the shadow token above, elevation comes back as a Float. Passing it to an API that
     * takes Dp needs a conversion by the caller.
     */
    @Composable
    fun getMenuContainerElevation(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.menuContainerElevation,
        )
    }

    @Composable
    fun getSizing18x(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.sizing18x,
        )
    }

    /**
     * Token names mix fixed sides (Left, Top) with relative sides (Leading, Trailing). The getter
     * passes the value through unchanged either way, so the side it lands on is decided where the
     * caller applies it.
     */
    @Composable
    fun getTypeaheadListItemNestedItemSpacingInnerLeft(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.typeaheadListItemNestedItemSpacingInnerLeft,
        )
    }

    @Composable
    fun getInputIconLeadingSizing(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.inputIconLeadingSizing,
        )
    }

    @Composable
    fun getInputInstructionsFontSize(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.inputInstructionsFontSize,
        )
    }

    @Composable
    fun getExpandoCardCornerRadiusOne(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.expandoCardCornerRadiusOne,
        )
    }

    @Composable
    fun getRangeIndicatorPinSpacingInnerVert(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.rangeIndicatorPinSpacingInnerVert,
        )
    }

    @Composable
    fun getRangeIndicatorTrackSizingHeight(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.rangeIndicatorTrackSizingHeight,
        )
    }

    @Composable
    fun getRangeIndicatorPinSpacingInnerHoriz(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.rangeIndicatorPinSpacingInnerHoriz,
        )
    }

    /**
     * The icon size here and the button's corner radius and elevation are independent values.
     * Resizing the icon leaves the button shape and elevation untouched.
     */
    @Composable
    fun getButtonFloatingActionIconSizing(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.buttonFloatingActionIconSizing,
        )
    }

    @Composable
    fun getPillSpacingOuterTrailing(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.pillSpacingOuterTrailing,
        )
    }

    @Composable
    fun getButtonFloatingActionCornerRadius(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.buttonFloatingActionCornerRadius,
        )
    }

    @Composable
    fun getGlobalNavigationHeaderNavContentSecondaryTextFontSize(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.globalNavigationHeaderNavContentSecondaryTextFontSize,
        )
    }

    @Composable
    fun getDateRangeGridCellDefaultCornerRadius(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.dateRangeGridCellDefaultCornerRadius,
        )
    }

    @Composable
    fun getButtonFloatingActionElevation(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.buttonFloatingActionElevation,
        )
    }

    @Composable
    fun getLoadingBarContainerCornerRadius(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.loadingBarContainerCornerRadius,
        )
    }

    @Composable
    fun getLoadingBarFillCornerRadius(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.loadingBarFillCornerRadius,
        )
    }

    /**
     * The last getter. Order within the object has no effect on behavior, so a new token can be
     * added anywhere as long as its name matches its field.
     */
    @Composable
    fun getMenuContainerCornerRadius(): Float {
        return DimensionResolver.resolve(
            DesignTokens.dimensions.menuContainerCornerRadius,
        )
    }
}
