/*
 * Exposes a flat set of Compose colours, each produced by a getter that passes one generated
 * R.color id to colorResource and returns the resulting Color. The class has no fields or
 * constructor state, so every instance gives the same answers and nothing is cached between reads.
 * Because each getter is marked @Composable, these values can only be read inside a composition,
 * where colorResource looks the id up through the current Android context. The properties are
 * independent and need no call order, so adding a token means adding one more property that names
 * its own resource id.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

// Colour getters that each resolve one colour resource.
class ColorTokens {
    /**
     * The JvmName string fixes the getter's JVM method name; like every annotation here, it spells
     * get followed by the capitalised property name, which is the same name Kotlin would generate
     * by default.
     */
    @get:JvmName("getBadgeNotificationLightText")
    val badgeNotificationLightText: Color
        @Composable
        get() = colorResource(R.color.badge_notification_light_text)

    /**
     * Reads button_destructive_active_color; buttonDestructiveColor and
     * buttonDestructiveHoverColor further down name separate resources, so editing one of those
     * resources leaves the other two unchanged.
     */
    @get:JvmName("getButtonDestructiveActiveColor")
    val buttonDestructiveActiveColor: Color
        /**
         * With no initializer there is no backing field, so each read calls colorResource again
         * and returns whatever the current context's resources hold at that moment; val here only
         * rules out assignment and does not make the value stable across reads.
         */
        @Composable
        get() = colorResource(R.color.button_destructive_active_color)

    /**
     * Each interaction state such as hover, active or default has its own property, and the class
     * does no state switching, so the caller must pick the getter that matches the component's
     * current state.
     */
    @get:JvmName("getButtonPrimaryHoverIconFillColor")
    val buttonPrimaryHoverIconFillColor: Color
        @Composable
        get() = colorResource(R.color.button_primary_hover_icon_fill_color)

    @get:JvmName("getButtonTertiaryInverseHoverTextColor")
    val buttonTertiaryInverseHoverTextColor: Color
        /**
         * colorResource reads LocalContext.current, so the resource is resolved against the
         * context of whichever composition reads this getter.
         */
        @Composable
        get() = colorResource(R.color.button_tertiary_inverse_hover_text_color)

    /**
     * Border and text colours for the same quick-reply state come from distinct resources, so
     * chatQuickReplyActiveTextColor below can differ from this border.
     */
    @get:JvmName("getChatQuickReplyActiveBorderColor")
    val chatQuickReplyActiveBorderColor: Color
        @Composable
        get() = colorResource(R.color.chat_quick_reply_active_border_color)

    /**
     * The date-range default background, border, date text and price text each map to their own
     * resource id, with no colour derived from another.
     */
    @get:JvmName("getDateRangeDefaultBackgroundColor")
    val dateRangeDefaultBackgroundColor: Color
        @Composable
        get() = colorResource(R.color.date_range_default_background_color)

    @get:JvmName("getErrorSummaryLinkDefaultTextColor")
    val errorSummaryLinkDefaultTextColor: Color
        @Composable
        get() = colorResource(R.color.error_summary_link_default_text_color)

    /**
     * The global navigation primary button has active text plus default background, border and
     * text entries here, each a separate lookup.
     */
    @get:JvmName("getGlobalNavigationButtonPrimaryActiveTextColor")
    val globalNavigationButtonPrimaryActiveTextColor: Color
        @Composable
        get() = colorResource(R.color.global_navigation_button_primary_active_text_color)

    @get:JvmName("getInputErrorMsgTextColor")
    val inputErrorMsgTextColor: Color
        @Composable
        get() = colorResource(R.color.input_error_msg_text_color)

    @get:JvmName("getMapPinPlaceHoverActiveLabelTextColor")
    val mapPinPlaceHoverActiveLabelTextColor: Color
        @Composable
        get() = colorResource(R.color.map_pin_place_hover_active_label_text_color)

    /**
     * member1400 forwards to the resource of the same name; nothing in this class assigns it a
     * role, so its meaning lives only in the resource files.
     */
    @get:JvmName("getMember1400")
    val member1400: Color
        @Composable
        get() = colorResource(R.color.member1400)

    /**
     * neutral1100 through neutral1400 appear as four separate lookups; the class neither derives
     * one step from another nor checks their order.
     */
    @get:JvmName("getNeutral1100")
    val neutral1100: Color
        @Composable
        get() = colorResource(R.color.neutral1100)

    /**
     * The progress bar fill has informative, negative, positive and warning background entries in
     * this class, each resolved on its own.
     */
    @get:JvmName("getProgressBarFillInformativeBackgroundColor")
    val progressBarFillInformativeBackgroundColor: Color
        @Composable
        get() = colorResource(R.color.progress_bar_fill_informative_background_color)

    /**
     * The slider thumb, disabled thumb, ticks and track backgrounds are four separate resources,
     * so restyling the track does not touch the thumb.
     */
    @get:JvmName("getSliderThumbBackgroundColor")
    val sliderThumbBackgroundColor: Color
        @Composable
        get() = colorResource(R.color.slider_thumb_background_color)

    @get:JvmName("getSwitchLabelTextColor")
    val switchLabelTextColor: Color
        @Composable
        get() = colorResource(R.color.switch_label_text_color)

    @get:JvmName("getTripMessageBackgroundColor")
    val tripMessageBackgroundColor: Color
        @Composable
        get() = colorResource(R.color.trip_message_background_color)

    /**
     * accent2 and accent2100, accent2200 and accent2300 are distinct ids; the numeric suffix is
     * not used in any calculation and only selects which resource is read.
     */
    @get:JvmName("getAccent2")
    val accent2: Color
        @Composable
        get() = colorResource(R.color.accent2)

    /**
     * accent6700, accent6800 and accent6900 follow the same pattern, each forwarding directly to
     * its own resource.
     */
    @get:JvmName("getAccent6700")
    val accent6700: Color
        @Composable
        get() = colorResource(R.color.accent6700)

    /**
     * Background tokens such as informative muted, low elevation and medium elevation are read the
     * same way as the component tokens, with no elevation arithmetic in code.
     */
    @get:JvmName("getBackgroundInformativeMuted")
    val backgroundInformativeMuted: Color
        @Composable
        get() = colorResource(R.color.background_informative_muted)

    /**
     * This property and badgeNotificationLightText at the top of the class point at two different
     * resource ids, so a change to one resource is not reflected in the other.
     */
    @get:JvmName("getBadgeNotificationLightTextColor")
    val badgeNotificationLightTextColor: Color
        @Composable
        get() = colorResource(R.color.badge_notification_light_text_color)

    @get:JvmName("getButtonDestructiveColor")
    val buttonDestructiveColor: Color
        @Composable
        get() = colorResource(R.color.button_destructive_color)

    @get:JvmName("getButtonPrimaryHoverTextColor")
    val buttonPrimaryHoverTextColor: Color
        @Composable
        get() = colorResource(R.color.button_primary_hover_text_color)

    /**
     * Toggle buttons have separate active and active-selected entries; choosing between them on
     * selection is up to the caller.
     */
    @get:JvmName("getButtonToggleActiveBackgroundColor")
    val buttonToggleActiveBackgroundColor: Color
        @Composable
        get() = colorResource(R.color.button_toggle_active_background_color)

    @get:JvmName("getChatQuickReplyActiveTextColor")
    val chatQuickReplyActiveTextColor: Color
        @Composable
        get() = colorResource(R.color.chat_quick_reply_active_text_color)

    @get:JvmName("getDateRangeDefaultBorderColor")
    val dateRangeDefaultBorderColor: Color
        @Composable
        get() = colorResource(R.color.date_range_default_border_color)

    @get:JvmName("getErrorSummaryLinkHoverTextColor")
    val errorSummaryLinkHoverTextColor: Color
        @Composable
        get() = colorResource(R.color.error_summary_link_hover_text_color)

    @get:JvmName("getGlobalNavigationButtonPrimaryDefaultBackgroundColor")
    val globalNavigationButtonPrimaryDefaultBackgroundColor: Color
        @Composable
        get() = colorResource(R.color.global_navigation_button_primary_default_background_color)

    /**
     * The input focus border and focus icon fill are separate lookups, and inputErrorMsgTextColor
     * above is a third, so focus and error styling can be changed independently.
     */
    @get:JvmName("getInputFocusBorderColor")
    val inputFocusBorderColor: Color
        @Composable
        get() = colorResource(R.color.input_focus_border_color)

    /**
     * Map pin tokens split hover-active label text, hover-active text and selected default
     * background and border into distinct resources.
     */
    @get:JvmName("getMapPinPlaceHoverActiveTextColor")
    val mapPinPlaceHoverActiveTextColor: Color
        @Composable
        get() = colorResource(R.color.map_pin_place_hover_active_text_color)

    @get:JvmName("getMember150")
    val member150: Color
        @Composable
        get() = colorResource(R.color.member150)

    @get:JvmName("getNeutral1200")
    val neutral1200: Color
        @Composable
        get() = colorResource(R.color.neutral1200)

    @get:JvmName("getProgressBarFillNegativeBackgroundColor")
    val progressBarFillNegativeBackgroundColor: Color
        @Composable
        get() = colorResource(R.color.progress_bar_fill_negative_background_color)

    @get:JvmName("getSliderThumbDisabledBackgroundColor")
    val sliderThumbDisabledBackgroundColor: Color
        @Composable
        get() = colorResource(R.color.slider_thumb_disabled_background_color)

    /**
     * The bottom tab bar has active fill, active text and default fill entries; any default text
     * colour would have to come from another property, since none is declared here.
     */
    @get:JvmName("getTabBarBottomActiveFillColor")
    val tabBarBottomActiveFillColor: Color
        @Composable
        get() = colorResource(R.color.tab_bar_bottom_active_fill_color)

    @get:JvmName("getTripsSectionImportantBackgroundColor")
    val tripsSectionImportantBackgroundColor: Color
        @Composable
        get() = colorResource(R.color.trips_section_important_background_color)

    @get:JvmName("getAccent2100")
    val accent2100: Color
        @Composable
        get() = colorResource(R.color.accent2100)

    @get:JvmName("getAccent6800")
    val accent6800: Color
        @Composable
        get() = colorResource(R.color.accent6800)

    @get:JvmName("getBackgroundLowElevation")
    val backgroundLowElevation: Color
        @Composable
        get() = colorResource(R.color.background_low_elevation)

    @get:JvmName("getBadgeNotificationNeutral")
    val badgeNotificationNeutral: Color
        @Composable
        get() = colorResource(R.color.badge_notification_neutral)

    @get:JvmName("getButtonDestructiveHoverColor")
    val buttonDestructiveHoverColor: Color
        @Composable
        get() = colorResource(R.color.button_destructive_hover_color)

    @get:JvmName("getButtonPrimaryInverseActiveBackgroundColor")
    val buttonPrimaryInverseActiveBackgroundColor: Color
        @Composable
        get() = colorResource(R.color.button_primary_inverse_active_background_color)

    @get:JvmName("getButtonToggleActiveSelectedBackgroundColor")
    val buttonToggleActiveSelectedBackgroundColor: Color
        @Composable
        get() = colorResource(R.color.button_toggle_active_selected_background_color)

    @get:JvmName("getChatQuickReplyDefaultBackgroundColor")
    val chatQuickReplyDefaultBackgroundColor: Color
        @Composable
        get() = colorResource(R.color.chat_quick_reply_default_background_color)

    @get:JvmName("getDateRangeDefaultDateTextColor")
    val dateRangeDefaultDateTextColor: Color
        @Composable
        get() = colorResource(R.color.date_range_default_date_text_color)

    /**
     * The expando card bordered border colour and the expando peek content text colour are
     * independent resources even though they share a prefix.
     */
    @get:JvmName("getExpandoCardBorderedBorderColor")
    val expandoCardBorderedBorderColor: Color
        @Composable
        get() = colorResource(R.color.expando_card_bordered_border_color)

    @get:JvmName("getGlobalNavigationButtonPrimaryDefaultBorderColor")
    val globalNavigationButtonPrimaryDefaultBorderColor: Color
        @Composable
        get() = colorResource(R.color.global_navigation_button_primary_default_border_color)

    @get:JvmName("getInputFocusIconFillColor")
    val inputFocusIconFillColor: Color
        @Composable
        get() = colorResource(R.color.input_focus_icon_fill_color)

    @get:JvmName("getMapPinPlaceSelectedDefaultBackgroundColor")
    val mapPinPlaceSelectedDefaultBackgroundColor: Color
        @Composable
        get() = colorResource(R.color.map_pin_place_selected_default_background_color)

    @get:JvmName("getMember1500")
    val member1500: Color
        @Composable
        get() = colorResource(R.color.member1500)

    @get:JvmName("getNeutral1300")
    val neutral1300: Color
        @Composable
        get() = colorResource(R.color.neutral1300)

    @get:JvmName("getProgressBarFillPositiveBackgroundColor")
    val progressBarFillPositiveBackgroundColor: Color
        @Composable
        get() = colorResource(R.color.progress_bar_fill_positive_background_color)

    @get:JvmName("getSliderTicksBackgroundColor")
    val sliderTicksBackgroundColor: Color
        @Composable
        get() = colorResource(R.color.slider_ticks_background_color)

    @get:JvmName("getTabBarBottomActiveTextColor")
    val tabBarBottomActiveTextColor: Color
        @Composable
        get() = colorResource(R.color.tab_bar_bottom_active_text_color)

    /**
     * The typeahead dialog background and its clear-button fill are separate tokens, so the button
     * need not share the dialog colour.
     */
    @get:JvmName("getTypeaheadDialogBackgroundColor")
    val typeaheadDialogBackgroundColor: Color
        @Composable
        get() = colorResource(R.color.typeahead_dialog_background_color)

    @get:JvmName("getAccent2200")
    val accent2200: Color
        @Composable
        get() = colorResource(R.color.accent2200)

    @get:JvmName("getAccent6900")
    val accent6900: Color
        @Composable
        get() = colorResource(R.color.accent6900)

    @get:JvmName("getBackgroundMediumElevation")
    val backgroundMediumElevation: Color
        @Composable
        get() = colorResource(R.color.background_medium_elevation)

    @get:JvmName("getBadgeNotificationTextColor")
    val badgeNotificationTextColor: Color
        @Composable
        get() = colorResource(R.color.badge_notification_text_color)

    /**
     * The destructive primary active colour is a different resource from the plain destructive
     * active colour declared near the top of the class.
     */
    @get:JvmName("getButtonDestructivePrimaryActiveColor")
    val buttonDestructivePrimaryActiveColor: Color
        @Composable
        get() = colorResource(R.color.button_destructive_primary_active_color)

    @get:JvmName("getButtonPrimaryInverseActiveIconFillColor")
    val buttonPrimaryInverseActiveIconFillColor: Color
        @Composable
        get() = colorResource(R.color.button_primary_inverse_active_icon_fill_color)

    @get:JvmName("getButtonToggleActiveSelectedBorderColor")
    val buttonToggleActiveSelectedBorderColor: Color
        @Composable
        get() = colorResource(R.color.button_toggle_active_selected_border_color)

    @get:JvmName("getChatQuickReplyDefaultBorderColor")
    val chatQuickReplyDefaultBorderColor: Color
        @Composable
        get() = colorResource(R.color.chat_quick_reply_default_border_color)

    @get:JvmName("getDateRangeDefaultPriceTextColor")
    val dateRangeDefaultPriceTextColor: Color
        @Composable
        get() = colorResource(R.color.date_range_default_price_text_color)

    @get:JvmName("getExpandoPeekContentTextColor")
    val expandoPeekContentTextColor: Color
        @Composable
        get() = colorResource(R.color.expando_peek_content_text_color)

    @get:JvmName("getGlobalNavigationButtonPrimaryDefaultTextColor")
    val globalNavigationButtonPrimaryDefaultTextColor: Color
        @Composable
        get() = colorResource(R.color.global_navigation_button_primary_default_text_color)

    @get:JvmName("getInputIconTrailingFillColor")
    val inputIconTrailingFillColor: Color
        @Composable
        get() = colorResource(R.color.input_icon_trailing_fill_color)

    @get:JvmName("getMapPinPlaceSelectedDefaultBorderColor")
    val mapPinPlaceSelectedDefaultBorderColor: Color
        @Composable
        get() = colorResource(R.color.map_pin_place_selected_default_border_color)

    @get:JvmName("getMember1600")
    val member1600: Color
        @Composable
        get() = colorResource(R.color.member1600)

    @get:JvmName("getNeutral1400")
    val neutral1400: Color
        @Composable
        get() = colorResource(R.color.neutral1400)

    @get:JvmName("getProgressBarFillWarningBackgroundColor")
    val progressBarFillWarningBackgroundColor: Color
        @Composable
        get() = colorResource(R.color.progress_bar_fill_warning_background_color)

    @get:JvmName("getSliderTrackBackgroundColor")
    val sliderTrackBackgroundColor: Color
        @Composable
        get() = colorResource(R.color.slider_track_background_color)

    @get:JvmName("getTabBarBottomDefaultFillColor")
    val tabBarBottomDefaultFillColor: Color
        @Composable
        get() = colorResource(R.color.tab_bar_bottom_default_fill_color)

    @get:JvmName("getTypeaheadInputClearButtonFillColor")
    val typeaheadInputClearButtonFillColor: Color
        @Composable
        get() = colorResource(R.color.typeahead_input_clear_button_fill_color)

    @get:JvmName("getAccent2300")
    val accent2300: Color
        @Composable
        get() = colorResource(R.color.accent2300)

    /**
     * accent7 is the last getter and works like every other: it reads R.color.accent7 through
     * colorResource on each call, inside a composition, with nothing stored.
     */
    @get:JvmName("getAccent7")
    val accent7: Color
        @Composable
        get() = colorResource(R.color.accent7)
}
