package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Shows the transit options of a trip item.
 */
data class ApiTransitOptionsAction(
  val analytics: Analytics,
) : Fragment.Data {
  data class Analytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics,
  )
}
