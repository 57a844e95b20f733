/*
 * Wires CurrentTripListFragment's view fields to the views of its inflated layout and routes
 * clicks on the three booking buttons to the fragment's handlers. The constructor fails if any
 * required view is missing or has the wrong type. unbind nulls every bound field, detaches the
 * button listeners, and may run only once per binding.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class CurrentTripListFragment_ViewBinding implements Unbinder {
  private CurrentTripListFragment target;

  /**
   * The button views are kept here as well as in the target, so unbind can still detach their
   * listeners after it has nulled the target's fields.
   */
  private View hotelButtonView;

  private View flightButtonView;

  private View trainButtonView;

  @UiThread
  public CurrentTripListFragment_ViewBinding(final CurrentTripListFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.currentTripsSwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tripsRecyclerView = Utils.findRequiredViewAsType(source, R.id.currentTripsRecyclerView, "field 'tripsRecyclerView'", RecyclerView.class);
    target.noTripsContainer = Utils.findRequiredView(source, R.id.noTripsContainer, "field 'noTripsContainer'");
    view = Utils.findRequiredView(source, R.id.bookHotelButton, "field 'bookHotelButton' and method 'handleBookHotelClicked'");
    target.bookHotelButton = view;
    hotelButtonView = view;
    // A debouncing listener ignores further clicks until it re-enables itself on the main thread,
    // so a quick double tap starts the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.handleBookHotelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bookFlightButton, "field 'bookFlightButton' and method 'handleBookFlightClicked'");
    target.bookFlightButton = view;
    flightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.handleBookFlightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bookTrainButton, "field 'bookTrainButton' and method 'handleBookTrainClicked'");
    target.bookTrainButton = view;
    trainButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.handleBookTrainClicked();
      }
    });
    target.noMatchingTripsText = Utils.findRequiredViewAsType(source, R.id.noMatchingTrips, "field 'noMatchingTripsText'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentTripListFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.tripsRecyclerView = null;
    target.noTripsContainer = null;
    target.bookHotelButton = null;
    target.bookFlightButton = null;
    target.bookTrainButton = null;
    target.noMatchingTripsText = null;
    target.contentLayout = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    hotelButtonView.setOnClickListener(null);
    hotelButtonView = null;
    flightButtonView.setOnClickListener(null);
    flightButtonView = null;
    trainButtonView.setOnClickListener(null);
    trainButtonView = null;
  }
}
