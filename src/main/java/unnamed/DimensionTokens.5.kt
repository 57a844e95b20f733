/*
 * Exposes design-token dimensions as argument-free getters on a singleton. Each getter passes one
 * fixed Res.Dimens key to DimensionResolver.resolve and returns the Float it gets back unchanged.
 * No getter keeps state or caches a value, so every call asks resolve again. The getters do not
 * depend on each other, so they can be called in any order. Because each is marked @Composable,
 * the Compose compiler only accepts calls from other composable functions.
 */
package unnamed

import androidx.compose.runtime.Composable

// Composable getters that resolve design-token dimensions to Float values through DimensionResolver.
object DimensionTokens {

    /**
     * The key mostly mirrors the getter name split at word boundaries, so getFontLineHeight100
     * reads Res.Dimens.FontLineHeight_100. Adding a token means adding one getter with its key. A
     * key removed from Res.Dimens fails compilation here, not at the caller.
     */
    @Composable
    fun getFontLineHeight100(): Float {
        return DimensionResolver.resolve(Res.Dimens.FontLineHeight_100)
    }

    /**
     * Line-height getters return a bare Float with no unit conversion or scaling in this object,
     * so the caller receives whatever resolve yields.
     */
    @Composable
    fun getFontLineHeight200(): Float {
        return DimensionResolver.resolve(Res.Dimens.FontLineHeight_200)
    }

    @Composable
    fun getFlexCellDepartureArrivalFontSize(): Float {
        return DimensionResolver.resolve(Res.Dimens.FlexCell_DepartureArrival_Font_Size)
    }

    @Composable
    fun getFlexCellPriceValueFontSize(): Float {
        return DimensionResolver.resolve(Res.Dimens.FlexCell_PriceValue_Font_Size)
    }

    /**
     * The selected price size has its own key and is not derived from the plain price size above,
     * so changing one key leaves the other untouched.
     */
    @Composable
    fun getFlexCellSelectedPriceValueFontSize(): Float {
        return DimensionResolver.resolve(Res.Dimens.FlexCell_Selected_PriceValue_Font_Size)
    }

    /**
     * Horizontal and vertical inner spacing are separate keys that both return Float. If a layout
     * used the wrong one for a padding side, the compiler would not catch it.
     */
    @Composable
    fun getGlobalNavigationMenuTriggerSpacingInnerHoriz(): Float {
        return DimensionResolver.resolve(Res.Dimens.GlobalNavigation_MenuTrigger_Spacing_Inner_Horiz)
    }

    @Composable
    fun getGlobalNavigationMenuTriggerSpacingInnerVert(): Float {
        return DimensionResolver.resolve(Res.Dimens.GlobalNavigation_MenuTrigger_Spacing_Inner_Vert)
    }

    @Composable
    fun getGlobalNavigationSiteHeaderSizingHeight(): Float {
        return DimensionResolver.resolve(Res.Dimens.GlobalNavigation_SiteHeader_Sizing_Height)
    }

    /**
     * Font size and line height for the same element come from two separate calls. Nothing here
     * keeps them in a fixed ratio, so a caller building a text style must read both.
     */
    @Composable
    fun getGroupedFieldLabelRequiredIndicatorFontLineHeight(): Float {
        return DimensionResolver.resolve(Res.Dimens.GroupedField_LabelRequiredIndicator_Font_LineHeight)
    }

    @Composable
    fun getGroupedFieldLabelRequiredIndicatorFontSize(): Float {
        return DimensionResolver.resolve(Res.Dimens.GroupedField_LabelRequiredIndicator_Font_Size)
    }

    @Composable
    fun getLinkLargeContentSpacingBetween(): Float {
        return DimensionResolver.resolve(Res.Dimens.Link_Large_Content_Spacing_Between)
    }

    @Composable
    fun getLinkLargeFontLineHeight(): Float {
        return DimensionResolver.resolve(Res.Dimens.Link_Large_Font_LineHeight)
    }

    @Composable
    fun getLinkLargeFontSize(): Float {
        return DimensionResolver.resolve(Res.Dimens.Link_Large_Font_Size)
    }

    @Composable
    fun getMapPinLabelBorderWidth(): Float {
        return DimensionResolver.resolve(Res.Dimens.MapPin_Label_BorderWidth)
    }

    @Composable
    fun getMapPinLabelFontLineHeight(): Float {
        return DimensionResolver.resolve(Res.Dimens.MapPin_Label_Font_LineHeight)
    }

    @Composable
    fun getMapPinLabelFontSize(): Float {
        return DimensionResolver.resolve(Res.Dimens.MapPin_Label_Font_Size)
    }

    @Composable
    fun getMapPinObfuscatedBorderWidth(): Float {
        return DimensionResolver.resolve(Res.Dimens.MapPin_Obfuscated_BorderWidth)
    }

    @Composable
    fun getMapPinPlaceDefaultBorderWidth(): Float {
        return DimensionResolver.resolve(Res.Dimens.MapPin_PlaceDefault_BorderWidth)
    }

    /**
     * Key spelling is not uniform. This getter reads MenuList_TitleSpacing_InnerVert, while the
     * Menu title getter below reads Menu_Title_Spacing_InnerVert, so copy each key exactly from
     * Res.Dimens rather than building it from the getter name.
     */
    @Composable
    fun getMenuListTitleSpacingInnerVert(): Float {
        return DimensionResolver.resolve(Res.Dimens.MenuList_TitleSpacing_InnerVert)
    }

    /**
     * This key ends in Font_Leading rather than LineHeight, unlike the other text getters, and the
     * getter name keeps that wording.
     */
    @Composable
    fun getMenuTitleFontLeading(): Float {
        return DimensionResolver.resolve(Res.Dimens.Menu_Title_Font_Leading)
    }

    @Composable
    fun getMenuTitleFontSize(): Float {
        return DimensionResolver.resolve(Res.Dimens.Menu_Title_Font_Size)
    }

    @Composable
    fun getMenuTitleSpacingInnerHoriz(): Float {
        return DimensionResolver.resolve(Res.Dimens.Menu_Title_Spacing_InnerHoriz)
    }

    @Composable
    fun getMenuTitleSpacingInnerVert(): Float {
        return DimensionResolver.resolve(Res.Dimens.Menu_Title_Spacing_InnerVert)
    }

    /**
     * Track corner radius and track height are independent keys. Any relation between them comes
     * only from the resolved values, not from arithmetic here.
     */
    @Composable
    fun getProgressBarTrackCornerRadius(): Float {
        return DimensionResolver.resolve(Res.Dimens.ProgressBar_Track_Corner_Radius)
    }

    @Composable
    fun getProgressBarTrackSizingHeight(): Float {
        return DimensionResolver.resolve(Res.Dimens.ProgressBar_Track_Sizing_Height)
    }

    @Composable
    fun getProgressBarTrackSpacingOuterTop(): Float {
        return DimensionResolver.resolve(Res.Dimens.ProgressBar_Track_Spacing_Outer_Top)
    }

    @Composable
    fun getProgressBarValueFontLineHeight(): Float {
        return DimensionResolver.resolve(Res.Dimens.ProgressBar_Value_Font_LineHeight)
    }

    @Composable
    fun getProgressBarValueFontSize(): Float {
        return DimensionResolver.resolve(Res.Dimens.ProgressBar_Value_Font_Size)
    }

    @Composable
    fun getSearchPlaybackLabelFontSize(): Float {
        return DimensionResolver.resolve(Res.Dimens.SearchPlayback_Label_Font_Size)
    }

    @Composable
    fun getSearchPlaybackLabelSpacingBetween(): Float {
        return DimensionResolver.resolve(Res.Dimens.SearchPlayback_Label_Spacing_Between)
    }

    @Composable
    fun getSearchPlaybackSpacingInnerHoriz(): Float {
        return DimensionResolver.resolve(Res.Dimens.SearchPlayback_Spacing_InnerHoriz)
    }

    @Composable
    fun getSearchPlaybackSpacingInnerVert(): Float {
        return DimensionResolver.resolve(Res.Dimens.SearchPlayback_Spacing_InnerVert)
    }

    /**
     * This key joins FontLineHeight into one segment, while the SearchPlayback label keys use
     * Font_Size. It is another key whose spelling cannot be inferred from the getter name.
     */
    @Composable
    fun getSearchPlaybackTitleFontLineHeight(): Float {
        return DimensionResolver.resolve(Res.Dimens.SearchPlayback_Title_FontLineHeight)
    }

    /**
     * The multiplier is part of the key name, not an argument, so a size that is not listed needs
     * a new key and getter. String ordering places 76x before 7x and 88x before 8x.
     */
    @Composable
    fun getSizing76x(): Float {
        return DimensionResolver.resolve(Res.Dimens.Sizing_76x)
    }

    @Composable
    fun getSizing7x(): Float {
        return DimensionResolver.resolve(Res.Dimens.Sizing_7x)
    }

    @Composable
    fun getSizing88x(): Float {
        return DimensionResolver.resolve(Res.Dimens.Sizing_88x)
    }

    @Composable
    fun getSizing8x(): Float {
        return DimensionResolver.resolve(Res.Dimens.Sizing_8x)
    }

    @Composable
    fun getSizing96x(): Float {
        return DimensionResolver.resolve(Res.Dimens.Sizing_96x)
    }

    @Composable
    fun getStepInputDescriptionSpacingOuterTop(): Float {
        return DimensionResolver.resolve(Res.Dimens.StepInput_Description_Spacing_Outer_Top)
    }

    @Composable
    fun getStepInputIconSizing(): Float {
        return DimensionResolver.resolve(Res.Dimens.StepInput_Icon_Sizing)
    }

    /**
     * The StepInput key splits Line_Height into two segments, while the GroupedField key above
     * writes LineHeight. Both still map to getters ending in FontLineHeight.
     */
    @Composable
    fun getStepInputLabelFontLineHeight(): Float {
        return DimensionResolver.resolve(Res.Dimens.StepInput_Label_Font_Line_Height)
    }

    @Composable
    fun getStepInputLabelFontSize(): Float {
        return DimensionResolver.resolve(Res.Dimens.StepInput_Label_Font_Size)
    }

    @Composable
    fun getStepInputLabelRequiredIndicatorSpacingBetween(): Float {
        return DimensionResolver.resolve(Res.Dimens.StepInput_LabelRequiredIndicator_Spacing_Between)
    }

    /**
     * Each Toast getter resolves again on every call. A composable that uses the same value in
     * several places can read it once into a local.
     */
    @Composable
    fun getToastCornerRadius(): Float {
        return DimensionResolver.resolve(Res.Dimens.Toast_Corner_Radius)
    }

    @Composable
    fun getToastOffsetBottom(): Float {
        return DimensionResolver.resolve(Res.Dimens.Toast_Offset_Bottom)
    }

    @Composable
    fun getToastSizingWidth(): Float {
        return DimensionResolver.resolve(Res.Dimens.Toast_Sizing_Width)
    }

    @Composable
    fun getToolbarActionContentSpacingBetween(): Float {
        return DimensionResolver.resolve(Res.Dimens.ToolbarAction_Content_Spacing_Between)
    }

    @Composable
    fun getToolbarActionCornerRadius(): Float {
        return DimensionResolver.resolve(Res.Dimens.ToolbarAction_Corner_Radius)
    }

    @Composable
    fun getTypographyHeading1FontLineHeight(): Float {
        return DimensionResolver.resolve(Res.Dimens.Typography_Heading1_Font_Line_Height)
    }

    @Composable
    fun getTypographyHeading1FontSize(): Float {
        return DimensionResolver.resolve(Res.Dimens.Typography_Heading1_Font_Size)
    }

    @Composable
    fun getTypographyHeading2FontLineHeight(): Float {
        return DimensionResolver.resolve(Res.Dimens.Typography_Heading2_Font_Line_Height)
    }

    @Composable
    fun getTypographyHeading2FontSize(): Float {
        return DimensionResolver.resolve(Res.Dimens.Typography_Heading2_Font_Size)
    }

    @Composable
    fun getTypographyHeading3FontLineHeight(): Float {
        return DimensionResolver.resolve(Res.Dimens.Typography_Heading3_Font_Line_Height)
    }

    /**
     * The M and S status-icon sizes are distinct keys, so a further size letter would need its own
     * key and getter.
     */
    @Composable
    fun getBadgeStatusIndicatorStatusIconMSizing(): Float {
        return DimensionResolver.resolve(Res.Dimens.Badge_StatusIndicator_StatusIcon_M_Sizing)
    }

    @Composable
    fun getBadgeStatusIndicatorStatusIconSSizing(): Float {
        return DimensionResolver.resolve(Res.Dimens.Badge_StatusIndicator_StatusIcon_S_Sizing)
    }

    @Composable
    fun getBadgeTextSpacingInnerLeft(): Float {
        return DimensionResolver.resolve(Res.Dimens.Badge_Text_Spacing_Inner_Left)
    }

    @Composable
    fun getBadgeVipBorderWidth(): Float {
        return DimensionResolver.resolve(Res.Dimens.Badge_Vip_BorderWidth)
    }

    @Composable
    fun getButtonIconOnlyLargeSizing(): Float {
        return DimensionResolver.resolve(Res.Dimens.ButtonIconOnly_Large_Sizing)
    }

    @Composable
    fun getButtonIconOnlyMediumIconSizing(): Float {
        return DimensionResolver.resolve(Res.Dimens.ButtonIconOnly_Medium_Icon_Sizing)
    }

    @Composable
    fun getButtonIconOnlyMediumSizing(): Float {
        return DimensionResolver.resolve(Res.Dimens.ButtonIconOnly_Medium_Sizing)
    }

    @Composable
    fun getButtonIconOnlySmallIconSizing(): Float {
        return DimensionResolver.resolve(Res.Dimens.ButtonIconOnly_Small_Icon_Sizing)
    }

    @Composable
    fun getButtonIconOnlySmallSizing(): Float {
        return DimensionResolver.resolve(Res.Dimens.ButtonIconOnly_Small_Sizing)
    }

    /**
     * Card radii use the word suffixes Four, Half, One and Two. The general corner radii below use
     * Half, Max, One and Three. The two families resolve separate keys, so getCardCornerRadiusHalf
     * and getCornerRadiusHalf are not tied to each other here.
     */
    @Composable
    fun getCardCornerRadiusFour(): Float {
        return DimensionResolver.resolve(Res.Dimens.Card_Corner_Radius_Four)
    }

    @Composable
    fun getCardCornerRadiusHalf(): Float {
        return DimensionResolver.resolve(Res.Dimens.Card_Corner_Radius_Half)
    }

    @Composable
    fun getCardCornerRadiusOne(): Float {
        return DimensionResolver.resolve(Res.Dimens.Card_Corner_Radius_One)
    }

    @Composable
    fun getCardCornerRadiusTwo(): Float {
        return DimensionResolver.resolve(Res.Dimens.Card_Corner_Radius_Two)
    }

    @Composable
    fun getCardFeaturedHeaderFontLineHeight(): Float {
        return DimensionResolver.resolve(Res.Dimens.Card_FeaturedHeader_Font_Line_Height)
    }

    @Composable
    fun getCornerRadiusHalf(): Float {
        return DimensionResolver.resolve(Res.Dimens.Corner_Radius_Half)
    }

    @Composable
    fun getCornerRadiusMax(): Float {
        return DimensionResolver.resolve(Res.Dimens.Corner_Radius_Max)
    }

    @Composable
    fun getCornerRadiusOne(): Float {
        return DimensionResolver.resolve(Res.Dimens.Corner_Radius_One)
    }

    @Composable
    fun getCornerRadiusThree(): Float {
        return DimensionResolver.resolve(Res.Dimens.Corner_Radius_Three)
    }

    /**
     * The elevation getters appear as 0, 1, 16, 2, which is string order rather than numeric
     * order. Elevation_0 goes through resolve like any other key instead of being returned as a
     * literal zero.
     */
    @Composable
    fun getElevation0(): Float {
        return DimensionResolver.resolve(Res.Dimens.Elevation_0)
    }

    @Composable
    fun getElevation1(): Float {
        return DimensionResolver.resolve(Res.Dimens.Elevation_1)
    }

    @Composable
    fun getElevation16(): Float {
        return DimensionResolver.resolve(Res.Dimens.Elevation_16)
    }

    /**
     * Elevation_2 is resolved the same way as the others. Keep it a separate getter, because the
     * elevation keys are not indexed and no getter takes a level argument.
     */
    @Composable
    fun getElevation2(): Float {
        return DimensionResolver.resolve(Res.Dimens.Elevation_2)
    }

}
