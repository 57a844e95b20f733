/*
 * Supplies design-token dimensions to Compose code as plain Floats. Every getter takes a generated
 * R.dimen id and returns whatever the asDimension extension yields for it. The class has no fields
 * and no constructor arguments, and no getter calls another. So any instance gives the same
 * results, and the getters can be called in any order and as often as needed. Each is annotated
 * @Composable, so callers must already be inside a composable context.
 */
package unnamed

import androidx.compose.runtime.Composable

// Each accessor resolves a single design token dimen resource to a Float.
class DimensionTokens {
  /**
   * The id is a generated R.dimen field, so removing or renaming the
   * breadcrumb_crumb_font_line_height resource breaks the build here rather than failing at
   * runtime.
   */
  @Composable
  public fun getBreadcrumbCrumbFontLineHeight(): Float = R.dimen.breadcrumb_crumb_font_line_height.asDimension()

  @Composable
  public fun getButtonMediumSpacingInnerVert(): Float = R.dimen.button_medium_spacing_inner_vert.asDimension()

  @Composable
  public fun getCarouselPagedDotsTouchTargetSizingWidth(): Float = R.dimen.carousel_paged_dots_touch_target_sizing_width.asDimension()

  @Composable
  public fun getDatePickerCalendarMonthSpacingOuterVert(): Float = R.dimen.date_picker_calendar_month_spacing_outer_vert.asDimension()

  @Composable
  public fun getEmptyStateSpacingOuterVert(): Float = R.dimen.empty_state_spacing_outer_vert.asDimension()

  /**
   * Font sizes come back as the same bare Float as the spacing and sizing tokens. The caller
   * chooses the unit when turning the number into a Compose size.
   */
  @Composable
  public fun getFontSize700(): Float = R.dimen.font_size_700.asDimension()

  @Composable
  public fun getIconXsSizing(): Float = R.dimen.icon_xs_sizing.asDimension()

  @Composable
  public fun getList1IconStandardSizing(): Float = R.dimen.list1_icon_standard_sizing.asDimension()

  @Composable
  public fun getMapPinProductHoverActiveBorderWidth(): Float = R.dimen.map_pin_product_hover_active_border_width.asDimension()

  @Composable
  public fun getPaymentTypeSmallSizingHeight(): Float = R.dimen.payment_type_small_sizing_height.asDimension()

  /**
   * The default, focus and hover variants are separate resources with separate getters. This class
   * never chooses between them, so the caller must pick the getter that matches the current
   * interaction state.
   */
  @Composable
  public fun getRadioButtonUnselectedDefaultBorderWidth(): Float = R.dimen.radio_button_unselected_default_border_width.asDimension()

  /**
   * No clamping or fallback is applied here. A zero or negative resource value passes straight
   * through to the caller.
   */
  @Composable
  public fun getSizing0x(): Float = R.dimen.sizing_0x.asDimension()

  @Composable
  public fun getSliderHandleRippleFocusSizing(): Float = R.dimen.slider_handle_ripple_focus_sizing.asDimension()

  @Composable
  public fun getStepperStepTextFontSize(): Float = R.dimen.stepper_step_text_font_size.asDimension()

  @Composable
  public fun getToolbarSubtitleFontSize(): Float = R.dimen.toolbar_subtitle_font_size.asDimension()

  /**
   * Line height and font size for the same style are read from two independent resources. Nothing
   * here keeps them proportional, so editing one leaves the other as it was.
   */
  @Composable
  public fun getTypographyParagraph2FontLineHeight(): Float = R.dimen.typography_paragraph2_font_line_height.asDimension()

  @Composable
  public fun getAvatarMediumFontLineHeight(): Float = R.dimen.avatar_medium_font_line_height.asDimension()

  @Composable
  public fun getBreadcrumbCrumbFontSize(): Float = R.dimen.breadcrumb_crumb_font_size.asDimension()

  @Composable
  public fun getButtonPagingBorderWidth(): Float = R.dimen.button_paging_border_width.asDimension()

  @Composable
  public fun getCarouselPeekWidthSizing(): Float = R.dimen.carousel_peek_width_sizing.asDimension()

  /**
   * This reads its own resource, separate from the FontSize getter for the same month-year text,
   * even though both describe the same text.
   */
  @Composable
  public fun getDatePickerCalendarMonthYearFontLeading(): Float = R.dimen.date_picker_calendar_month_year_font_leading.asDimension()

  @Composable
  public fun getErrorSummaryCornerRadius(): Float = R.dimen.error_summary_corner_radius.asDimension()

  @Composable
  public fun getFontSize800(): Float = R.dimen.font_size_800.asDimension()

  @Composable
  public fun getImageCornerRadius(): Float = R.dimen.image_corner_radius.asDimension()

  @Composable
  public fun getList1IndentContainerSizingWidth(): Float = R.dimen.list1_indent_container_sizing_width.asDimension()

  @Composable
  public fun getMapPinProductSelectedDefaultBorderWidth(): Float = R.dimen.map_pin_product_selected_default_border_width.asDimension()

  @Composable
  public fun getPaymentTypeSmallSizingWidth(): Float = R.dimen.payment_type_small_sizing_width.asDimension()

  @Composable
  public fun getRadioButtonUnselectedFocusBorderWidth(): Float = R.dimen.radio_button_unselected_focus_border_width.asDimension()

  /**
   * The half and quarter getters read resources of their own and are not computed from sizing_0x.
   * Changing that resource does not change these two values.
   */
  @Composable
  public fun getSizing0xHalf(): Float = R.dimen.sizing_0x_half.asDimension()

  @Composable
  public fun getSliderInputSizingHeight(): Float = R.dimen.slider_input_sizing_height.asDimension()

  @Composable
  public fun getStepperStepTextPadding(): Float = R.dimen.stepper_step_text_padding.asDimension()

  @Composable
  public fun getToolbarTitleFontLineHeight(): Float = R.dimen.toolbar_title_font_line_height.asDimension()

  @Composable
  public fun getTypographyParagraph2FontSize(): Float = R.dimen.typography_paragraph2_font_size.asDimension()

  @Composable
  public fun getAvatarMediumFontSize(): Float = R.dimen.avatar_medium_font_size.asDimension()

  @Composable
  public fun getBreadcrumbMenuToggleIconSizing(): Float = R.dimen.breadcrumb_menu_toggle_icon_sizing.asDimension()

  @Composable
  public fun getButtonPagingCornerRadius(): Float = R.dimen.button_paging_corner_radius.asDimension()

  @Composable
  public fun getChatHeaderFontSize(): Float = R.dimen.chat_header_font_size.asDimension()

  @Composable
  public fun getDatePickerCalendarMonthYearFontSize(): Float = R.dimen.date_picker_calendar_month_year_font_size.asDimension()

  @Composable
  public fun getErrorSummaryDescriptionFontLineHeight(): Float = R.dimen.error_summary_description_font_line_height.asDimension()

  @Composable
  public fun getFontSize900(): Float = R.dimen.font_size_900.asDimension()

  @Composable
  public fun getInputBottomMessageSpacingOuterTop(): Float = R.dimen.input_bottom_message_spacing_outer_top.asDimension()

  @Composable
  public fun getList2FontLineHeight(): Float = R.dimen.list2_font_line_height.asDimension()

  /**
   * Selected, selected-hover-active and unselected variants each map to their own resource. Adding
   * a new state means adding both a resource and a matching getter.
   */
  @Composable
  public fun getMapPinProductSelectedHoverActiveBorderWidth(): Float = R.dimen.map_pin_product_selected_hover_active_border_width.asDimension()

  @Composable
  public fun getPaymentTypeSmallSpacingInnerHoriz(): Float = R.dimen.payment_type_small_spacing_inner_horiz.asDimension()

  @Composable
  public fun getRadioButtonUnselectedHoverBorderWidth(): Float = R.dimen.radio_button_unselected_hover_border_width.asDimension()

  @Composable
  public fun getSizing0xQuarter(): Float = R.dimen.sizing_0x_quarter.asDimension()

  @Composable
  public fun getSliderInputSpacingInnerHoriz(): Float = R.dimen.slider_input_spacing_inner_horiz.asDimension()

  @Composable
  public fun getStepperStepTextPosition(): Float = R.dimen.stepper_step_text_position.asDimension()

  @Composable
  public fun getToolbarTitleFontSize(): Float = R.dimen.toolbar_title_font_size.asDimension()

  @Composable
  public fun getTypographyParagraph3FontLineHeight(): Float = R.dimen.typography_paragraph3_font_line_height.asDimension()

  @Composable
  public fun getAvatarMediumIconSizing(): Float = R.dimen.avatar_medium_icon_sizing.asDimension()

  @Composable
  public fun getBreadcrumbSeparatorIconSizing(): Float = R.dimen.breadcrumb_separator_icon_sizing.asDimension()

  /**
   * Elevation is a bare Float, not a Dp. Callers passing it to Compose APIs that expect Dp must
   * wrap it themselves.
   */
  @Composable
  public fun getButtonPagingElevation(): Float = R.dimen.button_paging_elevation.asDimension()

  @Composable
  public fun getCheckboxCheckedDefaultBorderWidth(): Float = R.dimen.checkbox_checked_default_border_width.asDimension()

  @Composable
  public fun getDatePickerCalendarMonthYearSizingHeight(): Float = R.dimen.date_picker_calendar_month_year_sizing_height.asDimension()

  @Composable
  public fun getErrorSummaryDescriptionFontSize(): Float = R.dimen.error_summary_description_font_size.asDimension()

  /**
   * The offset is returned as stored. This class does no layout-direction mirroring, so any
   * right-to-left swap between this and the previous-button offset is the caller's job.
   */
  @Composable
  public fun getGalleryCarouselPagingButtonNextOffsetRight(): Float = R.dimen.gallery_carousel_paging_button_next_offset_right.asDimension()

  @Composable
  public fun getInputCornerRadius(): Float = R.dimen.input_corner_radius.asDimension()

  @Composable
  public fun getList2FontSize(): Float = R.dimen.list2_font_size.asDimension()

  @Composable
  public fun getMapPinProductSizing(): Float = R.dimen.map_pin_product_sizing.asDimension()

  @Composable
  public fun getPaymentTypeSmallSpacingInnerVert(): Float = R.dimen.payment_type_small_spacing_inner_vert.asDimension()

  /**
   * Corner radii are single Floats. Building a shape, and deciding which corners it applies to,
   * happens in the caller.
   */
  @Composable
  public fun getPillCornerRadius(): Float = R.dimen.pill_corner_radius.asDimension()

  /**
   * Only the number is returned. Nothing here compares a container's width against it, so
   * enforcing the maximum falls to the layout code.
   */
  @Composable
  public fun getRangeIndicatorContainerMaximumSizingWidth(): Float = R.dimen.range_indicator_container_maximum_sizing_width.asDimension()

  /**
   * Like the other sizing getters, this reads one named resource. Its value is not computed from
   * any other sizing token in this class.
   */
  @Composable
  public fun getSizing104x(): Float = R.dimen.sizing_104x.asDimension()

  @Composable
  public fun getSliderTicksCornerRadius(): Float = R.dimen.slider_ticks_corner_radius.asDimension()

  @Composable
  public fun getStrokeDefaultBorderWidth(): Float = R.dimen.stroke_default_border_width.asDimension()

  /**
   * Only the bottom inner spacing of the typeahead dialog is exposed here. The other sides have no
   * getter in this class.
   */
  @Composable
  public fun getTypeaheadDialogSpacingInnerBottom(): Float = R.dimen.typeahead_dialog_spacing_inner_bottom.asDimension()

  @Composable
  public fun getTypographyParagraph3FontSize(): Float = R.dimen.typography_paragraph3_font_size.asDimension()

  @Composable
  public fun getAvatarMediumSizing(): Float = R.dimen.avatar_medium_sizing.asDimension()

  @Composable
  public fun getBreadcrumbSizingHeight(): Float = R.dimen.breadcrumb_sizing_height.asDimension()

  @Composable
  public fun getButtonPagingIconSizing(): Float = R.dimen.button_paging_icon_sizing.asDimension()

  /**
   * The focus border width is a separate resource from the default one, so the two can differ
   * without any code change here.
   */
  @Composable
  public fun getCheckboxCheckedFocusBorderWidth(): Float = R.dimen.checkbox_checked_focus_border_width.asDimension()

  @Composable
  public fun getDatePickerCalendarMonthYearSpacingOuterBottom(): Float = R.dimen.date_picker_calendar_month_year_spacing_outer_bottom.asDimension()

  @Composable
  public fun getErrorSummaryDescriptionSpacingOuterTop(): Float = R.dimen.error_summary_description_spacing_outer_top.asDimension()

  @Composable
  public fun getGalleryCarouselPagingButtonPreviousOffsetLeft(): Float = R.dimen.gallery_carousel_paging_button_previous_offset_left.asDimension()

  /**
   * Input border and corner tokens are independent getters. A caller that draws the input outline
   * must fetch each one it needs.
   */
  @Composable
  public fun getInputDefaultBorderWidth(): Float = R.dimen.input_default_border_width.asDimension()

  @Composable
  public fun getList2IconAlternateSizing(): Float = R.dimen.list2_icon_alternate_sizing.asDimension()

  /**
   * The resource this reads is separate from map_pin_product_sizing read by
   * getMapPinProductSizing. Callers that need both height and overall sizing call both getters.
   */
  @Composable
  public fun getMapPinProductSizingHeight(): Float = R.dimen.map_pin_product_sizing_height.asDimension()
}
