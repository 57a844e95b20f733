/*
 * Exposes a flat set of design colour tokens as composable getters, each of which hands one fixed
 * R.color id to colorResource and returns the resulting Color. The object holds no state and
 * imposes no call order, so every value comes from the Android resource system at the moment of
 * the call. Because colorResource reads the composition's current context, these getters can only
 * run during composition. The colour they return follows whatever resource qualifiers, such as
 * night mode, the current configuration selects.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

// Composable getters that resolve named design colour tokens from colour resources.
object ColorTokens {

    @Composable
    fun getAccent1100(): Color = colorResource(R.color.accent_1100)

    /**
     * The numeric suffix is only part of the resource name: getAccent1200 and getAccent1100 are
     * independent lookups, and nothing here orders them or derives one from the other.
     */
    @Composable
    fun getAccent1200(): Color = colorResource(R.color.accent_1200)

    /**
     * getAccent13 and getAccent12 follow the same pattern with shorter suffixes; nothing in this
     * object links them to the four-digit accent getters, so changing one resource affects only
     * its own getter.
     */
    @Composable
    fun getAccent13(): Color = colorResource(R.color.accent_13)

    @Composable
    fun getAccent12(): Color = colorResource(R.color.accent_12)

    /**
     * Getter names and resource names are kept in step by hand; the compiler checks only the
     * R.color reference, so renaming a resource means updating it here as well as any callers that
     * rely on the getter name.
     */
    @Composable
    fun getAccent5600(): Color = colorResource(R.color.accent_5600)

    @Composable
    fun getAccent5700(): Color = colorResource(R.color.accent_5700)

    @Composable
    fun getAccent5800(): Color = colorResource(R.color.accent_5800)

    @Composable
    fun getAccent5900(): Color = colorResource(R.color.accent_5900)

    /**
     * colorResource resolves against the current context's resources and theme, so a
     * configuration-specific entry such as a night variant is picked up when a configuration
     * change triggers recomposition.
     */
    @Composable
    fun getBackgroundActionAlternateEmphasis(): Color = colorResource(R.color.background_action_alternate_emphasis)

    @Composable
    fun getBackgroundActionAlternateMuted(): Color = colorResource(R.color.background_action_alternate_muted)

    /**
     * getBackground1 and getBackground2 differ only in the resource id they pass; any relationship
     * between the two values is defined in the resource files, not here.
     */
    @Composable
    fun getBackground1(): Color = colorResource(R.color.background_1)

    @Composable
    fun getBackground2(): Color = colorResource(R.color.background_2)

    /**
     * Each component token is its own resource id even when two resolve to the same value, so a
     * component slot can be recoloured in resources without touching the getters.
     */
    @Composable
    fun getBadgeNegativeMutedTextColor(): Color = colorResource(R.color.badge_negative_muted_text_color)

    @Composable
    fun getBadgeNotification1BackgroundColor(): Color = colorResource(R.color.badge_notification_1_background_color)

    @Composable
    fun getBadgeNotification1BorderColor(): Color = colorResource(R.color.badge_notification_1_border_color)

    @Composable
    fun getBadgeNotification1TextColor(): Color = colorResource(R.color.badge_notification_1_text_color)

    @Composable
    fun getBorderNegative(): Color = colorResource(R.color.border_negative)

    @Composable
    fun getBorderPositive(): Color = colorResource(R.color.border_positive)

    @Composable
    fun getBorderWarning(): Color = colorResource(R.color.border_warning)

    /**
     * Default and hover variants are separate getters; this object tracks no interaction state, so
     * the caller chooses which variant to read.
     */
    @Composable
    fun getButtonPagingOverlayDefaultBackgroundColor(): Color = colorResource(R.color.button_paging_overlay_default_background_color)

    @Composable
    fun getButtonPagingOverlayDefaultIconFillColor(): Color = colorResource(R.color.button_paging_overlay_default_icon_fill_color)

    @Composable
    fun getButtonPagingOverlayHoverBackgroundColor(): Color = colorResource(R.color.button_paging_overlay_hover_background_color)

    @Composable
    fun getButtonPagingOverlayHoverIconFillColor(): Color = colorResource(R.color.button_paging_overlay_hover_icon_fill_color)

    @Composable
    fun getButtonTertiaryDefaultTextColor(): Color = colorResource(R.color.button_tertiary_default_text_color)

    @Composable
    fun getButtonTertiaryHoverBackgroundColor(): Color = colorResource(R.color.button_tertiary_hover_background_color)

    @Composable
    fun getButtonTertiaryHoverIconFillColor(): Color = colorResource(R.color.button_tertiary_hover_icon_fill_color)

    @Composable
    fun getButtonTertiaryHoverTextColor(): Color = colorResource(R.color.button_tertiary_hover_text_color)

    /**
     * The chat FAB tokens split active, default and hover across text and background; there is no
     * hover text getter and no active background getter here, so those combinations must reuse
     * another token.
     */
    @Composable
    fun getChatFabActiveTextColor(): Color = colorResource(R.color.chat_fab_active_text_color)

    @Composable
    fun getChatFabDefaultBackgroundColor(): Color = colorResource(R.color.chat_fab_default_background_color)

    @Composable
    fun getChatFabDefaultTextColor(): Color = colorResource(R.color.chat_fab_default_text_color)

    @Composable
    fun getChatFabHoverBackgroundColor(): Color = colorResource(R.color.chat_fab_hover_background_color)

    @Composable
    fun getDatePickerCalendarDayOfWeekTextColor(): Color = colorResource(R.color.date_picker_calendar_day_of_week_text_color)

    /**
     * The negative, positive and plain subtext colours are three unrelated lookups with no
     * fallback between them; the caller picks one.
     */
    @Composable
    fun getDatePickerCalendarDaySubtextNegativeTextColor(): Color = colorResource(R.color.date_picker_calendar_day_subtext_negative_text_color)

    @Composable
    fun getDatePickerCalendarDaySubtextPositiveTextColor(): Color = colorResource(R.color.date_picker_calendar_day_subtext_positive_text_color)

    @Composable
    fun getDatePickerCalendarDaySubtextTextColor(): Color = colorResource(R.color.date_picker_calendar_day_subtext_text_color)

    /**
     * The three full-screen dialog backgrounds are alternatives; selecting canvas, dark or default
     * is left to the caller.
     */
    @Composable
    fun getDialogFullScreenCanvasBackgroundColor(): Color = colorResource(R.color.dialog_full_screen_canvas_background_color)

    @Composable
    fun getDialogFullScreenDarkBackgroundColor(): Color = colorResource(R.color.dialog_full_screen_dark_background_color)

    @Composable
    fun getDialogFullScreenDefaultBackgroundColor(): Color = colorResource(R.color.dialog_full_screen_default_background_color)

    @Composable
    fun getEmailHeroBackgroundColor(): Color = colorResource(R.color.email_hero_background_color)

    @Composable
    fun getGalleryCarouselPhotoTriggerActiveIconFillColor(): Color = colorResource(R.color.gallery_carousel_photo_trigger_active_icon_fill_color)

    @Composable
    fun getGalleryCarouselPhotoTriggerActiveTextColor(): Color = colorResource(R.color.gallery_carousel_photo_trigger_active_text_color)

    @Composable
    fun getGalleryCarouselPhotoTriggerDefaultIconFillColor(): Color = colorResource(R.color.gallery_carousel_photo_trigger_default_icon_fill_color)

    @Composable
    fun getGalleryCarouselPhotoTriggerDefaultTextColor(): Color = colorResource(R.color.gallery_carousel_photo_trigger_default_text_color)

    @Composable
    fun getIconSpotlightIconFillColor(): Color = colorResource(R.color.icon_spotlight_icon_fill_color)

    @Composable
    fun getImageMissingBackgroundColor(): Color = colorResource(R.color.image_missing_background_color)

    /**
     * Each info banner variant has only a background token here; any text or border colours for
     * these banners come from elsewhere.
     */
    @Composable
    fun getInfoBannerInsiderPricesBackgroundColor(): Color = colorResource(R.color.info_banner_insider_prices_background_color)

    @Composable
    fun getInfoBannerMobileExclusiveBackgroundColor(): Color = colorResource(R.color.info_banner_mobile_exclusive_background_color)

    @Composable
    fun getMapPinLabelBorderColor(): Color = colorResource(R.color.map_pin_label_border_color)

    @Composable
    fun getMapPinLabelTextColor(): Color = colorResource(R.color.map_pin_label_text_color)

    @Composable
    fun getMapPinObfuscatedBackgroundColor(): Color = colorResource(R.color.map_pin_obfuscated_background_color)

    @Composable
    fun getMapPinObfuscatedBorderColor(): Color = colorResource(R.color.map_pin_obfuscated_border_color)

    /**
     * The unavailable-selected map pin has default background, border and icon fill tokens but
     * only a hover background, so a hovered pin keeps its default border and icon colours unless
     * the caller substitutes another token.
     */
    @Composable
    fun getMapPinUnavailableSelectedDefaultBackgroundColor(): Color = colorResource(R.color.map_pin_unavailable_selected_default_background_color)

    @Composable
    fun getMapPinUnavailableSelectedDefaultBorderColor(): Color = colorResource(R.color.map_pin_unavailable_selected_default_border_color)

    @Composable
    fun getMapPinUnavailableSelectedDefaultIconFillColor(): Color = colorResource(R.color.map_pin_unavailable_selected_default_icon_fill_color)

    @Composable
    fun getMapPinUnavailableSelectedHoverBackgroundColor(): Color = colorResource(R.color.map_pin_unavailable_selected_hover_background_color)

    /**
     * Messaging card tokens are split by severity and role; the error variant supplies a general
     * colour and a border, while the info variant supplies a background and a border.
     */
    @Composable
    fun getMessagingCardErrorBorderColor(): Color = colorResource(R.color.messaging_card_error_border_color)

    @Composable
    fun getMessagingCardErrorColor(): Color = colorResource(R.color.messaging_card_error_color)

    @Composable
    fun getMessagingCardInfoBackgroundColor(): Color = colorResource(R.color.messaging_card_info_background_color)

    @Composable
    fun getMessagingCardInfoBorderColor(): Color = colorResource(R.color.messaging_card_info_border_color)

    /**
     * Pill tokens cover only selected states plus one hover-selected background; the unselected
     * styling is not resolved by this object.
     */
    @Composable
    fun getPillHoverSelectedBackgroundColor(): Color = colorResource(R.color.pill_hover_selected_background_color)

    @Composable
    fun getPillSelectedBorderColor(): Color = colorResource(R.color.pill_selected_border_color)

    @Composable
    fun getPillSelectedDefaultBackgroundColor(): Color = colorResource(R.color.pill_selected_default_background_color)

    @Composable
    fun getPillSelectedIconFillColor(): Color = colorResource(R.color.pill_selected_icon_fill_color)

    @Composable
    fun getSeatMapCabinLayoutBackgroundColor(): Color = colorResource(R.color.seat_map_cabin_layout_background_color)

    @Composable
    fun getSeatMapCabinLayoutBorderColor(): Color = colorResource(R.color.seat_map_cabin_layout_border_color)

    @Composable
    fun getSheetContentBackgroundColor(): Color = colorResource(R.color.sheet_content_background_color)

    @Composable
    fun getSignInButtonDefaultBackgroundColor(): Color = colorResource(R.color.sign_in_button_default_background_color)

    @Composable
    fun getStrokeDefaultBorderColor(): Color = colorResource(R.color.stroke_default_border_color)

    /**
     * The switch container has selected background and border tokens but only an unselected
     * background, so an unselected border must come from another token.
     */
    @Composable
    fun getSwitchContainerSelectedBackgroundColor(): Color = colorResource(R.color.switch_container_selected_background_color)

    @Composable
    fun getSwitchContainerSelectedBorderColor(): Color = colorResource(R.color.switch_container_selected_border_color)

    @Composable
    fun getSwitchContainerUnselectedBackgroundColor(): Color = colorResource(R.color.switch_container_unselected_background_color)

    @Composable
    fun getToolbarActionHoverBackgroundColor(): Color = colorResource(R.color.toolbar_action_hover_background_color)

    @Composable
    fun getToolbarActionIconFillColor(): Color = colorResource(R.color.toolbar_action_icon_fill_color)

    @Composable
    fun getToolbarActionTextColor(): Color = colorResource(R.color.toolbar_action_text_color)

    /**
     * Like every getter above, this returns a new Color value on each call and keeps nothing
     * between calls; any caching is left to the caller, for example by reading the token once per
     * composition.
     */
    @Composable
    fun getToolbarBackgroundColor(): Color = colorResource(R.color.toolbar_background_color)
}
