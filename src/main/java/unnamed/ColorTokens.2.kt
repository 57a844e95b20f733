/*
 * Exposes a set of Android colour resources to Jetpack Compose code as plain Color values, with
 * one getter per resource id in R.color. Every getter is a one-line call to colorResource, so no
 * state is kept here and the getters can be called in any order. Each call looks its colour up
 * again from the resources of the Context that the composition provides. Because that lookup goes
 * through the normal Android resource system, configuration qualifiers such as night mode decide
 * which value a given id yields.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

// Composable getters that each resolve one design-token colour resource.
object ColorTokens {
    @Composable
    fun getAccent3400(): Color = colorResource(R.color.accent3400)

    @Composable
    fun getAccent3500(): Color = colorResource(R.color.accent3500)

    @Composable
    fun getAccent3600(): Color = colorResource(R.color.accent3600)

    /**
     * Like the other getters, this returns whatever colour the resource holds at call time.
     * Changing a colour therefore means editing the colour resource, not this object.
     */
    @Composable
    fun getAccent8100(): Color = colorResource(R.color.accent8100)

    @Composable
    fun getAccent8200(): Color = colorResource(R.color.accent8200)

    @Composable
    fun getAccent8300(): Color = colorResource(R.color.accent8300)

    @Composable
    fun getAccent8400(): Color = colorResource(R.color.accent8400)

    /**
     * Badge getters mostly come in background and text pairs for the same badge, so a caller
     * drawing one badge normally takes both halves of one pair.
     */
    @Composable
    fun getBadgeDealMemberBackgroundColor(): Color = colorResource(R.color.badgeDealMemberBackgroundColor)

    @Composable
    fun getBadgeDealMemberTextColor(): Color = colorResource(R.color.badgeDealMemberTextColor)

    @Composable
    fun getBadgeFamilyFriendlyBackgroundColor(): Color = colorResource(R.color.badgeFamilyFriendlyBackgroundColor)

    @Composable
    fun getBadgeFamilyFriendlyTextColor(): Color = colorResource(R.color.badgeFamilyFriendlyTextColor)

    @Composable
    fun getBadgeStatusPositiveBackgroundColor(): Color = colorResource(R.color.badgeStatusPositiveBackgroundColor)

    @Composable
    fun getBadgeStatusPositiveTextColor(): Color = colorResource(R.color.badgeStatusPositiveTextColor)

    /**
     * The summer campaign badge has only a background getter in this object, with no matching text
     * getter. The supplier promo badge below is the same.
     */
    @Composable
    fun getBadgeSummerCampaignBackgroundColor(): Color = colorResource(R.color.badgeSummerCampaignBackgroundColor)

    @Composable
    fun getBadgeSupplierPromoBackgroundColor(): Color = colorResource(R.color.badgeSupplierPromoBackgroundColor)

    @Composable
    fun getButtonFloatingDefaultTextColor(): Color = colorResource(R.color.buttonFloatingDefaultTextColor)

    /**
     * Hover variants sit beside the default ones, and choosing the hover getter is up to the
     * caller based on its own interaction state, since nothing here tracks hover.
     */
    @Composable
    fun getButtonFloatingHoverBackgroundColor(): Color = colorResource(R.color.buttonFloatingHoverBackgroundColor)

    @Composable
    fun getButtonFloatingHoverIconFillColor(): Color = colorResource(R.color.buttonFloatingHoverIconFillColor)

    @Composable
    fun getButtonFloatingHoverTextColor(): Color = colorResource(R.color.buttonFloatingHoverTextColor)

    @Composable
    fun getButtonSecondaryDefaultBorderColor(): Color = colorResource(R.color.buttonSecondaryDefaultBorderColor)

    @Composable
    fun getButtonSecondaryDefaultIconFillColor(): Color = colorResource(R.color.buttonSecondaryDefaultIconFillColor)

    @Composable
    fun getButtonSecondaryDefaultTextColor(): Color = colorResource(R.color.buttonSecondaryDefaultTextColor)

    @Composable
    fun getButtonSecondaryHoverBackgroundColor(): Color = colorResource(R.color.buttonSecondaryHoverBackgroundColor)

    @Composable
    fun getCardFeaturedHeaderSecondaryBackgroundColor(): Color = colorResource(R.color.cardFeaturedHeaderSecondaryBackgroundColor)

    @Composable
    fun getCardFeaturedHeaderTextColor(): Color = colorResource(R.color.cardFeaturedHeaderTextColor)

    @Composable
    fun getCardFocusBorderColor(): Color = colorResource(R.color.cardFocusBorderColor)

    @Composable
    fun getCardIconFillColor(): Color = colorResource(R.color.cardIconFillColor)

    @Composable
    fun getCheckboxPriceTextColor(): Color = colorResource(R.color.checkboxPriceTextColor)

    @Composable
    fun getCheckboxRequiredIndicatorTextColor(): Color = colorResource(R.color.checkboxRequiredIndicatorTextColor)

    @Composable
    fun getCheckboxSelectedDefaultBackgroundColor(): Color = colorResource(R.color.checkboxSelectedDefaultBackgroundColor)

    @Composable
    fun getCheckboxSelectedDefaultBorderColor(): Color = colorResource(R.color.checkboxSelectedDefaultBorderColor)

    /**
     * The focus, hover and negative states of the date range price cell each map to their own
     * resource. Adding a state means adding both a colour resource and a getter here.
     */
    @Composable
    fun getDateRangeGridPriceCellFocusBackgroundColor(): Color = colorResource(R.color.dateRangeGridPriceCellFocusBackgroundColor)

    @Composable
    fun getDateRangeGridPriceCellFocusBorderColor(): Color = colorResource(R.color.dateRangeGridPriceCellFocusBorderColor)

    @Composable
    fun getDateRangeGridPriceCellHoverBackgroundColor(): Color = colorResource(R.color.dateRangeGridPriceCellHoverBackgroundColor)

    @Composable
    fun getDateRangeGridPriceCellNegativeTextColor(): Color = colorResource(R.color.dateRangeGridPriceCellNegativeTextColor)

    @Composable
    fun getFillLight(): Color = colorResource(R.color.fillLight)

    @Composable
    fun getFillMuted(): Color = colorResource(R.color.fillMuted)

    @Composable
    fun getFillNegative(): Color = colorResource(R.color.fillNegative)

    @Composable
    fun getFillNegativeSpotlight(): Color = colorResource(R.color.fillNegativeSpotlight)

    @Composable
    fun getGlobalNavigationFavoriteButtonHoverTextColor(): Color = colorResource(R.color.globalNavigationFavoriteButtonHoverTextColor)

    @Composable
    fun getGlobalNavigationHeaderLinkTextColor(): Color = colorResource(R.color.globalNavigationHeaderLinkTextColor)

    @Composable
    fun getGlobalNavigationHeaderNavContentActiveIconFillColor(): Color = colorResource(R.color.globalNavigationHeaderNavContentActiveIconFillColor)

    @Composable
    fun getGlobalNavigationHeaderNavContentActiveTextColor(): Color = colorResource(R.color.globalNavigationHeaderNavContentActiveTextColor)

    /**
     * The link tokens cover default and hover states, each split into icon fill and text, so a
     * link with an icon needs two getters per state.
     */
    @Composable
    fun getLinkDefaultIconFillColor(): Color = colorResource(R.color.linkDefaultIconFillColor)

    @Composable
    fun getLinkDefaultTextColor(): Color = colorResource(R.color.linkDefaultTextColor)

    @Composable
    fun getLinkHoverIconFillColor(): Color = colorResource(R.color.linkHoverIconFillColor)

    @Composable
    fun getLinkHoverTextColor(): Color = colorResource(R.color.linkHoverTextColor)

    @Composable
    fun getMapPinProductFocalBorderColor(): Color = colorResource(R.color.mapPinProductFocalBorderColor)

    @Composable
    fun getMapPinProductFocalLabelTextColor(): Color = colorResource(R.color.mapPinProductFocalLabelTextColor)

    @Composable
    fun getMapPinProductFocalSubLabelTextColor(): Color = colorResource(R.color.mapPinProductFocalSubLabelTextColor)

    @Composable
    fun getMapPinProductHoverActiveBackgroundColor(): Color = colorResource(R.color.mapPinProductHoverActiveBackgroundColor)

    @Composable
    fun getMember2800(): Color = colorResource(R.color.member2800)

    @Composable
    fun getMember2900(): Color = colorResource(R.color.member2900)

    @Composable
    fun getMember3(): Color = colorResource(R.color.member3)

    @Composable
    fun getMember3100(): Color = colorResource(R.color.member3100)

    /**
     * Each getter refers to an id generated into R.color at build time. If a colour resource is
     * removed or renamed, the matching getter here stops compiling until it is updated.
     */
    @Composable
    fun getNeutral2500(): Color = colorResource(R.color.neutral2500)

    @Composable
    fun getNeutral2600(): Color = colorResource(R.color.neutral2600)

    @Composable
    fun getNeutral2700(): Color = colorResource(R.color.neutral2700)

    @Composable
    fun getNeutral2800(): Color = colorResource(R.color.neutral2800)

    /**
     * The radio button tokens here cover only the unselected state, in its default, focus and
     * hover forms.
     */
    @Composable
    fun getRadioButtonUnselectedDefaultBorderColor(): Color = colorResource(R.color.radioButtonUnselectedDefaultBorderColor)

    @Composable
    fun getRadioButtonUnselectedFocusBorderColor(): Color = colorResource(R.color.radioButtonUnselectedFocusBorderColor)

    @Composable
    fun getRadioButtonUnselectedHoverBorderColor(): Color = colorResource(R.color.radioButtonUnselectedHoverBorderColor)

    @Composable
    fun getRangeIndicatorContainerTextColor(): Color = colorResource(R.color.rangeIndicatorContainerTextColor)

    @Composable
    fun getStepInputButtonHoverBorderColor(): Color = colorResource(R.color.stepInputButtonHoverBorderColor)

    @Composable
    fun getStepInputButtonHoverIconFillColor(): Color = colorResource(R.color.stepInputButtonHoverIconFillColor)

    @Composable
    fun getStepInputDescriptionTextColor(): Color = colorResource(R.color.stepInputDescriptionTextColor)

    /**
     * The selected tab item has separate border and text tokens, so restyling a selected tab may
     * mean changing two resources.
     */
    @Composable
    fun getTabsItemSelectedBorderColor(): Color = colorResource(R.color.tabsItemSelectedBorderColor)

    @Composable
    fun getTabsItemSelectedTextColor(): Color = colorResource(R.color.tabsItemSelectedTextColor)

    @Composable
    fun getTextActionAlternate(): Color = colorResource(R.color.textActionAlternate)

    @Composable
    fun getTextActionDefault(): Color = colorResource(R.color.textActionDefault)

    @Composable
    fun getTypeaheadListTitleTextColor(): Color = colorResource(R.color.typeaheadListTitleTextColor)

    /**
     * This expression body is split over two lines only because of its length, and it behaves the
     * same as the single-line getters.
     */
    @Composable
    fun getTypeaheadMenuInputPlaceholderTextColor(): Color =
        colorResource(R.color.typeaheadMenuInputPlaceholderTextColor)

    @Composable
    fun getTypeaheadToolbarIconFillColor(): Color = colorResource(R.color.typeaheadToolbarIconFillColor)

    /**
     * Here the getter name and the resource name differ: it reads
     * typographyHeadingDefaultTextColor, so a search for the resource by the getter's name will
     * not find it.
     */
    @Composable
    fun getTypographyHeadingTextColor(): Color = colorResource(R.color.typographyHeadingDefaultTextColor)
}
