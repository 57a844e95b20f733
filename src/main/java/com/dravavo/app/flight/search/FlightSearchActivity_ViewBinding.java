/*
 * Binds FlightSearchActivity's form container and scroll view by id and clears both on unbind;
 * neither view gets a click handler.
 */
package com.dravavo.app.flight.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class FlightSearchActivity_ViewBinding implements Unbinder {
  private FlightSearchActivity target;

  @UiThread
  public FlightSearchActivity_ViewBinding(FlightSearchActivity target, View source) {
    this.target = target;

    target.searchFormContainer = Utils.findRequiredViewAsType(source, R.id.searchFormContainer, "field 'searchFormContainer'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.searchScrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightSearchActivity target = this.target;
    // Clearing target first makes any repeat unbind throw rather than clear the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchFormContainer = null;
    target.scrollView = null;
  }
}
