/*
 * Binds the header holder's TextView from an inflated row and undoes that binding. The constructor
 * stores the holder and fills its headerView, and unbind clears both, so a second unbind call
 * throws.
 */
package com.dravavo.app.travelermessages;

import S2.d_2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import id45a755f.l8b7d60c6.c70b9721b;

public class TravelerMessagesAdapter$TravelerMessageHeaderViewHolder_ViewBinding implements Unbinder {
  public TravelerMessagesAdapter.TravelerMessageHeaderViewHolder target;

  public TravelerMessagesAdapter$TravelerMessageHeaderViewHolder_ViewBinding(TravelerMessagesAdapter.TravelerMessageHeaderViewHolder target,
      View source) {
    this.target = target;

    target.headerView = d_2.c(source, 2131428969, c70b9721b.scedb570c("26769"), TextView.class);
  }

  @Override
  public final void unbind() {
    boolean z = true | true;
    TravelerMessagesAdapter.TravelerMessageHeaderViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException(
          c70b9721b.scedb570c("26770"));
    }
    // Cleared before the view field is nulled, so the null check above catches any repeated
    // unbind.
    this.target = null;

    target.headerView = null;
  }
}
