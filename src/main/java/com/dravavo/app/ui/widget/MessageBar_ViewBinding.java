/*
 * Connects each of a MessageBar's eight bound fields to its view in the inflated layout by id, and
 * sets all eight back to null on unbind.
 */
package com.dravavo.app.ui.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class MessageBar_ViewBinding implements Unbinder {
  private MessageBar target;

  @UiThread
  public MessageBar_ViewBinding(MessageBar target, View source) {
    this.target = target;

    // Plain View fields use findRequiredView, while TextView fields use findRequiredViewAsType,
    // which also checks the type. Both throw, naming the field, when the id is absent.
    target.messageContainer = Utils.findRequiredView(source, R.id.messageBarContainer, "field 'messageContainer'");
    target.icon = Utils.findRequiredViewAsType(source, R.id.messageBarIcon, "field 'icon'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.messageBarText, "field 'message'", TextView.class);
    target.decal = Utils.findRequiredView(source, R.id.messageBarDecal, "field 'decal'");
    target.divider = Utils.findRequiredView(source, R.id.messageBarDivider, "field 'divider'");
    target.messageNumberContainer = Utils.findRequiredView(source, R.id.messageBarNumberContainer, "field 'messageNumberContainer'");
    target.number = Utils.findRequiredViewAsType(source, R.id.messageBarNumber, "field 'number'", TextView.class);
    target.viewUnreadMessage = Utils.findRequiredViewAsType(source, R.id.messageBarViewMessage, "field 'viewUnreadMessage'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    MessageBar target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageContainer = null;
    target.icon = null;
    target.message = null;
    target.decal = null;
    target.divider = null;
    target.messageNumberContainer = null;
    target.number = null;
    target.viewUnreadMessage = null;
  }
}
