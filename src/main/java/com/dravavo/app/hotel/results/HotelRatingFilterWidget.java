/*
 * Provides a minimum star rating filter on a StarRatingView. Any rating above zero makes the
 * filter active, and the rating is rounded up to whole stars for the criteria.
 */
package com.dravavo.app.hotel.results;

import android.content.Context;
import android.util.AttributeSet;

import callbacks.DispatchListener;

import com.dravavo.app.R;
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria;
import com.dravavo.app.hotel.model.response.shopping.HotelRangeFilterItem;
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics;

import encoding.strings.EncodedStrings;

import shared.common.core.ui.widget.StarRatingView;

import util.Checks;

import widgets.FilterWidget;

public class HotelRatingFilterWidget extends FilterWidget {
    public static final int defaultIndex = 0;
    public StarRatingView ratingBar;

    @Override
    public final void reset() {
        ratingBar.setRating(0.0F);
    }

    @Override
    public String getAnalyticsCategory() {
        return EncodedStrings.decode("26525");
    }

    @Override
    public String getHeadingText() {
        return getContext().getString(R.string.hotelFilter_heading_starRating);
    }

    public HotelRatingFilterWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean isFilterActive() {
        // Rounded up, so 0.5 counts as 1 and is active; only a rating of exactly 0 is inactive.
        return (int) Math.ceil(ratingBar.getRating()) != 0;
    }

    @Override
    public final void bindContent() {
        ratingBar = (StarRatingView) getContentView().findViewById(R.id.hotelRatingFilterBar);
        ratingBar.setOnRatingChangedListener(new DispatchListener(this, 3));
    }

    @Override
    public final void applyToCriteria(HotelFilterCriteria criteria) {
        // Example: a rating of 3.5 sends a minimum of 4 stars.
        criteria.setMinStars((int) Math.ceil(ratingBar.getRating()));
    }

    @Override
    public final void updateFromMetrics(HotelResponseMetrics metrics) {
        HotelRangeFilterItem starRating = metrics.getFilters().getStarRating();
        // Only the first applied value is used, converted with intValue before it becomes the
        // rating.
        if (starRating != null && starRating.isApplied() && Checks.hasItems(starRating.getAppliedValues())) {
            ratingBar.setRating(starRating.getAppliedValues().get(defaultIndex).intValue());
        }
    }
}
