/*
 * Connects TripMapActivity's fields to views in its layout and routes three button clicks to its
 * methods, then undoes all of this in unbind. The constructor looks up each view by id and assigns
 * it to the matching activity field; the view-trip view is both a field and a click target. unbind
 * clears the activity's fields and the click listeners and may be called only once.
 */
package com.dravavo.app.activity.trips;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class TripMapActivity_ViewBinding implements Unbinder {
  private TripMapActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View viewTripView;
  private View bookAgainView;
  private View cityCountLayoutView;

  /**
   * Each lookup throws when the id is absent from the given view, naming the field or method from
   * its description string, so a layout that lacks any of these ids fails the bind.
   */
  @UiThread
  public TripMapActivity_ViewBinding(final TripMapActivity target, final View view) {
    this.target = target;

    target.cityRecyclerView = Utils.findRequiredViewAsType(view, R.id.tripsMapRecyclerView, "field 'cityRecyclerView'", RecyclerView.class);
    target.hotelOverlay = Utils.findRequiredView(view, R.id.tripMapsHotelOverlay, "field 'hotelOverlay'");
    target.hotelUpcomingStay = Utils.findRequiredViewAsType(view, R.id.tripsMapUpcomingStay, "field 'hotelUpcomingStay'", TextView.class);
    target.hotelPreviouslyBooked = Utils.findRequiredViewAsType(view, R.id.tripsMapPreviouslyBooked, "field 'hotelPreviouslyBooked'", TextView.class);
    target.hotelNameView = Utils.findRequiredViewAsType(view, R.id.tripsMapHotelName, "field 'hotelNameView'", TextView.class);
    target.hotelAddressView = Utils.findRequiredViewAsType(view, R.id.tripsMapHotelAddress, "field 'hotelAddressView'", TextView.class);
    View viewTripView = Utils.findRequiredView(view, R.id.tripMapViewTrip, "field 'viewTripTextView' and method 'viewInTrips'");
    target.viewTripTextView = viewTripView;
    this.viewTripView = viewTripView;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap runs viewInTrips once.
    viewTripView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View view) {
        target.viewInTrips();
      }
    });
    target.cityCountValue = Utils.findRequiredViewAsType(view, R.id.cityCount, "field 'cityCountValue'", TextView.class);
    target.nightCountValue = Utils.findRequiredViewAsType(view, R.id.nightCount, "field 'nightCountValue'", TextView.class);
    target.tripCountValue = Utils.findRequiredViewAsType(view, R.id.tripCount, "field 'tripCountValue'", TextView.class);
    target.cityCountLabel = Utils.findRequiredViewAsType(view, R.id.cityCountLabel, "field 'cityCountLabel'", TextView.class);
    target.nightCountLabel = Utils.findRequiredViewAsType(view, R.id.nightCountLabel, "field 'nightCountLabel'", TextView.class);
    target.tripCountLabel = Utils.findRequiredViewAsType(view, R.id.tripCountLabel, "field 'tripCountLabel'", TextView.class);
    // The book-again and city-count views are not stored on the activity; only their clicks are
    // bound.
    View bookAgainView = Utils.findRequiredView(view, R.id.tripMapBookAgain, "method 'bookAgain'");
    this.bookAgainView = bookAgainView;
    bookAgainView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View view) {
        target.bookAgain();
      }
    });
    View cityCountLayoutView = Utils.findRequiredView(view, R.id.cityCountLayout, "method 'cityCountClicked'");
    this.cityCountLayoutView = cityCountLayoutView;
    cityCountLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View view) {
        target.cityCountClicked();
      }
    });
  }

  /**
   * Clearing target first makes a second call throw rather than clear the fields twice. Removing
   * the listeners means the views no longer reach the activity through their click handlers.
   */
  @Override
  @CallSuper
  public void unbind() {
    TripMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityRecyclerView = null;
    target.hotelOverlay = null;
    target.hotelUpcomingStay = null;
    target.hotelPreviouslyBooked = null;
    target.hotelNameView = null;
    target.hotelAddressView = null;
    target.viewTripTextView = null;
    target.cityCountValue = null;
    target.nightCountValue = null;
    target.tripCountValue = null;
    target.cityCountLabel = null;
    target.nightCountLabel = null;
    target.tripCountLabel = null;

    viewTripView.setOnClickListener(null);
    viewTripView = null;
    bookAgainView.setOnClickListener(null);
    bookAgainView = null;
    cityCountLayoutView.setOnClickListener(null);
    cityCountLayoutView = null;
  }
}
