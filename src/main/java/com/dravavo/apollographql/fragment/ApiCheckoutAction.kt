package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Opens the check-out of a booking.
 */
data class ApiCheckoutAction(
  val analytics: Analytics,
) : Fragment.Data {
  data class Analytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics,
  )
}
