/*
 * Turns an optional Money into full or rounded price text using its currency code, or into a fixed
 * decoded fallback when money is null.
 */
package app.flight.search.money

import org.joda.money.Money

import shield.strings.StringDecoder

import com.dravavo.app.util.PriceFormatter

@Suppress("unused")
class MoneyViewModel(@JvmField val money: Money?) {

    val priceString: String
        get() = money?.run { PriceFormatter.formatPrice(amount, currencyUnit.toCurrency().currencyCode, false)!! }
                ?: StringDecoder.decode("M9M")

    val roundedPriceString: String
        get() = money?.run { PriceFormatter.formatRoundedPrice(amount, currencyUnit.toCurrency().currencyCode)!! }
                ?: StringDecoder.decode("M9m")

    /** The same as priceString, as the flight cells call it. */
    fun getFormattedAmount(): String = priceString
}
