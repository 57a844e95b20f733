/*
 * Holds what a flight check-in needs: a required check-in URL and analytics, and an optional
 * confirmation number, airline code, first name and last name, each of which may be null.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Opens the check-in of a flight.
 */
data class ApiFlightCheckInAction(
  val analytics: Analytics,
  val checkInUrl: CheckInUrl,
  val confirmationNumber: String?,
  val airlineCode: String?,
  val firstName: String?,
  val lastName: String?,
) : Fragment.Data {
  data class CheckInUrl(
    val __typename: String,
    val apiURI: ApiURI,
  )

  data class Analytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics,
  )
}
