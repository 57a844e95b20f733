/*
 * Pairs the required analytics of the help-center action with an optional booking reference, which
 * may be null.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Opens the help center.
 */
data class ApiHelpCenterAction(
  val analytics: Analytics,
  val bookingReference: String?,
) : Fragment.Data {
  data class Analytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics,
  )
}
