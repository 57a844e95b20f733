/*
 * Connects a HorizontalCheckedTextBox to the check box and text view in its inflated layout, and
 * clears those fields again on unbind.
 */
package com.dravavo.app.ui.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class HorizontalCheckedTextBox_ViewBinding implements Unbinder {
  private HorizontalCheckedTextBox target;

  @UiThread
  public HorizontalCheckedTextBox_ViewBinding(HorizontalCheckedTextBox target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.hctbCheckBox, "field 'checkBox'", CheckBox.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.hctbTextView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    HorizontalCheckedTextBox target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.textView = null;
  }
}
