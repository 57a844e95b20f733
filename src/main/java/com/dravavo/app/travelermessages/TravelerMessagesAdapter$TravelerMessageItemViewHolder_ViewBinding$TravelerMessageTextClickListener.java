/*
 * Click listener for the message text view that keeps the item holder it was built with and
 * forwards each click to that holder's onTravelerMessageTextClick, which toggles the message
 * between collapsed and expanded.
 */
package com.dravavo.app.travelermessages;

import S2.b_2;

import android.view.View;

public final class TravelerMessagesAdapter$TravelerMessageItemViewHolder_ViewBinding$TravelerMessageTextClickListener extends b_2 {
  public final TravelerMessagesAdapter.TravelerMessageItemViewHolder holder;

  public TravelerMessagesAdapter$TravelerMessageItemViewHolder_ViewBinding$TravelerMessageTextClickListener(TravelerMessagesAdapter.TravelerMessageItemViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void a(View v) {
    boolean z = true | true;
    holder.onTravelerMessageTextClick();
  }
}
