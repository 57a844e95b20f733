/*
 * Holds a heading, a required carousel and an optional secondary button, each nested type pairing
 * __typename with a fragment value.
 */
package com.dravavo.apollographql.fragment

import f6.z_2

data class ApiUpcomingTrips(
  val heading: String,
  val carousel: Carousel,
  val secondaryButton: SecondaryButton?,
) : z_2.a_2 {
  data class Carousel(
    val __typename: String,
    val apiTripCarousel: ApiTripCarousel,
  )

  data class SecondaryButton(
    val __typename: String,
    val apiTripSecondaryButton: ApiTripSecondaryButton,
  )
}
