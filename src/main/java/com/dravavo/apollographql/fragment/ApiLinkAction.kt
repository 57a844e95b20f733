/*
 * Holds the link to open as a plain string in resource.value, together with the required analytics
 * for the action.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Opens a link.
 */
data class ApiLinkAction(
  val resource: Resource,
  val analytics: Analytics,
) : Fragment.Data {
  data class Resource(
    val value: String,
  )

  data class Analytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics,
  )
}
