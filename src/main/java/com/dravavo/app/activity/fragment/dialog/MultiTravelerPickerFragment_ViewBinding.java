/*
 * Assigns MultiTravelerPickerFragment's travelerContainer from an inflated view and clears it
 * again on unbind. setupDialog binds it to the sheet's root view before adding traveler items to
 * that container, and onDestroyView unbinds it.
 */
package com.dravavo.app.activity.fragment.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class MultiTravelerPickerFragment_ViewBinding implements Unbinder {
  private MultiTravelerPickerFragment target;

  @UiThread
  public MultiTravelerPickerFragment_ViewBinding(MultiTravelerPickerFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no LinearLayout with this id.
    target.travelerContainer = Utils.findRequiredViewAsType(source, R.id.multiTravelerContainer, "field 'travelerContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiTravelerPickerFragment target = this.target;
    // A binding can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.travelerContainer = null;
  }
}
