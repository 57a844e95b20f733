/*
 * Exposes dimension values as read-only extension properties on DimensionTokens. Each property has
 * a Composable getter that passes a single R.dimen id to DimensionResolver.resolve and returns the
 * resulting Float as is. No property has a backing field, so every read calls the resolver again
 * rather than reusing an earlier value. The properties share no state and need no call order, but
 * because the getters are Composable they can only be read inside a Composable function.
 */
package unnamed

import androidx.compose.runtime.Composable

// Composable dimension properties of DimensionTokens, each read from a dimension resource.
val DimensionTokens.globalNavigationHeaderBrandLogoSmallSizingHeight: Float
    /**
     * The resource a property reads is fixed only by the id on its getter line. Renaming the
     * property leaves it reading the same id, and removing the resource breaks the build, because
     * R.dimen fields are generated from the project's resources.
     */
    @Composable get() = DimensionResolver.resolve(R.dimen.global_navigation_header_brand_logo_small_sizing_height)

val DimensionTokens.globalNavigationHeaderDefaultSizingHeight: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.global_navigation_header_default_sizing_height)

val DimensionTokens.globalNavigationHeaderMaxSizingWidth: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.global_navigation_header_max_sizing_width)

/**
 * Corner radii are resolved the same way as lengths. Nothing here turns them into a shape, so the
 * caller decides how the Float is applied.
 */
val DimensionTokens.globalNavigationHeaderNavButtonCornerRadius: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.global_navigation_header_nav_button_corner_radius)

val DimensionTokens.globalNavigationHeaderNavButtonLargeSpacingInnerHoriz: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.global_navigation_header_nav_button_large_spacing_inner_horiz)

val DimensionTokens.inputFloatedLabelOffsetTop: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.input_floated_label_offset_top)

/**
 * Font sizes come back as the same plain Float as widths and heights. Nothing here marks them as a
 * text unit, so any conversion to sp is left to the code that reads them.
 */
val DimensionTokens.inputFloatedLabelFontSize: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.input_floated_label_font_size)

val DimensionTokens.inputFloatedLabelSizingHeight: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.input_floated_label_sizing_height)

val DimensionTokens.inputFocusBorderWidth: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.input_focus_border_width)

val DimensionTokens.inputIconLeadingOffsetTrailing: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.input_icon_leading_offset_trailing)

/**
 * Each map pin state has its own resource for its border width. Nothing here falls back from a
 * selected or hover width to the default one, so every state needs its own resource entry.
 */
val DimensionTokens.mapPinUnavailableDefaultBorderWidth: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.map_pin_unavailable_default_border_width)

val DimensionTokens.mapPinUnavailableHoverActiveBorderWidth: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.map_pin_unavailable_hover_active_border_width)

val DimensionTokens.mapPinUnavailableSelectedDefaultBorderWidth: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.map_pin_unavailable_selected_default_border_width)

val DimensionTokens.mapPinUnavailableSelectedHoverBorderWidth: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.map_pin_unavailable_selected_hover_border_width)

val DimensionTokens.mapPinUnavailableSizing: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.map_pin_unavailable_sizing)

/**
 * The list3 font size, icon sizes, icon gap and indent width are independent reads. No getter
 * derives one from another, so changing one resource leaves the rest of the list layout unchanged.
 */
val DimensionTokens.list3FontSize: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.list3_font_size)

val DimensionTokens.list3IconAlternateSizing: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.list3_icon_alternate_sizing)

val DimensionTokens.list3IconSpacingBetween: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.list3_icon_spacing_between)

val DimensionTokens.list3IconStandardSizing: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.list3_icon_standard_sizing)

val DimensionTokens.list3IndentContainerSizingWidth: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.list3_indent_container_sizing_width)

val DimensionTokens.pillSizingHeight: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.pill_sizing_height)

val DimensionTokens.pillLabelFontSize: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.pill_label_font_size)

val DimensionTokens.pillLabelMaxSizingWidth: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.pill_label_max_sizing_width)

val DimensionTokens.pillSelectedBorderWidth: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.pill_selected_border_width)

val DimensionTokens.pillSpacingInnerHoriz: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.pill_spacing_inner_horiz)

val DimensionTokens.rangeIndicatorLegendSpacingOuterBottom: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.range_indicator_legend_spacing_outer_bottom)

val DimensionTokens.rangeIndicatorPinArrowSizingHeight: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.range_indicator_pin_arrow_sizing_height)

val DimensionTokens.rangeIndicatorPinBorderWidth: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.range_indicator_pin_border_width)

val DimensionTokens.rangeIndicatorPinCornerRadius: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.range_indicator_pin_corner_radius)

val DimensionTokens.rangeIndicatorPinOffsetBottom: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.range_indicator_pin_offset_bottom)

/**
 * The sizing series carries a step in each name, but every value is read from its own resource
 * rather than computed from a base unit. Editing sizing_15x, for example, does not shift 13x, 14x,
 * 16x or 17x.
 */
val DimensionTokens.sizing13x: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.sizing_13x)

val DimensionTokens.sizing14x: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.sizing_14x)

val DimensionTokens.sizing15x: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.sizing_15x)

val DimensionTokens.sizing16x: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.sizing_16x)

val DimensionTokens.sizing17x: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.sizing_17x)

val DimensionTokens.sliderValueSpacingBetween: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.slider_value_spacing_between)

val DimensionTokens.sliderValueSpacingOuterBottom: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.slider_value_spacing_outer_bottom)

/**
 * spacing0x and spacing0xHalf are two separate lookups with no arithmetic between them. The half
 * value is not derived from the whole one here.
 */
val DimensionTokens.spacing0x: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.spacing_0x)

val DimensionTokens.spacing0xHalf: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.spacing_0x_half)

val DimensionTokens.spacing10x: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.spacing_10x)

val DimensionTokens.switchDescriptionFontSize: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.switch_description_font_size)

val DimensionTokens.switchDescriptionSpacingOuterTop: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.switch_description_spacing_outer_top)

/**
 * The focus border width of the switch handle is a separate token from the handle size and inner
 * spacing. Any fitting of one inside the other happens in the code that combines them.
 */
val DimensionTokens.switchHandleFocusBorderWidth: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.switch_handle_focus_border_width)

val DimensionTokens.switchHandleSizing: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.switch_handle_sizing)

val DimensionTokens.switchHandleSpacingInner: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.switch_handle_spacing_inner)

/**
 * Left and right are fixed in these names. Nothing here swaps them for right-to-left layouts.
 */
val DimensionTokens.typeaheadInputSpacingInnerRight: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.typeahead_input_spacing_inner_right)

val DimensionTokens.typeaheadInputSpacingOuterLeft: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.typeahead_input_spacing_outer_left)

val DimensionTokens.typeaheadListItemButtonSizingHeight: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.typeahead_list_item_button_sizing_height)

val DimensionTokens.typeaheadListItemButtonSpacingOuterLeft: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.typeahead_list_item_button_spacing_outer_left)

/**
 * Leading is resolved separately from any font size. No ratio between line spacing and text size
 * is enforced in these getters.
 */
val DimensionTokens.typeaheadListItemFontLeading: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.typeahead_list_item_font_leading)

val DimensionTokens.viewLargeSpacingInnerHoriz: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.view_large_spacing_inner_horiz)

val DimensionTokens.viewSmallSpacingInnerHoriz: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.view_small_spacing_inner_horiz)

val DimensionTokens.badgeDotSizing: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.badge_dot_sizing)

val DimensionTokens.badgeLargeFontSize: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.badge_large_font_size)

val DimensionTokens.badgeLargeIconSizing: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.badge_large_icon_sizing)

val DimensionTokens.badgeLargeSizing: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.badge_large_sizing)

/**
 * The four breakpoint bounds are resolved independently. Nothing here checks that small max,
 * medium min, medium max and large min are in order, or that the ranges neither overlap nor leave
 * a gap. These getters only return the bounds, and comparing them with a width is up to the
 * reader.
 */
val DimensionTokens.breakpointLargeMin: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.breakpoint_large_min)

val DimensionTokens.breakpointMediumMax: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.breakpoint_medium_max)

val DimensionTokens.breakpointMediumMin: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.breakpoint_medium_min)

val DimensionTokens.breakpointSmallMax: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.breakpoint_small_max)

/**
 * Line height and font size for the small button label come from two resources. Keeping the line
 * height at least as large as the font size depends on the resource values, not on this code.
 */
val DimensionTokens.buttonSmallLabelFontLineHeight: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.button_small_label_font_line_height)

val DimensionTokens.buttonSmallLabelFontSize: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.button_small_label_font_size)

val DimensionTokens.buttonSmallSizingHeight: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.button_small_sizing_height)

val DimensionTokens.buttonSmallSpacingInnerHoriz: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.button_small_spacing_inner_horiz)

/**
 * The checkbox error and label text each get their own leading. Nothing here ties them together.
 */
val DimensionTokens.checkboxErrorFontLeading: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.checkbox_error_font_leading)

val DimensionTokens.checkboxErrorFontSize: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.checkbox_error_font_size)

val DimensionTokens.checkboxErrorSpacingOuterTop: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.checkbox_error_spacing_outer_top)

val DimensionTokens.checkboxLabelFontLeading: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.checkbox_label_font_leading)

/**
 * Border width and corner radius for the date range are separate resources. Nothing here checks
 * that the radius suits the border.
 */
val DimensionTokens.dateRangeBorderWidth: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.date_range_border_width)

val DimensionTokens.dateRangeCornerRadius: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.date_range_corner_radius)

val DimensionTokens.dateRangeDateFontLeading: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.date_range_date_font_leading)

val DimensionTokens.dateRangeDateFontSize: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.date_range_date_font_size)

val DimensionTokens.datePickerToolbarSpacingInnerHoriz: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.date_picker_toolbar_spacing_inner_horiz)

/**
 * The error summary's inner horizontal and vertical spacing, and its link's top spacing, are three
 * independent reads. A layout that needs symmetric padding must read both inner values.
 */
val DimensionTokens.errorSummaryLinkSpacingOuterTop: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.error_summary_link_spacing_outer_top)

val DimensionTokens.errorSummarySpacingInnerHoriz: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.error_summary_spacing_inner_horiz)

val DimensionTokens.errorSummarySpacingInnerVert: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.error_summary_spacing_inner_vert)

val DimensionTokens.expandoCardBorderedBorderWidth: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.expando_card_bordered_border_width)

/**
 * Like every other property here, this reads one resource and returns its Float. The word at the
 * end of the name plays no part in any computation.
 */
val DimensionTokens.expandoCardCornerRadiusFour: Float
    @Composable get() = DimensionResolver.resolve(R.dimen.expando_card_corner_radius_four)
