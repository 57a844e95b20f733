/*
 * Turns a price and an ISO currency code into display text. formatPrice builds its format through
 * getCurrencyFormat and checks the amount with isValidPrice. Anything it cannot show comes back as
 * the empty string, so callers never get null from it.
 */
package com.dravavo.app.util;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Prices in a currency, written in the device's locale.
 */
public final class CurrencyFormatUtils {

    private CurrencyFormatUtils() {
    }

    /** The locale's currency format set to the currency; null for a missing or unknown code. */
    public static NumberFormat getCurrencyFormat(String currencyCode) {
        if (currencyCode == null) {
            return null;
        }
        try {
            NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
            // Currency.getInstance throws IllegalArgumentException for a code it does not know,
            // and the catch below turns that into null.
            format.setCurrency(Currency.getInstance(currencyCode));
            return format;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** A price is shown when it is above zero. */
    public static boolean isValidPrice(BigDecimal price) {
        return price != null && price.signum() > 0;
    }

    /** The price in its currency, with cents unless wholeUnits; empty when it can't be shown. */
    public static String formatPrice(BigDecimal price, String currencyCode, boolean wholeUnits) {
        NumberFormat format = getCurrencyFormat(currencyCode);
        if (format == null || !isValidPrice(price)) {
            return "";
        }
        if (wholeUnits) {
            // Changing this format affects no other price, because getCurrencyFormat builds a new
            // instance on every call.
            format.setMaximumFractionDigits(0);
        }
        return format.format(price);
    }
}
