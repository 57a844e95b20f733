/*
 * Holds only the required analytics, wrapped with their __typename around ApiClientSideAnalytics.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Creates a shared trip.
 */
data class ApiCreateSharedTripAction(
  val analytics: Analytics,
) : Fragment.Data {
  data class Analytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics,
  )
}
