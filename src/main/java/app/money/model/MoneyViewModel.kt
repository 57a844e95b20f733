/*
 * Turns an optional Money into display text through PriceFormatter, passing its currency's code,
 * and falls back to a fixed decoded string when the money is null.
 */
package app.money.model

import org.joda.money.Money
import protection.strings.StringDecoder
import unnamed.PriceFormatter

class MoneyViewModel(
        val money: Money?) {

    fun getPriceString(): String = if (money != null) {
        // The non-null assertion throws if the formatter returns null.
        PriceFormatter.formatPrice(money.amount,
                money.currencyUnit.toCurrency().currencyCode,
                false)!!
    } else {
        StringDecoder.decode("DdQ")
    }

    fun getRoundedPriceString(): String = if (money != null) {
        PriceFormatter.formatRoundedPrice(money.amount,
                money.currencyUnit.toCurrency().currencyCode)!!
    } else {
        StringDecoder.decode("Ddq")
    }
}
