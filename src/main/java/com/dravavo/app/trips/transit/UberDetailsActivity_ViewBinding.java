/*
 * Binds three views of UberDetailsActivity, two message views stored as plain View and an options
 * container cast to LinearLayout, then nulls them on unbind.
 */
package com.dravavo.app.trips.transit;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.dravavo.app.R;

import protect.strings.StringDecoder;

import butterknife.internal.Utils;

public class UberDetailsActivity_ViewBinding implements Unbinder {
  public UberDetailsActivity target;

  public UberDetailsActivity_ViewBinding(UberDetailsActivity target, View source) {
    this.target = target;

    // Uses the same message view ids as the transit options layout; its description is a literal,
    // which ButterKnife uses only if the view is missing.
    target.generalMessage = Utils.findRequiredView(source, R.id.uberGeneralMessage, "field 'generalMessage'");
    target.outOfPolicyMessage = Utils.findRequiredView(source, R.id.uberOopMessage, StringDecoder.lookup("15499"));
    String optionsText = StringDecoder.lookup("15500");
    target.optionsContainer = Utils.castView(Utils.findRequiredView(source, R.id.optionsContainer, optionsText), R.id.optionsContainer, optionsText, LinearLayout.class);
  }

  @Override
  public final void unbind() {
    UberDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException(StringDecoder.lookup("15501"));
    }
    // Cleared first so a repeated unbind fails the check above.
    this.target = null;

    target.generalMessage = null;
    target.outOfPolicyMessage = null;
    target.optionsContainer = null;
  }
}
