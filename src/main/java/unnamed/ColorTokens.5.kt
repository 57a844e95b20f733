/*
 * Exposes a stateless singleton of getters, each of which reads one property of
 * DesignTokens.color, passes it straight to ColorResolver.resolve and returns that call's Long
 * unchanged. Data takes the same path in every getter: token property, then resolver, then caller,
 * with no branching, caching or shared fields in between, so every call resolves afresh. All
 * getters are @Composable, so they can only be invoked from composable code, and that is the only
 * ordering constraint the code imposes. Each getter also carries a TokenName annotation whose
 * string equals the function's own name.
 */
package unnamed

import androidx.compose.runtime.Composable

// Color getters, each resolving one design token to a color value.
object ColorTokens {

    /**
     * Every getter follows one naming rule: the function name is "get" plus the token property
     * name with its first letter capitalized, so getAccent450 reads accent450, and the TokenName
     * string repeats the function name exactly. A renamed or added getter has to change the
     * function name, the annotation string and the property together to keep that match.
     */
    @TokenName("getAccent450")
    @Composable
    fun getAccent450(): Long {
        // Nothing here clamps, converts or defaults the resolver's result, so whatever
        // ColorResolver.resolve yields for this token, including any fallback value it may use,
        // reaches the caller as is.
        return ColorResolver.resolve(DesignTokens.color.accent450)
    }

    @TokenName("getAccent9200")
    @Composable
    fun getAccent9200(): Long {
        // The token is read through DesignTokens.color on every call rather than being stored in a
        // field of this object, so this getter never keeps a copy of the token.
        return ColorResolver.resolve(DesignTokens.color.accent9200)
    }

    @TokenName("getBadgeLoyaltyEarnIconTextColor")
    @Composable
    fun getBadgeLoyaltyEarnIconTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.badgeLoyaltyEarnIconTextColor)
    }

    @TokenName("getBadgeWarningMutedBackgroundColor")
    @Composable
    fun getBadgeWarningMutedBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.badgeWarningMutedBackgroundColor)
    }

    @TokenName("getButtonOverlayHoverTextColor")
    @Composable
    fun getButtonOverlayHoverTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.buttonOverlayHoverTextColor)
    }

    @TokenName("getButtonSecondaryInverseDefaultBorderColor")
    @Composable
    fun getButtonSecondaryInverseDefaultBorderColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.buttonSecondaryInverseDefaultBorderColor)
    }

    @TokenName("getCardWarningBackgroundColor")
    @Composable
    fun getCardWarningBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.cardWarningBackgroundColor)
    }

    /**
     * Checkbox border colors for the unselected error state come as separate default, focus and
     * hover getters, spread across three runs. None falls back to another here, so code that
     * renders a state must call that state's own getter.
     */
    @TokenName("getCheckboxUnselectedErrorDefaultBorderColor")
    @Composable
    fun getCheckboxUnselectedErrorDefaultBorderColor(): Long {
        // The token passed here belongs only to the default error state; the focus and hover
        // variants resolve different properties and may give different Longs.
        return ColorResolver.resolve(DesignTokens.color.checkboxUnselectedErrorDefaultBorderColor)
    }

    @TokenName("getDateRangeGridReturnLabelBackgroundColor")
    @Composable
    fun getDateRangeGridReturnLabelBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.dateRangeGridReturnLabelBackgroundColor)
    }

    @TokenName("getFlexCellHighlightedPriceBackgroundColor")
    @Composable
    fun getFlexCellHighlightedPriceBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.flexCellHighlightedPriceBackgroundColor)
    }

    @TokenName("getGlobalNavigationMenuListItemActiveBackgroundColor")
    @Composable
    fun getGlobalNavigationMenuListItemActiveBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.globalNavigationMenuListItemActiveBackgroundColor)
    }

    @TokenName("getListItemIconBackgroundColor")
    @Composable
    fun getListItemIconBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.listItemIconBackgroundColor)
    }

    @TokenName("getMapPinProductSelectedHoverActiveBackgroundColor")
    @Composable
    fun getMapPinProductSelectedHoverActiveBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.mapPinProductSelectedHoverActiveBackgroundColor)
    }

    @TokenName("getMember3900")
    @Composable
    fun getMember3900(): Long {
        return ColorResolver.resolve(DesignTokens.color.member3900)
    }

    /**
     * The name does not fix the color. The value comes only from the resolver and the token, so no
     * particular value should be assumed in code that compares against it.
     */
    @TokenName("getNeutralBlack")
    @Composable
    fun getNeutralBlack(): Long {
        return ColorResolver.resolve(DesignTokens.color.neutralBlack)
    }

    @TokenName("getSearchPlaybackBackgroundColor")
    @Composable
    fun getSearchPlaybackBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.searchPlaybackBackgroundColor)
    }

    @TokenName("getStepperStepActiveIconColor")
    @Composable
    fun getStepperStepActiveIconColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.stepperStepActiveIconColor)
    }

    @TokenName("getTextLoyaltyTextColor")
    @Composable
    fun getTextLoyaltyTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.textLoyaltyTextColor)
    }

    /**
     * This opens the second run. The accent names across runs show text ordering, not numeric
     * ordering: in the fourth run accent950 sits where string comparison puts it, between
     * accent9400 and accent9500, and accent450 comes before accent4500.
     */
    @TokenName("getAccent4500")
    @Composable
    fun getAccent4500(): Long {
        // Resolves accent4500, which is a different property from accent450 in the first run even
        // though the names share a prefix; the two are never linked here.
        return ColorResolver.resolve(DesignTokens.color.accent4500)
    }

    @TokenName("getAccent9300")
    @Composable
    fun getAccent9300(): Long {
        return ColorResolver.resolve(DesignTokens.color.accent9300)
    }

    @TokenName("getBadgeLoyaltyEarnTextColor")
    @Composable
    fun getBadgeLoyaltyEarnTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.badgeLoyaltyEarnTextColor)
    }

    @TokenName("getBadgeWarningMutedTextColor")
    @Composable
    fun getBadgeWarningMutedTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.badgeWarningMutedTextColor)
    }

    @TokenName("getButtonPagingActiveBackgroundColor")
    @Composable
    fun getButtonPagingActiveBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.buttonPagingActiveBackgroundColor)
    }

    @TokenName("getButtonSecondaryInverseDefaultIconFillColor")
    @Composable
    fun getButtonSecondaryInverseDefaultIconFillColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.buttonSecondaryInverseDefaultIconFillColor)
    }

    /**
     * The active fill and the plain fill of the carousel dots have separate getters (the plain one
     * is in the next run), so a dot's active and inactive looks can be changed apart from each
     * other through their tokens.
     */
    @TokenName("getCarouselPagedDotsActiveFillColor")
    @Composable
    fun getCarouselPagedDotsActiveFillColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.carouselPagedDotsActiveFillColor)
    }

    @TokenName("getCheckboxUnselectedErrorFocusBorderColor")
    @Composable
    fun getCheckboxUnselectedErrorFocusBorderColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.checkboxUnselectedErrorFocusBorderColor)
    }

    @TokenName("getDateRangeHoverBackgroundColor")
    @Composable
    fun getDateRangeHoverBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.dateRangeHoverBackgroundColor)
    }

    @TokenName("getFlexCellLowestPriceTextColor")
    @Composable
    fun getFlexCellLowestPriceTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.flexCellLowestPriceTextColor)
    }

    @TokenName("getGlobalNavigationMenuListItemActiveTextColor")
    @Composable
    fun getGlobalNavigationMenuListItemActiveTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.globalNavigationMenuListItemActiveTextColor)
    }

    /**
     * The loading bar's container and fill backgrounds have separate getters, one in this run and
     * one in the next, and nothing here ties one value to the other.
     */
    @TokenName("getLoadingBarContainerBackgroundColor")
    @Composable
    fun getLoadingBarContainerBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.loadingBarContainerBackgroundColor)
    }

    @TokenName("getMapPinProductSelectedHoverActiveBorderColor")
    @Composable
    fun getMapPinProductSelectedHoverActiveBorderColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.mapPinProductSelectedHoverActiveBorderColor)
    }

    @TokenName("getMenuContainerBackgroundColor")
    @Composable
    fun getMenuContainerBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.menuContainerBackgroundColor)
    }

    @TokenName("getNeutralWhite")
    @Composable
    fun getNeutralWhite(): Long {
        return ColorResolver.resolve(DesignTokens.color.neutralWhite)
    }

    @TokenName("getSearchPlaybackBorderColor")
    @Composable
    fun getSearchPlaybackBorderColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.searchPlaybackBorderColor)
    }

    @TokenName("getStepperStepActiveTextColor")
    @Composable
    fun getStepperStepActiveTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.stepperStepActiveTextColor)
    }

    /**
     * Ends the second run; the next getter starts the third run again at an accent name.
     */
    @TokenName("getTextMuted")
    @Composable
    fun getTextMuted(): Long {
        return ColorResolver.resolve(DesignTokens.color.textMuted)
    }

    /**
     * Start of the third run. Like every entry it reads a single token with no extra parameter, so
     * a theme or mode, if any, can only enter through the resolver or the token object, not
     * through this call.
     */
    @TokenName("getAccent4600")
    @Composable
    fun getAccent4600(): Long {
        return ColorResolver.resolve(DesignTokens.color.accent4600)
    }

    @TokenName("getAccent9400")
    @Composable
    fun getAccent9400(): Long {
        return ColorResolver.resolve(DesignTokens.color.accent9400)
    }

    @TokenName("getBadgeLoyaltyHighTierBackgroundColor")
    @Composable
    fun getBadgeLoyaltyHighTierBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.badgeLoyaltyHighTierBackgroundColor)
    }

    @TokenName("getBannerBackgroundColor")
    @Composable
    fun getBannerBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.bannerBackgroundColor)
    }

    @TokenName("getButtonPagingActiveBorderColor")
    @Composable
    fun getButtonPagingActiveBorderColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.buttonPagingActiveBorderColor)
    }

    @TokenName("getButtonSecondaryInverseDefaultTextColor")
    @Composable
    fun getButtonSecondaryInverseDefaultTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.buttonSecondaryInverseDefaultTextColor)
    }

    @TokenName("getCarouselPagedDotsFillColor")
    @Composable
    fun getCarouselPagedDotsFillColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.carouselPagedDotsFillColor)
    }

    @TokenName("getCheckboxUnselectedErrorHoverBorderColor")
    @Composable
    fun getCheckboxUnselectedErrorHoverBorderColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.checkboxUnselectedErrorHoverBorderColor)
    }

    @TokenName("getDateRangeHoverSelectedBackgroundColor")
    @Composable
    fun getDateRangeHoverSelectedBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.dateRangeHoverSelectedBackgroundColor)
    }

    @TokenName("getFlexCellLowestSelectedPriceBackgroundColor")
    @Composable
    fun getFlexCellLowestSelectedPriceBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.flexCellLowestSelectedPriceBackgroundColor)
    }

    @TokenName("getGlobalNavigationMenuListItemDefaultTextColor")
    @Composable
    fun getGlobalNavigationMenuListItemDefaultTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.globalNavigationMenuListItemDefaultTextColor)
    }

    @TokenName("getLoadingBarFillBackgroundColor")
    @Composable
    fun getLoadingBarFillBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.loadingBarFillBackgroundColor)
    }

    @TokenName("getMapPinProductSelectedHoverActiveIconFillColor")
    @Composable
    fun getMapPinProductSelectedHoverActiveIconFillColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.mapPinProductSelectedHoverActiveIconFillColor)
    }

    @TokenName("getMenuIconTriggerActiveBackgroundColor")
    @Composable
    fun getMenuIconTriggerActiveBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.menuIconTriggerActiveBackgroundColor)
    }

    /**
     * Page background, like all the other getters, goes through the same resolver call, so it
     * follows the same resolution rules as every component-level color.
     */
    @TokenName("getPageBackgroundColor")
    @Composable
    fun getPageBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.pageBackgroundColor)
    }

    @TokenName("getSearchPlaybackIconFillColor")
    @Composable
    fun getSearchPlaybackIconFillColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.searchPlaybackIconFillColor)
    }

    @TokenName("getStepperStepBackgroundColor")
    @Composable
    fun getStepperStepBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.stepperStepBackgroundColor)
    }

    /**
     * Negative text color; the positive counterpart sits in the next run, and the two resolve
     * independent tokens.
     */
    @TokenName("getTextNegative")
    @Composable
    fun getTextNegative(): Long {
        return ColorResolver.resolve(DesignTokens.color.textNegative)
    }

    /**
     * Start of the fourth run. Its second entry, accent950, is the one that places text order
     * between accent9400 and accent9500.
     */
    @TokenName("getAccent4700")
    @Composable
    fun getAccent4700(): Long {
        return ColorResolver.resolve(DesignTokens.color.accent4700)
    }

    @TokenName("getAccent950")
    @Composable
    fun getAccent950(): Long {
        return ColorResolver.resolve(DesignTokens.color.accent950)
    }

    @TokenName("getBadgeLoyaltyHighTierTextColor")
    @Composable
    fun getBadgeLoyaltyHighTierTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.badgeLoyaltyHighTierTextColor)
    }

    @TokenName("getBannerHeadingTextColor")
    @Composable
    fun getBannerHeadingTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.bannerHeadingTextColor)
    }

    @TokenName("getButtonPagingActiveIconFillColor")
    @Composable
    fun getButtonPagingActiveIconFillColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.buttonPagingActiveIconFillColor)
    }

    @TokenName("getButtonSecondaryInverseHoverBackgroundColor")
    @Composable
    fun getButtonSecondaryInverseHoverBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.buttonSecondaryInverseHoverBackgroundColor)
    }

    @TokenName("getCarouselPagedDotsFocusBorderColor")
    @Composable
    fun getCarouselPagedDotsFocusBorderColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.carouselPagedDotsFocusBorderColor)
    }

    /**
     * Unselected focus border for the non-error state; the error focus border is resolved by its
     * own getter in the second run, so switching a checkbox between error and normal means
     * changing which getter is called.
     */
    @TokenName("getCheckboxUnselectedFocusBorderColor")
    @Composable
    fun getCheckboxUnselectedFocusBorderColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.checkboxUnselectedFocusBorderColor)
    }

    @TokenName("getDateRangeHoverSelectedBorderColor")
    @Composable
    fun getDateRangeHoverSelectedBorderColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.dateRangeHoverSelectedBorderColor)
    }

    @TokenName("getFlexCellLowestSelectedPriceTextColor")
    @Composable
    fun getFlexCellLowestSelectedPriceTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.flexCellLowestSelectedPriceTextColor)
    }

    @TokenName("getGlobalNavigationMenuListItemDividerFillColor")
    @Composable
    fun getGlobalNavigationMenuListItemDividerFillColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.globalNavigationMenuListItemDividerFillColor)
    }

    @TokenName("getLoadingSpinnerBorderColor")
    @Composable
    fun getLoadingSpinnerBorderColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.loadingSpinnerBorderColor)
    }

    /**
     * The selected-hover-active map pin state has four getters across runs (background, border,
     * icon fill and text); each resolves only its own part, so a pin needs all four calls to get
     * its full set of colors.
     */
    @TokenName("getMapPinProductSelectedHoverActiveTextColor")
    @Composable
    fun getMapPinProductSelectedHoverActiveTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.mapPinProductSelectedHoverActiveTextColor)
    }

    @TokenName("getMenuIconTriggerFillColor")
    @Composable
    fun getMenuIconTriggerFillColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.menuIconTriggerFillColor)
    }

    @TokenName("getPaginationBackgroundColor")
    @Composable
    fun getPaginationBackgroundColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.paginationBackgroundColor)
    }

    @TokenName("getSearchPlaybackLabelTextColor")
    @Composable
    fun getSearchPlaybackLabelTextColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.searchPlaybackLabelTextColor)
    }

    @TokenName("getStepperStepBorderColor")
    @Composable
    fun getStepperStepBorderColor(): Long {
        return ColorResolver.resolve(DesignTokens.color.stepperStepBorderColor)
    }

    /**
     * Last getter of the fourth run; the fifth run that follows holds only two accent getters.
     */
    @TokenName("getTextPositive")
    @Composable
    fun getTextPositive(): Long {
        return ColorResolver.resolve(DesignTokens.color.textPositive)
    }

    /**
     * Final run, with only two entries. Any name later than accent in the run order appears only
     * in the earlier runs.
     */
    @TokenName("getAccent4800")
    @Composable
    fun getAccent4800(): Long {
        return ColorResolver.resolve(DesignTokens.color.accent4800)
    }

    /**
     * The last getter in the object; like every other one it is a single resolver call, with no
     * state kept after the object is closed.
     */
    @TokenName("getAccent9500")
    @Composable
    fun getAccent9500(): Long {
        // Returns the resolved Long for accent9500, which is the last accent in text order among
        // all the accent getters here.
        return ColorResolver.resolve(DesignTokens.color.accent9500)
    }

}
