/*
 * Provides the price section of the hotel filters as a two-thumb seek bar over whole-number
 * prices. bindViews must run first, because every other method reads priceSeekBar and only
 * bindViews sets it. updateFromMetrics sets the bar's bounds and thumbs from the response's price
 * filter. applyToCriteria turns the thumbs into low and high price limits, and resetSelection
 * moves both thumbs back to the bounds. Both refresh the description from the same bound checks.
 */
package com.dravavo.app.hotel.results;

import android.content.Context;
import android.util.AttributeSet;

import com.dravavo.app.R;
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria;
import com.dravavo.app.hotel.model.response.shopping.HotelRangeFilterItem;
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics;

import app.strings.StringLookup;

import filters.FilterWidget;

import formatting.CurrencyFormatter;

import java.util.List;

import com.dravavo.common.util.CollectionUtils;

import shared.design.components.ui.widget.RangeSeekBar;

public class HotelPriceFilterWidget extends FilterWidget {
    public RangeSeekBar<Integer> priceSeekBar;

    public static final int DEFAULT_VALUE = 0;
    /**
     * Taken from the last price filter passed to updateFromMetrics and used for every formatted
     * price, including the seek bar labels.
     */
    public String currencyCode;

    public HotelPriceFilterWidget(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public String getHeadingText() {
        return getContext().getString(R.string.price);
    }

    @Override
    public final void bindViews() {
        priceSeekBar = (RangeSeekBar<Integer>) getContentView().findViewById(R.id.hotelPriceSeekBar);
        priceSeekBar.setMinValueGap(10);
        priceSeekBar.setNotifyWhileDragging(false);
        // The thumb labels come from PriceLabelFormatter, which reads the current selection and
        // currencyCode each time it formats.
        priceSeekBar.setOnRangeSeekBarChangeListener(new PriceLabelFormatter());
    }

    @Override
    public String getAnalyticsCategory() {
        return StringLookup.get("10778");
    }

    @Override
    public final void applyToCriteria(final HotelFilterCriteria criteria) {
        // A thumb resting on its bound is sent as null, so that side has no limit; for example,
        // bounds 49 to 350 with thumbs at 49 and 200 give low null and high 200.
        criteria.setLowPrice(!isMinAtZero() ? priceSeekBar.getSelectedMinValue() : null);
        criteria.setHighPrice(!isMaxAtAbsolute() ? priceSeekBar.getSelectedMaxValue() : null);
    }

    @Override
    public final void updateFromMetrics(final HotelResponseMetrics metrics) {
        final HotelRangeFilterItem priceFilter = metrics.getFilters().getPriceFilter();
        currencyCode = priceFilter.getCurrencyCode();

        final List<Double> range = priceFilter.getRange();
        // Only a range of exactly two elements is used; anything else leaves the old bounds and
        // thumbs in place, though the description below is still refreshed.
        if (CollectionUtils.isNotEmpty(range) && range.size() == 2) {
            // Prices are truncated to int, so a range of 49.99 to 350.5 becomes bounds 49 to 350.
            final Integer lowPrice = range.get(0).intValue();
            final Integer highPrice = range.get(1).intValue();
            // Set the seek bar's absolute bounds to the returned price range
            priceSeekBar.absoluteMinValue = lowPrice;
            priceSeekBar.absoluteMaxValue = highPrice;
            priceSeekBar.applyRangeValues();

            final List<Double> appliedValues = priceFilter.getAppliedValues();
            // A pair of applied values restores the earlier thumbs; otherwise both thumbs span the
            // new range and the filter reads as inactive.
            if (CollectionUtils.isNotEmpty(appliedValues) && appliedValues.size() == 2) {
                priceSeekBar.setSelectedMinValue(appliedValues.get(0).intValue());
                priceSeekBar.setSelectedMaxValue(appliedValues.get(1).intValue());
            } else {
                priceSeekBar.setSelectedMinValue(lowPrice);
                priceSeekBar.setSelectedMaxValue(highPrice);
            }

        }

        updateDescription();
    }

    @Override
    public final void resetSelection() {
        // With both thumbs on the bounds, isFilterActive becomes false and applyToCriteria sends
        // null for both prices.
        priceSeekBar.setSelectedMinValue(priceSeekBar.getAbsoluteMinValue());
        priceSeekBar.setSelectedMaxValue(priceSeekBar.getAbsoluteMaxValue());
        updateDescription();
    }

    @Override
    public final boolean isFilterActive() {
        // Active when either thumb moved: the min compared to the absolute lower bound, the max
        // to the absolute upper bound.
        return !isMinAtZero() || !isMaxAtAbsolute();
    }

    /**
     * Compares against the absolute minimum, so the min side counts as inactive whenever the min
     * thumb sits at the returned range's lower bound.
     */
    public final boolean isMinAtZero() {
        return priceSeekBar.getSelectedMinValue().equals(priceSeekBar.getAbsoluteMinValue());
    }

    public final boolean isMaxAtAbsolute() {
        return priceSeekBar.getSelectedMaxValue().equals(priceSeekBar.getAbsoluteMaxValue());
    }

    public final void updateDescription() {
        if (isMinAtZero() && isMaxAtAbsolute()) {
            this.setDescription(StringLookup.get("10779"));
        } else {
            // If either thumb has moved, both formatted thumb values are shown joined by a
            // looked-up separator, even when one of them still sits on its bound.
            this.setDescription(CurrencyFormatter.format(currencyCode, priceSeekBar.getSelectedMinValue()) + StringLookup.get("10780") + CurrencyFormatter.format(currencyCode, priceSeekBar.getSelectedMaxValue()));
        }
    }

    /**
     * The seek bar calls this with a thumb value. A value equal to the selected min gets a
     * looked-up prefix plus the per-night format. Any other value gets the plus format while the
     * max thumb sits on the upper bound, and plain currency text otherwise.
     */
    public final class PriceLabelFormatter implements RangeSeekBar.LabelFormatter<Integer> {
        @Override
        public final String format(Integer value) {
            final String priceLabel = CurrencyFormatter.format(currencyCode, value);

            final StringBuilder out;
            if (value.equals(priceSeekBar.getSelectedMinValue())) {
                out = new StringBuilder(StringLookup.get("10699"));
                out.append(getContext().getString(R.string.cost_per_night, priceLabel));
                return out.toString();
            } else if (isMaxAtAbsolute()) {
                return getContext().getString(R.string.cost_plus, priceLabel);
            }

            return priceLabel;
        }
    }
}
