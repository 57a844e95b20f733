package com.dravavo.app.user.model

import org.joda.money.Money
import org.joda.time.LocalDate

/**
 * Every field except refundability may be null, and compareTo treats a missing date as a tie.
 */
data class AirlineCreditViewModel(
    val carrierName: String?,
    val confirmationCode: String?,
    val itineraryCode: String?,
    val expirationDate: LocalDate?,
    val fareAmount: Money?,
    val refundability: Int
)

/** Earlier expiry first; on the same day the larger amount first; a missing date or amount ties. */
fun AirlineCreditViewModel.compareTo(other: AirlineCreditViewModel): Int {
    if (expirationDate == null || other.expirationDate == null) return 0
    if (expirationDate == other.expirationDate && fareAmount != null && other.fareAmount != null) {
        return other.fareAmount.amount.compareTo(fareAmount.amount)
    }
    return expirationDate.compareTo(other.expirationDate)
}
