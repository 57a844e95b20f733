package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Holds a trip service action's fields; Analytics keeps __typename beside the nested
 * ApiClientSideAnalytics fragment data.
 */
data class ApiTripServiceAction(
  val httpRequestMethod: String,
  val tripServiceUrl: TripServiceUrl,
  val analytics: Analytics
) : Fragment.Data {
  data class TripServiceUrl(
    val value: String
  )

  data class Analytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics
  )
}
