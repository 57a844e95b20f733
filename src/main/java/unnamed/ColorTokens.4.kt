/*
 * Exposes a flat set of parameterless composable getters, each of which reads one entry of
 * DesignTokens.Colors and hands it to ColorResolver.resolve, returning the resolved value as a
 * Long. No getter transforms the token or caches the result, so every call goes through resolve
 * again. Whatever the result depends on beyond the token itself comes from inside resolve. The
 * object keeps no state, so the getters can be called in any order and any number of times.
 * Because each is marked @Composable, callers must invoke them from within a composition.
 */
package unnamed

import androidx.compose.runtime.Composable

/**
 * Holds no fields. The getters are sorted alphabetically by token name in character order, not
 * numeric order, so getAccent9 falls after getAccent8900 and before getAccent9100. Keeping that
 * order, and the same single-call body, makes a new getter easy to place and check against its
 * neighbours.
 */
object ColorTokens {

    /**
     * Each getter reads the DesignTokens.Colors field whose name matches its own suffix; for
     * example getAccent4100 reads accent4100. If a getter referenced the wrong field and that
     * field existed, it would still compile and quietly return another token's color, so check the
     * name and the field together when editing.
     */
    @Composable
    fun getAccent4100(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.accent4100)
    }
    @Composable
    fun getAccent4200(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.accent4200)
    }
    @Composable
    fun getAccent4300(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.accent4300)
    }
    @Composable
    fun getAccent4400(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.accent4400)
    }
    /**
     * The accent numbers jump from 4400 to 8800 here; the numbers are only part of the token
     * names, and nothing in this object compares or computes with them.
     */
    @Composable
    fun getAccent8800(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.accent8800)
    }
    @Composable
    fun getAccent8900(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.accent8900)
    }
    /**
     * This token name has no hundreds digits, unlike the accents around it, yet it is resolved
     * exactly like them; the sorting rule above is why it sits between accent8900 and accent9100.
     */
    @Composable
    fun getAccent9(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.accent9)
    }
    @Composable
    fun getAccent9100(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.accent9100)
    }
    /**
     * Badge background, text, border and icon-background colors are separate tokens resolved
     * independently, so no badge getter derives its value from another one.
     */
    @Composable
    fun getBadgeLobBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.badgeLobBackgroundColor)
    }
    @Composable
    fun getBadgeLobTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.badgeLobTextColor)
    }
    @Composable
    fun getBadgeLoyaltyEarnBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.badgeLoyaltyEarnBackgroundColor)
    }
    @Composable
    fun getBadgeLoyaltyEarnIconBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.badgeLoyaltyEarnIconBackgroundColor)
    }
    @Composable
    fun getBadgeVipBorderColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.badgeVipBorderColor)
    }
    @Composable
    fun getBadgeVipTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.badgeVipTextColor)
    }
    @Composable
    fun getBadgeWarningDefaultBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.badgeWarningDefaultBackgroundColor)
    }
    @Composable
    fun getBadgeWarningDefaultTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.badgeWarningDefaultTextColor)
    }
    /**
     * Each button getter pairs a state, such as overlay default or secondary-inverse active, with
     * one part, such as icon fill, text, background or border. Every pairing is its own token, so
     * changing one pairing's token leaves the others untouched as far as this code goes.
     */
    @Composable
    fun getButtonOverlayDefaultIconFillColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.buttonOverlayDefaultIconFillColor)
    }
    @Composable
    fun getButtonOverlayDefaultTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.buttonOverlayDefaultTextColor)
    }
    @Composable
    fun getButtonOverlayHoverBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.buttonOverlayHoverBackgroundColor)
    }
    @Composable
    fun getButtonOverlayHoverIconFillColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.buttonOverlayHoverIconFillColor)
    }
    @Composable
    fun getButtonSecondaryInverseActiveBorderColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.buttonSecondaryInverseActiveBorderColor)
    }
    @Composable
    fun getButtonSecondaryInverseActiveIconFillColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.buttonSecondaryInverseActiveIconFillColor)
    }
    @Composable
    fun getButtonSecondaryInverseActiveTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.buttonSecondaryInverseActiveTextColor)
    }
    @Composable
    fun getButtonSecondaryInverseDefaultBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.buttonSecondaryInverseDefaultBackgroundColor)
    }
    /**
     * Card getters cover background tokens for several card kinds plus one selected-border token.
     * The Long from resolve is returned unchanged, so callers receive exactly what resolve
     * produced.
     */
    @Composable
    fun getCardPositiveBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.cardPositiveBackgroundColor)
    }
    @Composable
    fun getCardPrimaryBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.cardPrimaryBackgroundColor)
    }
    @Composable
    fun getCardSecondaryBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.cardSecondaryBackgroundColor)
    }
    @Composable
    fun getCardSelectedBorderColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.cardSelectedBorderColor)
    }
    /**
     * The checkbox tokens combine a selection state with an interaction state; selected has focus
     * and hover border tokens, and unselected has default background and border tokens, each read
     * by its own getter.
     */
    @Composable
    fun getCheckboxSelectedFocusBorderColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.checkboxSelectedFocusBorderColor)
    }
    @Composable
    fun getCheckboxSelectedHoverBorderColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.checkboxSelectedHoverBorderColor)
    }
    @Composable
    fun getCheckboxUnselectedDefaultBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.checkboxUnselectedDefaultBackgroundColor)
    }
    @Composable
    fun getCheckboxUnselectedDefaultBorderColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.checkboxUnselectedDefaultBorderColor)
    }
    /**
     * The price-cell getters separate selected cells from unavailable ones, and unavailable cells
     * are split again into default and selected text, so an unavailable selected cell has its own
     * token rather than reusing the selected one.
     */
    @Composable
    fun getDateRangeGridPriceCellSelectedBorderColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.dateRangeGridPriceCellSelectedBorderColor)
    }
    @Composable
    fun getDateRangeGridPriceCellSelectedTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.dateRangeGridPriceCellSelectedTextColor)
    }
    @Composable
    fun getDateRangeGridPriceCellUnavailableDefaultTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.dateRangeGridPriceCellUnavailableDefaultTextColor)
    }
    @Composable
    fun getDateRangeGridPriceCellUnavailableSelectedTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.dateRangeGridPriceCellUnavailableSelectedTextColor)
    }
    /**
     * Flex-cell getters resolve border, date background, date text and departure-arrival text
     * separately, so each part of a cell can change without affecting the others through this
     * object.
     */
    @Composable
    fun getFlexCellBorderColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.flexCellBorderColor)
    }
    @Composable
    fun getFlexCellDateBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.flexCellDateBackgroundColor)
    }
    @Composable
    fun getFlexCellDateTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.flexCellDateTextColor)
    }
    @Composable
    fun getFlexCellDepartureArrivalTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.flexCellDepartureArrivalTextColor)
    }
    /**
     * The global navigation getters have the longest token names; the field name must match the
     * getter's suffix character for character, since any similar field that exists would still
     * compile.
     */
    @Composable
    fun getGlobalNavigationHeaderNavContentSecondaryActiveTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.globalNavigationHeaderNavContentSecondaryActiveTextColor)
    }
    @Composable
    fun getGlobalNavigationHeaderNavContentSecondaryTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.globalNavigationHeaderNavContentSecondaryTextColor)
    }
    @Composable
    fun getGlobalNavigationHeaderStripeBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.globalNavigationHeaderStripeBackgroundColor)
    }
    @Composable
    fun getGlobalNavigationMenuContainerBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.globalNavigationMenuContainerBackgroundColor)
    }
    /**
     * The list icon text tokens cover default, emphasis, negative and positive variants, each with
     * its own getter.
     */
    @Composable
    fun getListIconListDefaultTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.listIconListDefaultTextColor)
    }
    @Composable
    fun getListIconListEmphasisTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.listIconListEmphasisTextColor)
    }
    @Composable
    fun getListIconListNegativeTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.listIconListNegativeTextColor)
    }
    @Composable
    fun getListIconListPositiveTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.listIconListPositiveTextColor)
    }
    /**
     * All four map pin getters read the selected default state, one per part: background, border,
     * icon fill and text.
     */
    @Composable
    fun getMapPinProductSelectedDefaultBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.mapPinProductSelectedDefaultBackgroundColor)
    }
    @Composable
    fun getMapPinProductSelectedDefaultBorderColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.mapPinProductSelectedDefaultBorderColor)
    }
    @Composable
    fun getMapPinProductSelectedDefaultIconFillColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.mapPinProductSelectedDefaultIconFillColor)
    }
    @Composable
    fun getMapPinProductSelectedDefaultTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.mapPinProductSelectedDefaultTextColor)
    }
    /**
     * Member tokens use the same numbered naming as the accents; getMember3500 reads member3500,
     * and so on through 3800.
     */
    @Composable
    fun getMember3500(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.member3500)
    }
    @Composable
    fun getMember3600(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.member3600)
    }
    @Composable
    fun getMember3700(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.member3700)
    }
    @Composable
    fun getMember3800(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.member3800)
    }
    /**
     * The neutral getters run from 600 to 900 in steps of one hundred, one token each, with no
     * fallback between them.
     */
    @Composable
    fun getNeutral600(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.neutral600)
    }
    @Composable
    fun getNeutral700(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.neutral700)
    }
    @Composable
    fun getNeutral800(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.neutral800)
    }
    @Composable
    fun getNeutral900(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.neutral900)
    }
    /**
     * Range indicator track backgrounds come in neutral and positive variants.
     */
    @Composable
    fun getRangeIndicatorTrackNeutralBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.rangeIndicatorTrackNeutralBackgroundColor)
    }
    @Composable
    fun getRangeIndicatorTrackPositiveBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.rangeIndicatorTrackPositiveBackgroundColor)
    }
    @Composable
    fun getRatingIconFillColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.ratingIconFillColor)
    }
    /**
     * The scrim getters resolve a base fill background and a bottom title text color as two
     * independent tokens.
     */
    @Composable
    fun getScrimBaseFillBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.scrimBaseFillBackgroundColor)
    }
    @Composable
    fun getScrimBottomTitleTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.scrimBottomTitleTextColor)
    }
    /**
     * The stepper getters cover the progress bar fill and the active step's background and border
     * in default and hover states, each as its own token.
     */
    @Composable
    fun getStepperProgressBarFillColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.stepperProgressBarFillColor)
    }
    @Composable
    fun getStepperStepActiveDefaultBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.stepperStepActiveDefaultBackgroundColor)
    }
    @Composable
    fun getStepperStepActiveDefaultBorderColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.stepperStepActiveDefaultBorderColor)
    }
    @Composable
    fun getStepperStepActiveHoverBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.stepperStepActiveHoverBackgroundColor)
    }
    @Composable
    fun getStepperStepActiveHoverBorderColor(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.stepperStepActiveHoverBorderColor)
    }
    /**
     * The general text tokens (default, emphasis, informative, inverse, light) are resolved the
     * same way as the component-specific ones above.
     */
    @Composable
    fun getTextDefault(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.textDefault)
    }
    @Composable
    fun getTextEmphasis(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.textEmphasis)
    }
    @Composable
    fun getTextInformative(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.textInformative)
    }
    @Composable
    fun getTextInverse(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.textInverse)
    }
    /**
     * The last getter follows the same rule as every other one: it makes one call to resolve and
     * returns that call's result with no caching or conversion.
     */
    @Composable
    fun getTextLight(): Long {
        return ColorResolver.resolve(DesignTokens.Colors.textLight)
    }
}
