/*
 * Wires a TravelerViewHolder's fourteen view fields to views in its header row, and clears them
 * again. The constructor keeps the holder, then looks up each field's view by resource id inside
 * the source view. The typed lookups also cast the view to TextView or TripItineraryActionView.
 * unbind works once per instance: it drops the stored holder before nulling the fields, so a
 * second call fails instead of reaching a holder it no longer owns.
 */
package com.dravavo.app.ui.listadapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;
import com.dravavo.app.ui.widget.trip.TripItineraryActionView;

public class GroupTripResultsAdapter$TravelerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private GroupTripResultsAdapter.TravelerViewHolder target;

  @UiThread
  public GroupTripResultsAdapter$TravelerViewHolder_ViewBinding(GroupTripResultsAdapter.TravelerViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: ButterKnife's Utils fails, naming the quoted field, if the id is
    // absent from source, so the header layout must contain all fourteen ids.
    target.container = Utils.findRequiredView(source, R.id.groupTripHeaderContainer, "field 'container'");
    target.travelerName = Utils.findRequiredViewAsType(source, R.id.travelerName, "field 'travelerName'", TextView.class);
    target.dateRange = Utils.findRequiredViewAsType(source, R.id.tripDateRange, "field 'dateRange'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.tripIcons, "field 'icon'", TextView.class);
    target.moreButton = Utils.findRequiredView(source, R.id.moreButton, "field 'moreButton'");
    target.multipleTrips = Utils.findRequiredViewAsType(source, R.id.multipleTrips, "field 'multipleTrips'", TextView.class);
    target.caretUp = Utils.findRequiredView(source, R.id.caretUp, "field 'caretUp'");
    target.caretDown = Utils.findRequiredView(source, R.id.caretDown, "field 'caretDown'");
    target.noTrips = Utils.findRequiredViewAsType(source, R.id.noTrips, "field 'noTrips'", TextView.class);
    target.bookHotelButton = Utils.findRequiredView(source, R.id.bookHotelButton, "field 'bookHotelButton'");
    target.bookFlightButton = Utils.findRequiredView(source, R.id.bookFlightButton, "field 'bookFlightButton'");
    target.bookRailButton = Utils.findRequiredView(source, R.id.bookRailButton, "field 'bookRailButton'");
    target.importTripButton = Utils.findRequiredView(source, R.id.importTripButton, "field 'importTripButton'");
    // The only lookup typed as TripItineraryActionView, which the adapter needs for setActionText.
    target.leaveGroupButton = Utils.findRequiredViewAsType(source, R.id.leaveGroupButton, "field 'leaveGroupButton'", TripItineraryActionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupTripResultsAdapter.TravelerViewHolder target = this.target;
    // Reading and clearing this.target before touching the fields makes a second call throw here
    // with no side effects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder stop referencing the row's views once unbound.
    target.container = null;
    target.travelerName = null;
    target.dateRange = null;
    target.icon = null;
    target.moreButton = null;
    target.multipleTrips = null;
    target.caretUp = null;
    target.caretDown = null;
    target.noTrips = null;
    target.bookHotelButton = null;
    target.bookFlightButton = null;
    target.bookRailButton = null;
    target.importTripButton = null;
    target.leaveGroupButton = null;
  }
}
