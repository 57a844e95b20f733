/*
 * Lists recent trips as trip slim cards under an optional heading, with an optional button that
 * runs a trip action; every TripCard wrapper holds a non-null fragment.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * The user's recent trips as slim cards, with an optional button to all trips.
 */
data class ApiRecentTrips(
  val heading: String?,
  val tripCards: List<TripCard>,
  val secondaryButton: SecondaryButton?,
) : Fragment.Data {
  data class TripCard(
    val __typename: String,
    val apiTripSlimCard: ApiTripSlimCard,
  )

  data class SecondaryButton(
    val __typename: String,
    val apiTripSecondaryButton: ApiTripSecondaryButton,
  )
}
