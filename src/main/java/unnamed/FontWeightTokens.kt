/*
 * Exposes integer design tokens as read-only Compose properties on a singleton object. Each getter
 * passes one key from DesignTokens.integer to DimensionResolver.resolve and returns that Int as
 * is, so all lookup behaviour lives in those two types and nothing here adds logic. The object
 * declares no fields and keeps no state, which means the getters can be read in any order and as
 * often as needed. Because every getter is marked @Composable, these values can only be read from
 * composable code. Font weights and durations share one Int type and one resolver, and the only
 * thing that tells them apart is the key.
 */
package unnamed

import androidx.compose.runtime.Composable

/** Integer design tokens (font weights and durations), each read from an integer resource. */
object FontWeightTokens {
  /**
   * A getter-only property with no initializer gets no backing field in Kotlin, so every access
   * runs the getter again and calls DimensionResolver.resolve, and this object stores no result
   * between reads. Every member below has the same shape. A change to how tokens are looked up
   * therefore belongs in DimensionResolver, not in a hundred getters here.
   */
  public val dateRangeDateFontWeight: Int
    /**
     * The annotation is placed on the getter because that is how Compose accepts a composable
     * property. Reading this from a non-composable function, such as a click lambda or a
     * coroutine, is a compile error. To use the value there, read it during composition and pass
     * the Int along.
     */
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.date_range_date_font_weight)

  /**
   * The selected-cell weight resolves its own key, separate from dateRangeDateFontWeight. Nothing
   * here switches between the two based on selection; the caller chooses which property to read.
   */
  public val dateRangeGridDateCellSelectedFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.date_range_grid_date_cell_selected_font_weight)

  public val dateRangeGridLegendCellFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.date_range_grid_legend_cell_font_weight)

  /**
   * The positive-price weight is a separate key from dateRangePriceFontWeight and
   * dateRangePositivePriceFontWeight. Changing one of these resources leaves the others unchanged
   * unless the resource data itself links them.
   */
  public val dateRangeGridPriceCellPositiveFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.date_range_grid_price_cell_positive_font_weight)

  public val dateRangePositivePriceFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.date_range_positive_price_font_weight)

  public val dateRangePriceFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.date_range_price_font_weight)

  /**
   * The error-summary description, heading and link weights are three independent keys. If they
   * should match, that has to be set in the resource values, because no property here refers to
   * another.
   */
  public val errorSummaryDescriptionFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.error_summary_description_font_weight)

  public val errorSummaryHeadingFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.error_summary_heading_font_weight)

  public val errorSummaryLinkFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.error_summary_link_font_weight)

  /**
   * The peek content and peek trigger weights resolve different keys, so the trigger can be styled
   * apart from the content it reveals.
   */
  public val expandoPeekContentFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.expando_peek_content_font_weight)

  public val expandoPeekTriggerFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.expando_peek_trigger_font_weight)

  /**
   * The flex-cell tokens cover label, value, departure/arrival, price and selected price. The
   * selected-price weight is its own key, so showing a selected state means reading that property
   * instead of flexCellPriceValueFontWeight.
   */
  public val flexCellDateLabelFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.flex_cell_date_label_font_weight)

  public val flexCellDateValueFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.flex_cell_date_value_font_weight)

  public val flexCellDepartureArrivalFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.flex_cell_departure_arrival_font_weight)

  public val flexCellPriceValueFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.flex_cell_price_value_font_weight)

  public val flexCellSelectedPriceValueFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.flex_cell_selected_price_value_font_weight)

  /**
   * The numbered fontWeight properties form a general scale that sits beside the component tokens.
   * No component getter in this object reads them; each component resolves its own key. Editing
   * the resource behind one scale entry therefore changes a component token only if the resource
   * data links the two. The digits are part of the key name, and the code does not check them
   * against the resolved value.
   */
  public val fontWeight300: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.font_weight_300)

  /**
   * The result is a plain Int, not Compose's FontWeight. A caller that wraps it with
   * FontWeight(...) runs into that constructor's requirement that the weight lie between 1 and
   * 1000, so an out-of-range resource fails at the wrapping site rather than here.
   */
  public val fontWeight400: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.font_weight_400)

  public val fontWeight500: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.font_weight_500)

  public val fontWeight700: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.font_weight_700)

  public val galleryCarouselPhotoTriggerFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.gallery_carousel_photo_trigger_font_weight)

  public val globalNavigationHeaderNavContentFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.global_navigation_header_nav_content_font_weight)

  public val globalNavigationHeaderNavContentSecondaryTextFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.global_navigation_header_nav_content_secondary_text_font_weight)

  public val globalNavigationMenuListItemFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.global_navigation_menu_list_item_font_weight)

  public val globalNavigationMenuTriggerItemFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.global_navigation_menu_trigger_item_font_weight)

  public val groupedFieldLabelRequiredIndicatorFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.grouped_field_label_required_indicator_font_weight)

  public val inputErrorMsgFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.input_error_msg_font_weight)

  public val inputFloatedLabelFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.input_floated_label_font_weight)

  public val inputInstructionsFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.input_instructions_font_weight)

  public val inputLabelFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.input_label_font_weight)

  public val inputPlaceholderFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.input_placeholder_font_weight)

  public val inputRequiredIndicatorFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.input_required_indicator_font_weight)

  public val inputValueFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.input_value_font_weight)

  public val linkFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.link_font_weight)

  public val linkInlineFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.link_inline_font_weight)

  public val listFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.list_font_weight)

  /**
   * A duration placed among the font weights because the members follow alphabetical order. Since
   * it has the same Int type, the compiler will not catch a duration passed where a weight is
   * expected, or the reverse. The unit is set by the resource value and by whoever consumes it,
   * not by this getter.
   */
  public val loadingBarIndeterminateDuration: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.loading_bar_indeterminate_duration)

  public val loyaltyDisplayPointsFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.loyalty_display_points_font_weight)

  public val loyaltyDisplayPriceFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.loyalty_display_price_font_weight)

  public val mapControlsDataFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.map_controls_data_font_weight)

  public val mapPinLabelFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.map_pin_label_font_weight)

  public val mapPinPlaceFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.map_pin_place_font_weight)

  public val mapPinProductFocalLabelFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.map_pin_product_focal_label_font_weight)

  public val mapPinProductFocalSubLabelFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.map_pin_product_focal_sub_label_font_weight)

  public val mapPinProductFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.map_pin_product_font_weight)

  public val menuListItemFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.menu_list_item_font_weight)

  public val menuListTitleFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.menu_list_title_font_weight)

  public val menuTitleFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.menu_title_font_weight)

  /**
   * motionDuration1 through motionDuration9 are nine separate keys. The getters do not enforce
   * that a higher number resolves to a longer value; the order is whatever the resources contain.
   * If the value is passed to Compose's tween, it is read as milliseconds because that parameter
   * is durationMillis.
   */
  public val motionDuration1: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.motion_duration_1)

  public val motionDuration2: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.motion_duration_2)

  public val motionDuration3: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.motion_duration_3)

  public val motionDuration4: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.motion_duration_4)

  public val motionDuration5: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.motion_duration_5)

  public val motionDuration6: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.motion_duration_6)

  public val motionDuration7: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.motion_duration_7)

  public val motionDuration8: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.motion_duration_8)

  public val motionDuration9: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.motion_duration_9)

  /**
   * The pill label weight is a single key with no selected or disabled variant in this object.
   */
  public val pillLabelFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.pill_label_font_weight)

  /**
   * The price lockup has separate points, price, strike price and subtext weights. The
   * strike-through price can be weighted differently from the live price without code changes.
   */
  public val priceLockupPointsFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.price_lockup_points_font_weight)

  public val priceLockupPriceFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.price_lockup_price_font_weight)

  public val priceLockupStrikePriceFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.price_lockup_strike_price_font_weight)

  public val priceLockupSubtextFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.price_lockup_subtext_font_weight)

  /**
   * The progress bar label and value resolve separate keys, so the number shown can use a
   * different weight from its caption.
   */
  public val progressBarLabelFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.progress_bar_label_font_weight)

  public val progressBarValueFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.progress_bar_value_font_weight)

  /**
   * The radio-button tokens cover description, error, label and price, four independent keys.
   * Checkbox has a matching set further down, plus a required indicator, but no property links the
   * two sets.
   */
  public val radioButtonDescriptionFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.radio_button_description_font_weight)

  public val radioButtonErrorFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.radio_button_error_font_weight)

  public val radioButtonLabelFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.radio_button_label_font_weight)

  public val radioButtonPriceFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.radio_button_price_font_weight)

  /**
   * The bottom scrim has display title, title and subtitle weights. The display title is a
   * separate key from the regular title rather than a variant computed from it.
   */
  public val scrimBottomDisplayTitleFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.scrim_bottom_display_title_font_weight)

  public val scrimBottomSubtitleFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.scrim_bottom_subtitle_font_weight)

  public val scrimBottomTitleFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.scrim_bottom_title_font_weight)

  /**
   * Search playback label and title are independent keys.
   */
  public val searchPlaybackLabelFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.search_playback_label_font_weight)

  public val searchPlaybackTitleFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.search_playback_title_font_weight)

  /**
   * Another duration mixed in with the weights. Since it is re-resolved on each read, a composable
   * that builds an animation spec from it gets the current resource value on every recomposition
   * instead of a value captured once.
   */
  public val skeletonShimmerDuration: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.skeleton_shimmer_duration)

  /**
   * The slider ripple focus duration is an Int like the rest; any conversion to a time type is
   * left to the caller.
   */
  public val sliderHandleRippleFocusDuration: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.slider_handle_ripple_focus_duration)

  /**
   * Step input description and label weights are separate keys.
   */
  public val stepInputDescriptionFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.step_input_description_font_weight)

  public val stepInputLabelFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.step_input_label_font_weight)

  /**
   * From here on the members stop following a single alphabetical run. Two sequences, one starting
   * with avatar and badge and one with switch, tabs and toast, alternate member by member. Order
   * has no effect on behaviour. Before adding a token, search by name, because a second property
   * with the same name in this object will not compile.
   */
  public val avatarExtraLargeFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.avatar_extra_large_font_weight)

  public val headerSecondaryBannerFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.header_secondary_banner_font_weight)

  public val switchDescriptionFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.switch_description_font_weight)

  /**
   * The avatar sizes (extra large, large, medium, small) each resolve their own key. No size is
   * derived from another, so giving all sizes the same weight requires editing each resource.
   */
  public val avatarLargeFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.avatar_large_font_weight)

  public val switchLabelFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.switch_label_font_weight)

  public val avatarMediumFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.avatar_medium_font_weight)

  public val tabsItemLabelFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.tabs_item_label_font_weight)

  public val avatarSmallFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.avatar_small_font_weight)

  public val toastContentFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.toast_content_font_weight)

  /**
   * The badge tokens cover large, two notification variants, small and text. The digit in
   * badgeNotification1 and badgeNotification2 is carried from the key name unchanged.
   */
  public val badgeLargeFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.badge_large_font_weight)

  /**
   * Toolbar action label, subtitle and title are three keys. The title weight is separate from
   * typographyHeading weights even where the two might hold the same value.
   */
  public val toolbarActionLabelFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.toolbar_action_label_font_weight)

  public val badgeNotification1FontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.badge_notification1_font_weight)

  public val toolbarSubtitleFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.toolbar_subtitle_font_weight)

  public val badgeNotification2FontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.badge_notification2_font_weight)

  public val toolbarTitleFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.toolbar_title_font_weight)

  public val badgeSmallFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.badge_small_font_weight)

  /**
   * Typeahead has separate weights for the input, list items, list items with subtext, the list
   * title, the menu input and the menu input placeholder. The menu input and the plain input are
   * not tied together.
   */
  public val typeaheadInputFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.typeahead_input_font_weight)

  public val badgeTextFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.badge_text_font_weight)

  public val typeaheadListItemFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.typeahead_list_item_font_weight)

  public val bannerBodyFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.banner_body_font_weight)

  public val typeaheadListItemWithSubtextFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.typeahead_list_item_with_subtext_font_weight)

  public val bannerHeadingFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.banner_heading_font_weight)

  public val typeaheadListTitleFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.typeahead_list_title_font_weight)

  public val breadcrumbCrumbFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.breadcrumb_crumb_font_weight)

  public val typeaheadMenuInputFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.typeahead_menu_input_font_weight)

  /**
   * The button label weight is one key shared by all buttons that read it; this object has no
   * per-variant button tokens.
   */
  public val buttonLabelFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.button_label_font_weight)

  public val typeaheadMenuInputPlaceholderFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.typeahead_menu_input_placeholder_font_weight)

  public val cardFeaturedHeaderFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.card_featured_header_font_weight)

  /**
   * typographyHeading1 through typographyHeading8, together with paragraph and subheading, form
   * the text-style weights. They are interleaved here with checkbox and date-picker members, and
   * like the motion durations, their numbering is not checked against the values.
   */
  public val typographyHeading1FontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.typography_heading1_font_weight)

  public val checkboxDescriptionFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.checkbox_description_font_weight)

  public val typographyHeading2FontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.typography_heading2_font_weight)

  public val checkboxErrorFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.checkbox_error_font_weight)

  public val typographyHeading3FontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.typography_heading3_font_weight)

  public val checkboxLabelFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.checkbox_label_font_weight)

  public val typographyHeading4FontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.typography_heading4_font_weight)

  public val checkboxPriceFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.checkbox_price_font_weight)

  public val typographyHeading5FontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.typography_heading5_font_weight)

  /**
   * Checkbox and grouped-field required indicators use separate keys from
   * inputRequiredIndicatorFontWeight, so each control's marker can be weighted on its own.
   */
  public val checkboxRequiredIndicatorFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.checkbox_required_indicator_font_weight)

  public val typographyHeading6FontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.typography_heading6_font_weight)

  /**
   * The date-picker calendar tokens cover day number, day of week, subtext, negative and positive
   * subtext, and month/year. They are independent of the dateRange tokens at the top of the
   * object, even where both describe prices or dates.
   */
  public val datePickerCalendarDayNumberFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.date_picker_calendar_day_number_font_weight)

  public val typographyHeading7FontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.typography_heading7_font_weight)

  public val datePickerCalendarDayOfWeekFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.date_picker_calendar_day_of_week_font_weight)

  public val typographyHeading8FontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.typography_heading8_font_weight)

  public val datePickerCalendarDaySubtextFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.date_picker_calendar_day_subtext_font_weight)

  public val typographyParagraphFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.typography_paragraph_font_weight)

  /**
   * The negative and positive subtext weights are separate from the plain subtext key. The getter
   * does not decide which one applies; the caller picks based on the sign of whatever it displays.
   */
  public val datePickerCalendarDaySubtextNegativeFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.date_picker_calendar_day_subtext_negative_font_weight)

  public val typographySubheadingFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.typography_subheading_font_weight)

  public val datePickerCalendarDaySubtextPositiveFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.date_picker_calendar_day_subtext_positive_font_weight)

  public val datePickerCalendarMonthYearFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.date_picker_calendar_month_year_font_weight)

  /**
   * To add a token, the key must exist in DesignTokens.integer. Names are written in snake_case
   * there and camelCase here, converted by hand. A mistyped key that does not exist fails to
   * compile, but pointing at the wrong existing key compiles and silently returns another token's
   * value.
   */
  public val datePickerToolbarFontWeight: Int
    @Composable
    public get() = DimensionResolver.resolve(DesignTokens.integer.date_picker_toolbar_font_weight)
}
