/*
 * Exposes design-token dimensions to Compose UI code as plain Float values. Each getter hands one
 * resource id from DesignTokens.dimen to DimensionResolver.resolve and returns the result
 * unchanged. The object keeps no fields and no cache, so every call goes to the resolver again.
 * The getters do not depend on each other and can be called in any order, but all of them are
 * @Composable and so can only run inside a composition.
 */
package unnamed

import androidx.compose.runtime.Composable

// Composable getters that resolve design-token dimension resources, such as range indicator,
// slider, switch, typeahead and typography sizes.
object DimensionTokens {
  /**
   * The getter only forwards: it applies no scaling, rounding, clamping or default, so the Float
   * returned is exactly what the resolver gives for this id. Every other getter below follows the
   * same one-line pattern, and one that needs extra logic would have to break from it.
   */
  @Composable fun getRangeIndicatorContainerSpacingOuterHoriz(): Float =
      DimensionResolver.resolve(DesignTokens.dimen.range_indicator_container_spacing_outer_horiz)
  /**
   * The getter names the resource directly as DesignTokens.dimen.sizing_10x. If that entry is
   * renamed or removed, this line stops compiling rather than returning a wrong value at run time.
   */
  @Composable fun getSizing10x(): Float = DimensionResolver.resolve(DesignTokens.dimen.sizing_10x)
  /**
   * The return type is Float, not a unit-carrying type. Callers must know which unit the resolver
   * produces before they mix these values with Dp or pixel arithmetic.
   */
  @Composable fun getSliderTicksSizingHeight(): Float = DimensionResolver.resolve(DesignTokens.dimen.slider_ticks_sizing_height)
  @Composable fun getSwitchContainerBorderWidth(): Float = DimensionResolver.resolve(DesignTokens.dimen.switch_container_border_width)
  @Composable fun getTypeaheadDialogSpacingInnerTop(): Float = DimensionResolver.resolve(DesignTokens.dimen.typeahead_dialog_spacing_inner_top)
  @Composable fun getTypographyParagraphDefaultSpacingOuterTop(): Float = DimensionResolver.resolve(DesignTokens.dimen.typography_paragraph_default_spacing_outer_top)
  @Composable fun getAvatarSmallFontLineHeight(): Float = DimensionResolver.resolve(DesignTokens.dimen.avatar_small_font_line_height)
  @Composable fun getBreadcrumbSpacingBetween(): Float = DimensionResolver.resolve(DesignTokens.dimen.breadcrumb_spacing_between)
  @Composable fun getButtonPagingSizing(): Float = DimensionResolver.resolve(DesignTokens.dimen.button_paging_sizing)
  /**
   * State-specific tokens such as this checked-hover width are separate getters. Nothing here
   * picks a token by state, so the calling component must choose between this and its other
   * checkbox border getters.
   */
  @Composable fun getCheckboxCheckedHoverBorderWidth(): Float = DimensionResolver.resolve(DesignTokens.dimen.checkbox_checked_hover_border_width)
  @Composable fun getDatePickerToolbarCloseButtonTouchTargetSizingWidth(): Float = DimensionResolver.resolve(DesignTokens.dimen.date_picker_toolbar_close_button_touch_target_sizing_width)
  @Composable fun getErrorSummaryHeadingFontLineHeight(): Float = DimensionResolver.resolve(DesignTokens.dimen.error_summary_heading_font_line_height)
  @Composable fun getGalleryCarouselPagingDotsCornerRadius(): Float = DimensionResolver.resolve(DesignTokens.dimen.gallery_carousel_paging_dots_corner_radius)
  @Composable fun getInputErrorBorderWidth(): Float = DimensionResolver.resolve(DesignTokens.dimen.input_error_border_width)
  @Composable fun getList2IconSpacingBetween(): Float = DimensionResolver.resolve(DesignTokens.dimen.list2_icon_spacing_between)
  @Composable fun getMapPinProductSpacingInnerHoriz(): Float = DimensionResolver.resolve(DesignTokens.dimen.map_pin_product_spacing_inner_horiz)
  @Composable fun getPillIconActionTrailingSpacingBetween(): Float = DimensionResolver.resolve(DesignTokens.dimen.pill_icon_action_trailing_spacing_between)
  @Composable fun getRangeIndicatorFootnoteSpacingInnerTop(): Float = DimensionResolver.resolve(DesignTokens.dimen.range_indicator_footnote_spacing_inner_top)
  /**
   * The getters are not sorted by number: sizing_112x comes before sizing_11x and sizing_120x.
   * Their order in the object has no effect on behaviour, so new getters can go anywhere.
   */
  @Composable fun getSizing112x(): Float = DimensionResolver.resolve(DesignTokens.dimen.sizing_112x)
  @Composable fun getSliderTicksSizingWidth(): Float = DimensionResolver.resolve(DesignTokens.dimen.slider_ticks_sizing_width)
  @Composable fun getSwitchContainerSizingHeight(): Float = DimensionResolver.resolve(DesignTokens.dimen.switch_container_sizing_height)
  @Composable fun getTypeaheadEmptyStateSpacingInnerTop(): Float = DimensionResolver.resolve(DesignTokens.dimen.typeahead_empty_state_spacing_inner_top)
  @Composable fun getTypographyParagraphFirstChildSpacingOuterTop(): Float = DimensionResolver.resolve(DesignTokens.dimen.typography_paragraph_first_child_spacing_outer_top)
  @Composable fun getAvatarSmallFontSize(): Float = DimensionResolver.resolve(DesignTokens.dimen.avatar_small_font_size)
  /**
   * Breakpoint minimums and maximums come back as Floats like every other token. Any code
   * comparing a window or container width against them must use the same unit the resolver
   * returns, or the comparisons will be off.
   */
  @Composable fun getBreakpointExtraExtraLargeMin(): Float = DimensionResolver.resolve(DesignTokens.dimen.breakpoint_extra_extra_large_min)
  @Composable fun getButtonPagingTouchTargetSizing(): Float = DimensionResolver.resolve(DesignTokens.dimen.button_paging_touch_target_sizing)
  @Composable fun getCheckboxCornerRadius(): Float = DimensionResolver.resolve(DesignTokens.dimen.checkbox_corner_radius)
  /**
   * Leading and line height are separate tokens. This object never derives one from the other, so
   * each must be read through its own getter.
   */
  @Composable fun getDatePickerToolbarFontLeading(): Float = DimensionResolver.resolve(DesignTokens.dimen.date_picker_toolbar_font_leading)
  @Composable fun getErrorSummaryHeadingFontSize(): Float = DimensionResolver.resolve(DesignTokens.dimen.error_summary_heading_font_size)
  @Composable fun getGalleryCarouselPhotoTriggerFontSize(): Float = DimensionResolver.resolve(DesignTokens.dimen.gallery_carousel_photo_trigger_font_size)
  @Composable fun getInputErrorMsgFontLineHeight(): Float = DimensionResolver.resolve(DesignTokens.dimen.input_error_msg_font_line_height)
  @Composable fun getList2IconStandardSizing(): Float = DimensionResolver.resolve(DesignTokens.dimen.list2_icon_standard_sizing)
  @Composable fun getMapPinSavedIconSizing(): Float = DimensionResolver.resolve(DesignTokens.dimen.map_pin_saved_icon_sizing)
  @Composable fun getPillIconLeadingSpacingBetween(): Float = DimensionResolver.resolve(DesignTokens.dimen.pill_icon_leading_spacing_between)
  @Composable fun getRangeIndicatorLegendBoxSizing(): Float = DimensionResolver.resolve(DesignTokens.dimen.range_indicator_legend_box_sizing)
  /**
   * Resolution happens on each call during composition. A caller that needs the value in a
   * non-composable lambda, such as a draw or click callback, should read it here first and capture
   * the Float.
   */
  @Composable fun getSizing11x(): Float = DimensionResolver.resolve(DesignTokens.dimen.sizing_11x)
  @Composable fun getSliderTouchTargetSizing(): Float = DimensionResolver.resolve(DesignTokens.dimen.slider_touch_target_sizing)
  @Composable fun getSwitchContainerSizingWidth(): Float = DimensionResolver.resolve(DesignTokens.dimen.switch_container_sizing_width)
  @Composable fun getTypeaheadInputFontLeading(): Float = DimensionResolver.resolve(DesignTokens.dimen.typeahead_input_font_leading)
  /**
   * The getter and resource names are used exactly as declared in DesignTokens.dimen. Changing the
   * spelling on one side alone breaks the reference.
   */
  @Composable fun getTypographySubheadingDefautSpacingOuterTop(): Float = DimensionResolver.resolve(DesignTokens.dimen.typography_subheading_defaut_spacing_outer_top)
  @Composable fun getAvatarSmallIconSizing(): Float = DimensionResolver.resolve(DesignTokens.dimen.avatar_small_icon_sizing)
  @Composable fun getBreakpointExtraLargeMax(): Float = DimensionResolver.resolve(DesignTokens.dimen.breakpoint_extra_large_max)
  @Composable fun getButtonSecondaryBorderWidth(): Float = DimensionResolver.resolve(DesignTokens.dimen.button_secondary_border_width)
  @Composable fun getCheckboxDescriptionFontLeading(): Float = DimensionResolver.resolve(DesignTokens.dimen.checkbox_description_font_leading)
  @Composable fun getDatePickerToolbarFontSize(): Float = DimensionResolver.resolve(DesignTokens.dimen.date_picker_toolbar_font_size)
  @Composable fun getErrorSummaryLinkFontLineHeight(): Float = DimensionResolver.resolve(DesignTokens.dimen.error_summary_link_font_line_height)
  /**
   * A max-width token like this is only a number from the resolver. Applying it as a limit, for
   * example through a width modifier, is left to the caller.
   */
  @Composable fun getGlobalNavigationFooterMaxSizingWidth(): Float = DimensionResolver.resolve(DesignTokens.dimen.global_navigation_footer_max_sizing_width)
  @Composable fun getInputErrorMsgFontSize(): Float = DimensionResolver.resolve(DesignTokens.dimen.input_error_msg_font_size)
  @Composable fun getList2IndentContainerSizingWidth(): Float = DimensionResolver.resolve(DesignTokens.dimen.list2_indent_container_sizing_width)
  @Composable fun getMapPinTailSizingHeight(): Float = DimensionResolver.resolve(DesignTokens.dimen.map_pin_tail_sizing_height)
  @Composable fun getPillIconSizing(): Float = DimensionResolver.resolve(DesignTokens.dimen.pill_icon_sizing)
  @Composable fun getRangeIndicatorLegendBoxSpacingOuterRight(): Float = DimensionResolver.resolve(DesignTokens.dimen.range_indicator_legend_box_spacing_outer_right)
  @Composable fun getSizing120x(): Float = DimensionResolver.resolve(DesignTokens.dimen.sizing_120x)
  @Composable fun getSliderTrackCornerRadius(): Float = DimensionResolver.resolve(DesignTokens.dimen.slider_track_corner_radius)
  @Composable fun getSwitchContainerSpacingInner(): Float = DimensionResolver.resolve(DesignTokens.dimen.switch_container_spacing_inner)
  @Composable fun getTypeaheadInputFontSize(): Float = DimensionResolver.resolve(DesignTokens.dimen.typeahead_input_font_size)
  @Composable fun getTypographySubheadingFontLineHeight(): Float = DimensionResolver.resolve(DesignTokens.dimen.typography_subheading_font_line_height)
  @Composable fun getAvatarSmallSizing(): Float = DimensionResolver.resolve(DesignTokens.dimen.avatar_small_sizing)
  @Composable fun getBreakpointExtraLargeMin(): Float = DimensionResolver.resolve(DesignTokens.dimen.breakpoint_extra_large_min)
  @Composable fun getButtonSmallContentSpacingBetween(): Float = DimensionResolver.resolve(DesignTokens.dimen.button_small_content_spacing_between)
  @Composable fun getCheckboxDescriptionFontSize(): Float = DimensionResolver.resolve(DesignTokens.dimen.checkbox_description_font_size)
  @Composable fun getDatePickerToolbarSpacingInnerBottom(): Float = DimensionResolver.resolve(DesignTokens.dimen.date_picker_toolbar_spacing_inner_bottom)
  @Composable fun getErrorSummaryLinkFontSize(): Float = DimensionResolver.resolve(DesignTokens.dimen.error_summary_link_font_size)
  /**
   * This is a height token only. No matching width getter for the logo appears in this object, so
   * any aspect handling happens elsewhere.
   */
  @Composable fun getGlobalNavigationHeaderBrandLogoDefaultSizingHeight(): Float = DimensionResolver.resolve(DesignTokens.dimen.global_navigation_header_brand_logo_default_sizing_height)
  @Composable fun getInputFloatedLabelFontLineHeight(): Float = DimensionResolver.resolve(DesignTokens.dimen.input_floated_label_font_line_height)
  @Composable fun getList3FontLineHeight(): Float = DimensionResolver.resolve(DesignTokens.dimen.list3_font_line_height)
  @Composable fun getMapPinTailSizingWidth(): Float = DimensionResolver.resolve(DesignTokens.dimen.map_pin_tail_sizing_width)
  @Composable fun getPillLabelFontLineHeight(): Float = DimensionResolver.resolve(DesignTokens.dimen.pill_label_font_line_height)
  @Composable fun getRangeIndicatorLegendContainerSpacingInnerBottom(): Float = DimensionResolver.resolve(DesignTokens.dimen.range_indicator_legend_container_spacing_inner_bottom)
  @Composable fun getSizing12x(): Float = DimensionResolver.resolve(DesignTokens.dimen.sizing_12x)
  @Composable fun getSliderTrackSizingHeight(): Float = DimensionResolver.resolve(DesignTokens.dimen.slider_track_sizing_height)
  @Composable fun getSwitchDescriptionFontLineHeight(): Float = DimensionResolver.resolve(DesignTokens.dimen.switch_description_font_line_height)
  @Composable fun getTypeaheadInputSpacingInnerLeft(): Float = DimensionResolver.resolve(DesignTokens.dimen.typeahead_input_spacing_inner_left)
  @Composable fun getTypographySubheadingFontSize(): Float = DimensionResolver.resolve(DesignTokens.dimen.typography_subheading_font_size)
  /**
   * Corner-radius tokens are plain Floats too. Building a shape from them is up to the component
   * that reads them.
   */
  @Composable fun getBadgeCornerRadius(): Float = DimensionResolver.resolve(DesignTokens.dimen.badge_corner_radius)
  @Composable fun getBreakpointLargeMax(): Float = DimensionResolver.resolve(DesignTokens.dimen.breakpoint_large_max)
  @Composable fun getButtonSmallIconSizing(): Float = DimensionResolver.resolve(DesignTokens.dimen.button_small_icon_sizing)
  /**
   * This is the last getter in the object. The same forwarding pattern holds for every member, so
   * adding a token means adding one more line in this form.
   */
  @Composable fun getCheckboxDescriptionSpacingOuterTop(): Float = DimensionResolver.resolve(DesignTokens.dimen.checkbox_description_spacing_outer_top)
}
