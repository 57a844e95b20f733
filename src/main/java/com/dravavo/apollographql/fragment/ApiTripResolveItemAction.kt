/*
 * Fragment data with optional accessibility text, a required payload, and analytics that wraps a
 * client-side analytics fragment.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

data class ApiTripResolveItemAction(
    val accessibility: String?,
    val analytics: Analytics,
    val payload: String
) : Fragment.Data {
  data class Analytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics
  )
}
