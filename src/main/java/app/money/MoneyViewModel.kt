/*
 * Formats an optional Money as exact and rounded display strings, using a decoded constant when
 * money is null.
 */
package app.money

import org.joda.money.Money
import protection.strings.StringDecoder
import unnamed.formatMoney
import unnamed.formatRoundedMoney

class MoneyViewModel(val money : Money?) {
    /**
     * The !! throws if formatMoney returns null; only a null money gets the fallback.
     */
    val priceString: String
        get() =
            money?.let { formatMoney(it.amount, it.currencyUnit.toCurrency().currencyCode, false)!! }
                ?: StringDecoder.decode("xex")

    val roundedPriceString: String
        get() = money?.let { formatRoundedMoney(it.amount, it.currencyUnit.toCurrency().currencyCode)!! }
            ?: StringDecoder.decode("xeW")
}
