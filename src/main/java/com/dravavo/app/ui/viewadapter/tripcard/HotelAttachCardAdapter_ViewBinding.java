/*
 * Connects a HotelAttachCardAdapter to its layout. It binds the dismiss button field and routes
 * taps on the content container to onHotelAttachContainerClicked; unbind then clears the field and
 * removes that click listener.
 */
package com.dravavo.app.ui.viewadapter.tripcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class HotelAttachCardAdapter_ViewBinding implements Unbinder {
  private HotelAttachCardAdapter target;

  /**
   * Kept so unbind can detach the listener, whose anonymous class captures target.
   */
  private View clickTarget;

  @UiThread
  public HotelAttachCardAdapter_ViewBinding(final HotelAttachCardAdapter target, View source) {
    this.target = target;

    target.dismissButton = Utils.findRequiredViewAsType(source, R.id.tripCardHotelAttach_textView_Dismiss, "field 'dismissButton'", Button.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tripCardHotelAttach_container_content, "method 'onHotelAttachContainerClicked'");
    clickTarget = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a
    // quick double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotelAttachContainerClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelAttachCardAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dismissButton = null;

    // Removing the listener breaks the view-to-holder reference, so a view that is kept around
    // does not also keep the adapter alive.
    clickTarget.setOnClickListener(null);
    clickTarget = null;
  }
}
