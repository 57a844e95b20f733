package com.travel.app.flight.model

import support.strings.StringDecoder

import org.joda.money.Money

import unnamed.CurrencyFormatter

/**
 * Wraps a nullable Joda [Money] amount and provides display helpers.
 */
class MoneyViewModel(val money: Money?) {

    /**
     * Formatted price, or a fallback string when [money] is null.
     */
    val priceString: String
        get() = money?.let {
            // The non-null assertion turns a null formatter result into an exception rather than a
            // blank price.
            CurrencyFormatter.formatPrice(it.amount, it.currencyUnit.toCurrency().currencyCode, false)!!
        } ?: StringDecoder.decode("UvU")

    /**
     * Rounded formatted price, or a fallback string when [money] is null.
     */
    val roundedPriceString: String
        get() = money?.let {
            // Like priceString, a null formatter result throws here; only a null money uses the
            // fallback.
            CurrencyFormatter.formatRoundedPrice(it.amount, it.currencyUnit.toCurrency().currencyCode)!!
        } ?: StringDecoder.decode("Uvw")
}
