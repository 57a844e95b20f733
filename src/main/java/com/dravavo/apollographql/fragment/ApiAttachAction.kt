/*
 * Holds the attach URL and the required analytics, whose wrapper pairs a __typename with
 * ApiClientSideAnalytics.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Attaches an item to a trip through a URL.
 */
data class ApiAttachAction(
  val attachUrl: String,
  val analytics: Analytics,
) : Fragment.Data {
  data class Analytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics,
  )
}
