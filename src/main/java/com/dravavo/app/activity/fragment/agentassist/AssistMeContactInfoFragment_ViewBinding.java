/*
 * Looks up the three containers and two TextViews of the contact-info layout, assigns them to the
 * fragment's fields, and sets them all back to null on unbind. Each lookup is a required one, so
 * the layout must contain every id listed. Bindings are cleared once per binder, which the null
 * check on target enforces.
 */
package com.dravavo.app.activity.fragment.agentassist;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class AssistMeContactInfoFragment_ViewBinding implements Unbinder {
  private AssistMeContactInfoFragment target;

  @UiThread
  public AssistMeContactInfoFragment_ViewBinding(AssistMeContactInfoFragment target, View source) {
    this.target = target;

    // The containers are bound as plain Views because the fragment only toggles their visibility.
    target.phoneNumbersContainer = Utils.findRequiredView(source, R.id.phoneNumbersContainer, "field 'phoneNumbersContainer'");
    target.phoneNumbersText = Utils.findRequiredViewAsType(source, R.id.phoneNumbersText, "field 'phoneNumbersText'", TextView.class);
    target.emailContainer = Utils.findRequiredView(source, R.id.emailContainer, "field 'emailContainer'");
    target.emailText = Utils.findRequiredViewAsType(source, R.id.emailText, "field 'emailText'", TextView.class);
    target.contactInfoUnavailable = Utils.findRequiredView(source, R.id.contactInfoUnavailable, "field 'contactInfoUnavailable'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AssistMeContactInfoFragment target = this.target;
    // Throws on a second call since target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumbersContainer = null;
    target.phoneNumbersText = null;
    target.emailContainer = null;
    target.emailText = null;
    target.contactInfoUnavailable = null;
  }
}
