/*
 * Looks up the top and middle header TextViews and the bottom TripTimeWidget by id inside a source
 * view and assigns them to an UpcomingTripWidget; unbind sets all three back to null and throws if
 * it is called a second time.
 */
package com.dravavo.app.wear.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class UpcomingTripWidget_ViewBinding implements Unbinder {
  private UpcomingTripWidget target;

  public UpcomingTripWidget_ViewBinding(UpcomingTripWidget target, View source) {
    this.target = target;

    target.topHeader = Utils.findRequiredViewAsType(source, R.id.topHeader, "field 'topHeader'", TextView.class);
    target.middleHeader = Utils.findRequiredViewAsType(source, R.id.middleHeader, "field 'middleHeader'", TextView.class);
    // The bottomHeader id is requested as a TripTimeWidget, so the view with that id in the layout
    // must be of that class.
    target.bottomHeader = Utils.findRequiredViewAsType(source, R.id.bottomHeader, "field 'bottomHeader'", TripTimeWidget.class);
  }

  @Override
  public final void unbind() {
    UpcomingTripWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topHeader = null;
    target.middleHeader = null;
    target.bottomHeader = null;
  }
}
