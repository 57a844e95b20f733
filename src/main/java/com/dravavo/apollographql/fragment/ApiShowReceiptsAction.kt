/*
 * Carries only the required client-side analytics of the show-receipts action, wrapped with its
 * __typename.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Shows the receipts of a trip.
 */
data class ApiShowReceiptsAction(
  val analytics: Analytics,
) : Fragment.Data {
  data class Analytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics,
  )
}
