/*
 * Groups a baggage fee response by carrier name in the order the carriers first appear, each
 * carrier's fees kept sorted by cabin class. It also formats single fees for display and opens a
 * carrier's baggage page from a tapped link. The map is filled once in the constructor and is
 * public for views to read.
 */
package com.dravavo.app.flight.pricing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dravavo.app.R;
import com.dravavo.app.flight.model.response.baggage.BaggageFee;
import com.dravavo.app.flight.model.response.baggage.BaggageFeesResponse;
import com.dravavo.app.manager.DravavoApplication;

import org.joda.money.Money;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import app.flight.search.money.MoneyViewModel;

/**
 * The baggage fees of a response grouped by carrier (in the response's order), each carrier's
 * fees ordered by cabin.
 */
public class BaggageFeesByCarrier {

    /**
     * A LinkedHashMap keeps carriers in first-seen order, and a null carrier name is allowed as a
     * key.
     */
    public final Map<String, Set<BaggageFee>> feesByCarrier = new LinkedHashMap<>();

    public BaggageFeesByCarrier(BaggageFeesResponse response) {
        // A response with no fee list leaves the map empty instead of failing.
        if (response.getBaggageFees() == null) {
            return;
        }
        for (BaggageFee fee : response.getBaggageFees()) {
            Set<BaggageFee> fees = feesByCarrier.get(fee.getCarrierName());
            if (fees == null) {
                // The set compares by cabin class, so a second fee with the same carrier and cabin
                // is dropped by add. Every fee needs a cabin class here, because comparing a null
                // one throws.
                fees = new TreeSet<>(Comparator.comparing(BaggageFee::getCabinClass));
                feesByCarrier.put(fee.getCarrierName(), fees);
            }
            fees.add(fee);
        }
    }

    /** A fee as a price; none is "free". */
    public static String formatFee(Money fee) {
        // Both a null fee and a zero amount show the free label, so a fee of 0.00 never reads as a
        // price.
        return fee == null || fee.isZero() ? DravavoApplication.getContext().getString(R.string.flightBaggageFees_label_free)
                : new MoneyViewModel(fee).getPriceString();
    }

    /** Opens the carrier's baggage page. */
    public class BaggageFeesCarrierLinkClickListener implements View.OnClickListener {

        private final Activity activity;
        private final String link;

        public BaggageFeesCarrierLinkClickListener(Activity activity, String link) {
            this.activity = activity;
            this.link = link;
        }

        @Override
        public void onClick(View view) {
            // Hands the link to whatever app handles ACTION_VIEW for it, usually a browser.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }
}
