/*
 * Exposes a fixed set of design dimension values as plain Float results, with one composable
 * getter per token. Each getter reads one named member of DimensionToken.Brand and returns
 * whatever that member's resolve() call produces. The class holds no fields, so instances share
 * nothing and every call resolves afresh. Because each getter is @Composable, callers must invoke
 * it from inside composition. No call order between getters is required, and any getter can be
 * used on its own.
 */
package unnamed

import androidx.compose.runtime.Composable

// Composable getters that resolve design dimension tokens to floats.
class DimensionTokens {

  /**
   * The result is a bare Float with no unit or type such as Dp attached, so the caller decides how
   * to convert it. Passing a font size where a spacing is expected still compiles, since both
   * getters return the same type.
   */
  @Composable
  public fun getMapControlsDataFontLineHeight(): Float = DimensionToken.Brand.mapControlsDataFontLineHeight.resolve()

  /**
   * Each getter name is the token member's name with a get prefix and its first letter
   * capitalised, so menuListItemSpacingInnerHoriz becomes getMenuListItemSpacingInnerHoriz.
   * Keeping that pairing exact lets a maintainer go from getter to token with a plain text search.
   */
  @Composable
  public fun getMenuListItemSpacingInnerHoriz(): Float = DimensionToken.Brand.menuListItemSpacingInnerHoriz.resolve()

  @Composable
  public fun getProgressBarFillCornerRadius(): Float = DimensionToken.Brand.progressBarFillCornerRadius.resolve()

  @Composable
  public fun getScrimBottomTitleFontSize(): Float = DimensionToken.Brand.scrimBottomTitleFontSize.resolve()

  /**
   * Sizing member names are used exactly as DimensionToken.Brand spells them. sizing4xHalf,
   * sizing5x, sizing500x and sizing72x are separate members, and a misspelt reference fails to
   * compile rather than falling back to another value.
   */
  @Composable
  public fun getSizing4xHalf(): Float = DimensionToken.Brand.sizing4xHalf.resolve()

  @Composable
  public fun getStepInputButtonFocusBorderWidth(): Float = DimensionToken.Brand.stepInputButtonFocusBorderWidth.resolve()

  @Composable
  public fun getTabsItemNaturalSpacingInnerHoriz(): Float = DimensionToken.Brand.tabsItemNaturalSpacingInnerHoriz.resolve()

  @Composable
  public fun getTypeaheadMenuToolbarSizingHeight(): Float = DimensionToken.Brand.typeaheadMenuToolbarSizingHeight.resolve()

  /**
   * The getters sit in several runs sorted by name, and each run restarts at Badge. Declaration
   * order has no effect on behaviour, so a new getter can go anywhere in the class without
   * changing any other result.
   */
  @Composable
  public fun getBadgeSmallSizing(): Float = DimensionToken.Brand.badgeSmallSizing.resolve()

  @Composable
  public fun getButtonFloatingSizingHeight(): Float = DimensionToken.Brand.buttonFloatingSizingHeight.resolve()

  @Composable
  public fun getButtonToggleSpacingInnerHoriz(): Float = DimensionToken.Brand.buttonToggleSpacingInnerHoriz.resolve()

  /**
   * As an expression body, the getter recomputes on every call and nothing here caches the value.
   * A composable that calls it on each recomposition repeats the resolve() call each time, and two
   * calls in one frame each run resolve() separately.
   */
  @Composable
  public fun getCornerRadius1x(): Float = DimensionToken.Brand.cornerRadius1x.resolve()

  @Composable
  public fun getDialogFullScreenSpacingInnerHoriz(): Float = DimensionToken.Brand.dialogFullScreenSpacingInnerHoriz.resolve()

  @Composable
  public fun getExpandoStandardTriggerIconSmallSizing(): Float = DimensionToken.Brand.expandoStandardTriggerIconSmallSizing.resolve()

  @Composable
  public fun getGlobalNavigationMenuListItemSpacingInnerHoriz(): Float = DimensionToken.Brand.globalNavigationMenuListItemSpacingInnerHoriz.resolve()

  @Composable
  public fun getInputTextAreaFloatedLabelSpacingOuterTop(): Float = DimensionToken.Brand.inputTextAreaFloatedLabelSpacingOuterTop.resolve()

  @Composable
  public fun getMapControlsDataFontSize(): Float = DimensionToken.Brand.mapControlsDataFontSize.resolve()

  @Composable
  public fun getMenuListItemSpacingInnerVert(): Float = DimensionToken.Brand.menuListItemSpacingInnerVert.resolve()

  @Composable
  public fun getProgressBarFillSizingHeight(): Float = DimensionToken.Brand.progressBarFillSizingHeight.resolve()

  @Composable
  public fun getSearchPlaybackBorderWidth(): Float = DimensionToken.Brand.searchPlaybackBorderWidth.resolve()

  /**
   * From Kotlin these are ordinary functions and must be called with parentheses, as
   * getSizing500x(). The get prefix does not turn them into properties for Kotlin callers.
   */
  @Composable
  public fun getSizing500x(): Float = DimensionToken.Brand.sizing500x.resolve()

  @Composable
  public fun getStepInputButtonHoverBorderWidth(): Float = DimensionToken.Brand.stepInputButtonHoverBorderWidth.resolve()

  @Composable
  public fun getTabsItemSelectedBorderCornerRadius(): Float = DimensionToken.Brand.tabsItemSelectedBorderCornerRadius.resolve()

  @Composable
  public fun getTypeaheadToolbarButtonMinSizingHeight(): Float = DimensionToken.Brand.typeaheadToolbarButtonMinSizingHeight.resolve()

  @Composable
  public fun getBadgeSmallSpacingInnerVert(): Float = DimensionToken.Brand.badgeSmallSpacingInnerVert.resolve()

  @Composable
  public fun getButtonFloatingSpacingInnerHoriz(): Float = DimensionToken.Brand.buttonFloatingSpacingInnerHoriz.resolve()

  @Composable
  public fun getButtonToggleSpacingInnerVert(): Float = DimensionToken.Brand.buttonToggleSpacingInnerVert.resolve()

  @Composable
  public fun getCornerRadius1xHalf(): Float = DimensionToken.Brand.cornerRadius1xHalf.resolve()

  @Composable
  public fun getDialogFullScreenSpacingInnerVert(): Float = DimensionToken.Brand.dialogFullScreenSpacingInnerVert.resolve()

  @Composable
  public fun getExpandoStandardTriggerIconSpacingBetween(): Float = DimensionToken.Brand.expandoStandardTriggerIconSpacingBetween.resolve()

  @Composable
  public fun getGlobalNavigationMenuListItemSpacingInnerVert(): Float = DimensionToken.Brand.globalNavigationMenuListItemSpacingInnerVert.resolve()

  @Composable
  public fun getInputTextAreaLabelSpacingOuterTop(): Float = DimensionToken.Brand.inputTextAreaLabelSpacingOuterTop.resolve()

  @Composable
  public fun getMapControlsProviderLogoSizingHeight(): Float = DimensionToken.Brand.mapControlsProviderLogoSizingHeight.resolve()

  @Composable
  public fun getMenuListTitleFontLeading(): Float = DimensionToken.Brand.menuListTitleFontLeading.resolve()

  @Composable
  public fun getProgressBarLabelFontLineHeight(): Float = DimensionToken.Brand.progressBarLabelFontLineHeight.resolve()

  @Composable
  public fun getSearchPlaybackContentSpacingBetween(): Float = DimensionToken.Brand.searchPlaybackContentSpacingBetween.resolve()

  @Composable
  public fun getSizing5x(): Float = DimensionToken.Brand.sizing5x.resolve()

  @Composable
  public fun getStepInputButtonSizing(): Float = DimensionToken.Brand.stepInputButtonSizing.resolve()

  @Composable
  public fun getTabsItemSelectedBorderWidth(): Float = DimensionToken.Brand.tabsItemSelectedBorderWidth.resolve()

  @Composable
  public fun getTypeaheadToolbarButtonSizingWidth(): Float = DimensionToken.Brand.typeaheadToolbarButtonSizingWidth.resolve()

  @Composable
  public fun getBadgeSpacingInnerHoriz(): Float = DimensionToken.Brand.badgeSpacingInnerHoriz.resolve()

  @Composable
  public fun getButtonFloatingSpacingInnerVert(): Float = DimensionToken.Brand.buttonFloatingSpacingInnerVert.resolve()

  /**
   * Border width tokens such as this one return the same Float type as corner radius and height
   * tokens. Only the name, not the signature, tells which dimension a value measures.
   */
  @Composable
  public fun getCardBorderedBorderWidth(): Float = DimensionToken.Brand.cardBorderedBorderWidth.resolve()

  @Composable
  public fun getCornerRadius2x(): Float = DimensionToken.Brand.cornerRadius2x.resolve()

  @Composable
  public fun getDialogFullScreenSpacingOuterHoriz(): Float = DimensionToken.Brand.dialogFullScreenSpacingOuterHoriz.resolve()

  @Composable
  public fun getFlexCellDateLabelFontSize(): Float = DimensionToken.Brand.flexCellDateLabelFontSize.resolve()

  @Composable
  public fun getGlobalNavigationMenuListItemSpacingOuterHoriz(): Float = DimensionToken.Brand.globalNavigationMenuListItemSpacingOuterHoriz.resolve()

  @Composable
  public fun getInputTextAreaSizingHeight(): Float = DimensionToken.Brand.inputTextAreaSizingHeight.resolve()

  @Composable
  public fun getMapPinContainerCornerRadius(): Float = DimensionToken.Brand.mapPinContainerCornerRadius.resolve()

  @Composable
  public fun getMenuListTitleFontSize(): Float = DimensionToken.Brand.menuListTitleFontSize.resolve()

  @Composable
  public fun getProgressBarLabelFontSize(): Float = DimensionToken.Brand.progressBarLabelFontSize.resolve()

  @Composable
  public fun getSearchPlaybackCornerRadius(): Float = DimensionToken.Brand.searchPlaybackCornerRadius.resolve()

  @Composable
  public fun getSizing6x(): Float = DimensionToken.Brand.sizing6x.resolve()

  @Composable
  public fun getStepInputDescriptionFontLineHeight(): Float = DimensionToken.Brand.stepInputDescriptionFontLineHeight.resolve()

  @Composable
  public fun getTabsItemSpacingInnerVert(): Float = DimensionToken.Brand.tabsItemSpacingInnerVert.resolve()

  @Composable
  public fun getTypeaheadToolbarInputMinSizingHeight(): Float = DimensionToken.Brand.typeaheadToolbarInputMinSizingHeight.resolve()

  @Composable
  public fun getBadgeSponsoredBorderWidth(): Float = DimensionToken.Brand.badgeSponsoredBorderWidth.resolve()

  @Composable
  public fun getButtonIconOnlyCornerRadius(): Float = DimensionToken.Brand.buttonIconOnlyCornerRadius.resolve()

  @Composable
  public fun getCardContentSectionSeparatorBorderWidth(): Float = DimensionToken.Brand.cardContentSectionSeparatorBorderWidth.resolve()

  @Composable
  public fun getCornerRadius3x(): Float = DimensionToken.Brand.cornerRadius3x.resolve()

  @Composable
  public fun getDialogSpacingOuterHoriz(): Float = DimensionToken.Brand.dialogSpacingOuterHoriz.resolve()

  @Composable
  public fun getFlexCellDateValueFontSize(): Float = DimensionToken.Brand.flexCellDateValueFontSize.resolve()

  @Composable
  public fun getGlobalNavigationMenuTriggerItemFontSize(): Float = DimensionToken.Brand.globalNavigationMenuTriggerItemFontSize.resolve()

  @Composable
  public fun getInputTextAreaSpacingInnerVert(): Float = DimensionToken.Brand.inputTextAreaSpacingInnerVert.resolve()

  /**
   * Elevation goes through the same resolve() path as spacing and sizing. It comes back as a plain
   * Float, with no separate elevation type.
   */
  @Composable
  public fun getMapPinElevation(): Float = DimensionToken.Brand.mapPinElevation.resolve()

  @Composable
  public fun getMenuListTitleSpacingInnerHoriz(): Float = DimensionToken.Brand.menuListTitleSpacingInnerHoriz.resolve()

  @Composable
  public fun getProgressBarLabelSizingWidth(): Float = DimensionToken.Brand.progressBarLabelSizingWidth.resolve()

  @Composable
  public fun getSearchPlaybackLabelFontLineHeight(): Float = DimensionToken.Brand.searchPlaybackLabelFontLineHeight.resolve()

  @Composable
  public fun getSizing72x(): Float = DimensionToken.Brand.sizing72x.resolve()

  @Composable
  public fun getStepInputDescriptionFontSize(): Float = DimensionToken.Brand.stepInputDescriptionFontSize.resolve()

  /**
   * A getter's result is exactly what its token's resolve() returns, since the getter adds no
   * scaling or rounding. If a font size needs conversion for text, that happens at the call site
   * and not here.
   */
  @Composable
  public fun getToastContentFontSize(): Float = DimensionToken.Brand.toastContentFontSize.resolve()

  @Composable
  public fun getTypeaheadToolbarSizingHeight(): Float = DimensionToken.Brand.typeaheadToolbarSizingHeight.resolve()

  @Composable
  public fun getBadgeStatusIndicatorStatusIconLSizing(): Float = DimensionToken.Brand.badgeStatusIndicatorStatusIconLSizing.resolve()

  @Composable
  public fun getButtonIconOnlyLargeIconSizing(): Float = DimensionToken.Brand.buttonIconOnlyLargeIconSizing.resolve()

  @Composable
  public fun getCardCornerRadius(): Float = DimensionToken.Brand.cardCornerRadius.resolve()

  @Composable
  public fun getCornerRadius4x(): Float = DimensionToken.Brand.cornerRadius4x.resolve()

  /**
   * Adding a dimension means adding a DimensionToken.Brand member and then a getter here in the
   * same one-line form. Removing or renaming a member breaks compilation at its getter, which
   * points to every place that must change.
   */
  @Composable
  public fun getDialogSpacingOuterVert(): Float = DimensionToken.Brand.dialogSpacingOuterVert.resolve()

}
