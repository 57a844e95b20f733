/*
 * Holds an empty-state card's text and an optional graphic; message defaults to body, so a card
 * built with only body has both set, and the graphic's onIcon is null unless it is an icon.
 */
package com.dravavo.apollographql.fragment

/** The card that a query returns to show in place of an empty list. */
data class ApiEmptyStateCard(
  val heading: String?,
  val body: String?,
  val message: String? = body,
  val graphic: Graphic? = null,
) {
  /** The card's graphic; onIcon is set where it is an icon. */
  data class Graphic(
    val __typename: String,
    val onIcon: OnIcon?,
  )

  data class OnIcon(
    val apiIcon: ApiIcon,
  )
}
