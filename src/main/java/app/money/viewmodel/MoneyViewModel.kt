/*
 * Wraps a nullable Money and turns it into display strings through PriceFormatter, full or
 * rounded, using the money's currency code.
 */
package app.money.viewmodel

import org.joda.money.Money

import runtime.strings.StringDecoder

import unnamed.PriceFormatter

class MoneyViewModel(val money: Money?) {

	/**
	 * A null money yields a decoded fallback string instead.
	 */
	val priceString: String
		get() = money?.let { PriceFormatter.formatPrice(it.amount, it.currencyUnit.toCurrency().currencyCode, false)!! } ?: StringDecoder.decode("EaE")

	val roundedPriceString: String
		get() = if (money != null) PriceFormatter.formatRoundedPrice(money.amount, money.currencyUnit.toCurrency().currencyCode)!! else StringDecoder.decode("Ear")

}
