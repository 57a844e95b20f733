/*
 * Exposes design colour tokens to Jetpack Compose as Color values by resolving Android colour
 * resources each time a getter runs. Every accessor is a one-line @Composable function that hands
 * its own R.color id to colorResource, so no accessor holds state and none depends on another.
 * Because colorResource reads the resources of the current composition's Context, each value
 * follows that context's configuration, such as night mode or other resource qualifiers. The
 * getters can only be called during composition, and they may be called in any order.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/**
 * Design token colours for Compose, each read from its colour resource.
 */
object ColorTokens {

    /**
     * The Color comes from whichever variant of this resource matches the current configuration,
     * so changing the resource value changes every caller with no edit in this object.
     */
    @Composable
    fun getBackgroundNegativeDefault(): Color = colorResource(R.color.background_negative_default)

    @Composable
    fun getBadgeNotificationWarning(): Color = colorResource(R.color.badge_notification_warning)

    @Composable
    fun getButtonDestructiveSecondaryBorderColor(): Color = colorResource(R.color.button_destructive_secondary_border_color)

    @Composable
    fun getButtonPrimaryInverseActiveTextColor(): Color = colorResource(R.color.button_primary_inverse_active_text_color)

    @Composable
    fun getButtonToggleDefaultBackgroundColor(): Color = colorResource(R.color.button_toggle_default_background_color)

    @Composable
    fun getChatQuickReplyDefaultTextColor(): Color = colorResource(R.color.chat_quick_reply_default_text_color)

    @Composable
    fun getDateRangeFocusBorderColor(): Color = colorResource(R.color.date_range_focus_border_color)

    @Composable
    fun getExpandoPeekTriggerTextColor(): Color = colorResource(R.color.expando_peek_trigger_text_color)

    /**
     * The R.color reference is checked at compile time, so renaming or deleting the resource
     * breaks the build here rather than failing at runtime.
     */
    @Composable
    fun getGlobalNavigationButtonSecondaryActiveBackgroundColor(): Color = colorResource(R.color.global_navigation_button_secondary_active_background_color)

    @Composable
    fun getInputInstructionsTextColor(): Color = colorResource(R.color.input_instructions_text_color)

    @Composable
    fun getMapPinPlaceSelectedDefaultIconFillColor(): Color = colorResource(R.color.map_pin_place_selected_default_icon_fill_color)

    /**
     * The digits are only part of the resource name. Nothing here derives this value from
     * neighbouring tokens such as getMember1800 or getMember1900. Each one is read separately.
     */
    @Composable
    fun getMember1700(): Color = colorResource(R.color.member_1700)

    /**
     * getNeutral150 and getNeutral1500 are unrelated ids. Nothing scales or converts one into the
     * other, so picking the wrong one compiles silently.
     */
    @Composable
    fun getNeutral150(): Color = colorResource(R.color.neutral_150)

    @Composable
    fun getProgressBarLabelTextColor(): Color = colorResource(R.color.progress_bar_label_text_color)

    @Composable
    fun getSliderTrackDisabledBackgroundColor(): Color = colorResource(R.color.slider_track_disabled_background_color)

    @Composable
    fun getTabBarBottomDefaultTextColor(): Color = colorResource(R.color.tab_bar_bottom_default_text_color)

    @Composable
    fun getTypeaheadInputPlaceholderTextColor(): Color = colorResource(R.color.typeahead_input_placeholder_text_color)

    @Composable
    fun getAccent2400(): Color = colorResource(R.color.accent_2400)

    @Composable
    fun getAccent7100(): Color = colorResource(R.color.accent_7100)

    @Composable
    fun getBackgroundNegativeMuted(): Color = colorResource(R.color.background_negative_muted)

    @Composable
    fun getBadgePositiveDefaultBackgroundColor(): Color = colorResource(R.color.badge_positive_default_background_color)

    @Composable
    fun getButtonFloatingActionActiveBackgroundColor(): Color = colorResource(R.color.button_floating_action_active_background_color)

    @Composable
    fun getButtonPrimaryInverseDefaultBackgroundColor(): Color = colorResource(R.color.button_primary_inverse_default_background_color)

    @Composable
    fun getButtonToggleDefaultBorderColor(): Color = colorResource(R.color.button_toggle_default_border_color)

    /**
     * Only the colour is returned. Deciding when a hover state applies instead of the default
     * state is left to the caller.
     */
    @Composable
    fun getChatQuickReplyHoverBackgroundColor(): Color = colorResource(R.color.chat_quick_reply_hover_background_color)

    @Composable
    fun getDateRangeGridDateCellDefaultBackgroundColor(): Color = colorResource(R.color.date_range_grid_date_cell_default_background_color)

    @Composable
    fun getExpandoStandardTriggerIconFillColor(): Color = colorResource(R.color.expando_standard_trigger_icon_fill_color)

    @Composable
    fun getGlobalNavigationButtonSecondaryActiveBorderColor(): Color = colorResource(R.color.global_navigation_button_secondary_active_border_color)

    @Composable
    fun getInputPaymentTypeBackgroundColor(): Color = colorResource(R.color.input_payment_type_background_color)

    @Composable
    fun getMapPinPlaceSelectedDefaultLabelTextColor(): Color = colorResource(R.color.map_pin_place_selected_default_label_text_color)

    @Composable
    fun getMember1800(): Color = colorResource(R.color.member_1800)

    @Composable
    fun getNeutral1500(): Color = colorResource(R.color.neutral_1500)

    /**
     * No alpha is applied in code. Any transparency this token needs must already be part of the
     * resource's ARGB value, because colorResource returns it unchanged.
     */
    @Composable
    fun getProgressBarTrackOpacityBackgroundColor(): Color = colorResource(R.color.progress_bar_track_opacity_background_color)

    @Composable
    fun getSliderTrackSelectionRangeBackgroundColor(): Color = colorResource(R.color.slider_track_selection_range_background_color)

    @Composable
    fun getTabBarUnderlineFillColor(): Color = colorResource(R.color.tab_bar_underline_fill_color)

    @Composable
    fun getTypeaheadInputTextColor(): Color = colorResource(R.color.typeahead_input_text_color)

    @Composable
    fun getAccent250(): Color = colorResource(R.color.accent_250)

    @Composable
    fun getAccent7200(): Color = colorResource(R.color.accent_7200)

    @Composable
    fun getBackgroundPositiveDefault(): Color = colorResource(R.color.background_positive_default)

    @Composable
    fun getBadgePositiveDefaultTextColor(): Color = colorResource(R.color.badge_positive_default_text_color)

    @Composable
    fun getButtonFloatingActionActiveIconFillColor(): Color = colorResource(R.color.button_floating_action_active_icon_fill_color)

    @Composable
    fun getButtonPrimaryInverseDefaultIconFillColor(): Color = colorResource(R.color.button_primary_inverse_default_icon_fill_color)

    @Composable
    fun getButtonToggleDefaultSelectedBackgroundColor(): Color = colorResource(R.color.button_toggle_default_selected_background_color)

    @Composable
    fun getChatQuickReplyHoverBorderColor(): Color = colorResource(R.color.chat_quick_reply_hover_border_color)

    @Composable
    fun getDateRangeGridDateCellDefaultBorderColor(): Color = colorResource(R.color.date_range_grid_date_cell_default_border_color)

    /**
     * Fill tokens such as this are plain Colors. To tint an icon, pass the value to a tint or
     * ColorFilter parameter, because this getter does not apply it anywhere.
     */
    @Composable
    fun getFillActionAlternate(): Color = colorResource(R.color.fill_action_alternate)

    @Composable
    fun getGlobalNavigationButtonSecondaryActiveTextColor(): Color = colorResource(R.color.global_navigation_button_secondary_active_text_color)

    @Composable
    fun getInputRequiredIndicatorTextColor(): Color = colorResource(R.color.input_required_indicator_text_color)

    @Composable
    fun getMapPinPlaceSelectedDefaultTextColor(): Color = colorResource(R.color.map_pin_place_selected_default_text_color)

    @Composable
    fun getMember1900(): Color = colorResource(R.color.member_1900)

    @Composable
    fun getNeutral1600(): Color = colorResource(R.color.neutral_1600)

    @Composable
    fun getProgressBarValueTextColor(): Color = colorResource(R.color.progress_bar_value_text_color)

    @Composable
    fun getSliderValueTextColor(): Color = colorResource(R.color.slider_value_text_color)

    /**
     * The value is re-read whenever the calling composable recomposes. A configuration change that
     * recreates the composition therefore picks up the matching resource variant without extra
     * code.
     */
    @Composable
    fun getTableBackgroundColor(): Color = colorResource(R.color.table_background_color)

    @Composable
    fun getTypeaheadListItemActiveBackgroundColor(): Color = colorResource(R.color.typeahead_list_item_active_background_color)

    @Composable
    fun getAccent2500(): Color = colorResource(R.color.accent_2500)

    @Composable
    fun getAccent7300(): Color = colorResource(R.color.accent_7300)

    @Composable
    fun getBackgroundPositiveMuted(): Color = colorResource(R.color.background_positive_muted)

    @Composable
    fun getBadgePositiveMutedBackgroundColor(): Color = colorResource(R.color.badge_positive_muted_background_color)

    @Composable
    fun getButtonFloatingActionDefaultBackgroundColor(): Color = colorResource(R.color.button_floating_action_default_background_color)

    @Composable
    fun getButtonPrimaryInverseDefaultTextColor(): Color = colorResource(R.color.button_primary_inverse_default_text_color)

    @Composable
    fun getButtonToggleDefaultSelectedTextColor(): Color = colorResource(R.color.button_toggle_default_selected_text_color)

    @Composable
    fun getChatQuickReplyHoverTextColor(): Color = colorResource(R.color.chat_quick_reply_hover_text_color)

    @Composable
    fun getDateRangeGridDateCellDefaultTextColor(): Color = colorResource(R.color.date_range_grid_date_cell_default_text_color)

    @Composable
    fun getFillActionDefault(): Color = colorResource(R.color.fill_action_default)

    @Composable
    fun getGlobalNavigationButtonSecondaryDefaultBackgroundColor(): Color = colorResource(R.color.global_navigation_button_secondary_default_background_color)

    @Composable
    fun getInputSwapperActiveBackgroundColor(): Color = colorResource(R.color.input_swapper_active_background_color)

    /**
     * One token covers both hover and active states for this pin, so both states show the same
     * colour unless a caller chooses a different getter.
     */
    @Composable
    fun getMapPinPlaceSelectedHoverActiveBackgroundColor(): Color = colorResource(R.color.map_pin_place_selected_hover_active_background_color)

    /**
     * As with the other numbered tokens, the suffix is just the resource name. Nothing here checks
     * for or orders a gap in the sequence.
     */
    @Composable
    fun getMember2(): Color = colorResource(R.color.member_2)

    @Composable
    fun getNeutral1700(): Color = colorResource(R.color.neutral_1700)

    @Composable
    fun getRadioButtonBackgroundColor(): Color = colorResource(R.color.radio_button_background_color)

    /**
     * A star rating that needs partial or empty stars must take those colours from elsewhere,
     * because this getter supplies only one fill value.
     */
    @Composable
    fun getStarRatingFillColor(): Color = colorResource(R.color.star_rating_fill_color)

    @Composable
    fun getTableBorderColor(): Color = colorResource(R.color.table_border_color)

    @Composable
    fun getTypeaheadListItemDefaultBackgroundColor(): Color = colorResource(R.color.typeahead_list_item_default_background_color)

    @Composable
    fun getAccent2600(): Color = colorResource(R.color.accent_2600)
}
