/*
 * Holds optional search text and an optional location to search around, plus required analytics;
 * when searchLocation is set, its ApiLocation is never null.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Opens a search on a map.
 */
data class ApiMapSearchAction(
  val analytics: Analytics,
  val searchQuery: String?,
  val searchLocation: SearchLocation?,
) : Fragment.Data {
  data class SearchLocation(
    val __typename: String,
    val apiLocation: ApiLocation,
  )

  data class Analytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics,
  )
}
