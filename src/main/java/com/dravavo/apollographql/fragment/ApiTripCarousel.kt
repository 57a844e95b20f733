/*
 * Holds upcoming trips under a required heading in a required carousel whose items may be trip
 * cards, with an optional secondary button; that button's own action is a plain ApiAction, not a
 * trip action.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * The user's upcoming trips as a carousel of trip cards, with an optional button.
 */
data class ApiTripCarousel(
  val heading: String,
  val carousel: Carousel,
  val secondaryButton: SecondaryButton?,
) : Fragment.Data {
  data class Carousel(
    val __typename: String,
    val apiEGDSStandardCarousel: ApiEGDSStandardCarousel,
  )

  data class SecondaryButton(
    val __typename: String,
    val apiSecondaryButton: ApiSecondaryButton,
  )
}
