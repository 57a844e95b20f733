/*
 * Rate footer view. It inflates its layout into itself and keeps references to the price texts,
 * labels, divider, policy icon and buttons for callers to fill in. setClickListener routes taps on
 * the two buttons and the expand control to one RateFooterListener.
 */
package com.dravavo.app.hotel.details;

import listeners.IndexedClickListener;
import listeners.IndexedTapListener;

import actions.IndexedClickAction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravavo.app.R;

public class HotelRateFooter extends RelativeLayout
{

    public final TextView priceText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final View priceDivider;
    public final View firstButton;
    public final View secondButton;
    public final TextView moreButton;
    public final TextView crossedOutPriceText;
    public final TextView priceTypeLabel;
    public final TextView totalPriceLabel;
    public final View policyViolationIcon;
    /**
     * Single-method callback that setClickListener hands to all three click wrappers.
     */
    public interface RateFooterListener{
        /** The rate's book button was tapped. */
        void onBookClicked();
    }

    public HotelRateFooter(final Context context, final AttributeSet attrs){
        super(context, attrs);
        // Inflation must come first, because the findViewById calls below search the children it
        // adds; otherwise the final fields would be null.
        inflate(context, R.layout.partial_hotel_details_rate_footer, this);
        priceText = findViewById(R.id.rate_footer_price_text);
        priceDivider = findViewById(R.id.rate_footer_price_divider);
        subtitleText = findViewById(R.id.rate_footer_subtitle_text);
        detailText = findViewById(R.id.rate_footer_details_text);
        moreButton = findViewById(R.id.rate_footer_additional_prices_expand_button);
        firstButton = findViewById(R.id.rate_footer_first_button);
        secondButton = findViewById(R.id.rate_footer_second_button);
        crossedOutPriceText = findViewById(R.id.rate_footer_crossed_out_price);
        priceTypeLabel = findViewById(R.id.rate_footer_price_type);
        totalPriceLabel = findViewById(R.id.rate_footer_total_price);
        policyViolationIcon = findViewById(R.id.rate_footer_policy_violation);
    }

    /**
     * No control is wired until this is called. Each control gets a different wrapper class
     * carrying the same listener and an integer argument. Calling this again replaces all three
     * click listeners.
     */
    public void setClickListener(final RateFooterListener listener){
        firstButton.setOnClickListener(new IndexedClickListener(listener,3));
        secondButton.setOnClickListener(new IndexedTapListener(listener,5));
        moreButton.setOnClickListener(new IndexedClickAction(listener,3));
    }

}
