/*
 * Looks up three views of the trip summary layout by id and stores them straight into fields of
 * BaseTripSummaryActivity, then nulls those fields again in unbind.
 * TripSummaryActivity_ViewBinding extends this class: it calls this constructor before its own
 * lookups and this unbind after its own cleanup.
 */
package com.dravavo.app.trips.summary;

import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.dravavo.app.R;

import common.android.widgets.ui.scroll.EventsScrollView;

import protect.strings.StringDecoder;

import q4.d;

/**
 * Binds the views of {@link BaseTripSummaryActivity} and releases them again on unbind.
 */
public class BaseTripSummaryActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind, so a second unbind throws.
     */
    public BaseTripSummaryActivity target;

    public BaseTripSummaryActivity_ViewBinding(BaseTripSummaryActivity target, View source) {
        this.target = target;
        // Each looked-up string is reused for both calls that resolve its view.
        String eventsContainerText = StringDecoder.lookup("14245");
        target.eventsContainer = d.a(d.b(source, R.id.tripEventsContainer, eventsContainerText), R.id.tripEventsContainer, eventsContainerText, ViewGroup.class);
        String eventsScrollviewText = StringDecoder.lookup("14246");
        target.eventsScrollview = d.a(d.b(source, R.id.eventsScrollview, eventsScrollviewText), R.id.eventsScrollview, eventsScrollviewText, EventsScrollView.class);
        String swipeRefreshText = StringDecoder.lookup("14247");
        target.swipeRefreshLayout = d.a(d.b(source, R.id.tripTimelineSwipeRefreshLayout, swipeRefreshText), R.id.tripTimelineSwipeRefreshLayout, swipeRefreshText, SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BaseTripSummaryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException(StringDecoder.lookup("14248"));
        }
        // Cleared before the fields so that any later unbind fails the null check above.
        this.target = null;

        target.eventsContainer = null;
        target.eventsScrollview = null;
        target.swipeRefreshLayout = null;
    }
}
