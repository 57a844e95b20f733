package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Opens the check-in of a flight.
 */
data class ApiFlightCheckInAction(
  val analytics: Analytics,
) : Fragment.Data {
  data class Analytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics,
  )
}
