/*
 * Holds an optional origin and destination for transit options plus the required analytics; unlike
 * ApiMapDirectionsAction, an Origin or Destination that is present always holds a non-null
 * ApiLocation.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Shows the transit options of a trip item.
 */
data class ApiTransitOptionsAction(
  val analytics: Analytics,
  val origin: Origin?,
  val destination: Destination?,
) : Fragment.Data {
  data class Origin(
    val __typename: String,
    val apiLocation: ApiLocation,
  )

  data class Destination(
    val __typename: String,
    val apiLocation: ApiLocation,
  )

  data class Analytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics,
  )
}
