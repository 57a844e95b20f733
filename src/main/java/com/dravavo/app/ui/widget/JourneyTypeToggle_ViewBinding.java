/*
 * Connects a JourneyTypeToggle's label field to the journeyTypeLabel text view, and clears it on
 * unbind; unbinding twice throws.
 */
package com.dravavo.app.ui.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class JourneyTypeToggle_ViewBinding implements Unbinder {
  private JourneyTypeToggle target;

  @UiThread
  public JourneyTypeToggle_ViewBinding(JourneyTypeToggle target, View source) {
    this.target = target;

    // Throws if the layout has no journeyTypeLabel or that view is not a TextView.
    target.label = Utils.findRequiredViewAsType(source, R.id.journeyTypeLabel, "field 'label'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    JourneyTypeToggle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
  }
}
