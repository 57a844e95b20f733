/*
 * Holds the check-out URL wrapped in CheckoutUrl, an enum transaction type, required analytics
 * around ApiClientSideAnalytics, and an optional checkoutLob.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment
import com.dravavo.apollographql.type.CheckoutTransactionType

/**
 * Opens the check-out of a booking.
 */
data class ApiCheckoutAction(
  val analytics: Analytics,
  val checkoutUrl: CheckoutUrl,
  val transactionType: CheckoutTransactionType,
  val checkoutLob: String?,
) : Fragment.Data {
  data class CheckoutUrl(
    val value: String,
  )

  data class Analytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics,
  )
}
