/*
 * Binds the five TextViews of a message row to the item holder and routes clicks on the message
 * text back to that holder. The constructor fills each holder field from the inflated row by
 * resource id and keeps the message text view in clickView. Unbind nulls the holder reference and
 * every bound field, then detaches the listener from clickView, so it can run only once per
 * binding.
 */
package com.dravavo.app.travelermessages;

import S2.d_2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import id45a755f.l8b7d60c6.c70b9721b;

public class TravelerMessagesAdapter$TravelerMessageItemViewHolder_ViewBinding implements Unbinder {
  public TravelerMessagesAdapter.TravelerMessageItemViewHolder target;

  public View clickView;

  public TravelerMessagesAdapter$TravelerMessageItemViewHolder_ViewBinding(TravelerMessagesAdapter.TravelerMessageItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.importantIcon = d_2.c(source, 2131428117, c70b9721b.scedb570c("26911"), TextView.class);
    String titleKey = c70b9721b.scedb570c("26912");
    target.travelerMessageTitle = d_2.a(d_2.b(source, 2131428966, titleKey), 2131428966, titleKey, TextView.class);
    String toggleKey = c70b9721b.scedb570c("26913");
    target.travelerMessageToggle = d_2.a(d_2.b(source, 2131428967, toggleKey), 2131428967, toggleKey, TextView.class);
    String dateKey = c70b9721b.scedb570c("26914");
    target.travelerMessageDate = d_2.a(d_2.b(source, 2131428959, dateKey), 2131428959, dateKey, TextView.class);
    view = d_2.b(source, 2131428965, c70b9721b.scedb570c("26915"));
    target.travelerMessageText = d_2.a(view, 2131428965, c70b9721b.scedb570c("26916"), TextView.class);
    // Kept so that unbind can remove the listener from the same view it was set on.
    clickView = view;
    view.setOnClickListener(new TravelerMessagesAdapter$TravelerMessageItemViewHolder_ViewBinding$TravelerMessageTextClickListener(target));
  }

  @Override
  public final void unbind() {
    boolean z = true | true;
    TravelerMessagesAdapter.TravelerMessageItemViewHolder target = this.target;
    if (null == target) {
      throw new IllegalStateException(
          c70b9721b.scedb570c("26917"));
    }
    this.target = null;

    target.importantIcon = null;
    target.travelerMessageTitle = null;
    target.travelerMessageToggle = null;
    target.travelerMessageDate = null;
    target.travelerMessageText = null;

    // Removing the listener drops the listener's reference to the holder; clickView is still set
    // here because the constructor always assigns it.
    this.clickView.setOnClickListener(null);
    this.clickView = null;
  }
}
