/*
 * Binds the shared trip activity's views. The constructor finds each required view by id in the
 * source, casts it where a specific type is needed, stores it in the activity's fields and
 * attaches the try-again click listener. unbind reverses this once: it clears those fields and the
 * listener. A second call throws IllegalStateException because target is already null.
 */
package com.dravavo.app.trips.sharedtrip;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.dravavo.app.R;

import strings.table.StringLookup;

import viewbinding.ViewFinder;

public class BaseSharedTripActivity_ViewBinding implements Unbinder {
  public BaseSharedTripActivity target;

  /**
   * Kept only so unbind can detach the click listener set on it.
   */
  public View tryAgainView;

  public BaseSharedTripActivity_ViewBinding(final BaseSharedTripActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.groupTripsSwipeRefreshLayout, StringLookup.lookup("14868"));
    target.groupTripsSwipeRefreshLayout = ViewFinder.castView(view, R.id.groupTripsSwipeRefreshLayout, StringLookup.lookup("14868"), SwipeRefreshLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.expandableTripView, StringLookup.lookup("14869"));
    target.expandableTripView = ViewFinder.castView(view, R.id.expandableTripView, StringLookup.lookup("14869"), RecyclerView.class);
    target.errorLoadingGroupTrip = ViewFinder.findRequiredView(source, R.id.errorLoadingGroupTrip, StringLookup.lookup("14870"));
    view = ViewFinder.findRequiredView(source, R.id.tryLoadingGroupTripAgainView, StringLookup.lookup("14871"));
    tryAgainView = view;
    view.setOnClickListener(new BaseSharedTripActivity_ViewBinding$TryAgainClickListener(target));
  }

  @Override
  public final void unbind() {
    BaseSharedTripActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringLookup.lookup("14872"));
    // Cleared before the fields are nulled, so any later unbind call fails fast instead of
    // repeating.
    this.target = null;

    target.groupTripsSwipeRefreshLayout = null;
    target.expandableTripView = null;
    target.errorLoadingGroupTrip = null;

    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
