/*
 * Fills the ten bound fields of a TripListItemView by looking each id up in the source view, and
 * clears them on unbind. It is the same pattern as the other bindings, but this one uses the
 * androidx annotations. The constructor must find every id, or it fails at once. Unbind works only
 * once, because the target is cleared before the fields are.
 */
package com.dravavo.app.ui.listitem;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class TripListItemView_ViewBinding implements Unbinder {
  private TripListItemView target;

  @UiThread
  public TripListItemView_ViewBinding(TripListItemView target, View source) {
    this.target = target;

    // The quoted name appears only in the error when a view is missing or has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.tripItemTitle, "field 'title'", TextView.class);
    target.dateRange = Utils.findRequiredViewAsType(source, R.id.tripItemDateRange, "field 'dateRange'", TextView.class);
    target.eventIcons = Utils.findRequiredViewAsType(source, R.id.tripItemEventIcons, "field 'eventIcons'", TextView.class);
    // The indicator, alert container, group link and empty-state view are found as plain Views,
    // with no type check.
    target.isTravelerIndicator = Utils.findRequiredView(source, R.id.travelerIndicator, "field 'isTravelerIndicator'");
    target.travelerName = Utils.findRequiredViewAsType(source, R.id.travelerName, "field 'travelerName'", TextView.class);
    target.alertContainer = Utils.findRequiredView(source, R.id.tripAlertContainer, "field 'alertContainer'");
    // The message container is checked as a ViewGroup, so a layout that puts a leaf view under
    // this id fails here.
    target.messageContainer = Utils.findRequiredViewAsType(source, R.id.tripAlertMessageContainer, "field 'messageContainer'", ViewGroup.class);
    target.multiTravelerCount = Utils.findRequiredViewAsType(source, R.id.multiTravelerCount, "field 'multiTravelerCount'", TextView.class);
    target.groupTripLink = Utils.findRequiredView(source, R.id.groupTripLink, "field 'groupTripLink'");
    target.noTripsBooked = Utils.findRequiredView(source, R.id.noTripsBooked, "field 'noTripsBooked'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TripListItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind finds null and throws.
    this.target = null;

    // Nulling each field drops the row's references to its child views.
    target.title = null;
    target.dateRange = null;
    target.eventIcons = null;
    target.isTravelerIndicator = null;
    target.travelerName = null;
    target.alertContainer = null;
    target.messageContainer = null;
    target.multiTravelerCount = null;
    target.groupTripLink = null;
    target.noTripsBooked = null;
  }
}
