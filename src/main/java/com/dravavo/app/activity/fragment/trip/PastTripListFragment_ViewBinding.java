/*
 * Implements ButterKnife's Unbinder for PastTripListFragment: the constructor looks up five
 * required views in the fragment's layout and assigns them to its fields, and unbind sets those
 * fields back to null. No click listeners are attached here, because the swipe listener and the
 * adapter are set up by the fragment itself. unbind may run only once per binding.
 */
package com.dravavo.app.activity.fragment.trip;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class PastTripListFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second call is detected and rejected.
   */
  private PastTripListFragment target;

  @UiThread
  public PastTripListFragment_ViewBinding(final PastTripListFragment target, final View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pastTripsSwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tripsRecyclerView = Utils.findRequiredViewAsType(source, R.id.pastTripsRecyclerView, "field 'tripsRecyclerView'", RecyclerView.class);
    target.noPastTripsMessage = Utils.findRequiredView(source, R.id.noPastTripsMessage, "field 'noPastTripsMessage'");
    target.noMatchingTripsText = Utils.findRequiredViewAsType(source, R.id.noMatchingTrips, "field 'noMatchingTripsText'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target and clears it before nulling the fields, so a repeat call throws an
    // IllegalStateException instead of clearing twice.
    final PastTripListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.tripsRecyclerView = null;
    target.noPastTripsMessage = null;
    target.noMatchingTripsText = null;
    target.contentLayout = null;
  }
}
