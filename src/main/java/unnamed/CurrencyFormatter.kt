/*
 * Formats in the default locale's currency style with the given ISO currency code. At most zero
 * fraction digits means rounding, so 12.6 USD in en_US gives $13.
 */
package unnamed

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/** An amount in its currency as the user's locale writes it, without cents. */
object CurrencyFormatter {
    @JvmStatic
    fun format(amount: Double, currencyCode: String): String {
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
        format.currency = Currency.getInstance(currencyCode)
        format.maximumFractionDigits = 0
        return format.format(amount)
    }
}
