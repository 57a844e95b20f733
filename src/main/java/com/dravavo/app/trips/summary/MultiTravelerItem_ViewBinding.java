/*
 * Fills the item's multiTravelerName field from the view with the traveler id, and unbind clears
 * it again.
 */
package com.dravavo.app.trips.summary;

import viewbinding.ViewFinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dravavo.app.R;

import runtime.strings.EncodedStrings;

public class MultiTravelerItem_ViewBinding implements Unbinder {
  public MultiTravelerItem target;

  public MultiTravelerItem_ViewBinding(MultiTravelerItem target, View source) {
    this.target = target;

    target.multiTravelerName = ViewFinder.findRequiredViewAsType(source, R.id.traveler, EncodedStrings.decode("45754"), TextView.class);
  }

  @Override
  public final void unbind() {
    MultiTravelerItem target = this.target;
    // A second unbind finds target null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException(EncodedStrings.decode("45755"));
    this.target = null;

    target.multiTravelerName = null;
  }
}
