/*
 * Binds the invite activity's views. The constructor finds the existing travelers text and the
 * selected invitees container, casts them and stores them on the activity. It also attaches a
 * click listener to the search traveler edit text. unbind clears those fields and detaches the
 * listener, and throws IllegalStateException on a repeated call because target has been cleared.
 */
package com.dravavo.app.trips.sharedtrip;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dravavo.app.R;

import strings.table.StringLookup;

import viewbinding.ViewFinder;

import app.trips.sharedtrip.ui.widget.SelectedInviteesView;

public class SharedTripInviteActivity_ViewBinding implements Unbinder {
  public SharedTripInviteActivity target;

  public View searchTravelerView;

  public SharedTripInviteActivity_ViewBinding(final SharedTripInviteActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.existingTravelerListText, StringLookup.lookup("15189"));
    target.existingTravelersListText = ViewFinder.castView(view, R.id.existingTravelerListText, StringLookup.lookup("15189"), TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.selectedInviteesContainer, StringLookup.lookup("15190"));
    target.selectedInviteesContainer = ViewFinder.castView(view, R.id.selectedInviteesContainer, StringLookup.lookup("15190"), SelectedInviteesView.class);
    view = ViewFinder.findRequiredView(source, R.id.searchTravelerEditText, StringLookup.lookup("15191"));
    // The edit text is held only here, as a plain View, so unbind can remove its listener; no
    // activity field receives it.
    searchTravelerView = view;
    view.setOnClickListener(new SharedTripInviteActivity_ViewBinding$SearchTravelerClickListener(target));
  }

  @Override
  public final void unbind() {
    SharedTripInviteActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringLookup.lookup("15192"));
    this.target = null;

    target.existingTravelersListText = null;
    target.selectedInviteesContainer = null;

    searchTravelerView.setOnClickListener(null);
    searchTravelerView = null;
  }
}
