/*
 * Each getter maps one token name to one generated R.dimen id and returns, as a Float, whatever
 * DimensionResolver.resolve yields for that id, so the object holds no fields and does no
 * arithmetic. Control passes from a composable caller into the resolver and back with nothing
 * cached, so every call reads the resource through resolve again. No call order or shared state is
 * involved, and the declaration order, which cycles through components, affects no result.
 * Changing a token's value means editing its dimen resource rather than this code.
 */
package unnamed

import androidx.compose.runtime.Composable

// Composable getters that resolve stepper, toolbar, typography, avatar, banner,
// button, card and other dimension tokens from their dimen resources through
// DimensionResolver.
object DimensionTokens {

    @Composable
    fun getStepperMobileSizingMargin(): Float = DimensionResolver.resolve(R.dimen.stepper_mobile_sizing_margin)

    /**
     * The resource name follows the getter name in snake case: getToolbarActionLabelFontSize reads
     * toolbar_action_label_font_size. Renaming either side means renaming the other, or the
     * R.dimen reference stops compiling.
     */
    @Composable
    fun getToolbarActionLabelFontSize(): Float = DimensionResolver.resolve(R.dimen.toolbar_action_label_font_size)

    /**
     * Here the digit joins the preceding word with no underscore, so Heading5 becomes heading5.
     * The numbered font scale getters further down are different, so the snake-case rule is not
     * uniform and each id must be checked as written.
     */
    @Composable
    fun getTypographyHeading5FontSize(): Float = DimensionResolver.resolve(R.dimen.typography_heading5_font_size)

    /**
     * getAvatarExtraLargeFontSize, getAvatarExtraLargeIconSizing and getAvatarExtraLargeSizing
     * read three separate resources. Nothing here ties them together, so changing one leaves the
     * others as they were.
     */
    @Composable
    fun getAvatarExtraLargeFontSize(): Float = DimensionResolver.resolve(R.dimen.avatar_extra_large_font_size)

    @Composable
    fun getBannerHeadingFontLeading(): Float = DimensionResolver.resolve(R.dimen.banner_heading_font_leading)

    @Composable
    fun getButtonLargeSizingHeight(): Float = DimensionResolver.resolve(R.dimen.button_large_sizing_height)

    @Composable
    fun getCardSelectedBorderWidth(): Float = DimensionResolver.resolve(R.dimen.card_selected_border_width)

    @Composable
    fun getDatePickerCalendarDayOfWeekFontSize(): Float = DimensionResolver.resolve(R.dimen.date_picker_calendar_day_of_week_font_size)

    @Composable
    fun getEmailHeroImageCornerRadius(): Float = DimensionResolver.resolve(R.dimen.email_hero_image_corner_radius)

    /**
     * The 800 is only part of the id font_line_height_800, with an underscore before it. The
     * getter never uses it as a number, so it is not scaled or compared with 90 or 900.
     */
    @Composable
    fun getFontLineHeight800(): Float = DimensionResolver.resolve(R.dimen.font_line_height_800)

    /**
     * Single-letter size steps such as L, M and S in the icon getters stay as one lowercase word
     * in the id, giving icon_l_sizing here.
     */
    @Composable
    fun getIconLSizing(): Float = DimensionResolver.resolve(R.dimen.icon_l_sizing)

    @Composable
    fun getLinkMediumIconSizing(): Float = DimensionResolver.resolve(R.dimen.link_medium_icon_sizing)

    @Composable
    fun getMapPinPlaceSizing(): Float = DimensionResolver.resolve(R.dimen.map_pin_place_sizing)

    @Composable
    fun getPaginationFontSize(): Float = DimensionResolver.resolve(R.dimen.pagination_font_size)

    @Composable
    fun getRadioButtonErrorSpacingOuterTop(): Float = DimensionResolver.resolve(R.dimen.radio_button_error_spacing_outer_top)

    @Composable
    fun getSeatMapButtonToggleSizingWidth(): Float = DimensionResolver.resolve(R.dimen.seat_map_button_toggle_sizing_width)

    @Composable
    fun getSkeletonLineSecondarySizingWidth(): Float = DimensionResolver.resolve(R.dimen.skeleton_line_secondary_sizing_width)

    /**
     * Heights and widths of the same part, such as this progress bar height and the stepper sizing
     * height, are separate resources and are never derived from each other in this object.
     */
    @Composable
    fun getStepperProgressBarSizingHeight(): Float = DimensionResolver.resolve(R.dimen.stepper_progress_bar_sizing_height)

    @Composable
    fun getToolbarActionSizingHeight(): Float = DimensionResolver.resolve(R.dimen.toolbar_action_sizing_height)

    @Composable
    fun getTypographyHeading6FontLineHeight(): Float = DimensionResolver.resolve(R.dimen.typography_heading6_font_line_height)

    @Composable
    fun getAvatarExtraLargeIconSizing(): Float = DimensionResolver.resolve(R.dimen.avatar_extra_large_icon_sizing)

    @Composable
    fun getBannerHeadingFontSize(): Float = DimensionResolver.resolve(R.dimen.banner_heading_font_size)

    @Composable
    fun getButtonLargeSpacingInnerHoriz(): Float = DimensionResolver.resolve(R.dimen.button_large_spacing_inner_horiz)

    @Composable
    fun getCardSpacingInner(): Float = DimensionResolver.resolve(R.dimen.card_spacing_inner)

    @Composable
    fun getDatePickerCalendarDayOfWeekSizingHeight(): Float = DimensionResolver.resolve(R.dimen.date_picker_calendar_day_of_week_sizing_height)

    @Composable
    fun getEmptyStateBodyFontLeading(): Float = DimensionResolver.resolve(R.dimen.empty_state_body_font_leading)

    @Composable
    fun getFontLineHeight90(): Float = DimensionResolver.resolve(R.dimen.font_line_height_90)

    @Composable
    fun getIconMSizing(): Float = DimensionResolver.resolve(R.dimen.icon_m_sizing)

    @Composable
    fun getLinkSmallContentSpacingBetween(): Float = DimensionResolver.resolve(R.dimen.link_small_content_spacing_between)

    @Composable
    fun getMapPinProductDefaultBorderWidth(): Float = DimensionResolver.resolve(R.dimen.map_pin_product_default_border_width)

    /**
     * The value is returned unchanged. Nothing checks that getPaginationInnerSpacingHorz and
     * getPaginationInnerSpacingVert agree, so the two can differ freely.
     */
    @Composable
    fun getPaginationInnerSpacingHorz(): Float = DimensionResolver.resolve(R.dimen.pagination_inner_spacing_horz)

    @Composable
    fun getRadioButtonLabelFontLineHeight(): Float = DimensionResolver.resolve(R.dimen.radio_button_label_font_line_height)

    @Composable
    fun getSheetContentSpacingOuter(): Float = DimensionResolver.resolve(R.dimen.sheet_content_spacing_outer)

    @Composable
    fun getSkeletonLineSizingHeight(): Float = DimensionResolver.resolve(R.dimen.skeleton_line_sizing_height)

    @Composable
    fun getStepperProgressBarSizingPosition(): Float = DimensionResolver.resolve(R.dimen.stepper_progress_bar_sizing_position)

    @Composable
    fun getToolbarActionSpacingInnerHoriz(): Float = DimensionResolver.resolve(R.dimen.toolbar_action_spacing_inner_horiz)

    @Composable
    fun getTypographyHeading6FontSize(): Float = DimensionResolver.resolve(R.dimen.typography_heading6_font_size)

    @Composable
    fun getAvatarExtraLargeSizing(): Float = DimensionResolver.resolve(R.dimen.avatar_extra_large_sizing)

    @Composable
    fun getBannerIconSizing(): Float = DimensionResolver.resolve(R.dimen.banner_icon_sizing)

    @Composable
    fun getButtonLargeSpacingInnerVert(): Float = DimensionResolver.resolve(R.dimen.button_large_spacing_inner_vert)

    /**
     * The active dot height and width come from two ids that are read independently, so a caller
     * that needs both must call both getters.
     */
    @Composable
    fun getCarouselPagedDotsActiveSizingHeight(): Float = DimensionResolver.resolve(R.dimen.carousel_paged_dots_active_sizing_height)

    @Composable
    fun getDatePickerCalendarDayOfWeekSpacingOuterBottom(): Float = DimensionResolver.resolve(R.dimen.date_picker_calendar_day_of_week_spacing_outer_bottom)

    @Composable
    fun getEmptyStateBodyFontSize(): Float = DimensionResolver.resolve(R.dimen.empty_state_body_font_size)

    @Composable
    fun getFontLineHeight900(): Float = DimensionResolver.resolve(R.dimen.font_line_height_900)

    @Composable
    fun getIconSSizing(): Float = DimensionResolver.resolve(R.dimen.icon_s_sizing)

    @Composable
    fun getLinkSmallFontLineHeight(): Float = DimensionResolver.resolve(R.dimen.link_small_font_line_height)

    @Composable
    fun getMapPinProductFocalLabelFontLineHeight(): Float = DimensionResolver.resolve(R.dimen.map_pin_product_focal_label_font_line_height)

    @Composable
    fun getPaginationInnerSpacingVert(): Float = DimensionResolver.resolve(R.dimen.pagination_inner_spacing_vert)

    @Composable
    fun getRadioButtonLabelFontSize(): Float = DimensionResolver.resolve(R.dimen.radio_button_label_font_size)

    /**
     * No clamping is applied here. The maximum is returned exactly as resolved, and fitting it to
     * the available space is up to whoever uses the value.
     */
    @Composable
    fun getSheetMaxSizingHeight(): Float = DimensionResolver.resolve(R.dimen.sheet_max_sizing_height)

    /**
     * The leading and trailing shimmer offsets are returned as stored. This object does no sign
     * flip or mirroring for layout direction.
     */
    @Composable
    fun getSkeletonShimmerOffsetLeading(): Float = DimensionResolver.resolve(R.dimen.skeleton_shimmer_offset_leading)

    @Composable
    fun getStepperSizingHeight(): Float = DimensionResolver.resolve(R.dimen.stepper_sizing_height)

    @Composable
    fun getToolbarContentSpacingBetween(): Float = DimensionResolver.resolve(R.dimen.toolbar_content_spacing_between)

    @Composable
    fun getTypographyHeading7FontLineHeight(): Float = DimensionResolver.resolve(R.dimen.typography_heading7_font_line_height)

    @Composable
    fun getAvatarGroupLargeItemSizingWidth(): Float = DimensionResolver.resolve(R.dimen.avatar_group_large_item_sizing_width)

    @Composable
    fun getBannerIconSpacingInnerLeft(): Float = DimensionResolver.resolve(R.dimen.banner_icon_spacing_inner_left)

    @Composable
    fun getButtonMediumContentSpacingBetween(): Float = DimensionResolver.resolve(R.dimen.button_medium_content_spacing_between)

    @Composable
    fun getCarouselPagedDotsActiveSizingWidth(): Float = DimensionResolver.resolve(R.dimen.carousel_paged_dots_active_sizing_width)

    @Composable
    fun getDatePickerCalendarDaySubtextFontLeading(): Float = DimensionResolver.resolve(R.dimen.date_picker_calendar_day_subtext_font_leading)

    @Composable
    fun getEmptyStateBodySpacingOuterBottom(): Float = DimensionResolver.resolve(R.dimen.empty_state_body_spacing_outer_bottom)

    /**
     * As with the line heights, 100 only names the resource font_size_100 and is not a size
     * itself. The returned Float is whatever that resource resolves to.
     */
    @Composable
    fun getFontSize100(): Float = DimensionResolver.resolve(R.dimen.font_size_100)

    @Composable
    fun getIconSpotlightCornerRadius(): Float = DimensionResolver.resolve(R.dimen.icon_spotlight_corner_radius)

    @Composable
    fun getLinkSmallFontSize(): Float = DimensionResolver.resolve(R.dimen.link_small_font_size)

    @Composable
    fun getMapPinProductFocalLabelFontSize(): Float = DimensionResolver.resolve(R.dimen.map_pin_product_focal_label_font_size)

    @Composable
    fun getPaymentTypeBorderWidth(): Float = DimensionResolver.resolve(R.dimen.payment_type_border_width)

    @Composable
    fun getRadioButtonPriceFontLineHeight(): Float = DimensionResolver.resolve(R.dimen.radio_button_price_font_line_height)

    @Composable
    fun getSheetMaxSizingWidth(): Float = DimensionResolver.resolve(R.dimen.sheet_max_sizing_width)

    @Composable
    fun getSkeletonShimmerOffsetTrailing(): Float = DimensionResolver.resolve(R.dimen.skeleton_shimmer_offset_trailing)

    @Composable
    fun getStepperSizingMargin(): Float = DimensionResolver.resolve(R.dimen.stepper_sizing_margin)

    /**
     * Elevation goes through the same resolve call as sizes and font sizes, so this object treats
     * every token alike and attaches no unit to any of them.
     */
    @Composable
    fun getToolbarDefaultElevation(): Float = DimensionResolver.resolve(R.dimen.toolbar_default_elevation)

    @Composable
    fun getTypographyHeading7FontSize(): Float = DimensionResolver.resolve(R.dimen.typography_heading7_font_size)

    @Composable
    fun getAvatarGroupMediumItemSizingWidth(): Float = DimensionResolver.resolve(R.dimen.avatar_group_medium_item_sizing_width)

    @Composable
    fun getBannerIconSpacingInnerRight(): Float = DimensionResolver.resolve(R.dimen.banner_icon_spacing_inner_right)

    @Composable
    fun getButtonMediumIconSizing(): Float = DimensionResolver.resolve(R.dimen.button_medium_icon_sizing)

    @Composable
    fun getCarouselPagedDotsMoreIndicatorSizingHeight(): Float = DimensionResolver.resolve(R.dimen.carousel_paged_dots_more_indicator_sizing_height)

    @Composable
    fun getDatePickerCalendarDaySubtextFontSize(): Float = DimensionResolver.resolve(R.dimen.date_picker_calendar_day_subtext_font_size)

    @Composable
    fun getEmptyStateHeadingSpacingOuterBottom(): Float = DimensionResolver.resolve(R.dimen.empty_state_heading_spacing_outer_bottom)

    @Composable
    fun getFontSize200(): Float = DimensionResolver.resolve(R.dimen.font_size_200)
}
