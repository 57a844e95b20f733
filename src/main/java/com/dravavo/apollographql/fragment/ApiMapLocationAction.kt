package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Opens a location on a map.
 */
data class ApiMapLocationAction(
  val analytics: Analytics,
) : Fragment.Data {
  data class Analytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics,
  )
}
