/*
 * Binds the action activity's trip picker. The constructor finds the tripPicker view in the
 * source, casts it to RadioGroup and stores it on the activity. unbind clears that field and
 * throws IllegalStateException on a repeated call, because target is nulled by the first one.
 */
package com.dravavo.app.trips.sharedtrip;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.dravavo.app.R;

import strings.table.StringLookup;

import viewbinding.ViewFinder;

public class SharedTripActionActivity_ViewBinding implements Unbinder {
  public SharedTripActionActivity target;

  public SharedTripActionActivity_ViewBinding(SharedTripActionActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.tripPicker, StringLookup.lookup("15049"));
    target.radioGroup = ViewFinder.castView(view, R.id.tripPicker, StringLookup.lookup("15049"), RadioGroup.class);
  }

  @Override
  public final void unbind() {
    SharedTripActionActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringLookup.lookup("15050"));
    this.target = null;

    target.radioGroup = null;
  }
}
