/*
 * Exposes design-token colors to Jetpack Compose code as read-only properties. Each property
 * resolves one color resource through colorResource at the moment it is read. None of the
 * properties has a backing field, only a composable getter, so an instance holds no state and
 * every instance returns the same values. Because the getters are composable, they can be read
 * only during composition. Each read uses the resources of the current Context, so resource
 * qualifiers such as night mode decide the color that is actually returned.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/**
 * The class has no fields, so creating one instance per screen or sharing a single instance gives
 * the same colors. The result depends only on the composition that reads the property.
 */
class ColorTokens {
        /**
         * Each property pairs a camelCase name with the snake_case token made of the same words.
         * For example, buttonPagingDefaultBackgroundColor reads
         * button_paging_default_background_color. Keep both names in step when adding or renaming
         * a token, because the compiler accepts a property that points at the wrong resource as
         * long as the id exists.
         */
        val buttonPagingDefaultBackgroundColor: Color
        /**
         * The getter runs on every read, and the class caches nothing. colorResource looks the id
         * up in the resources of the current LocalContext, so after a configuration change the
         * next recomposition gets the color for the new configuration.
         */
        @Composable get() = colorResource(DesignTokens.Colors.button_paging_default_background_color)
        val buttonPagingDefaultBorderColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_paging_default_border_color)
        val buttonPagingDefaultIconFillColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_paging_default_icon_fill_color)
        /**
         * For paging buttons this class exposes the default state and a hover background only. It
         * has no focus, active, pressed or disabled paging colors.
         */
        val buttonPagingHoverBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_paging_hover_background_color)
        /**
         * For the secondary inverse button only the hover state appears here, and it covers
         * border, icon fill and text but not background.
         */
        val buttonSecondaryInverseHoverBorderColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_secondary_inverse_hover_border_color)
        val buttonSecondaryInverseHoverIconFillColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_secondary_inverse_hover_icon_fill_color)
        val buttonSecondaryInverseHoverTextColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_secondary_inverse_hover_text_color)
        /**
         * Tertiary button tokens come in state groups: active, default, disabled, focus, hover and
         * pressed. Most groups have background, border, icon fill and text colors. A caller picks
         * the property from the group that matches the interaction state. For example, a pressed
         * tertiary button reads buttonTertiaryPressedBackgroundColor instead of
         * buttonTertiaryDefaultBackgroundColor.
         */
        val buttonTertiaryActiveBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_active_background_color)
        val buttonTertiaryActiveBorderColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_active_border_color)
        val buttonTertiaryActiveIconFillColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_active_icon_fill_color)
        val buttonTertiaryActiveTextColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_active_text_color)
        val buttonTertiaryDefaultBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_default_background_color)
        val buttonTertiaryDefaultBorderColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_default_border_color)
        val buttonTertiaryDefaultIconFillColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_default_icon_fill_color)
        val buttonTertiaryDefaultTextColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_default_text_color)
        /**
         * The disabled group has a text color only. This class has no disabled background, border
         * or icon fill token for tertiary buttons.
         */
        val buttonTertiaryDisabledTextColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_disabled_text_color)
        val buttonTertiaryFocusBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_focus_background_color)
        val buttonTertiaryFocusBorderColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_focus_border_color)
        val buttonTertiaryFocusIconFillColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_focus_icon_fill_color)
        val buttonTertiaryFocusTextColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_focus_text_color)
        val buttonTertiaryHoverBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_hover_background_color)
        val buttonTertiaryHoverBorderColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_hover_border_color)
        val buttonTertiaryHoverIconFillColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_hover_icon_fill_color)
        val buttonTertiaryHoverTextColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_hover_text_color)
        /**
         * The inverse tertiary group matches the non-inverse group state for state. To switch a
         * button to its inverse variant, swap each property for the one with Inverse after
         * Tertiary, for example buttonTertiaryHoverTextColor for
         * buttonTertiaryInverseHoverTextColor.
         */
        val buttonTertiaryInverseActiveBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_inverse_active_background_color)
        val buttonTertiaryInverseActiveBorderColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_inverse_active_border_color)
        val buttonTertiaryInverseActiveIconFillColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_inverse_active_icon_fill_color)
        val buttonTertiaryInverseActiveTextColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_inverse_active_text_color)
        val buttonTertiaryInverseDefaultBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_inverse_default_background_color)
        val buttonTertiaryInverseDefaultBorderColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_inverse_default_border_color)
        val buttonTertiaryInverseDefaultIconFillColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_inverse_default_icon_fill_color)
        val buttonTertiaryInverseDefaultTextColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_inverse_default_text_color)
        /**
         * As in the non-inverse group, the inverse disabled state has a text color alone.
         */
        val buttonTertiaryInverseDisabledTextColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_inverse_disabled_text_color)
        val buttonTertiaryInverseFocusBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_inverse_focus_background_color)
        val buttonTertiaryInverseFocusBorderColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_inverse_focus_border_color)
        val buttonTertiaryInverseFocusIconFillColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_inverse_focus_icon_fill_color)
        val buttonTertiaryInverseFocusTextColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_inverse_focus_text_color)
        val buttonTertiaryInverseHoverBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_inverse_hover_background_color)
        val buttonTertiaryInverseHoverBorderColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_inverse_hover_border_color)
        val buttonTertiaryInverseHoverIconFillColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_inverse_hover_icon_fill_color)
        val buttonTertiaryInverseHoverTextColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_inverse_hover_text_color)
        val buttonTertiaryInversePressedBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_inverse_pressed_background_color)
        val buttonTertiaryInversePressedBorderColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_inverse_pressed_border_color)
        val buttonTertiaryInversePressedIconFillColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_inverse_pressed_icon_fill_color)
        val buttonTertiaryInversePressedTextColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_inverse_pressed_text_color)
        val buttonTertiaryPressedBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_pressed_background_color)
        val buttonTertiaryPressedBorderColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_pressed_border_color)
        val buttonTertiaryPressedIconFillColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_pressed_icon_fill_color)
        val buttonTertiaryPressedTextColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.button_tertiary_pressed_text_color)
        /**
         * The paged dots overlay has three separate tokens: active fill, plain fill and focus
         * border. A focus ring therefore takes its color from the border token, not from either
         * fill.
         */
        val carouselPagedDotsOverlayActiveFillColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.carousel_paged_dots_overlay_active_fill_color)
        val carouselPagedDotsOverlayFillColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.carousel_paged_dots_overlay_fill_color)
        val carouselPagedDotsOverlayFocusBorderColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.carousel_paged_dots_overlay_focus_border_color)
        val chatActivityIndicatorDotsFillColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.chat_activity_indicator_dots_fill_color)
        val checkboxUnselectedHoverBorderColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.checkbox_unselected_hover_border_color)
        /**
         * This class applies no alpha to overlay backgrounds. Any translucency comes entirely from
         * the resource value that colorResource returns, so changing how see-through an overlay is
         * means editing the resource, not this property.
         */
        val checkoutOverviewOverlayBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.checkout_overview_overlay_background_color)
        val confirmationOverlayBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.confirmation_overlay_background_color)
        /**
         * Date range and flex cell tokens separate the selected and unselected looks into distinct
         * properties. For example, flexCellPriceBackgroundColor and
         * flexCellSelectedPriceBackgroundColor are two reads, and this class switches nothing
         * based on selection.
         */
        val datePickerCalendarBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.date_picker_calendar_background_color)
        val dateRangeLinkTextColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.date_range_link_text_color)
        val dateRangePositivePriceTextColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.date_range_positive_price_text_color)
        val dateRangeSelectedBorderColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.date_range_selected_border_color)
        val dateRangeSelectedDateTextColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.date_range_selected_date_text_color)
        val flexCellPriceBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.flex_cell_price_background_color)
        val flexCellPriceTextColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.flex_cell_price_text_color)
        val flexCellSelectedDateBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.flex_cell_selected_date_background_color)
        val flexCellSelectedPriceBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.flex_cell_selected_price_background_color)
        val groupedFieldLabelRequiredIndicatorTextColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.grouped_field_label_required_indicator_text_color)
        /**
         * The properties cannot be read inside a non-composable lambda such as a Canvas draw
         * block. Read the value into a local val during composition and capture that Color in the
         * lambda instead, for example val bg = tokens.headerBackgroundColor before drawing.
         */
        val headerBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.header_background_color)
        val headerIconFillColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.header_icon_fill_color)
        val headerSecondaryBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.header_secondary_background_color)
        val loadingSpinnerInverseBorderColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.loading_spinner_inverse_border_color)
        /**
         * The opacity variants are ordinary color resources. Any transparency is part of the
         * stored value, and the getter does not call copy(alpha = ...).
         */
        val loadingSpinnerInverseOpacityBorderColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.loading_spinner_inverse_opacity_border_color)
        val loadingSpinnerLargeFloatingBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.loading_spinner_large_floating_background_color)
        val loadingSpinnerOpacityBorderColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.loading_spinner_opacity_border_color)
        /**
         * Map pin tokens come in background and border pairs for the saved and unavailable default
         * looks. Read both properties from the same pair so that a pin's fill and outline stay
         * consistent.
         */
        val mapPinSavedBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.map_pin_saved_background_color)
        val mapPinSavedBorderColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.map_pin_saved_border_color)
        val mapPinUnavailableDefaultBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.map_pin_unavailable_default_background_color)
        val mapPinUnavailableDefaultBorderColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.map_pin_unavailable_default_border_color)
        /**
         * The menu list item tokens split by state: active and hover give backgrounds, focus gives
         * a border, and text has a single color that does not vary by state here.
         */
        val menuListItemActiveBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.menu_list_item_active_background_color)
        val menuListItemFocusBorderColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.menu_list_item_focus_border_color)
        val menuListItemHoverBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.menu_list_item_hover_background_color)
        val menuListItemTextColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.menu_list_item_text_color)
        val paginationFontColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.pagination_font_color)
        val paymentTypeBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.payment_type_background_color)
        val paymentTypeBorderColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.payment_type_border_color)
        val paymentTypeIconFillColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.payment_type_icon_fill_color)
        val searchPlaybackTitleTextColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.search_playback_title_text_color)
        /**
         * The seat map toggle has a background for confirmed and a background plus border for
         * default. This class provides no border token for the confirmed state.
         */
        val seatMapButtonToggleConfirmedBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.seat_map_button_toggle_confirmed_background_color)
        val seatMapButtonToggleDefaultBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.seat_map_button_toggle_default_background_color)
        val seatMapButtonToggleDefaultBorderColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.seat_map_button_toggle_default_border_color)
        /**
         * Stepper tokens cover only completed steps, in default and hover states, each with
         * background and border.
         */
        val stepperStepCompletedDefaultBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.stepper_step_completed_default_background_color)
        val stepperStepCompletedDefaultBorderColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.stepper_step_completed_default_border_color)
        val stepperStepCompletedHoverBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.stepper_step_completed_hover_background_color)
        val stepperStepCompletedHoverBorderColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.stepper_step_completed_hover_border_color)
        /**
         * The toast action button has a background and border for active but only a background for
         * hover.
         */
        val toastActionButtonActiveBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.toast_action_button_active_background_color)
        val toastActionButtonActiveBorderColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.toast_action_button_active_border_color)
        val toastActionButtonHoverBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.toast_action_button_hover_background_color)
        /**
         * From here the names no longer follow the component_part_state_color pattern, but the
         * mapping rule still holds. textWarning reads text_warning, accent4900 reads accent_4900,
         * and accent5 reads accent_5.
         */
        val textWarning: Color
        @Composable get() = colorResource(DesignTokens.Colors.text_warning)
        /**
         * The accent properties are not in numeric order; accent4900, accent9600, accent5,
         * accent9700 and accent5100 appear interleaved with other tokens. Search by name rather
         * than by position when looking for one, or when checking whether a token already exists
         * before adding it.
         */
        val accent4900: Color
        @Composable get() = colorResource(DesignTokens.Colors.accent_4900)
        val accent9600: Color
        @Composable get() = colorResource(DesignTokens.Colors.accent_9600)
        /**
         * Loyalty badge tokens pair a background with a text color for each tier shown, low and
         * middle. Read both from the same tier so that the text is drawn on the background it was
         * paired with.
         */
        val badgeLoyaltyLowTierBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.badge_loyalty_low_tier_background_color)
        val badgeLoyaltyLowTierTextColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.badge_loyalty_low_tier_text_color)
        val bannerIconFillColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.banner_icon_fill_color)
        val bannerTextColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.banner_text_color)
        val accent5: Color
        @Composable get() = colorResource(DesignTokens.Colors.accent_5)
        val accent9700: Color
        @Composable get() = colorResource(DesignTokens.Colors.accent_9700)
        val badgeLoyaltyMiddleTierBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.badge_loyalty_middle_tier_background_color)
        val badgeLoyaltyMiddleTierTextColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.badge_loyalty_middle_tier_text_color)
        /**
         * borderActionDefault, borderActionEmphasis and borderDefault are not tied to one
         * component, unlike most properties above. Each resolves its own resource, so changing one
         * does not affect the component-specific border tokens.
         */
        val borderActionDefault: Color
        @Composable get() = colorResource(DesignTokens.Colors.border_action_default)
        val borderActionEmphasis: Color
        @Composable get() = colorResource(DesignTokens.Colors.border_action_emphasis)
        val accent5100: Color
        @Composable get() = colorResource(DesignTokens.Colors.accent_5100)
        val accent9800: Color
        @Composable get() = colorResource(DesignTokens.Colors.accent_9800)
        val accent5200: Color
        @Composable get() = colorResource(DesignTokens.Colors.accent_5200)
        val accent9900: Color
        @Composable get() = colorResource(DesignTokens.Colors.accent_9900)
        val badgeModBackgroundColor: Color
        @Composable get() = colorResource(DesignTokens.Colors.badge_mod_background_color)
        /**
         * This token is the last property in the class. New tokens can go anywhere, because
         * nothing reads the properties by position, only by name.
         */
        val borderDefault: Color
        @Composable get() = colorResource(DesignTokens.Colors.border_default)
    }
