/*
 * Assigns a TripTimeWidget's timeIcon and timeText fields from the TextViews with those ids inside
 * a source view, and unbind sets both fields back to null.
 */
package com.dravavo.app.wear.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class TripTimeWidget_ViewBinding implements Unbinder {
  private TripTimeWidget target;

  public TripTimeWidget_ViewBinding(TripTimeWidget target, View source) {
    this.target = target;

    target.timeIcon = Utils.findRequiredViewAsType(source, R.id.timeIcon, "field 'timeIcon'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
  }

  @Override
  public final void unbind() {
    TripTimeWidget target = this.target;
    // Because this.target is cleared right after this check, unbind works once and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeIcon = null;
    target.timeText = null;
  }
}
