/*
 * Exposes design color tokens as read-only composable properties of one object, each returning a
 * Long. Every getter takes one field from ThemeResources.DesignTokens and passes it to
 * ColorResolver.resolve, so the object holds no state of its own and all lookup logic lives in the
 * resolver. No getter has a backing field, so each read calls the resolver again rather than
 * reusing an earlier result. Because the getters are @Composable, they can only be read during
 * composition, from a composable function or another composable getter.
 */
package unnamed

import androidx.compose.runtime.Composable

// Composable getters that resolve named design color tokens through ColorResolver.
object ColorTokens {

    /**
     * Names map one to one: the property name with its first letter lowercased gives the
     * DesignTokens field, so Accent6 reads accent6. A new entry that breaks this pairing still
     * compiles as long as the other field exists, so check both sides by hand.
     */
    val Accent6: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.accent6)
    /**
     * Digit suffixes are carried over verbatim, so Accent6100 reads accent6100 and is a separate
     * token from Accent6, not a shade derived from it here.
     */
    val Accent6100: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.accent6100)
    val Accent6200: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.accent6200)
    val Accent6300: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.accent6300)
    /**
     * Names that differ only in their last word, such as Default, Emphasis and Muted, are
     * independent lookups; this object does not fall back from one to another.
     */
    val BackgroundActionDefault: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.backgroundActionDefault)
    val BackgroundActionEmphasis: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.backgroundActionEmphasis)
    val BackgroundActionMuted: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.backgroundActionMuted)
    /**
     * The result is the raw Long that resolve returns; callers that need a Compose Color must
     * convert it themselves, since no conversion happens in this object.
     */
    val BackgroundBase: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.backgroundBase)

    /**
     * The blank line above has no effect and members are not grouped by meaning. The list restarts
     * its alphabetical run here and again at Accent1300, Accent1400, Accent150 and Accent1500, so
     * search by name rather than by position when adding or editing.
     */
    val Brand1: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.brand1)
    /**
     * Component tokens such as this button state are looked up the same way as base palette tokens
     * like Brand1; any link between them lives in DesignTokens or the resolver, not here.
     */
    val ButtonPrimaryActiveBackgroundColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.buttonPrimaryActiveBackgroundColor)
    val ButtonTertiaryInverseActiveBackgroundColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.buttonTertiaryInverseActiveBackgroundColor)
    val ChatFabHoverTextColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.chatFabHoverTextColor)
    val DatePickerCalendarMonthYearTextColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.datePickerCalendarMonthYearTextColor)
    val EmptyStateHeadingTextColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.emptyStateHeadingTextColor)
    val GalleryCarouselPhotoTriggerDisabledIconFillColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.galleryCarouselPhotoTriggerDisabledIconFillColor)
    val InputDefaultBackgroundColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.inputDefaultBackgroundColor)
    val MapPinPlaceDefaultBackgroundColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.mapPinPlaceDefaultBackgroundColor)
    val MapPinUnavailableSelectedHoverBorderColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.mapPinUnavailableSelectedHoverBorderColor)
    val MessagingCardInfoColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.messagingCardInfoColor)
    val PillSelectedTextColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.pillSelectedTextColor)
    val SignInButtonDefaultTextColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.signInButtonDefaultTextColor)
    val SwitchContainerUnselectedBorderColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.switchContainerUnselectedBorderColor)
    val ToolbarFloatingBackgroundColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.toolbarFloatingBackgroundColor)
    val Accent1300: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.accent1300)
    /**
     * The 2 is part of the field name badgeNotification2BackgroundColor, not an index;
     * BadgeNotificationBackgroundColor further down is a separate token.
     */
    val BadgeNotification2BackgroundColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.badgeNotification2BackgroundColor)
    val Brand2: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.brand2)
    val ButtonPrimaryActiveIconFillColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.buttonPrimaryActiveIconFillColor)
    val ButtonTertiaryInverseActiveIconFillColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.buttonTertiaryInverseActiveIconFillColor)
    val ChatHeaderBackgroundColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.chatHeaderBackgroundColor)
    val DatePickerToolbarFilledTextColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.datePickerToolbarFilledTextColor)
    val EmptyStateIconFillColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.emptyStateIconFillColor)
    val GalleryCarouselPhotoTriggerDisabledTextColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.galleryCarouselPhotoTriggerDisabledTextColor)
    val InputDefaultBorderColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.inputDefaultBorderColor)
    val MapPinPlaceDefaultBorderColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.mapPinPlaceDefaultBorderColor)
    val MapPinUnavailableSelectedHoverIconFillColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.mapPinUnavailableSelectedHoverIconFillColor)
    val MessagingCardSuccessBackgroundColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.messagingCardSuccessBackgroundColor)
    val PillUnselectedBorderColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.pillUnselectedBorderColor)
    val SignInScrimBackgroundColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.signInScrimBackgroundColor)
    val SwitchDescriptionTextColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.switchDescriptionTextColor)
    val ToolbarOverlayActionActiveBackgroundColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.toolbarOverlayActionActiveBackgroundColor)
    val Accent1400: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.accent1400)
    val BadgeNotification2TextColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.badgeNotification2TextColor)
    val Brand3: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.brand3)
    val ButtonPrimaryActiveTextColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.buttonPrimaryActiveTextColor)
    val ButtonTertiaryInverseActiveTextColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.buttonTertiaryInverseActiveTextColor)
    val ChatHeaderTextColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.chatHeaderTextColor)
    /**
     * Although it is named as a shadow rather than a color, this token goes through the same
     * resolve call and yields a Long like the rest.
     */
    val DatePickerToolbarFilledTextShadow: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.datePickerToolbarFilledTextShadow)
    val EmptyStateTextColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.emptyStateTextColor)
    val GalleryCarouselPhotoTriggerHoverIconFillColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.galleryCarouselPhotoTriggerHoverIconFillColor)
    val InputDefaultIconFillColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.inputDefaultIconFillColor)
    val MapPinPlaceDefaultIconFillColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.mapPinPlaceDefaultIconFillColor)
    /**
     * This entry falls in the same run as the MapPin entries but reads its own field; it shares
     * nothing with them beyond the prefix.
     */
    val MapRouteBorderColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.mapRouteBorderColor)
    val MessagingCardSuccessBorderColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.messagingCardSuccessBorderColor)
    val PillUnselectedIconFillColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.pillUnselectedIconFillColor)
    val SwitchHandleSelectedBackgroundColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.switchHandleSelectedBackgroundColor)
    val ToolbarOverlayActionDefaultBackgroundColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.toolbarOverlayActionDefaultBackgroundColor)
    /**
     * Accent150 and Accent1500 differ only by a trailing zero, so a typo between them compiles and
     * silently picks the other token.
     */
    val Accent150: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.accent150)
    val BadgeNotificationBackgroundColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.badgeNotificationBackgroundColor)
    val BreadcrumbCurrentCrumbTextColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.breadcrumbCurrentCrumbTextColor)
    val ButtonPrimaryDefaultBackgroundColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.buttonPrimaryDefaultBackgroundColor)
    val ButtonTertiaryInverseDefaultBackgroundColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.buttonTertiaryInverseDefaultBackgroundColor)
    val ChatLeftMessageBackgroundColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.chatLeftMessageBackgroundColor)
    val DatePickerToolbarIconFillColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.datePickerToolbarIconFillColor)
    val ErrorMsgTextColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.errorMsgTextColor)
    val GalleryCarouselPhotoTriggerHoverTextColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.galleryCarouselPhotoTriggerHoverTextColor)
    val InputDefaultLabelTextColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.inputDefaultLabelTextColor)
    val MapPinPlaceDefaultLabelTextColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.mapPinPlaceDefaultLabelTextColor)
    val MediaGalleryImageViewBackgroundColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.mediaGalleryImageViewBackgroundColor)
    val MessagingCardSuccessColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.messagingCardSuccessColor)
    val PillUnselectedTextColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.pillUnselectedTextColor)
    /**
     * Reading a token inside a lambda that is not composable, such as a click handler or a
     * remember calculation, will not compile. Read it into a local in the composable body and
     * capture that local instead.
     */
    val SkeletonBackgroundColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.skeletonBackgroundColor)
    val SwitchHandleSelectedFocusBorderColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.switchHandleSelectedFocusBorderColor)
    val ToolbarOverlayActionHoverBackgroundColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.toolbarOverlayActionHoverBackgroundColor)
    val Accent1500: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.accent1500)
    /**
     * Because every getter recomputes on read, reading the same token many times in one composable
     * calls resolve each time, so hoisting it to a local saves repeat lookups.
     */
    val BadgeNotificationDotBackgroundColor: Long @Composable get() = ColorResolver.resolve(ThemeResources.DesignTokens.badgeNotificationDotBackgroundColor)

}
