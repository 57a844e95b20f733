package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Opens directions on a map.
 */
data class ApiMapDirectionsAction(
  val analytics: Analytics,
) : Fragment.Data {
  data class Analytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics,
  )
}
