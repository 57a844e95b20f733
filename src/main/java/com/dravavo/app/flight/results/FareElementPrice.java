/*
 * Wraps one fare element for display, formatting its total in the total's own currency. It shows
 * nothing when there is no element or the element has no total.
 */
package com.dravavo.app.flight.results;

import com.dravavo.app.flight.model.response.pricing.FareElement;
import com.dravavo.app.util.PriceFormatter;

import org.joda.money.Money;

/**
 * A line of a fare's price (base, taxes, fees, total), shown in its currency; none when the fare
 * has no such line.
 */
public class FareElementPrice {

    public final FareElement fareElement;

    public FareElementPrice(FareElement fareElement) {
        this.fareElement = fareElement;
    }

    public FareElementPrice(Money total) {
        // A null amount gives a price with no element, and that formats as an empty string.
        this(total == null ? null : new FareElement(total));
    }

    public String format() {
        // An empty string, not null, so callers can set the text directly.
        if (fareElement == null || fareElement.getTotal() == null) {
            return "";
        }
        Money total = fareElement.getTotal();
        return PriceFormatter.formatPrice(total.getAmount(), total.getCurrencyUnit().getCode(), false);
    }
}
