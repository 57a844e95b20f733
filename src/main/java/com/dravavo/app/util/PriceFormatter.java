/*
 * Formats amounts in a currency for the device's locale. formatRoundedPrice rounds half up to
 * whole units and then hands the value to formatPrice. An unknown currency code falls back to the
 * code plus a plain number, not an exception.
 */
package com.dravavo.app.util;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public final class PriceFormatter {

    private PriceFormatter() {
    }

    /**
     * The amount in the currency's symbol and digits for the device's locale; with wholeUnits the
     * fraction is left off. A missing amount gives null; an unknown currency code is put before the
     * plain number.
     */
    public static String formatPrice(BigDecimal amount, String currencyCode, boolean wholeUnits) {
        if (amount == null) {
            return null;
        }
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        try {
            // A null code keeps the default currency of the locale.
            if (currencyCode != null) {
                format.setCurrency(Currency.getInstance(currencyCode));
            }
        } catch (IllegalArgumentException unknown) {
            // For an unknown code such as "XYZ" and 12.5, this gives "XYZ 12.50" in an English
            // locale, or "XYZ 12" with wholeUnits.
            NumberFormat plain = NumberFormat.getNumberInstance(Locale.getDefault());
            plain.setMinimumFractionDigits(wholeUnits ? 0 : 2);
            plain.setMaximumFractionDigits(wholeUnits ? 0 : 2);
            return currencyCode + " " + plain.format(amount);
        }
        if (wholeUnits) {
            // The minimum is lowered as well, so currencies that normally show cents print no
            // fraction digits.
            format.setMaximumFractionDigits(0);
            format.setMinimumFractionDigits(0);
        }
        return format.format(amount);
    }

    /** The amount rounded to whole units of the currency, formatted as formatPrice does. */
    public static String formatRoundedPrice(BigDecimal amount, String currencyCode) {
        // HALF_UP rounding happens before formatting: 12.50 becomes 13. formatPrice with
        // wholeUnits alone would round it through NumberFormat's default HALF_EVEN and print 12.
        return amount == null ? null : formatPrice(amount.setScale(0, java.math.RoundingMode.HALF_UP), currencyCode, true);
    }
}
