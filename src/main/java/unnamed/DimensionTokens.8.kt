/*
 * Exposes named design dimensions to Compose UI code as plain Float values. Every getter reads one
 * field of DesignTokens.dimensions and returns whatever DimensionResolver.resolve yields for it.
 * The object holds no state of its own, so each call reads the dimensions again and nothing is
 * cached between calls or recompositions. Every getter is marked @Composable, so all of them must
 * be called from composable code.
 */
package unnamed

import androidx.compose.runtime.Composable

/**
 * Each getter is named after the dimensions field it reads, with a get prefix. Adding a token
 * means adding a field there and a matching getter here. Renaming or removing a field in
 * DesignTokens.dimensions breaks compilation at the getter that names it.
 */
object DimensionTokens {
    @Composable
    fun getMapPinProductFocalSizing(): Float = DimensionResolver.resolve(DesignTokens.dimensions.mapPinProductFocalSizing)
    
    @Composable
    fun getIconXlSizing(): Float = DimensionResolver.resolve(DesignTokens.dimensions.iconXlSizing)
    
    /**
     * The fontSize300 to fontSize600 getters are scattered through the object, and each reads its
     * own field. Nothing here checks that a higher number gives a larger value, so any ordering
     * between them comes only from the token data.
     */
    @Composable
    fun getFontSize400(): Float = DimensionResolver.resolve(DesignTokens.dimensions.fontSize400)
    
    @Composable
    fun getTypographyHeading8FontSize(): Float = DimensionResolver.resolve(DesignTokens.dimensions.typographyHeading8FontSize)
    
    /**
     * The result is a bare Float with no unit type, so its unit is whatever
     * DimensionResolver.resolve produces. A caller that builds a corner shape or a Dp value from
     * it must apply the matching conversion itself.
     */
    @Composable
    fun getPaymentTypeCornerRadius(): Float = DimensionResolver.resolve(DesignTokens.dimensions.paymentTypeCornerRadius)
    
    @Composable
    fun getFontSize300(): Float = DimensionResolver.resolve(DesignTokens.dimensions.fontSize300)
    
    @Composable
    fun getBannerSpacingInnerVert(): Float = DimensionResolver.resolve(DesignTokens.dimensions.bannerSpacingInnerVert)
    
    @Composable
    fun getDatePickerCalendarDaySubtextNegativeFontSize(): Float = DimensionResolver.resolve(DesignTokens.dimensions.datePickerCalendarDaySubtextNegativeFontSize)
    
    /**
     * Font size and line height for one text style come from separate getters, such as this one
     * and getButtonMediumLabelFontSize further down. Neither is computed from the other, so a
     * caller building a text style must read both.
     */
    @Composable
    fun getButtonMediumLabelFontLineHeight(): Float = DimensionResolver.resolve(DesignTokens.dimensions.buttonMediumLabelFontLineHeight)
    
    @Composable
    fun getFontSize600(): Float = DimensionResolver.resolve(DesignTokens.dimensions.fontSize600)
    
    /**
     * The selected radio button has separate default, hover and focus border widths, each read on
     * its own. The caller picks the getter that matches the interaction state, and changing one
     * token leaves the other two as they were.
     */
    @Composable
    fun getRadioButtonSelectedHoverBorderWidth(): Float = DimensionResolver.resolve(DesignTokens.dimensions.radioButtonSelectedHoverBorderWidth)
    
    @Composable
    fun getRadioButtonSelectedDefaultBorderWidth(): Float = DimensionResolver.resolve(DesignTokens.dimensions.radioButtonSelectedDefaultBorderWidth)
    
    @Composable
    fun getIconSpotlightSizingSmall(): Float = DimensionResolver.resolve(DesignTokens.dimensions.iconSpotlightSizingSmall)
    
    @Composable
    fun getStepperStepDescriptionWidth(): Float = DimensionResolver.resolve(DesignTokens.dimensions.stepperStepDescriptionWidth)
    
    @Composable
    fun getAvatarGroupSmallItemSizingWidth(): Float = DimensionResolver.resolve(DesignTokens.dimensions.avatarGroupSmallItemSizingWidth)
    
    @Composable
    fun getStepperStepBorderWidth(): Float = DimensionResolver.resolve(DesignTokens.dimensions.stepperStepBorderWidth)
    
    /**
     * The circle width and the stepper border widths (this one and the completed-state border
     * further down) are separate reads. Nothing subtracts the border from the circle, so any inset
     * arithmetic is the caller's job.
     */
    @Composable
    fun getStepperStepCircleWidth(): Float = DimensionResolver.resolve(DesignTokens.dimensions.stepperStepCircleWidth)
    
    @Composable
    fun getTypographyParagraph1FontLineHeight(): Float = DimensionResolver.resolve(DesignTokens.dimensions.typographyParagraph1FontLineHeight)
    
    @Composable
    fun getAvatarLargeFontLineHeight(): Float = DimensionResolver.resolve(DesignTokens.dimensions.avatarLargeFontLineHeight)
    
    @Composable
    fun getAvatarLargeFontSize(): Float = DimensionResolver.resolve(DesignTokens.dimensions.avatarLargeFontSize)
    
    @Composable
    fun getToolbarIconSizing(): Float = DimensionResolver.resolve(DesignTokens.dimensions.toolbarIconSizing)
    
    @Composable
    fun getRadioButtonSelectedFocusBorderWidth(): Float = DimensionResolver.resolve(DesignTokens.dimensions.radioButtonSelectedFocusBorderWidth)
    
    @Composable
    fun getToolbarSizingHeight(): Float = DimensionResolver.resolve(DesignTokens.dimensions.toolbarSizingHeight)
    
    @Composable
    fun getLinkSmallIconSizing(): Float = DimensionResolver.resolve(DesignTokens.dimensions.linkSmallIconSizing)
    
    @Composable
    fun getToolbarSpacingInnerHoriz(): Float = DimensionResolver.resolve(DesignTokens.dimensions.toolbarSpacingInnerHoriz)
    
    /**
     * The sheet side height and its content height are independent reads. The content height is
     * not derived from the outer height, so changing one token does not move the other.
     */
    @Composable
    fun getSheetSideSizingHeight(): Float = DimensionResolver.resolve(DesignTokens.dimensions.sheetSideSizingHeight)
    
    @Composable
    fun getSheetSideContentSizingHeight(): Float = DimensionResolver.resolve(DesignTokens.dimensions.sheetSideContentSizingHeight)
    
    @Composable
    fun getMapPinProductFocalSubLabelFontSize(): Float = DimensionResolver.resolve(DesignTokens.dimensions.mapPinProductFocalSubLabelFontSize)
    
    @Composable
    fun getTypographyHeading8FontLineHeight(): Float = DimensionResolver.resolve(DesignTokens.dimensions.typographyHeading8FontLineHeight)
    
    @Composable
    fun getSkeletonShimmerSizing(): Float = DimensionResolver.resolve(DesignTokens.dimensions.skeletonShimmerSizing)
    
    @Composable
    fun getFontSize500(): Float = DimensionResolver.resolve(DesignTokens.dimensions.fontSize500)
    
    @Composable
    fun getAvatarLargeSizing(): Float = DimensionResolver.resolve(DesignTokens.dimensions.avatarLargeSizing)
    
    /**
     * This touch target height is a separate token from the dots sizing height read further down.
     * Nothing here pads the visible dot size up to the target size.
     */
    @Composable
    fun getCarouselPagedDotsTouchTargetSizingHeight(): Float = DimensionResolver.resolve(DesignTokens.dimensions.carouselPagedDotsTouchTargetSizingHeight)
    
    @Composable
    fun getToolbarSubtitleFontLineHeight(): Float = DimensionResolver.resolve(DesignTokens.dimensions.toolbarSubtitleFontLineHeight)
    
    /**
     * The negative subtext has its own font size and leading getters, and the positive subtext has
     * another pair. The two variants share no value, so restyling one leaves the other unchanged.
     */
    @Composable
    fun getDatePickerCalendarDaySubtextNegativeFontLeading(): Float = DimensionResolver.resolve(DesignTokens.dimensions.datePickerCalendarDaySubtextNegativeFontLeading)
    
    @Composable
    fun getRadioButtonPriceFontSize(): Float = DimensionResolver.resolve(DesignTokens.dimensions.radioButtonPriceFontSize)
    
    /**
     * Shadow and elevation tokens, such as this one and getToolbarFloatingElevation, return the
     * same Float type as sizes and spacings. The type system therefore will not catch an elevation
     * passed where a width is expected.
     */
    @Composable
    fun getSheetShadow(): Float = DimensionResolver.resolve(DesignTokens.dimensions.sheetShadow)
    
    @Composable
    fun getBannerSpacingInnerHoriz(): Float = DimensionResolver.resolve(DesignTokens.dimensions.bannerSpacingInnerHoriz)
    
    @Composable
    fun getDatePickerCalendarDaySubtextPositiveFontSize(): Float = DimensionResolver.resolve(DesignTokens.dimensions.datePickerCalendarDaySubtextPositiveFontSize)
    
    @Composable
    fun getCarouselPagedDotsMoreIndicatorSizingWidth(): Float = DimensionResolver.resolve(DesignTokens.dimensions.carouselPagedDotsMoreIndicatorSizingWidth)
    
    @Composable
    fun getPaymentTypeLargeSizingHeight(): Float = DimensionResolver.resolve(DesignTokens.dimensions.paymentTypeLargeSizingHeight)
    
    @Composable
    fun getMapPinProductFocalSubLabelFontLineHeight(): Float = DimensionResolver.resolve(DesignTokens.dimensions.mapPinProductFocalSubLabelFontLineHeight)
    
    @Composable
    fun getStepperStepFontSize(): Float = DimensionResolver.resolve(DesignTokens.dimensions.stepperStepFontSize)
    
    @Composable
    fun getIconSpotlightSpacingInner(): Float = DimensionResolver.resolve(DesignTokens.dimensions.iconSpotlightSpacingInner)
    
    @Composable
    fun getEmptyStateMaxSizingWidth(): Float = DimensionResolver.resolve(DesignTokens.dimensions.emptyStateMaxSizingWidth)
    
    @Composable
    fun getBannerLinkSpacingOuterLeft(): Float = DimensionResolver.resolve(DesignTokens.dimensions.bannerLinkSpacingOuterLeft)
    
    @Composable
    fun getPaymentTypeLargeSizingWidth(): Float = DimensionResolver.resolve(DesignTokens.dimensions.paymentTypeLargeSizingWidth)
    
    @Composable
    fun getPaymentTypeLargeSpacingInnerHoriz(): Float = DimensionResolver.resolve(DesignTokens.dimensions.paymentTypeLargeSpacingInnerHoriz)
    
    @Composable
    fun getPaymentTypeLargeSpacingInnerVert(): Float = DimensionResolver.resolve(DesignTokens.dimensions.paymentTypeLargeSpacingInnerVert)
    
    @Composable
    fun getBannerLinkSpacingOuterTop(): Float = DimensionResolver.resolve(DesignTokens.dimensions.bannerLinkSpacingOuterTop)
    
    @Composable
    fun getMapPinProductFontLineHeight(): Float = DimensionResolver.resolve(DesignTokens.dimensions.mapPinProductFontLineHeight)
    
    @Composable
    fun getIconSpotlightSizing(): Float = DimensionResolver.resolve(DesignTokens.dimensions.iconSpotlightSizing)
    
    @Composable
    fun getCarouselPagedDotsSizingHeight(): Float = DimensionResolver.resolve(DesignTokens.dimensions.carouselPagedDotsSizingHeight)
    
    @Composable
    fun getCarouselPagedDotsSizingWidth(): Float = DimensionResolver.resolve(DesignTokens.dimensions.carouselPagedDotsSizingWidth)
    
    @Composable
    fun getSliderHandleRippleDefaultSizing(): Float = DimensionResolver.resolve(DesignTokens.dimensions.sliderHandleRippleDefaultSizing)
    
    @Composable
    fun getToolbarFloatingElevation(): Float = DimensionResolver.resolve(DesignTokens.dimensions.toolbarFloatingElevation)
    
    @Composable
    fun getMapPinProductFontSize(): Float = DimensionResolver.resolve(DesignTokens.dimensions.mapPinProductFontSize)
    
    @Composable
    fun getStepperStepCompletedBorderWidth(): Float = DimensionResolver.resolve(DesignTokens.dimensions.stepperStepCompletedBorderWidth)
    
    /**
     * The side sheet max width and min width come from separate getters, and nothing checks that
     * min stays below max. If the data held min 400 and max 320, both would be returned unchanged,
     * and any clamp in the caller would have to cope with that.
     */
    @Composable
    fun getSheetSideMaxSizingWidth(): Float = DimensionResolver.resolve(DesignTokens.dimensions.sheetSideMaxSizingWidth)
    
    /**
     * The slider handle default and focus sizes are two reads of two fields. The focused size is
     * not made by scaling the default, so any size relation between them exists only in the token
     * data.
     */
    @Composable
    fun getSliderHandleDefaultSizing(): Float = DimensionResolver.resolve(DesignTokens.dimensions.sliderHandleDefaultSizing)
    
    @Composable
    fun getSliderHandleFocusSizing(): Float = DimensionResolver.resolve(DesignTokens.dimensions.sliderHandleFocusSizing)
    
    @Composable
    fun getSliderHandleBorderWidth(): Float = DimensionResolver.resolve(DesignTokens.dimensions.sliderHandleBorderWidth)
    
    @Composable
    fun getSheetSideMinSizingWidth(): Float = DimensionResolver.resolve(DesignTokens.dimensions.sheetSideMinSizingWidth)
    
    @Composable
    fun getEmptyStateIconSizing(): Float = DimensionResolver.resolve(DesignTokens.dimensions.emptyStateIconSizing)
    
    @Composable
    fun getButtonMediumLabelFontSize(): Float = DimensionResolver.resolve(DesignTokens.dimensions.buttonMediumLabelFontSize)
    
    @Composable
    fun getButtonMediumSizingHeight(): Float = DimensionResolver.resolve(DesignTokens.dimensions.buttonMediumSizingHeight)
    
    @Composable
    fun getDatePickerCalendarDaySubtextPositiveFontLeading(): Float = DimensionResolver.resolve(DesignTokens.dimensions.datePickerCalendarDaySubtextPositiveFontLeading)
    
    @Composable
    fun getIconSpotlightIconSizing(): Float = DimensionResolver.resolve(DesignTokens.dimensions.iconSpotlightIconSizing)
    
    /**
     * The list1 getters cover font size, line height, icon spacing and alternate icon sizing for
     * one list style. Each calls resolve separately, so reading all four makes four resolve calls.
     */
    @Composable
    fun getList1FontLineHeight(): Float = DimensionResolver.resolve(DesignTokens.dimensions.list1FontLineHeight)
    
    @Composable
    fun getList1FontSize(): Float = DimensionResolver.resolve(DesignTokens.dimensions.list1FontSize)
    
    @Composable
    fun getList1IconSpacingBetween(): Float = DimensionResolver.resolve(DesignTokens.dimensions.list1IconSpacingBetween)
    
    @Composable
    fun getList1IconAlternateSizing(): Float = DimensionResolver.resolve(DesignTokens.dimensions.list1IconAlternateSizing)
    
    @Composable
    fun getEmptyStateIconSpacingOuterBottom(): Float = DimensionResolver.resolve(DesignTokens.dimensions.emptyStateIconSpacingOuterBottom)
    
    @Composable
    fun getButtonMediumSpacingInnerHoriz(): Float = DimensionResolver.resolve(DesignTokens.dimensions.buttonMediumSpacingInnerHoriz)
    
    @Composable
    fun getRadioButtonSizing(): Float = DimensionResolver.resolve(DesignTokens.dimensions.radioButtonSizing)
    
    @Composable
    fun getAvatarLargeIconSizing(): Float = DimensionResolver.resolve(DesignTokens.dimensions.avatarLargeIconSizing)
    
    /**
     * The empty state max width, icon sizing, icon bottom spacing and this illustration width are
     * independent reads. Nothing here keeps the illustration within the max width; that limit only
     * holds if the token data or the caller's layout enforces it.
     */
    @Composable
    fun getEmptyStateIllustrationWidth(): Float = DimensionResolver.resolve(DesignTokens.dimensions.emptyStateIllustrationWidth)
}
