/*
 * Connects HotelSearchFragment's view fields to views found in its layout and clears them again on
 * unbind, with one binding per fragment target.
 */
package com.dravavo.app.hotel.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;
import com.dravavo.app.ui.widget.MessageBar;

public class HotelSearchFragment_ViewBinding implements Unbinder {
  private HotelSearchFragment target;

  @UiThread
  public HotelSearchFragment_ViewBinding(HotelSearchFragment target, View source) {
    this.target = target;

    // Every lookup is a required one and is checked against the expected type; the quoted text
    // names the field when a view cannot be used.
    target.locationIcon = Utils.findRequiredViewAsType(source, R.id.locationIcon, "field 'locationIcon'", TextView.class);
    target.locationEditText = Utils.findRequiredViewAsType(source, R.id.locationEditText, "field 'locationEditText'", EditText.class);
    target.datesIcon = Utils.findRequiredViewAsType(source, R.id.datesIcon, "field 'datesIcon'", TextView.class);
    target.datesEditText = Utils.findRequiredViewAsType(source, R.id.datesEditText, "field 'datesEditText'", EditText.class);
    target.messageBar = Utils.findRequiredViewAsType(source, R.id.hotelSearchMessageBar, "field 'messageBar'", MessageBar.class);
    // optionsContainer only needs to be a View, so no type check is made.
    target.optionsContainer = Utils.findRequiredView(source, R.id.optionsContainer, "field 'optionsContainer'");
    target.searchOptionsContent = Utils.findRequiredViewAsType(source, R.id.searchOptionsContent, "field 'searchOptionsContent'", TextView.class);
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.searchButton, "field 'searchButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a second unbind throw IllegalStateException instead
    // of silently repeating.
    HotelSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views; HotelSearchFragment.refreshForm checks datesEditText
    // for null, so it does nothing after this.
    target.locationIcon = null;
    target.locationEditText = null;
    target.datesIcon = null;
    target.datesEditText = null;
    target.messageBar = null;
    target.optionsContainer = null;
    target.searchOptionsContent = null;
    target.searchButton = null;
  }
}
