package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

// Composable getters that resolve colour tokens from the app's colour resources.
class ColorTokens {
    /**
     * The shared instance is created once with the class and exposed through the companion.
     * Callers can reach these getters without building their own instance; the class holds no
     * state, so any instance reads the same resources.
     */
    companion object {
        @JvmField
        val INSTANCE = ColorTokens()
    }

    // Members related to FILL
    @ReadOnlyComposable
    @Composable
    fun getFillEmphasis(): Color = colorResource(R.color.fill_emphasis)
    @ReadOnlyComposable
    @Composable
    fun getFillInformative(): Color = colorResource(R.color.fill_informative)
    /**
     * Every getter must be called during composition, because colorResource reads LocalContext.
     * Calling one from a click handler, a coroutine or plain non-composable code will not compile.
     */
    @ReadOnlyComposable
    @Composable
    fun getFillInformativeSpotlight(): Color = colorResource(R.color.fill_informative_spotlight)
    /**
     * No value is cached here. Each call re-resolves the resource against the current
     * configuration, so the result follows light or dark mode and other resource qualifiers when
     * the configuration changes.
     */
    @ReadOnlyComposable
    @Composable
    fun getFillInverse(): Color = colorResource(R.color.fill_inverse)


    // Members related to NEUTRAL
    @ReadOnlyComposable
    @Composable
    fun getNeutral250(): Color = colorResource(R.color.neutral250)
    /**
     * The Neutral getters keep their numeric suffixes exactly as the resource names have them. The
     * number is part of the name, not a value the code computes or orders by.
     */
    @ReadOnlyComposable
    @Composable
    fun getNeutral2300(): Color = colorResource(R.color.neutral2300)
    @ReadOnlyComposable
    @Composable
    fun getNeutral2400(): Color = colorResource(R.color.neutral2400)
    @ReadOnlyComposable
    @Composable
    fun getNeutral2200(): Color = colorResource(R.color.neutral2200)


    // Members related to ACCENT
    @ReadOnlyComposable
    @Composable
    fun getAccent7700(): Color = colorResource(R.color.accent7700)
    /**
     * Accent getters map one-to-one onto resources of the same name. Renaming either side means
     * changing both, because R.color names are checked at compile time.
     */
    @ReadOnlyComposable
    @Composable
    fun getAccent7800(): Color = colorResource(R.color.accent7800)
    @ReadOnlyComposable
    @Composable
    fun getAccent7900(): Color = colorResource(R.color.accent7900)
    @ReadOnlyComposable
    @Composable
    fun getAccent8(): Color = colorResource(R.color.accent8)
    @ReadOnlyComposable
    @Composable
    fun getAccent3100(): Color = colorResource(R.color.accent3100)
    @ReadOnlyComposable
    @Composable
    fun getAccent3200(): Color = colorResource(R.color.accent3200)
    @ReadOnlyComposable
    @Composable
    fun getAccent3300(): Color = colorResource(R.color.accent3300)
    @ReadOnlyComposable
    @Composable
    fun getAccent3(): Color = colorResource(R.color.accent3)


    // Members related to MAP PIN PRODUCT DEFAULT
    @ReadOnlyComposable
    @Composable
    fun getMapPinProductDefaultBorderColor(): Color = colorResource(R.color.map_pin_product_default_border_color)
    /**
     * The map-pin getters split one pin style into border, icon fill, background and text. Each
     * part resolves on its own, so a pin drawn with all four follows a theme switch as a set.
     */
    @ReadOnlyComposable
    @Composable
    fun getMapPinProductDefaultIconFillColor(): Color = colorResource(R.color.map_pin_product_default_icon_fill_color)
    @ReadOnlyComposable
    @Composable
    fun getMapPinProductDefaultBackgroundColor(): Color = colorResource(R.color.map_pin_product_default_background_color)
    @ReadOnlyComposable
    @Composable
    fun getMapPinProductDefaultTextColor(): Color = colorResource(R.color.map_pin_product_default_text_color)


    // Members related to MEMBER
    @ReadOnlyComposable
    @Composable
    fun getMember250(): Color = colorResource(R.color.member250)
    /**
     * Member250 and Neutral250 are separate resources. Sharing the same number does not make them
     * the same colour.
     */
    @ReadOnlyComposable
    @Composable
    fun getMember2500(): Color = colorResource(R.color.member2500)
    @ReadOnlyComposable
    @Composable
    fun getMember2600(): Color = colorResource(R.color.member2600)
    @ReadOnlyComposable
    @Composable
    fun getMember2700(): Color = colorResource(R.color.member2700)


    // Members related to LAUNCH SCREEN
    @ReadOnlyComposable
    @Composable
    fun getLaunchScreenBackgroundColor(): Color = colorResource(R.color.launch_screen_background_color)


    // Members related to TYPEAHEAD LIST ITEM
    @ReadOnlyComposable
    @Composable
    fun getTypeaheadListItemNestedItemTextColor(): Color = colorResource(R.color.typeahead_list_item_nested_item_text_color)
    /**
     * The three typeahead text colours are separate resources for the nested item, the sub-text
     * and the main text. Swapping one getter for another changes only that text role.
     */
    @ReadOnlyComposable
    @Composable
    fun getTypeaheadListItemSubTextTextColor(): Color = colorResource(R.color.typeahead_list_item_sub_text_text_color)
    @ReadOnlyComposable
    @Composable
    fun getTypeaheadListItemTextColor(): Color = colorResource(R.color.typeahead_list_item_text_color)


    // Members related to BADGE DEAL BUNDLED
    @ReadOnlyComposable
    @Composable
    fun getBadgeDealBundledBackgroundColor(): Color = colorResource(R.color.badge_deal_bundled_background_color)
    @ReadOnlyComposable
    @Composable
    fun getBadgeDealBundledTextColor(): Color = colorResource(R.color.badge_deal_bundled_text_color)


    // Members related to BADGE DEAL GENERIC
    @ReadOnlyComposable
    @Composable
    fun getBadgeDealGenericBackgroundColor(): Color = colorResource(R.color.badge_deal_generic_background_color)
    @ReadOnlyComposable
    @Composable
    fun getBadgeDealGenericTextColor(): Color = colorResource(R.color.badge_deal_generic_text_color)


    // Members related to DATE RANGE GRID PRICE CELL DEFAULT
    @ReadOnlyComposable
    @Composable
    fun getDateRangeGridPriceCellDefaultBackgroundColor(): Color = colorResource(R.color.date_range_grid_price_cell_default_background_color)
    /**
     * The default and selected price-cell colours come from different resources. Only the
     * background has a selected variant here, so a selected cell still uses the default border and
     * text getters.
     */
    @ReadOnlyComposable
    @Composable
    fun getDateRangeGridPriceCellDefaultBorderColor(): Color = colorResource(R.color.date_range_grid_price_cell_default_border_color)
    @ReadOnlyComposable
    @Composable
    fun getDateRangeGridPriceCellDefaultTextColor(): Color = colorResource(R.color.date_range_grid_price_cell_default_text_color)


    // Members related to DATE RANGE GRID PRICE CELL COLUMN ROW SELECTED
    @ReadOnlyComposable
    @Composable
    fun getDateRangeGridPriceCellColumnRowSelectedBackgroundColor(): Color = colorResource(R.color.date_range_grid_price_cell_column_row_selected_background_color)


    // Members related to BADGE STATUS NEGATIVE
    @ReadOnlyComposable
    @Composable
    fun getBadgeStatusNegativeBackgroundColor(): Color = colorResource(R.color.badge_status_negative_background_color)
    /**
     * Negative status badges take background and text from a matching pair of resources. Changing
     * one without the other can drop contrast between them.
     */
    @ReadOnlyComposable
    @Composable
    fun getBadgeStatusNegativeTextColor(): Color = colorResource(R.color.badge_status_negative_text_color)


    // Members related to BADGE SPONSORED
    @ReadOnlyComposable
    @Composable
    fun getBadgeSponsoredTextColor(): Color = colorResource(R.color.badge_sponsored_text_color)
    @ReadOnlyComposable
    @Composable
    fun getBadgeSponsoredBorderColor(): Color = colorResource(R.color.badge_sponsored_border_color)


    // Members related to GLOBAL NAVIGATION BUTTON TERTIARY ACTIVE
    @ReadOnlyComposable
    @Composable
    fun getGlobalNavigationButtonTertiaryActiveTextColor(): Color = colorResource(R.color.global_navigation_button_tertiary_active_text_color)


    // Members related to GLOBAL NAVIGATION BUTTON TERTIARY DEFAULT
    @ReadOnlyComposable
    @Composable
    fun getGlobalNavigationButtonTertiaryDefaultBackgroundColor(): Color = colorResource(R.color.global_navigation_button_tertiary_default_background_color)
    /**
     * The tertiary navigation button has a full default set but only a text colour for the active
     * state. Other parts of an active button come from the default getters.
     */
    @ReadOnlyComposable
    @Composable
    fun getGlobalNavigationButtonTertiaryDefaultBorderColor(): Color = colorResource(R.color.global_navigation_button_tertiary_default_border_color)
    @ReadOnlyComposable
    @Composable
    fun getGlobalNavigationButtonTertiaryDefaultTextColor(): Color = colorResource(R.color.global_navigation_button_tertiary_default_text_color)


    // Members related to TABS ITEM DEFAULT
    @ReadOnlyComposable
    @Composable
    fun getTabsItemDefaultTextColor(): Color = colorResource(R.color.tabs_item_default_text_color)


    // Members related to TABS ITEM HOVER
    @ReadOnlyComposable
    @Composable
    fun getTabsItemHoverBorderColor(): Color = colorResource(R.color.tabs_item_hover_border_color)
    @ReadOnlyComposable
    @Composable
    fun getTabsItemHoverTextColor(): Color = colorResource(R.color.tabs_item_hover_text_color)


    // Members related to INPUT SWAPPER HOVER
    @ReadOnlyComposable
    @Composable
    fun getInputSwapperHoverBorderColor(): Color = colorResource(R.color.input_swapper_hover_border_color)


    // Members related to LINK ACTIVE
    @ReadOnlyComposable
    @Composable
    fun getLinkActiveIconFillColor(): Color = colorResource(R.color.link_active_icon_fill_color)
    /**
     * Link and floating-button active getters return icon fill and text separately. An icon tinted
     * with the text getter would not pick up a separately themed icon colour.
     */
    @ReadOnlyComposable
    @Composable
    fun getLinkActiveTextColor(): Color = colorResource(R.color.link_active_text_color)


    // Members related to BUTTON FLOATING ACTIVE
    @ReadOnlyComposable
    @Composable
    fun getButtonFloatingActiveIconFillColor(): Color = colorResource(R.color.button_floating_active_icon_fill_color)
    @ReadOnlyComposable
    @Composable
    fun getButtonFloatingActiveTextColor(): Color = colorResource(R.color.button_floating_active_text_color)


    // Members related to BUTTON FLOATING DEFAULT
    @ReadOnlyComposable
    @Composable
    fun getButtonFloatingDefaultBackgroundColor(): Color = colorResource(R.color.button_floating_default_background_color)
    @ReadOnlyComposable
    @Composable
    fun getButtonFloatingDefaultIconFillColor(): Color = colorResource(R.color.button_floating_default_icon_fill_color)


    // Members related to BUTTON TOGGLE
    @ReadOnlyComposable
    @Composable
    fun getButtonToggleTextColor(): Color = colorResource(R.color.button_toggle_text_color)


    // Members related to BUTTON SECONDARY ACTIVE
    @ReadOnlyComposable
    @Composable
    fun getButtonSecondaryActiveBorderColor(): Color = colorResource(R.color.button_secondary_active_border_color)
    /**
     * The secondary button's active state has border, icon and text colours. Its background comes
     * only from the default getter that follows.
     */
    @ReadOnlyComposable
    @Composable
    fun getButtonSecondaryActiveIconFillColor(): Color = colorResource(R.color.button_secondary_active_icon_fill_color)
    @ReadOnlyComposable
    @Composable
    fun getButtonSecondaryActiveTextColor(): Color = colorResource(R.color.button_secondary_active_text_color)


    // Members related to BUTTON SECONDARY DEFAULT
    @ReadOnlyComposable
    @Composable
    fun getButtonSecondaryDefaultBackgroundColor(): Color = colorResource(R.color.button_secondary_default_background_color)


    // Members related to CARD BORDERED BORDER
    @ReadOnlyComposable
    @Composable
    fun getCardBorderedBorderColor(): Color = colorResource(R.color.card_bordered_border_color)


    // Members related to CARD CONTENT SECTION SEPARATOR
    @ReadOnlyComposable
    @Composable
    fun getCardContentSectionSeparatorBorderColor(): Color = colorResource(R.color.card_content_section_separator_border_color)


    // Members related to CARD FEATURED HEADER
    @ReadOnlyComposable
    @Composable
    fun getCardFeaturedHeaderBackgroundColor(): Color = colorResource(R.color.card_featured_header_background_color)


    // Members related to CHECKBOX
    @ReadOnlyComposable
    @Composable
    fun getCheckboxErrorTextColor(): Color = colorResource(R.color.checkbox_error_text_color)


    // Members related to CHECKBOX ICON FILL
    @ReadOnlyComposable
    @Composable
    fun getCheckboxIconFillColor(): Color = colorResource(R.color.checkbox_icon_fill_color)


    // Members related to CHECKBOX LABEL
    @ReadOnlyComposable
    @Composable
    fun getCheckboxLabelTextColor(): Color = colorResource(R.color.checkbox_label_text_color)


    // Members related to CHECKBOX DESCRIPTION
    @ReadOnlyComposable
    @Composable
    fun getCheckboxDescriptionTextColor(): Color = colorResource(R.color.checkbox_description_text_color)


    // Members related to RADIO BUTTON SELECTED DEFAULT
    @ReadOnlyComposable
    @Composable
    fun getRadioButtonSelectedDefaultBorderColor(): Color = colorResource(R.color.radio_button_selected_default_border_color)
    /**
     * Radio button colours are split by state (default, focus, hover), and only the default state
     * has an icon fill getter.
     */
    @ReadOnlyComposable
    @Composable
    fun getRadioButtonSelectedDefaultIconFillColor(): Color = colorResource(R.color.radio_button_selected_default_icon_fill_color)


    // Members related to RADIO BUTTON SELECTED FOCUS
    @ReadOnlyComposable
    @Composable
    fun getRadioButtonSelectedFocusBorderColor(): Color = colorResource(R.color.radio_button_selected_focus_border_color)


    // Members related to RADIO BUTTON SELECTED HOVER
    @ReadOnlyComposable
    @Composable
    fun getRadioButtonSelectedHoverBorderColor(): Color = colorResource(R.color.radio_button_selected_hover_border_color)


    // Members related to STEP INPUT BUTTON DEFAULT
    @ReadOnlyComposable
    @Composable
    fun getStepInputButtonDefaultBorderColor(): Color = colorResource(R.color.step_input_button_default_border_color)
    /**
     * Step input buttons have a border and icon fill getter for both default and focus. Pick the
     * pair that matches the current state so the border and icon change together.
     */
    @ReadOnlyComposable
    @Composable
    fun getStepInputButtonDefaultIconFillColor(): Color = colorResource(R.color.step_input_button_default_icon_fill_color)


    // Members related to STEP INPUT BUTTON FOCUS
    @ReadOnlyComposable
    @Composable
    fun getStepInputButtonFocusBorderColor(): Color = colorResource(R.color.step_input_button_focus_border_color)
    @ReadOnlyComposable
    @Composable
    fun getStepInputButtonFocusIconFillColor(): Color = colorResource(R.color.step_input_button_focus_icon_fill_color)

}
