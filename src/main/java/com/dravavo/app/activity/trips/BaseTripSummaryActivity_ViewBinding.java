/*
 * Binds the trip summary views into the activity's fields and releases them in unbind; the
 * constructor binds, and unbind may run only once.
 */
package com.dravavo.app.activity.trips;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;
import com.dravavo.app.ui.widget.SnappingScrollView;

/**
 * Binds the views that every trip summary screen has: the pull to refresh, the scroll view and the
 * container of the event cards.
 */
public class BaseTripSummaryActivity_ViewBinding implements Unbinder {
  private BaseTripSummaryActivity target;

  @UiThread
  public BaseTripSummaryActivity_ViewBinding(BaseTripSummaryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the layout lacks the id or the view has another type, so
    // every trip summary layout needs all three.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.eventsScrollview = Utils.findRequiredViewAsType(source, R.id.eventsScrollview, "field 'eventsScrollview'", SnappingScrollView.class);
    target.eventsContainer = Utils.findRequiredViewAsType(source, R.id.eventsContainer, "field 'eventsContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    BaseTripSummaryActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so that the activity keeps no views after unbinding.
    target.swipeRefreshLayout = null;
    target.eventsScrollview = null;
    target.eventsContainer = null;
  }
}
