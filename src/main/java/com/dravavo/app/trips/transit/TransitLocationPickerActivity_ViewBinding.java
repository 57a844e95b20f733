/*
 * Binds the location widget and find-options button of TransitLocationPickerActivity using
 * ButterKnife's Utils, and sets a listener on the button that launches transit options.
 * ButterKnife throws IllegalStateException if a required id is missing or the view has the wrong
 * type.
 */
package com.dravavo.app.trips.transit;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.dravavo.app.R;

import protect.strings.StringDecoder;

import butterknife.internal.Utils;

import com.dravavo.app.ui.widget.TransitOptionsLocationWidget;

public class TransitLocationPickerActivity_ViewBinding implements Unbinder {
  public TransitLocationPickerActivity target;

  /**
   * Holds the button as a plain View so unbind can detach its listener after the activity field is
   * cleared.
   */
  public View findOptionsView;

  public TransitLocationPickerActivity_ViewBinding(TransitLocationPickerActivity target,
      View source) {
    this.target = target;

    String locationText = StringDecoder.lookup("13434");
    target.locationWidget = Utils.castView(Utils.findRequiredView(source, R.id.transitLocationWidget, locationText), R.id.transitLocationWidget, locationText, TransitOptionsLocationWidget.class);
    View view;
    view = Utils.findRequiredView(source, R.id.findOptionsButton, StringDecoder.lookup("13435"));
    target.findOptionsButton = Utils.castView(view, R.id.findOptionsButton, StringDecoder.lookup("13436"), Button.class);
    findOptionsView = view;
    view.setOnClickListener(new LaunchOptionsClickListener(target));
  }

  @Override
  public final void unbind() {
    TransitLocationPickerActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException(StringDecoder.lookup("13437"));
    }
    // Cleared first, so a repeated unbind fails at the null check before touching findOptionsView.
    this.target = null;

    target.locationWidget = null;
    target.findOptionsButton = null;

    findOptionsView.setOnClickListener(null);
    findOptionsView = null;
  }
}
