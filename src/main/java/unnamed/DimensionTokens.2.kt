/*
 * Exposes a fixed set of dimension resources to Compose code as Dp values, one read-only property
 * per resource id in DesignTokens.dimen. Each getter is composable and calls dimensionResource,
 * which reads the pixel size from the current context's resources and divides it by the current
 * density. The value therefore follows configuration and resource qualifiers rather than being
 * fixed in code. The class holds no state and caches nothing, so every read resolves the resource
 * again and the properties can be read in any order. The @get:JvmName annotations give Java
 * callers getter names with the underscores removed.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

// Composable getters that each resolve one design-token dimension resource.
class DimensionTokens {
    /**
     * Kotlin's default Java getter for this property would be getSpacing_1x. The JvmName removes
     * the underscore so Java sees getSpacing1x, and renaming the Kotlin property leaves that Java
     * name unchanged unless the annotation is edited too.
     */
    val spacing_1x: Dp
        /**
         * Worked example of the conversion: a 16dp resource on a density-2.0 screen comes back
         * from getDimension as 32px, and 32 / 2.0 gives 16.dp. On a density-3.0 screen it is 48px
         * / 3.0, again 16.dp.
         */
        @get:JvmName("getSpacing1x")
        @Composable get() = dimensionResource(DesignTokens.dimen.spacing1x)

    /**
     * The property name has no underscores, so this JvmName equals the name Kotlin would generate
     * anyway. It keeps the Java name fixed if the Kotlin name is later changed.
     */
    val tabsContainerEqualSpacingInnerHoriz: Dp
        @get:JvmName("getTabsContainerEqualSpacingInnerHoriz")
        @Composable get() = dimensionResource(DesignTokens.dimen.tabsContainerEqualSpacingInnerHoriz)

    /**
     * The property name, its JvmName and the DesignTokens.dimen field are kept in step by hand.
     * The compiler checks only that the resource field exists, not that it matches the property it
     * is read through.
     */
    val typeaheadListItem_withSubtext_spacingInnerVert: Dp
        @get:JvmName("getTypeaheadListItemWithSubtextSpacingInnerVert")
        @Composable get() = dimensionResource(DesignTokens.dimen.typeaheadListItemWithSubtextSpacingInnerVert)

    /**
     * Returned as Dp even though it is a font size. dimensionResource divides by density only, so
     * a resource declared in sp already has the font scale folded in: 14sp at font scale 1.3 and
     * density 2.0 is 36.4px, read back as 18.2.dp. A caller needing a TextUnit has to convert it.
     */
    val badgeNotification_2_fontSize: Dp
        @get:JvmName("getBadgeNotification2FontSize")
        @Composable get() = dimensionResource(DesignTokens.dimen.badgeNotification2FontSize)

    val buttonFloatingActionOffsetRight: Dp
        @get:JvmName("getButtonFloatingActionOffsetRight")
        @Composable get() = dimensionResource(DesignTokens.dimen.buttonFloatingActionOffsetRight)

    /**
     * Each access performs a resource lookup. Reading the width once into a local within a
     * composable guarantees that every use in that composition sees the same value.
     */
    val buttonToggleBorderWidth: Dp
        @get:JvmName("getButtonToggleBorderWidth")
        @Composable get() = dimensionResource(DesignTokens.dimen.buttonToggleBorderWidth)

    val checkboxSelectedErrorBorderWidth: Dp
        @get:JvmName("getCheckboxSelectedErrorBorderWidth")
        @Composable get() = dimensionResource(DesignTokens.dimen.checkboxSelectedErrorBorderWidth)

    val dateRangeGridSizingWidth: Dp
        @get:JvmName("getDateRangeGridSizingWidth")
        @Composable get() = dimensionResource(DesignTokens.dimen.dateRangeGridSizingWidth)

    /**
     * Font leading comes back as Dp rather than a TextUnit, so passing it as a line height needs a
     * conversion step by the caller.
     */
    val expandoPeekTriggerFontLeading: Dp
        @get:JvmName("getExpandoPeekTriggerFontLeading")
        @Composable get() = dimensionResource(DesignTokens.dimen.expandoPeekTriggerFontLeading)

    val globalNavigationHeaderSmallSizingHeight: Dp
        @get:JvmName("getGlobalNavigationHeaderSmallSizingHeight")
        @Composable get() = dimensionResource(DesignTokens.dimen.globalNavigationHeaderSmallSizingHeight)

    val inputLabelFontLineHeight: Dp
        @get:JvmName("getInputLabelFontLineHeight")
        @Composable get() = dimensionResource(DesignTokens.dimen.inputLabelFontLineHeight)

    /**
     * Elevation is returned as Dp, the type Compose's shadow modifier takes for its elevation, so
     * it can be passed straight through.
     */
    val loadingSpinnerLargeFloatingElevation: Dp
        @get:JvmName("getLoadingSpinnerLargeFloatingElevation")
        @Composable get() = dimensionResource(DesignTokens.dimen.loadingSpinnerLargeFloatingElevation)

    /**
     * The getter applies no clamping or check. A zero or negative value in the resource reaches
     * the caller unchanged.
     */
    val menuContainerMinSizingWidth: Dp
        @get:JvmName("getMenuContainerMinSizingWidth")
        @Composable get() = dimensionResource(DesignTokens.dimen.menuContainerMinSizingWidth)

    /**
     * The result depends on which qualified values folder the system picks for the current
     * configuration. A rotation or screen-size change can therefore yield a different Dp for this
     * same id.
     */
    val priceLockupPointsFontLeading: Dp
        @get:JvmName("getPriceLockupPointsFontLeading")
        @Composable get() = dimensionResource(DesignTokens.dimen.priceLockupPointsFontLeading)

    val rangeIndicatorTrackSpacingOuter_bottom: Dp
        @get:JvmName("getRangeIndicatorTrackSpacingOuterBottom")
        @Composable get() = dimensionResource(DesignTokens.dimen.rangeIndicatorTrackSpacingOuterBottom)

    /**
     * The JvmName removes the underscore from sizing_30x to give getSizing30x. The digits pass
     * into the Java name as they are.
     */
    val sizing_30x: Dp
        @get:JvmName("getSizing30x")
        @Composable get() = dimensionResource(DesignTokens.dimen.sizing30x)

    val spacing_2x: Dp
        @get:JvmName("getSpacing2x")
        @Composable get() = dimensionResource(DesignTokens.dimen.spacing2x)

    val tabsContainerNaturalSpacingInnerHoriz: Dp
        @get:JvmName("getTabsContainerNaturalSpacingInnerHoriz")
        @Composable get() = dimensionResource(DesignTokens.dimen.tabsContainerNaturalSpacingInnerHoriz)

    val typeaheadListTitleFontLeading: Dp
        @get:JvmName("getTypeaheadListTitleFontLeading")
        @Composable get() = dimensionResource(DesignTokens.dimen.typeaheadListTitleFontLeading)

    /**
     * A resource id with no value is not caught here. Resources.getDimension throws
     * Resources.NotFoundException, and the exception surfaces from whichever composable reads this
     * property.
     */
    val badgeNotificationDotBorderWidth: Dp
        @get:JvmName("getBadgeNotificationDotBorderWidth")
        @Composable get() = dimensionResource(DesignTokens.dimen.badgeNotificationDotBorderWidth)

    val buttonFloatingActionSizing: Dp
        @get:JvmName("getButtonFloatingActionSizing")
        @Composable get() = dimensionResource(DesignTokens.dimen.buttonFloatingActionSizing)

    /**
     * Corner radii come back as Dp, which RoundedCornerShape accepts directly.
     */
    val buttonToggleCornerRadius: Dp
        @get:JvmName("getButtonToggleCornerRadius")
        @Composable get() = dimensionResource(DesignTokens.dimen.buttonToggleCornerRadius)

    val checkboxSelectedFocusBorderWidth: Dp
        @get:JvmName("getCheckboxSelectedFocusBorderWidth")
        @Composable get() = dimensionResource(DesignTokens.dimen.checkboxSelectedFocusBorderWidth)

    val dateRangePriceFontLeading: Dp
        @get:JvmName("getDateRangePriceFontLeading")
        @Composable get() = dimensionResource(DesignTokens.dimen.dateRangePriceFontLeading)

    val expandoPeekTriggerFontSize: Dp
        @get:JvmName("getExpandoPeekTriggerFontSize")
        @Composable get() = dimensionResource(DesignTokens.dimen.expandoPeekTriggerFontSize)

    val globalNavigationHeaderStripeSizingHeight: Dp
        @get:JvmName("getGlobalNavigationHeaderStripeSizingHeight")
        @Composable get() = dimensionResource(DesignTokens.dimen.globalNavigationHeaderStripeSizingHeight)

    val inputLabelFontSize: Dp
        @get:JvmName("getInputLabelFontSize")
        @Composable get() = dimensionResource(DesignTokens.dimen.inputLabelFontSize)

    /**
     * Sizing tokens such as this one pass through the same density division as spacing tokens. A
     * 48px value at density 3.0 is returned as 16.dp.
     */
    val loadingSpinnerLargeFloatingSizing: Dp
        @get:JvmName("getLoadingSpinnerLargeFloatingSizing")
        @Composable get() = dimensionResource(DesignTokens.dimen.loadingSpinnerLargeFloatingSizing)

    val menuContainerSpacingInnerHoriz: Dp
        @get:JvmName("getMenuContainerSpacingInnerHoriz")
        @Composable get() = dimensionResource(DesignTokens.dimen.menuContainerSpacingInnerHoriz)

    val priceLockupPointsFontSize: Dp
        @get:JvmName("getPriceLockupPointsFontSize")
        @Composable get() = dimensionResource(DesignTokens.dimen.priceLockupPointsFontSize)

    val rangeIndicatorTrackSpacingOuter_top: Dp
        @get:JvmName("getRangeIndicatorTrackSpacingOuterTop")
        @Composable get() = dimensionResource(DesignTokens.dimen.rangeIndicatorTrackSpacingOuterTop)

    val sizing_312x: Dp
        @get:JvmName("getSizing312x")
        @Composable get() = dimensionResource(DesignTokens.dimen.sizing312x)

    val spacing_3x: Dp
        @get:JvmName("getSpacing3x")
        @Composable get() = dimensionResource(DesignTokens.dimen.spacing3x)

    /**
     * The property name tabsContainer_sizing_height and the resource field
     * tabsContainerSizingHeight differ only by underscores. The JvmName follows the resource
     * field's form, so Java sees getTabsContainerSizingHeight.
     */
    val tabsContainer_sizing_height: Dp
        @get:JvmName("getTabsContainerSizingHeight")
        @Composable get() = dimensionResource(DesignTokens.dimen.tabsContainerSizingHeight)

    val typeaheadListTitleFontSize: Dp
        @get:JvmName("getTypeaheadListTitleFontSize")
        @Composable get() = dimensionResource(DesignTokens.dimen.typeaheadListTitleFontSize)

    val badgeNotificationDotSizing: Dp
        @get:JvmName("getBadgeNotificationDotSizing")
        @Composable get() = dimensionResource(DesignTokens.dimen.badgeNotificationDotSizing)

    val buttonFloatingContentSpacingBetween: Dp
        @get:JvmName("getButtonFloatingContentSpacingBetween")
        @Composable get() = dimensionResource(DesignTokens.dimen.buttonFloatingContentSpacingBetween)

    val buttonToggleFocusBorderWidth: Dp
        @get:JvmName("getButtonToggleFocusBorderWidth")
        @Composable get() = dimensionResource(DesignTokens.dimen.buttonToggleFocusBorderWidth)

    val checkboxSelectedHoverBorderWidth: Dp
        @get:JvmName("getCheckboxSelectedHoverBorderWidth")
        @Composable get() = dimensionResource(DesignTokens.dimen.checkboxSelectedHoverBorderWidth)

    val dateRangePriceFontSize: Dp
        @get:JvmName("getDateRangePriceFontSize")
        @Composable get() = dimensionResource(DesignTokens.dimen.dateRangePriceFontSize)

    val expandoPeekTriggerSizingHeight: Dp
        @get:JvmName("getExpandoPeekTriggerSizingHeight")
        @Composable get() = dimensionResource(DesignTokens.dimen.expandoPeekTriggerSizingHeight)

    val globalNavigationMenuContainerCornerRadius: Dp
        @get:JvmName("getGlobalNavigationMenuContainerCornerRadius")
        @Composable get() = dimensionResource(DesignTokens.dimen.globalNavigationMenuContainerCornerRadius)

    /**
     * An offset can be negative if the resource declares it so. getDimension and the division keep
     * the sign, so -8px at density 2.0 becomes -4.dp.
     */
    val inputLabelOffsetTop: Dp
        @get:JvmName("getInputLabelOffsetTop")
        @Composable get() = dimensionResource(DesignTokens.dimen.inputLabelOffsetTop)

    val loadingSpinnerLargeSizing: Dp
        @get:JvmName("getLoadingSpinnerLargeSizing")
        @Composable get() = dimensionResource(DesignTokens.dimen.loadingSpinnerLargeSizing)

    val menuContainerSpacingInnerVert: Dp
        @get:JvmName("getMenuContainerSpacingInnerVert")
        @Composable get() = dimensionResource(DesignTokens.dimen.menuContainerSpacingInnerVert)

    val priceLockupPriceFontLeading: Dp
        @get:JvmName("getPriceLockupPriceFontLeading")
        @Composable get() = dimensionResource(DesignTokens.dimen.priceLockupPriceFontLeading)

    val ratingIconSizing: Dp
        @get:JvmName("getRatingIconSizing")
        @Composable get() = dimensionResource(DesignTokens.dimen.ratingIconSizing)

    val sizing_37x: Dp
        @get:JvmName("getSizing37x")
        @Composable get() = dimensionResource(DesignTokens.dimen.sizing37x)

    val spacing_4x: Dp
        @get:JvmName("getSpacing4x")
        @Composable get() = dimensionResource(DesignTokens.dimen.spacing4x)

    val tabsContentSpacingSpacingInnerVert: Dp
        @get:JvmName("getTabsContentSpacingSpacingInnerVert")
        @Composable get() = dimensionResource(DesignTokens.dimen.tabsContentSpacingSpacingInnerVert)

    val typeaheadListTitleSpacingInner_left: Dp
        @get:JvmName("getTypeaheadListTitleSpacingInnerLeft")
        @Composable get() = dimensionResource(DesignTokens.dimen.typeaheadListTitleSpacingInnerLeft)

    val badgeNotificationLargeFont: Dp
        @get:JvmName("getBadgeNotificationLargeFont")
        @Composable get() = dimensionResource(DesignTokens.dimen.badgeNotificationLargeFont)

    val buttonFloatingCornerRadius: Dp
        @get:JvmName("getButtonFloatingCornerRadius")
        @Composable get() = dimensionResource(DesignTokens.dimen.buttonFloatingCornerRadius)

    val buttonToggleLabelFontLeading: Dp
        @get:JvmName("getButtonToggleLabelFontLeading")
        @Composable get() = dimensionResource(DesignTokens.dimen.buttonToggleLabelFontLeading)

    val checkboxSizing: Dp
        @get:JvmName("getCheckboxSizing")
        @Composable get() = dimensionResource(DesignTokens.dimen.checkboxSizing)

    /**
     * The left and right scrim widths are separate resources read independently. Nothing here
     * forces them to be equal, so a layout that needs symmetry depends on the two resource values
     * matching.
     */
    val dateRangeScrimLeft_sizing_width: Dp
        @get:JvmName("getDateRangeScrimLeftSizingWidth")
        @Composable get() = dimensionResource(DesignTokens.dimen.dateRangeScrimLeftSizingWidth)

    val expandoPeekTriggerSpacingInnerVert: Dp
        @get:JvmName("getExpandoPeekTriggerSpacingInnerVert")
        @Composable get() = dimensionResource(DesignTokens.dimen.expandoPeekTriggerSpacingInnerVert)

    val globalNavigationMenuContainerElevation: Dp
        @get:JvmName("getGlobalNavigationMenuContainerElevation")
        @Composable get() = dimensionResource(DesignTokens.dimen.globalNavigationMenuContainerElevation)

    val inputPlaceholderFontLineHeight: Dp
        @get:JvmName("getInputPlaceholderFontLineHeight")
        @Composable get() = dimensionResource(DesignTokens.dimen.inputPlaceholderFontLineHeight)

    val loadingSpinnerSmallBorderWidth: Dp
        @get:JvmName("getLoadingSpinnerSmallBorderWidth")
        @Composable get() = dimensionResource(DesignTokens.dimen.loadingSpinnerSmallBorderWidth)

    /**
     * Focus border width is resolved at read time like every other token. A composable that
     * switches widths by focus state reads this property and the default width from separate
     * resource ids.
     */
    val menuListItemFocusBorderWidth: Dp
        @get:JvmName("getMenuListItemFocusBorderWidth")
        @Composable get() = dimensionResource(DesignTokens.dimen.menuListItemFocusBorderWidth)

    val priceLockupPriceFontSize: Dp
        @get:JvmName("getPriceLockupPriceFontSize")
        @Composable get() = dimensionResource(DesignTokens.dimen.priceLockupPriceFontSize)

    val ratingSpacingBetween: Dp
        @get:JvmName("getRatingSpacingBetween")
        @Composable get() = dimensionResource(DesignTokens.dimen.ratingSpacingBetween)

    val sizing_38x: Dp
        @get:JvmName("getSizing38x")
        @Composable get() = dimensionResource(DesignTokens.dimen.sizing38x)

    val spacing_5x: Dp
        @get:JvmName("getSpacing5x")
        @Composable get() = dimensionResource(DesignTokens.dimen.spacing5x)

    val tabsItemEqualSpacingBetween: Dp
        @get:JvmName("getTabsItemEqualSpacingBetween")
        @Composable get() = dimensionResource(DesignTokens.dimen.tabsItemEqualSpacingBetween)

    val typeaheadListTitleSpacingInner_right: Dp
        @get:JvmName("getTypeaheadListTitleSpacingInnerRight")
        @Composable get() = dimensionResource(DesignTokens.dimen.typeaheadListTitleSpacingInnerRight)

    val badgeNotificationSize: Dp
        @get:JvmName("getBadgeNotificationSize")
        @Composable get() = dimensionResource(DesignTokens.dimen.badgeNotificationSize)

    val buttonFloatingElevation: Dp
        @get:JvmName("getButtonFloatingElevation")
        @Composable get() = dimensionResource(DesignTokens.dimen.buttonFloatingElevation)

    val buttonToggleLabelFontSize: Dp
        @get:JvmName("getButtonToggleLabelFontSize")
        @Composable get() = dimensionResource(DesignTokens.dimen.buttonToggleLabelFontSize)

    val checkboxUnselectedDefaultBorderWidth: Dp
        @get:JvmName("getCheckboxUnselectedDefaultBorderWidth")
        @Composable get() = dimensionResource(DesignTokens.dimen.checkboxUnselectedDefaultBorderWidth)

    val dateRangeScrimRight_sizing_width: Dp
        @get:JvmName("getDateRangeScrimRightSizingWidth")
        @Composable get() = dimensionResource(DesignTokens.dimen.dateRangeScrimRightSizingWidth)

    /**
     * This name has two underscores, and the JvmName
     * getExpandoStandardCardContentSpacingOuterBottom drops both. The property name and the
     * resource field therefore line up only after the underscores are removed.
     */
    val expandoStandardCard_contentSpacingOuter_bottom: Dp
        @get:JvmName("getExpandoStandardCardContentSpacingOuterBottom")
        @Composable get() = dimensionResource(DesignTokens.dimen.expandoStandardCardContentSpacingOuterBottom)

    val globalNavigationMenuContainerMinSizingWidth: Dp
        @get:JvmName("getGlobalNavigationMenuContainerMinSizingWidth")
        @Composable get() = dimensionResource(DesignTokens.dimen.globalNavigationMenuContainerMinSizingWidth)

    val inputPlaceholderFontSize: Dp
        @get:JvmName("getInputPlaceholderFontSize")
        @Composable get() = dimensionResource(DesignTokens.dimen.inputPlaceholderFontSize)

    val loadingSpinnerSmallSizing: Dp
        @get:JvmName("getLoadingSpinnerSmallSizing")
        @Composable get() = dimensionResource(DesignTokens.dimen.loadingSpinnerSmallSizing)

    val menuListItemFontLeading: Dp
        @get:JvmName("getMenuListItemFontLeading")
        @Composable get() = dimensionResource(DesignTokens.dimen.menuListItemFontLeading)

    val priceLockupStrikePriceFontLeading: Dp
        @get:JvmName("getPriceLockupStrikePriceFontLeading")
        @Composable get() = dimensionResource(DesignTokens.dimen.priceLockupStrikePriceFontLeading)

}
