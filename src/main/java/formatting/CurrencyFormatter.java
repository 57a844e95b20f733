/*
 * Formats a whole price-filter amount as a price in the given currency.
 */
package formatting;

import com.dravavo.app.util.PriceFormatter;

import java.math.BigDecimal;

/** A whole amount in a currency, as the price filter labels it. */
public final class CurrencyFormatter {

    private CurrencyFormatter() {
    }

    /**
     * The integer becomes a BigDecimal with no fraction, and PriceFormatter formats it with the
     * currency code.
     */
    public static String format(String currencyCode, Integer amount) {
        return PriceFormatter.formatPrice(BigDecimal.valueOf(amount), currencyCode, true);
    }
}
