/*
 * Formats a BigDecimal in the default locale's currency style for the given ISO code; an unknown
 * code makes Currency.getInstance throw.
 */
package unnamed

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/** Prices as the rail results show them: the amount in its currency, in the device's locale. */
object CurrencyFormatter2 {
    /** With [withDecimals] false the amount is rounded to whole units. */
    @JvmStatic
    fun format(amount: BigDecimal, currencyCode: String, withDecimals: Boolean): String {
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
        format.currency = Currency.getInstance(currencyCode)
        // With decimals kept, the currency's own fraction digits apply, for example two for EUR.
        // Without them NumberFormat rounds half to even, so 12.5 becomes 12 and 13.5 becomes 14.
        if (!withDecimals) format.maximumFractionDigits = 0
        return format.format(amount)
    }
}
