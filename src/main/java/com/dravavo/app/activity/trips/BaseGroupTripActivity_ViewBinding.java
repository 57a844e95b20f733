/*
 * Binds BaseGroupTripActivity's three view fields and its retry click to views found under a given
 * root, failing with an error that names the field or method when a required view is missing.
 * unbind clears the fields and the click listener and may be called only once.
 */
package com.dravavo.app.activity.trips;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravavo.app.R;

/**
 * View binding for {@link BaseGroupTripActivity}.
 */
public class BaseGroupTripActivity_ViewBinding implements Unbinder {
    private BaseGroupTripActivity target;

    private View tryAgainView;

    @UiThread
    public BaseGroupTripActivity_ViewBinding(BaseGroupTripActivity target, View view) {
        this.target = target;

        target.groupTripsSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.groupTripsSwipeRefreshLayout,
                "field 'groupTripsSwipeRefreshLayout'",
                SwipeRefreshLayout.class);
        target.expandableTripView = Utils.findRequiredViewAsType(view, R.id.expandableTripView,
                "field 'expandableTripView'", RecyclerView.class);
        target.errorLoadingGroupTrip = Utils.findRequiredView(view, R.id.errorLoadingGroupTrip, "field 'errorLoadingGroupTrip'");
        View clickView = Utils.findRequiredView(view, R.id.tryLoadingGroupTripAgainView, "method 'onTryAgainViewClicked'");
        tryAgainView = clickView;
        // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap starts one
        // retry load.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onTryAgainViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseGroupTripActivity target = this.target;
        // The target is nulled below, so a second unbind throws here instead of clearing the
        // fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.groupTripsSwipeRefreshLayout = null;
        target.expandableTripView = null;
        target.errorLoadingGroupTrip = null;

        // The listener is removed so the view no longer holds the activity through the anonymous
        // click handler.
        tryAgainView.setOnClickListener(null);
        tryAgainView = null;
    }
}
