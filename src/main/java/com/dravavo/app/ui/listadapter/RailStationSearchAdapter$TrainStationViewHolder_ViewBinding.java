/*
 * Binds the station name and icon views of one suggestion row to a TrainStationViewHolder's
 * fields, and clears them on unbind. A second unbind throws, because the stored target has already
 * been set to null.
 */
package com.dravavo.app.ui.listadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class RailStationSearchAdapter$TrainStationViewHolder_ViewBinding implements Unbinder {
  private RailStationSearchAdapter.TrainStationViewHolder target;

  @UiThread
  public RailStationSearchAdapter$TrainStationViewHolder_ViewBinding(
      RailStationSearchAdapter.TrainStationViewHolder target, View source) {
    this.target = target;

    target.stationName = Utils.findRequiredViewAsType(source, R.id.stationName, "field 'stationName'", TextView.class);
    // Both views are typed as TextView, since the icon is shown as glyph text.
    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.resultIcon, "field 'resultIcon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RailStationSearchAdapter.TrainStationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.stationName = null;
    target.resultIcon = null;
  }
}
