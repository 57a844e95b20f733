/*
 * Maps a fixed set of named color tokens to resolved Long values, one getter per token. Each
 * getter passes a single constant from DesignTokens.ColorTokens to ColorResolver.resolve and
 * returns the result unchanged. The object has no fields, so nothing is cached here, and every
 * call goes through the resolver again. Every getter is marked @Composable, so it can only be
 * called from composable code. The getters take no arguments, so a caller picks a component state
 * such as hover, active, selected or error by calling a different getter, not by passing a flag.
 */
package unnamed

import androidx.compose.runtime.Composable

// Composable getters that resolve named color tokens from DesignTokens into Long color values.
object ColorTokens {
    /**
     * All getters follow one pattern: the name is the camel-case form of the constant it passes,
     * with a get prefix, so FILL_POSITIVE_SPOTLIGHT becomes getFillPositiveSpotlight. Keeping this
     * mapping one to one lets the getter for any token be found by name. A new getter needs its
     * constant to exist in DesignTokens.ColorTokens first, because naming a missing constant fails
     * to compile.
     */
    @Composable
    fun getFillPositiveSpotlight(): Long {
        // The constant is qualified with DesignTokens because, inside this object, a bare
        // ColorTokens would name the enclosing object itself, which has no such member.
        return ColorResolver.resolve(DesignTokens.ColorTokens.FILL_POSITIVE_SPOTLIGHT)
    }

    /**
     * The base warning fill and its spotlight variant go through separate constants, so the
     * resolver can return a different value for each.
     */
    @Composable
    fun getFillWarning(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.FILL_WARNING)
    }

    @Composable
    fun getFillWarningSpotlight(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.FILL_WARNING_SPOTLIGHT)
    }

    /**
     * For each link state, the icon fill and the text have their own constants, so an icon and its
     * label can resolve to different colors.
     */
    @Composable
    fun getLinkInverseIconFillColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.LINK_INVERSE_ICON_FILL_COLOR)
    }

    @Composable
    fun getLinkInverseTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.LINK_INVERSE_TEXT_COLOR)
    }

    @Composable
    fun getLinkVisitedIconFillColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.LINK_VISITED_ICON_FILL_COLOR)
    }

    @Composable
    fun getLinkVisitedTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.LINK_VISITED_TEXT_COLOR)
    }

    /**
     * For the map pin's hover-active state, border, icon fill and text each resolve through a
     * distinct constant. The plain hover state has only a text getter in this object.
     */
    @Composable
    fun getMapPinProductHoverActiveBorderColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.MAP_PIN_PRODUCT_HOVER_ACTIVE_BORDER_COLOR)
    }

    @Composable
    fun getMapPinProductHoverActiveIconFillColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.MAP_PIN_PRODUCT_HOVER_ACTIVE_ICON_FILL_COLOR)
    }

    @Composable
    fun getMapPinProductHoverActiveTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.MAP_PIN_PRODUCT_HOVER_ACTIVE_TEXT_COLOR)
    }

    @Composable
    fun getMapPinProductHoverTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.MAP_PIN_PRODUCT_HOVER_TEXT_COLOR)
    }

    /**
     * Numbered scale tokens such as MEMBER_3200 or NEUTRAL_300 are passed through as named
     * constants, and nothing here computes with the number. For example, getMember350 and
     * getMember3200 are two unrelated lookups, not two points on a computed scale.
     */
    @Composable
    fun getMember3200(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.MEMBER_3200)
    }

    @Composable
    fun getMember3300(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.MEMBER_3300)
    }

    @Composable
    fun getMember3400(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.MEMBER_3400)
    }

    @Composable
    fun getMember350(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.MEMBER_350)
    }

    @Composable
    fun getNeutral2900(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.NEUTRAL_2900)
    }

    @Composable
    fun getNeutral300(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.NEUTRAL_300)
    }

    @Composable
    fun getNeutral400(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.NEUTRAL_400)
    }

    @Composable
    fun getNeutral500(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.NEUTRAL_500)
    }

    /**
     * The range indicator's pin background, pin border and negative track background are separate
     * lookups, so one can change without affecting the others.
     */
    @Composable
    fun getRangeIndicatorPinBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.RANGE_INDICATOR_PIN_BACKGROUND_COLOR)
    }

    @Composable
    fun getRangeIndicatorPinBorderColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.RANGE_INDICATOR_PIN_BORDER_COLOR)
    }

    @Composable
    fun getRangeIndicatorTrackNegativeBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.RANGE_INDICATOR_TRACK_NEGATIVE_BACKGROUND_COLOR)
    }

    /**
     * The required-indicator text on a step input label has its own constant, separate from the
     * label text at the next getter, so the marker can resolve differently from the label.
     */
    @Composable
    fun getStepInputLabelRequiredIndicatorTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.STEP_INPUT_LABEL_REQUIRED_INDICATOR_TEXT_COLOR)
    }

    @Composable
    fun getStepInputLabelTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.STEP_INPUT_LABEL_TEXT_COLOR)
    }

    @Composable
    fun getStepInputValueTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.STEP_INPUT_VALUE_TEXT_COLOR)
    }

    @Composable
    fun getStepperProgressBarDefaultColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.STEPPER_PROGRESS_BAR_DEFAULT_COLOR)
    }

    @Composable
    fun getTextActionEmphasis(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.TEXT_ACTION_EMPHASIS)
    }

    @Composable
    fun getTextActionMuted(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.TEXT_ACTION_MUTED)
    }

    /**
     * getTextDark and getTextDark1 resolve two distinct constants, TEXT_DARK and TEXT_DARK_1. The
     * trailing digit is part of the name, not an index or argument, so the two can return
     * different values.
     */
    @Composable
    fun getTextDark(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.TEXT_DARK)
    }

    @Composable
    fun getTextDark1(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.TEXT_DARK_1)
    }

    @Composable
    fun getTypographyParagraphTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.TYPOGRAPHY_PARAGRAPH_TEXT_COLOR)
    }

    @Composable
    fun getTypographySubheadingTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.TYPOGRAPHY_SUBHEADING_TEXT_COLOR)
    }

    @Composable
    fun getViewPrimaryBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.VIEW_PRIMARY_BACKGROUND_COLOR)
    }

    @Composable
    fun getViewSecondaryBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.VIEW_SECONDARY_BACKGROUND_COLOR)
    }

    /**
     * Some accent getters differ by a single digit, such as getAccent850 and getAccent8500.
     * Swapping one for the other still compiles and returns the other token's value, so check the
     * exact constant when editing.
     */
    @Composable
    fun getAccent3700(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.ACCENT_3700)
    }

    @Composable
    fun getAccent3800(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.ACCENT_3800)
    }

    @Composable
    fun getAccent3900(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.ACCENT_3900)
    }

    @Composable
    fun getAccent4(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.ACCENT_4)
    }

    @Composable
    fun getAccent850(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.ACCENT_850)
    }

    @Composable
    fun getAccent8500(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.ACCENT_8500)
    }

    @Composable
    fun getAccent8600(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.ACCENT_8600)
    }

    @Composable
    fun getAccent8700(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.ACCENT_8700)
    }

    /**
     * Informative badges come in default and muted variants, and each variant has a background
     * getter and a text getter. A caller should take both from the same variant so the text and
     * background it is paired with match.
     */
    @Composable
    fun getBadgeInformativeDefaultBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.BADGE_INFORMATIVE_DEFAULT_BACKGROUND_COLOR)
    }

    @Composable
    fun getBadgeInformativeDefaultTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.BADGE_INFORMATIVE_DEFAULT_TEXT_COLOR)
    }

    @Composable
    fun getBadgeInformativeMutedBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.BADGE_INFORMATIVE_MUTED_BACKGROUND_COLOR)
    }

    @Composable
    fun getBadgeInformativeMutedTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.BADGE_INFORMATIVE_MUTED_TEXT_COLOR)
    }

    @Composable
    fun getBadgeSupplierPromoTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.BADGE_SUPPLIER_PROMO_TEXT_COLOR)
    }

    @Composable
    fun getBadgeViewedBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.BADGE_VIEWED_BACKGROUND_COLOR)
    }

    @Composable
    fun getBadgeViewedTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.BADGE_VIEWED_TEXT_COLOR)
    }

    @Composable
    fun getBadgeVipBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.BADGE_VIP_BACKGROUND_COLOR)
    }

    /**
     * The overlay button's active state splits into background, icon fill and text. Its default
     * state exposes only a background getter here.
     */
    @Composable
    fun getButtonOverlayActiveBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.BUTTON_OVERLAY_ACTIVE_BACKGROUND_COLOR)
    }

    @Composable
    fun getButtonOverlayActiveIconFillColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.BUTTON_OVERLAY_ACTIVE_ICON_FILL_COLOR)
    }

    @Composable
    fun getButtonOverlayActiveTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.BUTTON_OVERLAY_ACTIVE_TEXT_COLOR)
    }

    @Composable
    fun getButtonOverlayDefaultBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.BUTTON_OVERLAY_DEFAULT_BACKGROUND_COLOR)
    }

    /**
     * The secondary button's hover state resolves border, icon fill and text separately. The
     * inverse active background is a different constant and does not follow these hover values.
     */
    @Composable
    fun getButtonSecondaryHoverBorderColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.BUTTON_SECONDARY_HOVER_BORDER_COLOR)
    }

    @Composable
    fun getButtonSecondaryHoverIconFillColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.BUTTON_SECONDARY_HOVER_ICON_FILL_COLOR)
    }

    @Composable
    fun getButtonSecondaryHoverTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.BUTTON_SECONDARY_HOVER_TEXT_COLOR)
    }

    @Composable
    fun getButtonSecondaryInverseActiveBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.BUTTON_SECONDARY_INVERSE_ACTIVE_BACKGROUND_COLOR)
    }

    @Composable
    fun getCardInformativeBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.CARD_INFORMATIVE_BACKGROUND_COLOR)
    }

    @Composable
    fun getCardNegativeBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.CARD_NEGATIVE_BACKGROUND_COLOR)
    }

    @Composable
    fun getCardPlaceholderDarkBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.CARD_PLACEHOLDER_DARK_BACKGROUND_COLOR)
    }

    @Composable
    fun getCardPlaceholderLightBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.CARD_PLACEHOLDER_LIGHT_BACKGROUND_COLOR)
    }

    /**
     * A selected checkbox in error has one background constant, plus border constants for the
     * default, focus and hover states. The caller chooses the border getter that matches the
     * current interaction state.
     */
    @Composable
    fun getCheckboxSelectedErrorBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.CHECKBOX_SELECTED_ERROR_BACKGROUND_COLOR)
    }

    @Composable
    fun getCheckboxSelectedErrorDefaultBorderColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.CHECKBOX_SELECTED_ERROR_DEFAULT_BORDER_COLOR)
    }

    @Composable
    fun getCheckboxSelectedErrorFocusBorderColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.CHECKBOX_SELECTED_ERROR_FOCUS_BORDER_COLOR)
    }

    @Composable
    fun getCheckboxSelectedErrorHoverBorderColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.CHECKBOX_SELECTED_ERROR_HOVER_BORDER_COLOR)
    }

    /**
     * Date range grid price cells use separate text constants for positive, search-default and
     * search-selected cells, plus a selected background. The caller chooses among them by the
     * cell's state.
     */
    @Composable
    fun getDateRangeGridPriceCellPositiveTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.DATE_RANGE_GRID_PRICE_CELL_POSITIVE_TEXT_COLOR)
    }

    @Composable
    fun getDateRangeGridPriceCellSearchDefaultTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.DATE_RANGE_GRID_PRICE_CELL_SEARCH_DEFAULT_TEXT_COLOR)
    }

    @Composable
    fun getDateRangeGridPriceCellSearchSelectedTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.DATE_RANGE_GRID_PRICE_CELL_SEARCH_SELECTED_TEXT_COLOR)
    }

    @Composable
    fun getDateRangeGridPriceCellSelectedBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.DATE_RANGE_GRID_PRICE_CELL_SELECTED_BACKGROUND_COLOR)
    }

    /**
     * getFillPositive is far from getFillPositiveSpotlight at the top of the object. Order carries
     * no meaning here, since each lookup is by constant name only.
     */
    @Composable
    fun getFillPositive(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.FILL_POSITIVE)
    }

    /**
     * In the global navigation header, the default and hover states each split into an icon fill
     * getter and a text getter, giving four independent lookups. The last getter in the object
     * ends this set.
     */
    @Composable
    fun getGlobalNavigationHeaderNavContentDefaultIconFillColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.GLOBAL_NAVIGATION_HEADER_NAV_CONTENT_DEFAULT_ICON_FILL_COLOR)
    }

    @Composable
    fun getGlobalNavigationHeaderNavContentDefaultTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.GLOBAL_NAVIGATION_HEADER_NAV_CONTENT_DEFAULT_TEXT_COLOR)
    }

    @Composable
    fun getGlobalNavigationHeaderNavContentHoverIconFillColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.GLOBAL_NAVIGATION_HEADER_NAV_CONTENT_HOVER_ICON_FILL_COLOR)
    }

    @Composable
    fun getGlobalNavigationHeaderNavContentHoverTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.ColorTokens.GLOBAL_NAVIGATION_HEADER_NAV_CONTENT_HOVER_TEXT_COLOR)
    }
}
