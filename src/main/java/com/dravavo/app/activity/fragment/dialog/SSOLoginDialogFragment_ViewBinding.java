/*
 * Assigns SSOLoginDialogFragment's username and password fields from the view inflated in
 * createContentView, and nulls both on unbind. onPositiveClicked then reads those fields into the
 * data bundle.
 */
package com.dravavo.app.activity.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class SSOLoginDialogFragment_ViewBinding implements Unbinder {
  private SSOLoginDialogFragment target;

  @UiThread
  public SSOLoginDialogFragment_ViewBinding(SSOLoginDialogFragment target, View source) {
    this.target = target;

    // Both lookups throw if the view is absent or is not an EditText, so a layout lacking either
    // field fails as soon as the dialog content is built.
    target.idpUsername = Utils.findRequiredViewAsType(source, R.id.idpUsername, "field 'idpUsername'", EditText.class);
    target.idpPassword = Utils.findRequiredViewAsType(source, R.id.idpPassword, "field 'idpPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SSOLoginDialogFragment target = this.target;
    // A binding can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idpUsername = null;
    target.idpPassword = null;
  }
}
