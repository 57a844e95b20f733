/*
 * Carries only the required client-side analytics of a popover action, wrapped with its GraphQL
 * __typename.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Opens a popover.
 */
data class ApiEGDSPopoverAction(
  val analytics: Analytics,
) : Fragment.Data {
  data class Analytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics,
  )
}
