/*
 * Exposes design colour tokens to Compose code as read-only properties of one object. Each
 * property hands one entry of DesignTokens.Colors to ColorResolver.resolve and returns the Color
 * it gives back. No property has a backing field, so nothing is stored here and every read calls
 * resolve again. Because every getter is marked @Composable, these properties can be read only
 * from composable functions or other composable code. Adding a colour means adding a
 * DesignTokens.Colors entry and a getter here that passes it, with a matching @JvmName string.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Composable getters that resolve named design colour tokens through ColorResolver.
object ColorTokens {
    /**
     * The property name matches the DesignTokens.Colors field it passes, but the compiler does not
     * tie the two. Renaming the property leaves the token unchanged, while editing only the
     * argument silently changes which colour this name returns.
     */
    val buttonPagingHoverBorderColor: Color
        @Composable
        @JvmName("getButtonPagingHoverBorderColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.buttonPagingHoverBorderColor)

    /**
     * Tertiary button colours are split across four getters by state: active icon fill here, then
     * active text, default background and default icon fill further down.
     */
    val buttonTertiaryActiveIconFillColor: Color
        @Composable
        @JvmName("getButtonTertiaryActiveIconFillColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.buttonTertiaryActiveIconFillColor)

    /**
     * Nothing is cached per token, so reading this twice in one composable calls
     * ColorResolver.resolve twice. Keep the result in a local val when it is used several times.
     */
    val chatActivityIndicatorMessageTextColor: Color
        @Composable
        @JvmName("getChatActivityIndicatorMessageTextColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.chatActivityIndicatorMessageTextColor)

    /**
     * Filled days draw their background from this token and their text from
     * datePickerCalendarDayNumberFilledTextColor, so the two colours come from independent reads.
     */
    val datePickerCalendarDayNumberFilledBackgroundColor: Color
        @Composable
        @JvmName("getDatePickerCalendarDayNumberFilledBackgroundColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.datePickerCalendarDayNumberFilledBackgroundColor)

    /**
     * This token and flexCellSelectedPriceTextColor both name a selected price's text, but they
     * are separate entries and this object does not make them share a value.
     */
    val dateRangeSelectedPriceTextColor: Color
        @Composable
        @JvmName("getDateRangeSelectedPriceTextColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.dateRangeSelectedPriceTextColor)

    val flexCellSelectedPriceTextColor: Color
        @Composable
        @JvmName("getFlexCellSelectedPriceTextColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.flexCellSelectedPriceTextColor)

    val headerSecondaryBorderColor: Color
        @Composable
        @JvmName("getHeaderSecondaryBorderColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.headerSecondaryBorderColor)

    /**
     * The map controls use four getters: this background, a data container background, data text
     * and icon fill, each resolved on its own.
     */
    val mapControlsBackgroundColor: Color
        @Composable
        @JvmName("getMapControlsBackgroundColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.mapControlsBackgroundColor)

    /**
     * Unavailable map pins have a default icon fill and three hover-active colours (background,
     * border, icon fill), so a state change means switching between separate getters.
     */
    val mapPinUnavailableDefaultIconFillColor: Color
        @Composable
        @JvmName("getMapPinUnavailableDefaultIconFillColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.mapPinUnavailableDefaultIconFillColor)

    /**
     * menuListTitleTextColor and menuTitleTextColor are distinct tokens; picking one does not
     * affect the other.
     */
    val menuListTitleTextColor: Color
        @Composable
        @JvmName("getMenuListTitleTextColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.menuListTitleTextColor)

    val pillActiveBackgroundColor: Color
        @Composable
        @JvmName("getPillActiveBackgroundColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.pillActiveBackgroundColor)

    /**
     * Seat map toggle colours span four getters: focus border, hover background, hover confirmed
     * background and selected border.
     */
    val seatMapButtonToggleFocusBorderColor: Color
        @Composable
        @JvmName("getSeatMapButtonToggleFocusBorderColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.seatMapButtonToggleFocusBorderColor)

    val stepperStepCompletedIconColor: Color
        @Composable
        @JvmName("getStepperStepCompletedIconColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.stepperStepCompletedIconColor)

    /**
     * The toast's action button hover border is its own token, separate from toastBackgroundColor
     * and toastTextColor below.
     */
    val toastActionButtonHoverBorderColor: Color
        @Composable
        @JvmName("getToastActionButtonHoverBorderColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.toastActionButtonHoverBorderColor)

    /**
     * The numbered accent getters (accent1, accent10, accent11, accent550, accent5300, accent5400,
     * accent5500) pass their entries through unchanged. No arithmetic is done on the number in the
     * name, so it has no effect on the Color here.
     */
    val accent5300: Color
        @Composable
        @JvmName("getAccent5300")
        get() = ColorResolver.resolve(DesignTokens.Colors.accent5300)

    /**
     * avatarBorderColor applies across avatars, while the standard avatar has its own background,
     * icon fill and text getters.
     */
    val avatarBorderColor: Color
        @Composable
        @JvmName("getAvatarBorderColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.avatarBorderColor)

    /**
     * Passes the badgeModTextColor entry as it stands, with no fallback to the negative badge
     * colours that follow.
     */
    val badgeModTextColor: Color
        @Composable
        @JvmName("getBadgeModTextColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.badgeModTextColor)

    /**
     * The border getters (borderEmphasis, borderInformative, borderLight, borderMuted) are not
     * tied to any component, unlike the component-specific border tokens elsewhere in this object.
     */
    val borderEmphasis: Color
        @Composable
        @JvmName("getBorderEmphasis")
        get() = ColorResolver.resolve(DesignTokens.Colors.borderEmphasis)

    val buttonPagingHoverIconFillColor: Color
        @Composable
        @JvmName("getButtonPagingHoverIconFillColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.buttonPagingHoverIconFillColor)

    val buttonTertiaryActiveTextColor: Color
        @Composable
        @JvmName("getButtonTertiaryActiveTextColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.buttonTertiaryActiveTextColor)

    /**
     * Passes the entry of the same name, chatAvatarVaBackgroundColor, without change.
     */
    val chatAvatarVaBackgroundColor: Color
        @Composable
        @JvmName("getChatAvatarVaBackgroundColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.chatAvatarVaBackgroundColor)

    val datePickerCalendarDayNumberFilledTextColor: Color
        @Composable
        @JvmName("getDatePickerCalendarDayNumberFilledTextColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.datePickerCalendarDayNumberFilledTextColor)

    /**
     * Dialog colours come from three getters: this background, body text and footer border.
     */
    val dialogBackgroundColor: Color
        @Composable
        @JvmName("getDialogBackgroundColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.dialogBackgroundColor)

    /**
     * flightTimelineFillColor is the only flight timeline getter in this object.
     */
    val flightTimelineFillColor: Color
        @Composable
        @JvmName("getFlightTimelineFillColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.flightTimelineFillColor)

    /**
     * The header has secondary border, secondary text and stripe background getters, each resolved
     * separately.
     */
    val headerSecondaryTextColor: Color
        @Composable
        @JvmName("getHeaderSecondaryTextColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.headerSecondaryTextColor)

    val mapControlsDataContainerBackgroundColor: Color
        @Composable
        @JvmName("getMapControlsDataContainerBackgroundColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.mapControlsDataContainerBackgroundColor)

    val mapPinUnavailableHoverActiveBackgroundColor: Color
        @Composable
        @JvmName("getMapPinUnavailableHoverActiveBackgroundColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.mapPinUnavailableHoverActiveBackgroundColor)

    val menuTitleTextColor: Color
        @Composable
        @JvmName("getMenuTitleTextColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.menuTitleTextColor)

    /**
     * Pill backgrounds have four getters: default, hover, active and active selected. Choosing one
     * for the current state is left to the caller.
     */
    val pillActiveSelectedBackgroundColor: Color
        @Composable
        @JvmName("getPillActiveSelectedBackgroundColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.pillActiveSelectedBackgroundColor)

    val seatMapButtonToggleHoverBackgroundColor: Color
        @Composable
        @JvmName("getSeatMapButtonToggleHoverBackgroundColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.seatMapButtonToggleHoverBackgroundColor)

    /**
     * Stepper steps have completed icon and text colours plus plain step icon and text colours, so
     * completed and plain states are separate pairs.
     */
    val stepperStepCompletedTextColor: Color
        @Composable
        @JvmName("getStepperStepCompletedTextColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.stepperStepCompletedTextColor)

    val toastBackgroundColor: Color
        @Composable
        @JvmName("getToastBackgroundColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.toastBackgroundColor)

    val accent1: Color
        @Composable
        @JvmName("getAccent1")
        get() = ColorResolver.resolve(DesignTokens.Colors.accent1)

    val accent5400: Color
        @Composable
        @JvmName("getAccent5400")
        get() = ColorResolver.resolve(DesignTokens.Colors.accent5400)

    val avatarStandardBackgroundColor: Color
        @Composable
        @JvmName("getAvatarStandardBackgroundColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.avatarStandardBackgroundColor)

    val badgeNegativeDefaultBackgroundColor: Color
        @Composable
        @JvmName("getBadgeNegativeDefaultBackgroundColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.badgeNegativeDefaultBackgroundColor)

    val borderInformative: Color
        @Composable
        @JvmName("getBorderInformative")
        get() = ColorResolver.resolve(DesignTokens.Colors.borderInformative)

    /**
     * Paging button colours are split between hover (border, icon fill) and overlay active
     * (background, icon fill) getters.
     */
    val buttonPagingOverlayActiveBackgroundColor: Color
        @Composable
        @JvmName("getButtonPagingOverlayActiveBackgroundColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.buttonPagingOverlayActiveBackgroundColor)

    val buttonTertiaryDefaultBackgroundColor: Color
        @Composable
        @JvmName("getButtonTertiaryDefaultBackgroundColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.buttonTertiaryDefaultBackgroundColor)

    /**
     * The chat getters cover an activity indicator's message text, an avatar background, a display
     * background and an active floating action button background.
     */
    val chatDisplayBackgroundColor: Color
        @Composable
        @JvmName("getChatDisplayBackgroundColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.chatDisplayBackgroundColor)

    val datePickerCalendarDayNumberSelectedRangeBackgroundColor: Color
        @Composable
        @JvmName("getDatePickerCalendarDayNumberSelectedRangeBackgroundColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.datePickerCalendarDayNumberSelectedRangeBackgroundColor)

    val dialogBodyTextColor: Color
        @Composable
        @JvmName("getDialogBodyTextColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.dialogBodyTextColor)

    /**
     * Gallery paging dots use an active fill here and an inactive fill in
     * galleryCarouselPagingDotsFillColor, so each dot reads one of two tokens.
     */
    val galleryCarouselPagingDotsActiveFillColor: Color
        @Composable
        @JvmName("getGalleryCarouselPagingDotsActiveFillColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.galleryCarouselPagingDotsActiveFillColor)

    val headerStripeBackgroundColor: Color
        @Composable
        @JvmName("getHeaderStripeBackgroundColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.headerStripeBackgroundColor)

    val mapControlsDataTextColor: Color
        @Composable
        @JvmName("getMapControlsDataTextColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.mapControlsDataTextColor)

    val mapPinUnavailableHoverActiveBorderColor: Color
        @Composable
        @JvmName("getMapPinUnavailableHoverActiveBorderColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.mapPinUnavailableHoverActiveBorderColor)

    /**
     * Messaging cards have a close colour and an error background, resolved independently.
     */
    val messagingCardCloseColor: Color
        @Composable
        @JvmName("getMessagingCardCloseColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.messagingCardCloseColor)

    val pillDefaultBackgroundColor: Color
        @Composable
        @JvmName("getPillDefaultBackgroundColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.pillDefaultBackgroundColor)

    val seatMapButtonToggleHoverConfirmedBackgroundColor: Color
        @Composable
        @JvmName("getSeatMapButtonToggleHoverConfirmedBackgroundColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.seatMapButtonToggleHoverConfirmedBackgroundColor)

    val stepperStepIconColor: Color
        @Composable
        @JvmName("getStepperStepIconColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.stepperStepIconColor)

    val toastTextColor: Color
        @Composable
        @JvmName("getToastTextColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.toastTextColor)

    val accent10: Color
        @Composable
        @JvmName("getAccent10")
        get() = ColorResolver.resolve(DesignTokens.Colors.accent10)

    val accent550: Color
        @Composable
        @JvmName("getAccent550")
        get() = ColorResolver.resolve(DesignTokens.Colors.accent550)

    val avatarStandardIconFillColor: Color
        @Composable
        @JvmName("getAvatarStandardIconFillColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.avatarStandardIconFillColor)

    val badgeNegativeDefaultTextColor: Color
        @Composable
        @JvmName("getBadgeNegativeDefaultTextColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.badgeNegativeDefaultTextColor)

    val borderLight: Color
        @Composable
        @JvmName("getBorderLight")
        get() = ColorResolver.resolve(DesignTokens.Colors.borderLight)

    val buttonPagingOverlayActiveIconFillColor: Color
        @Composable
        @JvmName("getButtonPagingOverlayActiveIconFillColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.buttonPagingOverlayActiveIconFillColor)

    val buttonTertiaryDefaultIconFillColor: Color
        @Composable
        @JvmName("getButtonTertiaryDefaultIconFillColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.buttonTertiaryDefaultIconFillColor)

    val chatFabActiveBackgroundColor: Color
        @Composable
        @JvmName("getChatFabActiveBackgroundColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.chatFabActiveBackgroundColor)

    val datePickerCalendarDayNumberTextColor: Color
        @Composable
        @JvmName("getDatePickerCalendarDayNumberTextColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.datePickerCalendarDayNumberTextColor)

    val dialogFooterBorderColor: Color
        @Composable
        @JvmName("getDialogFooterBorderColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.dialogFooterBorderColor)

    val galleryCarouselPagingDotsFillColor: Color
        @Composable
        @JvmName("getGalleryCarouselPagingDotsFillColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.galleryCarouselPagingDotsFillColor)

    /**
     * iconSpotlightBackgroundColor is the only icon-spotlight getter in this object.
     */
    val iconSpotlightBackgroundColor: Color
        @Composable
        @JvmName("getIconSpotlightBackgroundColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.iconSpotlightBackgroundColor)

    val mapControlsIconFillColor: Color
        @Composable
        @JvmName("getMapControlsIconFillColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.mapControlsIconFillColor)

    val mapPinUnavailableHoverActiveIconFillColor: Color
        @Composable
        @JvmName("getMapPinUnavailableHoverActiveIconFillColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.mapPinUnavailableHoverActiveIconFillColor)

    val messagingCardErrorBackgroundColor: Color
        @Composable
        @JvmName("getMessagingCardErrorBackgroundColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.messagingCardErrorBackgroundColor)

    val pillHoverBackgroundColor: Color
        @Composable
        @JvmName("getPillHoverBackgroundColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.pillHoverBackgroundColor)

    val seatMapButtonToggleSelectedBorderColor: Color
        @Composable
        @JvmName("getSeatMapButtonToggleSelectedBorderColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.seatMapButtonToggleSelectedBorderColor)

    val stepperStepTextColor: Color
        @Composable
        @JvmName("getStepperStepTextColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.stepperStepTextColor)

    /**
     * toolbarActionActiveBackgroundColor is the only toolbar getter in this object.
     */
    val toolbarActionActiveBackgroundColor: Color
        @Composable
        @JvmName("getToolbarActionActiveBackgroundColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.toolbarActionActiveBackgroundColor)

    val accent11: Color
        @Composable
        @JvmName("getAccent11")
        get() = ColorResolver.resolve(DesignTokens.Colors.accent11)

    val accent5500: Color
        @Composable
        @JvmName("getAccent5500")
        get() = ColorResolver.resolve(DesignTokens.Colors.accent5500)

    val avatarStandardTextColor: Color
        @Composable
        @JvmName("getAvatarStandardTextColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.avatarStandardTextColor)

    /**
     * Negative badges have default background and text getters plus this muted background; no
     * muted text getter appears in this object.
     */
    val badgeNegativeMutedBackgroundColor: Color
        @Composable
        @JvmName("getBadgeNegativeMutedBackgroundColor")
        get() = ColorResolver.resolve(DesignTokens.Colors.badgeNegativeMutedBackgroundColor)

    /**
     * The last getter follows the same shape as the rest, so any new token added below it needs
     * the same annotations and a resolve call on its own entry.
     */
    val borderMuted: Color
        @Composable
        @JvmName("getBorderMuted")
        get() = ColorResolver.resolve(DesignTokens.Colors.borderMuted)
}
