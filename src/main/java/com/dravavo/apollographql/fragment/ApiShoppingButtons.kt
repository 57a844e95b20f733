/*
 * Lists the search buttons under an optional heading; each one wraps an ApiHomeSecondaryButton,
 * which pairs its label with the home action it runs.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * The home screen's buttons that start a search (hotel, car, flight, rail).
 */
data class ApiShoppingButtons(
  val heading: String?,
  val buttons: List<Button>,
) : Fragment.Data {
  data class Button(
    val __typename: String,
    val apiHomeSecondaryButton: ApiHomeSecondaryButton,
  )
}
