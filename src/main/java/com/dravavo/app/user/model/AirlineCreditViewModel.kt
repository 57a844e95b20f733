/*
 * Holds one airline credit for display; every field except refundability may be null.
 */
package com.dravavo.app.user.model

import org.joda.money.Money
import org.joda.time.LocalDate

data class AirlineCreditViewModel(
    val carrierName: String?,
    val confirmationCode: String?,
    val itineraryCode: String?,
    val expirationDate: LocalDate?,
    val fareAmount: Money?,
    val refundability: Int
)
