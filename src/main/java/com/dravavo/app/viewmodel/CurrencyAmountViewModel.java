package com.dravavo.app.viewmodel;

import android.text.TextUtils;

import com.dravavo.app.util.DravavoTextUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * The two Locale fields stay out of JSON, so bestGuessLocale is rebuilt only through
 * setCurrencyCode.
 */
@JsonIgnoreProperties(value = { "bestGuessLocale", "usersLocale" }, ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class CurrencyAmountViewModel {
    private String currencyCode; // the currency code, eg GBP
    private Locale bestGuessLocale; // what locale this currency is associated with
    private Locale usersLocale; // the locale associated with the current user
    private String amount; // the amount eg 10.00
    private String amountDisplay; // How this object should be represented in a text string, eg currency symbol
    private String amountDisplayRounded; // How this object should be represented in a text string, rounded to nearest whole
    // unit of currency

    public CurrencyAmountViewModel(){}

    public CurrencyAmountViewModel (final double doubleAmount, final String currency, final String locale){
        this.setAmount(Double.toString(doubleAmount));
        this.setCurrencyCode(currency);
        // Expects a form like "en_GB"; a string with no underscore throws
        // ArrayIndexOutOfBoundsException.
        final String[] elements = locale.split("_");
        final String lang = elements[0];
        final String country = elements[1];
        final Locale currentLocale = new Locale(lang, country);
        this.setUsersLocale(currentLocale);
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(final String amount) {
        this.amount = amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(final String currencyCode) {
        String tidiedCurrencyCode = currencyCode;
        if (tidiedCurrencyCode != null) {
            // remove surrounding whitespace from the currency code
            tidiedCurrencyCode = tidiedCurrencyCode.trim();
        }

        // Compares references, so an equal code held in a different String object still runs the
        // locale lookup again.
        if (tidiedCurrencyCode != this.currencyCode) {
            this.currencyCode = tidiedCurrencyCode;
            if (tidiedCurrencyCode != null) {
                //there are a few currencies which are shared by several countries, for example the euro
                // is used in more than one country
                //we choose the first locale which matches the currency
                // as a best guess

                //Universal currency symbol for Indian Rupee
                if ("INR".equals(tidiedCurrencyCode)) {
                    // Indian Rupee is pinned to en_IN rather than whichever locale happens to be
                    // found first.
                    this.setBestGuessLocale(new Locale("en", "IN"));
                    return;
                }

                // The first available locale whose currency matches wins, so the result depends on
                // the device's locale order.
                for (final Locale curLocale : NumberFormat.getAvailableLocales()) {
                    if (curLocale != null) {
                        final NumberFormat nf = NumberFormat.getCurrencyInstance(curLocale);
                        final Currency curCurrency = nf.getCurrency();
                        final String curCurrencyCode = curCurrency.getCurrencyCode();
                        if (curCurrencyCode != null && tidiedCurrencyCode.equals(curCurrencyCode)) {
                            this.setBestGuessLocale(curLocale);
                            return;
                        }
                    }
                }
            }
            //if nothing is found, stick with US
            this.setBestGuessLocale(Locale.US);
        }
        return;
    }

    private Locale getBestGuessLocale() {
        return bestGuessLocale;
    }

    private void setBestGuessLocale(final Locale bestGuessLocale) {
        this.bestGuessLocale = bestGuessLocale;
    }

    public String getCurrencySymbol() {
        if (!StringUtils.isEmpty(currencyCode)) {
            // Throws IllegalArgumentException for a code that is not a valid ISO 4217 code.
            final Currency currency = Currency.getInstance(currencyCode);
            if (currency != null) {
                return currency.getSymbol(bestGuessLocale);
            }
        }
        return null;
    }

    public String getAmountDisplay() {
        return amountDisplay;
    }

    public void setAmountDisplay(final String amountDisplay) {
        this.amountDisplay = adjustAmountDisplay(amountDisplay);
    }

    public String getAmountDisplayRounded() {
        return amountDisplayRounded;
    }

    public void setAmountDisplayRounded(final String amountDisplayRounded) {
        this.amountDisplayRounded = adjustAmountDisplay(amountDisplayRounded);
    }

    public Locale getUsersLocale() {
        return usersLocale;
    }

    public void setUsersLocale(final Locale usersLocale) {
        this.usersLocale = usersLocale;
    }

    // Empty input becomes null; rupee variants become the ₹ sign and Swiss franc forms become
    // "CHF".
    private String adjustAmountDisplay(final String amountDisplayParam) {
        String amountDisplay = amountDisplayParam;
        if (TextUtils.isEmpty(amountDisplay)) {
            amountDisplay = null;
        } else {
            // Filled on first use; the static map is shared across instances without locking.
            if (DravavoTextUtils.symbolReplacements == null) {
                DravavoTextUtils.symbolReplacements = new HashMap<>();
                //Rupee sign
                DravavoTextUtils.symbolReplacements.put("\u20a8\\.?", "\u20b9");
                // Keys are regexes, so the optional dot is removed too: "Rs. 500" becomes "₹ 500".
                DravavoTextUtils.symbolReplacements.put("Rs\\.?", "\u20b9");
                //Bengali Rupee
                DravavoTextUtils.symbolReplacements.put("\u09f2", "\u20b9");
                DravavoTextUtils.symbolReplacements.put("\u09f3", "\u20b9");
                //Gujarati Rupee
                DravavoTextUtils.symbolReplacements.put("\u0af1", "\u20b9");
                //Tamil Rupee
                DravavoTextUtils.symbolReplacements.put("\u0bf9", "\u20b9");
                //Nepali Rupee
                DravavoTextUtils.symbolReplacements.put("\u0930\u0942", "\u20b9");
            }
            for (final Map.Entry<String, String> curEntry : DravavoTextUtils.symbolReplacements.entrySet()) {
                // HashMap gives no fixed order, so these replacements must not depend on one
                // another.
                amountDisplay = amountDisplay.replaceAll(curEntry.getKey(), curEntry.getValue());
            }
        }
        if (!TextUtils.isEmpty(amountDisplay)) {
            // Swiss franc symbols are shown as CHF
            amountDisplay = amountDisplay.replace("SFr.", "CHF");
            amountDisplay = amountDisplay.replace("SFr", "CHF");
            amountDisplay = amountDisplay.replace("S" + "\u20a3" + "", "CHF");
        }
        return amountDisplay;
    }

}
