/*
 * Does the same binding for TripViewHolder: the constructor finds four required views in a trip
 * row by id and casts three of them to TextView, and unbind, allowed once, clears the stored
 * holder and then each field.
 */
package com.dravavo.app.ui.listadapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class GroupTripResultsAdapter$TripViewHolder_ViewBinding implements Unbinder {
  private GroupTripResultsAdapter.TripViewHolder target;

  @UiThread
  public GroupTripResultsAdapter$TripViewHolder_ViewBinding(GroupTripResultsAdapter.TripViewHolder target,
      View source) {
    this.target = target;

    // tripDateRange and tripIcons are also looked up by the traveler binding; each binding
    // searches only its own source view, so the shared ids don't clash.
    target.itemContainer = Utils.findRequiredView(source, R.id.groupTripItemContainer, "field 'itemContainer'");
    target.tripDateRange = Utils.findRequiredViewAsType(source, R.id.tripDateRange, "field 'tripDateRange'", TextView.class);
    target.tripName = Utils.findRequiredViewAsType(source, R.id.tripName, "field 'tripName'", TextView.class);
    target.icons = Utils.findRequiredViewAsType(source, R.id.tripIcons, "field 'icons'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupTripResultsAdapter.TripViewHolder target = this.target;
    // target doubles as the bound/unbound state, so a second unbind throws before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContainer = null;
    target.tripDateRange = null;
    target.tripName = null;
    target.icons = null;
  }
}
