/*
 * Connects MultiTravelerItem's name field to its text view by id and clears it on unbind.
 */
package com.dravavo.app.ui.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class MultiTravelerItem_ViewBinding implements Unbinder {
  private MultiTravelerItem target;

  @UiThread
  public MultiTravelerItem_ViewBinding(MultiTravelerItem target, View source) {
    this.target = target;

    // Throws if the layout has no multiTravelerName or that view is not a TextView.
    target.multiTravelerName = Utils.findRequiredViewAsType(source, R.id.multiTravelerName, "field 'multiTravelerName'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    MultiTravelerItem target = this.target;
    // Target is cleared on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiTravelerName = null;
  }
}
