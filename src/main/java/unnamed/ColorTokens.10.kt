/*
 * Maps each Kotlin token name to one Android colour resource id and passes that id to
 * ColorResolver.resolve, so every colour lookup in this object goes through that single call. The
 * functions keep no state and do not call one another, and each return type is inferred from
 * resolve, so a change to resolve's signature changes all of them at once. Being @Composable, they
 * can only be called from other composable functions. Each @JvmName gives a get-prefixed JVM name,
 * so JVM callers see getter-style names while Kotlin callers use the plain function names.
 */
package unnamed

import androidx.compose.runtime.Composable

// Composable getters that each resolve one named colour token through ColorResolver.
object ColorTokens {
    @JvmName("getBreadcrumbIconFillColor") @Composable fun breadcrumbIconFillColor() = ColorResolver.resolve(R.color.breadcrumb_icon_fill_color)
    /**
     * Within each blank-line-separated group the functions are in alphabetical order of name. That
     * is why buttonPrimaryDefaultIconFillColor sits after breadcrumbIconFillColor and before
     * buttonTertiaryInverseDefaultIconFillColor, and a new token fits where its name sorts.
     */
    @JvmName("getButtonPrimaryDefaultIconFillColor") @Composable fun buttonPrimaryDefaultIconFillColor() = ColorResolver.resolve(R.color.button_primary_default_icon_fill_color)
    @JvmName("getButtonTertiaryInverseDefaultIconFillColor") @Composable fun buttonTertiaryInverseDefaultIconFillColor() = ColorResolver.resolve(R.color.button_tertiary_inverse_default_icon_fill_color)
    @JvmName("getChatLeftMessageLinkDefaultTextColor") @Composable fun chatLeftMessageLinkDefaultTextColor() = ColorResolver.resolve(R.color.chat_left_message_link_default_text_color)
    @JvmName("getDatePickerToolbarPlaceholderTextColor") @Composable fun datePickerToolbarPlaceholderTextColor() = ColorResolver.resolve(R.color.date_picker_toolbar_placeholder_text_color)
    @JvmName("getErrorSummaryBackgroundColor") @Composable fun errorSummaryBackgroundColor() = ColorResolver.resolve(R.color.error_summary_background_color)
    @JvmName("getGlobalNavigationAppNavActiveBackgroundColor") @Composable fun globalNavigationAppNavActiveBackgroundColor() = ColorResolver.resolve(R.color.global_navigation_app_nav_active_background_color)
    @JvmName("getInputDefaultPlaceholderTextColor") @Composable fun inputDefaultPlaceholderTextColor() = ColorResolver.resolve(R.color.input_default_placeholder_text_color)
    @JvmName("getMapPinPlaceDefaultTextColor") @Composable fun mapPinPlaceDefaultTextColor() = ColorResolver.resolve(R.color.map_pin_place_default_text_color)
    /**
     * Digits are split off by an underscore only on the resource side: member1 reads
     * R.color.member_1, while the JVM name stays getMember1 with no underscore.
     */
    @JvmName("getMember1") @Composable fun member1() = ColorResolver.resolve(R.color.member_1)
    @JvmName("getMessagingCardWarningBackgroundColor") @Composable fun messagingCardWarningBackgroundColor() = ColorResolver.resolve(R.color.messaging_card_warning_background_color)
    @JvmName("getPriceLockupPointsTextColor") @Composable fun priceLockupPointsTextColor() = ColorResolver.resolve(R.color.price_lockup_points_text_color)
    @JvmName("getSliderHandleBackgroundColor") @Composable fun sliderHandleBackgroundColor() = ColorResolver.resolve(R.color.slider_handle_background_color)
    @JvmName("getSwitchHandleSelectedIconFillColor") @Composable fun switchHandleSelectedIconFillColor() = ColorResolver.resolve(R.color.switch_handle_selected_icon_fill_color)
    @JvmName("getToolbarOverlayActionIconFillColor") @Composable fun toolbarOverlayActionIconFillColor() = ColorResolver.resolve(R.color.toolbar_overlay_action_icon_fill_color)

    /**
     * Numeric suffixes follow the same mapping: accent1600 reads R.color.accent_1600 and is named
     * getAccent1600 on the JVM side.
     */
    @JvmName("getAccent1600") @Composable fun accent1600() = ColorResolver.resolve(R.color.accent_1600)
    /**
     * Sorting is by characters, not by numeric value. That is why accent6400 follows accent1600
     * here and accent650 follows accent1700 in the next group: the strings first differ at the
     * digit after "accent", and '1' sorts before '6'.
     */
    @JvmName("getAccent6400") @Composable fun accent6400() = ColorResolver.resolve(R.color.accent_6400)
    @JvmName("getBackgroundContrast") @Composable fun backgroundContrast() = ColorResolver.resolve(R.color.background_contrast)
    @JvmName("getBadgeNotificationDotBorderColor") @Composable fun badgeNotificationDotBorderColor() = ColorResolver.resolve(R.color.badge_notification_dot_border_color)
    @JvmName("getBreadcrumbLinkCrumbActiveTextColor") @Composable fun breadcrumbLinkCrumbActiveTextColor() = ColorResolver.resolve(R.color.breadcrumb_link_crumb_active_text_color)
    @JvmName("getButtonPrimaryDefaultTextColor") @Composable fun buttonPrimaryDefaultTextColor() = ColorResolver.resolve(R.color.button_primary_default_text_color)
    @JvmName("getButtonTertiaryInverseDefaultTextColor") @Composable fun buttonTertiaryInverseDefaultTextColor() = ColorResolver.resolve(R.color.button_tertiary_inverse_default_text_color)
    @JvmName("getChatLeftMessageTextColor") @Composable fun chatLeftMessageTextColor() = ColorResolver.resolve(R.color.chat_left_message_text_color)
    @JvmName("getDateRangeActiveBackgroundColor") @Composable fun dateRangeActiveBackgroundColor() = ColorResolver.resolve(R.color.date_range_active_background_color)
    /**
     * Function names here are unique, and ids follow from names, so each function references its
     * own R.color id. A change to one colour resource therefore reaches exactly one function in
     * this object.
     */
    @JvmName("getErrorSummaryDescriptionTextColor") @Composable fun errorSummaryDescriptionTextColor() = ColorResolver.resolve(R.color.error_summary_description_text_color)
    @JvmName("getGlobalNavigationAppNavIconFillColor") @Composable fun globalNavigationAppNavIconFillColor() = ColorResolver.resolve(R.color.global_navigation_app_nav_icon_fill_color)
    @JvmName("getInputDefaultValueTextColor") @Composable fun inputDefaultValueTextColor() = ColorResolver.resolve(R.color.input_default_value_text_color)
    @JvmName("getMapPinPlaceHoverActiveBackgroundColor") @Composable fun mapPinPlaceHoverActiveBackgroundColor() = ColorResolver.resolve(R.color.map_pin_place_hover_active_background_color)
    /**
     * member1100 maps to R.color.member_1100 and getMember1100. Its value comes entirely from
     * ColorResolver.resolve for that id, with nothing computed or adjusted in this object.
     */
    @JvmName("getMember1100") @Composable fun member1100() = ColorResolver.resolve(R.color.member_1100)
    @JvmName("getMessagingCardWarningBorderColor") @Composable fun messagingCardWarningBorderColor() = ColorResolver.resolve(R.color.messaging_card_warning_border_color)
    @JvmName("getPriceLockupPriceTextColor") @Composable fun priceLockupPriceTextColor() = ColorResolver.resolve(R.color.price_lockup_price_text_color)
    @JvmName("getSliderHandleBorderColor") @Composable fun sliderHandleBorderColor() = ColorResolver.resolve(R.color.slider_handle_border_color)
    @JvmName("getSwitchHandleUnselectedBackgroundColor") @Composable fun switchHandleUnselectedBackgroundColor() = ColorResolver.resolve(R.color.switch_handle_unselected_background_color)
    @JvmName("getToolbarOverlayActionTextColor") @Composable fun toolbarOverlayActionTextColor() = ColorResolver.resolve(R.color.toolbar_overlay_action_text_color)

    /**
     * From this group on, each group opens with the accent tokens, because "accent" sorts before
     * the other prefixes. Background, badge and breadcrumb names follow in that order.
     */
    @JvmName("getAccent1700") @Composable fun accent1700() = ColorResolver.resolve(R.color.accent_1700)
    /**
     * accent650 has three digits where its neighbours have four. As a string it still sorts after
     * accent1700, and its resource is R.color.accent_650 with no padding digit.
     */
    @JvmName("getAccent650") @Composable fun accent650() = ColorResolver.resolve(R.color.accent_650)
    @JvmName("getBackgroundHighElevation") @Composable fun backgroundHighElevation() = ColorResolver.resolve(R.color.background_high_elevation)
    @JvmName("getBadgeNotificationError") @Composable fun badgeNotificationError() = ColorResolver.resolve(R.color.badge_notification_error)
    @JvmName("getBreadcrumbLinkCrumbDefaultTextColor") @Composable fun breadcrumbLinkCrumbDefaultTextColor() = ColorResolver.resolve(R.color.breadcrumb_link_crumb_default_text_color)
    @JvmName("getButtonPrimaryDestructiveHoverColor") @Composable fun buttonPrimaryDestructiveHoverColor() = ColorResolver.resolve(R.color.button_primary_destructive_hover_color)
    @JvmName("getButtonTertiaryInverseHoverBackgroundColor") @Composable fun buttonTertiaryInverseHoverBackgroundColor() = ColorResolver.resolve(R.color.button_tertiary_inverse_hover_background_color)
    @JvmName("getChatMessageInputSendButtonTextColor") @Composable fun chatMessageInputSendButtonTextColor() = ColorResolver.resolve(R.color.chat_message_input_send_button_text_color)
    @JvmName("getDateRangeActiveSelectedBackgroundColor") @Composable fun dateRangeActiveSelectedBackgroundColor() = ColorResolver.resolve(R.color.date_range_active_selected_background_color)
    @JvmName("getErrorSummaryHeadingTextColor") @Composable fun errorSummaryHeadingTextColor() = ColorResolver.resolve(R.color.error_summary_heading_text_color)
    @JvmName("getGlobalNavigationButtonPrimaryActiveBackgroundColor") @Composable fun globalNavigationButtonPrimaryActiveBackgroundColor() = ColorResolver.resolve(R.color.global_navigation_button_primary_active_background_color)
    @JvmName("getInputErrorBorderColor") @Composable fun inputErrorBorderColor() = ColorResolver.resolve(R.color.input_error_border_color)
    @JvmName("getMapPinPlaceHoverActiveBorderColor") @Composable fun mapPinPlaceHoverActiveBorderColor() = ColorResolver.resolve(R.color.map_pin_place_hover_active_border_color)
    /**
     * member1200 maps to R.color.member_1200 and getMember1200. Every call runs
     * ColorResolver.resolve again, because nothing in this object stores the result between calls.
     */
    @JvmName("getMember1200") @Composable fun member1200() = ColorResolver.resolve(R.color.member_1200)
    @JvmName("getMessagingCardWarningColor") @Composable fun messagingCardWarningColor() = ColorResolver.resolve(R.color.messaging_card_warning_color)
    @JvmName("getPriceLockupStrikePriceTextColor") @Composable fun priceLockupStrikePriceTextColor() = ColorResolver.resolve(R.color.price_lockup_strike_price_text_color)
    @JvmName("getSliderHandleRippleBackgroundColor") @Composable fun sliderHandleRippleBackgroundColor() = ColorResolver.resolve(R.color.slider_handle_ripple_background_color)
    @JvmName("getSwitchHandleUnselectedFocusBorderColor") @Composable fun switchHandleUnselectedFocusBorderColor() = ColorResolver.resolve(R.color.switch_handle_unselected_focus_border_color)
    @JvmName("getToolbarSubtitleTextColor") @Composable fun toolbarSubtitleTextColor() = ColorResolver.resolve(R.color.toolbar_subtitle_text_color)

    /**
     * The function name and the resource name must match the mapping exactly. R.color fields are
     * generated from resource names, so a reference to a resource that does not exist fails at
     * compile time rather than at run time.
     */
    @JvmName("getAccent1800") @Composable fun accent1800() = ColorResolver.resolve(R.color.accent_1800)
    @JvmName("getAccent6500") @Composable fun accent6500() = ColorResolver.resolve(R.color.accent_6500)
    @JvmName("getBackgroundHighlight") @Composable fun backgroundHighlight() = ColorResolver.resolve(R.color.background_highlight)
    @JvmName("getBadgeNotificationInformative") @Composable fun badgeNotificationInformative() = ColorResolver.resolve(R.color.badge_notification_informative)
    @JvmName("getBreadcrumbLinkCrumbHoverTextColor") @Composable fun breadcrumbLinkCrumbHoverTextColor() = ColorResolver.resolve(R.color.breadcrumb_link_crumb_hover_text_color)
    @JvmName("getButtonPrimaryHoverBackgroundColor") @Composable fun buttonPrimaryHoverBackgroundColor() = ColorResolver.resolve(R.color.button_primary_hover_background_color)
    @JvmName("getButtonTertiaryInverseHoverIconFillColor") @Composable fun buttonTertiaryInverseHoverIconFillColor() = ColorResolver.resolve(R.color.button_tertiary_inverse_hover_icon_fill_color)
    @JvmName("getChatQuickReplyActiveBackgroundColor") @Composable fun chatQuickReplyActiveBackgroundColor() = ColorResolver.resolve(R.color.chat_quick_reply_active_background_color)
    @JvmName("getDateRangeActiveSelectedBorderColor") @Composable fun dateRangeActiveSelectedBorderColor() = ColorResolver.resolve(R.color.date_range_active_selected_border_color)
    @JvmName("getErrorSummaryLinkActiveTextColor") @Composable fun errorSummaryLinkActiveTextColor() = ColorResolver.resolve(R.color.error_summary_link_active_text_color)
    @JvmName("getGlobalNavigationButtonPrimaryActiveBorderColor") @Composable fun globalNavigationButtonPrimaryActiveBorderColor() = ColorResolver.resolve(R.color.global_navigation_button_primary_active_border_color)
    @JvmName("getInputErrorIconFillColor") @Composable fun inputErrorIconFillColor() = ColorResolver.resolve(R.color.input_error_icon_fill_color)
    @JvmName("getMapPinPlaceHoverActiveIconFillColor") @Composable fun mapPinPlaceHoverActiveIconFillColor() = ColorResolver.resolve(R.color.map_pin_place_hover_active_icon_fill_color)
    @JvmName("getMember1300") @Composable fun member1300() = ColorResolver.resolve(R.color.member_1300)
    /**
     * neutral100 is the only neutral token in this object. It maps to R.color.neutral_100 and
     * getNeutral100 like the other numbered names.
     */
    @JvmName("getNeutral100") @Composable fun neutral100() = ColorResolver.resolve(R.color.neutral_100)
    @JvmName("getPriceLockupSubtextTextColor") @Composable fun priceLockupSubtextTextColor() = ColorResolver.resolve(R.color.price_lockup_subtext_text_color)
    @JvmName("getSliderOutputDisabledFillColor") @Composable fun sliderOutputDisabledFillColor() = ColorResolver.resolve(R.color.slider_output_disabled_fill_color)
    @JvmName("getSwitchHandleUnselectedIconFillColor") @Composable fun switchHandleUnselectedIconFillColor() = ColorResolver.resolve(R.color.switch_handle_unselected_icon_fill_color)
    @JvmName("getToolbarTitleTextColor") @Composable fun toolbarTitleTextColor() = ColorResolver.resolve(R.color.toolbar_title_text_color)

    /**
     * accent1900 maps to R.color.accent_1900 and getAccent1900. In this group it comes before
     * accent6600 by the same character-wise ordering as in the groups above.
     */
    @JvmName("getAccent1900") @Composable fun accent1900() = ColorResolver.resolve(R.color.accent_1900)
    @JvmName("getAccent6600") @Composable fun accent6600() = ColorResolver.resolve(R.color.accent_6600)
    /**
     * backgroundInformativeDefault closes the object. Like every member it takes no arguments, so
     * its colour can only vary through what ColorResolver.resolve produces for
     * R.color.background_informative_default.
     */
    @JvmName("getBackgroundInformativeDefault") @Composable fun backgroundInformativeDefault() = ColorResolver.resolve(R.color.background_informative_default)
}
