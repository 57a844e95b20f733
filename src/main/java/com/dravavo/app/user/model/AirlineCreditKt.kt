@file:JvmName("AirlineCreditKt")

package com.dravavo.app.user.model

import com.dravavo.app.R
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.joda.time.format.DateTimeFormat
import java.util.Locale
import java.util.stream.Collectors
import support.strings.StringLookup

/**
 * Open Tickets codes that means the ticket is open
 */
private const val STATUS_CODE_OPEN_TICKET = 1

/**
 * Converts an API model into an AirlineCreditViewModel to be displayed in the app.
 *
 * @receiver AirlineCredit the api model to convert.
 * @return AirlineCreditViewModel a credit instance that the app can display.
 */
fun AirlineCredit.convertToAirlineCreditViewModel(): AirlineCreditViewModel {
    // A null expirationDate gives a null date; a string not matching the pattern makes
    // parseLocalDate throw.
    val date = DateTimeFormat.forPattern(StringLookup.resolve("41914")).let {
        expirationDate?.let { expirationDate -> it.parseLocalDate(expirationDate) }
    }
    // Money is built only when both currency and amount are present; an unknown currency code
    // makes CurrencyUnit.of throw.
    val money = if (currencyCode != null && amount != null) {
        Money.of(
            CurrencyUnit.of(currencyCode),
            amount
        )
    } else null
    // Any refundability code other than 3 or 2, including null, gets the default text.
    val refundabilityTextRes = when (refundabilityStatusCode) {
        3 -> R.string.airline_credits_refundable
        2 -> R.string.airline_credits_nonrefundable
        else -> R.string.airline_credits_refundability_other
    }
    // The PNR is uppercased with Locale.ROOT so the device locale cannot change its letters.
    return AirlineCreditViewModel(
        carrierName,
        pnrCode?.uppercase(Locale.ROOT),
        itineraryText,
        date,
        money,
        refundabilityTextRes
    )
}

/**
 * Convert the data class list of AirlineCredit models into a list of view models that the app can interpret,
 * keeping only open tickets, and sort them.
 *
 * @receiver List<AirlineCredit> the list of AirlineCredits to convert.
 * @return List<AirlineCreditViewModel> the given list with each of the items converted to viewModels.
 */
fun List<AirlineCredit>.getFilteredSortedAirlineCreditViewModels(): List<AirlineCreditViewModel> =
    stream()
        .filter { it.isOpenTicket() }
        .map { it.convertToAirlineCreditViewModel() }
        .sorted(AirlineCreditViewModel::compareTo)
        .collect(Collectors.toList())

/**
 * Whether the given AirlineCredit instance has the STATUS_CODE_OPEN_TICKET code.
 */
fun AirlineCredit.isOpenTicket() = statusCode == STATUS_CODE_OPEN_TICKET
