/*
 * Implements ButterKnife's Unbinder for the traveler options sheet. ButterKnife.bind(this, sheet)
 * in setupDialog constructs it, which fills the four view fields of the fragment and wires the
 * three action views to the fragment's click handlers. unbind reverses this by clearing the fields
 * and listeners, and it may run only once.
 */
package com.dravavo.app.activity.fragment.trip;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravavo.app.R;
import com.dravavo.app.ui.widget.trip.GroupTripActionView;

public class GroupTripTravelerOptionsDialogFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and used as the guard against a second unbind.
   */
  private GroupTripTravelerOptionsDialogFragment target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View removeTravelerActionView;

  private View importTripActionView;

  private View removeTripActionView;

  @UiThread
  public GroupTripTravelerOptionsDialogFragment_ViewBinding(final GroupTripTravelerOptionsDialogFragment target, View source) {
    this.target = target;

    // findRequired* throws if the id is missing from the layout or the view has the wrong type,
    // and the quoted text names the field in that error.
    target.travelerName = Utils.findRequiredViewAsType(source, R.id.travelerName, "field 'travelerName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.removeTravelerAction, "field 'removeTravelerAction' and method 'onTravelerRemoveClicked'");
    target.removeTravelerAction = Utils.castView(view, R.id.removeTravelerAction, "field 'removeTravelerAction'", GroupTripActionView.class);
    removeTravelerActionView = view;
    // DebouncingOnClickListener filters repeat clicks that arrive in quick succession, so a double
    // tap does not run a handler, and its dismiss, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(final View clicked) {
        target.onTravelerRemoveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.importTripAction, "field 'importTripAction' and method 'onTripImportClicked'");
    target.importTripAction = view;
    importTripActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(final View clicked) {
        target.onTripImportClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.removeTripAction, "field 'removeTripAction' and method 'onRemoveTripClicked'");
    target.removeTripAction = view;
    removeTripActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(final View clicked) {
        target.onRemoveTripClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    final GroupTripTravelerOptionsDialogFragment target = this.target;
    // Calling unbind a second time throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.travelerName = null;
    target.removeTravelerAction = null;
    target.importTripAction = null;
    target.removeTripAction = null;

    // Removing the listeners stops the views from holding the fragment through the click closures.
    removeTravelerActionView.setOnClickListener(null);
    removeTravelerActionView = null;
    importTripActionView.setOnClickListener(null);
    importTripActionView = null;
    removeTripActionView.setOnClickListener(null);
    removeTripActionView = null;
  }
}
