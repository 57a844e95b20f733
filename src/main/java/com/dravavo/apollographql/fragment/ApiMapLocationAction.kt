/*
 * Holds the required location to show, as an ApiLocation with its coordinates, the action's
 * analytics, and an optional zIndex kept as a string.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Opens a location on a map.
 */
data class ApiMapLocationAction(
  val analytics: Analytics,
  val location: Location,
  val zIndex: String?,
) : Fragment.Data {
  data class Location(
    val __typename: String,
    val apiLocation: ApiLocation,
  )

  data class Analytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics,
  )
}
