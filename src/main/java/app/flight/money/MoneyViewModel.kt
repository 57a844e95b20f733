/*
 * Turns an optional Money into display text through PriceFormatter, either full or rounded,
 * passing the currency's ISO code. When money is null, each getter returns a fixed decoded
 * fallback instead.
 */
package app.flight.money

import org.joda.money.Money
import protection.strings.StringDecoder
import unnamed.PriceFormatter

class MoneyViewModel(val money: Money?) {
    fun getPriceString(): String {
        money?.let {
            return PriceFormatter.formatPrice(it.amount, it.currencyUnit.toCurrency().currencyCode, false)!!
        }
        return StringDecoder.decode("UDU")
    }

    fun getRoundedPriceString(): String {
        money?.let {
            return PriceFormatter.formatRoundedPrice(it.amount, it.currencyUnit.toCurrency().currencyCode)!!
        }
        return StringDecoder.decode("UDq")
    }
}
