/*
 * Binds the date text, dismiss view and suggestions container of a
 * HotelAttachPersonalizedCardAdapter, and routes debounced taps on the search-hotels view to
 * onHotelAttachSearchHotelClicked. unbind nulls the three fields and removes that click listener.
 * A second unbind throws IllegalStateException.
 */
package com.dravavo.app.ui.viewadapter.tripcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class HotelAttachPersonalizedCardAdapter_ViewBinding implements Unbinder {
  private HotelAttachPersonalizedCardAdapter target;

  private View clickTarget;

  @UiThread
  public HotelAttachPersonalizedCardAdapter_ViewBinding(final HotelAttachPersonalizedCardAdapter target, View source) {
    this.target = target;

    target.dateRange = Utils.findRequiredViewAsType(source, R.id.tripCardHotelAttach_dates, "field 'dateRange'", TextView.class);
    // Plain findRequiredView here, since the field is declared as View and any view type in the
    // layout is accepted.
    target.dismissHotelPersonalized = Utils.findRequiredView(source, R.id.tripCardHotelAttach_dismiss_personalized, "field 'dismissHotelPersonalized'");
    target.hotelSuggestionsContainer = Utils.findRequiredViewAsType(source, R.id.tripCardHotelAttach_personalized_hotels, "field 'hotelSuggestionsContainer'", LinearLayout.class);
    View view;
    // Only the search-hotels view is wired here; the dismiss view and the hotel rows get their
    // listeners from the adapter's setDismissListener and bindEvent.
    view = Utils.findRequiredView(source, R.id.tripCardHotelAttach_search_hotels, "method 'onHotelAttachSearchHotelClicked'");
    clickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotelAttachSearchHotelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelAttachPersonalizedCardAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateRange = null;
    target.dismissHotelPersonalized = null;
    target.hotelSuggestionsContainer = null;

    // The stored clickTarget is needed because the lookup variable was local to the constructor.
    // Clearing the listener drops the anonymous class's hold on target.
    clickTarget.setOnClickListener(null);
    clickTarget = null;
  }
}
