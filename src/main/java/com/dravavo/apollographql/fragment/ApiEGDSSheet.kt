/*
 * Holds a sheet's data as immutable values that implement Apollo's Fragment.Data. The sheet's text
 * fields are nullable strings, and its toolbar, content and close analytics are nullable wrappers
 * that each pair a __typename with another fragment's data class.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment as Fragment2

data class ApiEGDSSheet(
  val `__typename`: String,
  val egdsElementId: String?,
  val closeText: String?,
  val accessibilityAnnouncement: String?,
  val toolbar: Toolbar?,
  val heading: String?,
  val content: Content?,
  val closeAnalytics: CloseAnalytics?
) : Fragment2.Data {
  data class Toolbar(
    val `__typename`: String,
    val apiUIToolbar: ApiUIToolbar
  )

  data class CloseAnalytics(
    val `__typename`: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics
  )

  /**
   * Each of the four view wrappers is nullable and carries its own __typename, so a caller checks
   * them in turn to find the populated view. This class does not limit how many of them are set.
   */
  data class Content(
    val `__typename`: String,
    val onSavedCardsView: OnSavedCardsView?,
    val onDiscountCardListView: OnDiscountCardListView?,
    val onDiscountCardDetailsView: OnDiscountCardDetailsView?,
    val onDiscountCardPanelErrorView: OnDiscountCardPanelErrorView?
  )

  data class OnSavedCardsView(
    val `__typename`: String,
    val apiSavedCardsView: ApiSavedCardsView
  )

  data class OnDiscountCardListView(
    val `__typename`: String,
    val apiDiscountCardListView: ApiDiscountCardListView
  )

  data class OnDiscountCardDetailsView(
    val `__typename`: String,
    val apiDiscountCardDetailsView: ApiDiscountCardDetailsView
  )

  /**
   * An error view is held the same way as the other views, in a nullable wrapper around
   * ApiDiscountCardPanelErrorView.
   */
  data class OnDiscountCardPanelErrorView(
    val `__typename`: String,
    val apiDiscountCardPanelErrorView: ApiDiscountCardPanelErrorView
  )
}
