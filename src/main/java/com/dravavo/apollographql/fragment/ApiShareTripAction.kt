/*
 * Pairs the required analytics of the share action with optional content to share, which may be
 * null.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Shares a trip.
 */
data class ApiShareTripAction(
  val analytics: Analytics,
  val content: String?,
) : Fragment.Data {
  data class Analytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics,
  )
}
