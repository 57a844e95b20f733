/*
 * Looks up the icon and message TextViews in the inflated layout and assigns them to the
 * fragment's fields. unbind later clears those fields.
 */
package com.dravavo.app.activity.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class ShoppingPathDisabledFragment_ViewBinding implements Unbinder {
  private ShoppingPathDisabledFragment target;

  @UiThread
  public ShoppingPathDisabledFragment_ViewBinding(ShoppingPathDisabledFragment target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.searchDisabledIcon, "field 'icon'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.searchDisabledMessage, "field 'message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingPathDisabledFragment target = this.target;
    // A second unbind fails loudly instead of silently clearing nothing, because target is nulled
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.message = null;
  }
}
