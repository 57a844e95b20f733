/*
 * Only reorders the arguments to (amount, code) for CurrencyFormatter.format and adds nothing
 * else.
 */
package currency

import unnamed.CurrencyFormatter

/** A price in its currency, as the user's locale writes it. */
object PriceFormatter {
    @JvmStatic
    fun format(currencyCode: String, amount: Double): String = CurrencyFormatter.format(amount, currencyCode)
}
