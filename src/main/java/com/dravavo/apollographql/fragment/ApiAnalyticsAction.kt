/*
 * Holds the action's analytics, which may be null; when set, they wrap the shared
 * ApiClientSideAnalytics fragment with its __typename.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * An action that only reports analytics (written from its callers: its client-side analytics).
 */
data class ApiAnalyticsAction(
  val analytics: Analytics?,
) : Fragment.Data {
  data class Analytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics,
  )
}
