/*
 * Binds the trip summary's header views, message bar and slide animations onto the activity, and
 * routes their clicks through debouncing listeners to its handlers. The constructor runs after the
 * base binding and looks up each view as required, so it fails if the layout lacks one. It keeps
 * its own references to the clickable views so unbind can clear their listeners. unbind works
 * once: it nulls the target first, so a second call throws, then clears the fields and listeners
 * before calling the base unbind.
 */
package com.dravavo.app.activity.trips;

import android.content.Context;
import androidx.annotation.UiThread;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravavo.app.R;
import com.dravavo.app.ui.widget.MessageBar;

public class TripSummaryActivity_ViewBinding extends BaseTripSummaryActivity_ViewBinding {
  /**
   * Becomes null after unbind; this null check is what detects a repeated unbind.
   */
  private TripSummaryActivity target;

  private View messageBarView;

  private View travelersView;

  private View createGroupView;

  private View viewGroupView;

  @UiThread
  public TripSummaryActivity_ViewBinding(TripSummaryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tripImage = Utils.findRequiredViewAsType(source, R.id.tripTimelineImage, "field 'tripImage'", ImageView.class);
    // The message bar is looked up once as a plain view to attach the click listener, then cast to
    // MessageBar for the field.
    view = Utils.findRequiredView(source, R.id.tripMessageBar, "field 'travelerMessageBar' and method 'onTripMessageBarClick'");
    target.travelerMessageBar = Utils.castView(view, R.id.tripMessageBar, "field 'travelerMessageBar'", MessageBar.class);
    messageBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTripMessageBarClick();
      }
    });
    target.tripTraveler = Utils.findRequiredViewAsType(source, R.id.tripTimelineTraveler, "field 'tripTraveler'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tripTimelineTravelersLink, "field 'tripTravelersButton' and method 'handleTravelersClicked'");
    target.tripTravelersButton = Utils.castView(view, R.id.tripTimelineTravelersLink, "field 'tripTravelersButton'", TextView.class);
    travelersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleTravelersClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tripTimelineCreateGroupTrip, "field 'createGroupTripButton' and method 'handleCreateGroupTripClicked'");
    target.createGroupTripButton = view;
    createGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleCreateGroupTripClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tripTimelineViewGroupTrip, "field 'viewGroupTripButton' and method 'handleViewGroupClicked'");
    target.viewGroupTripButton = view;
    viewGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleViewGroupClicked();
      }
    });

    // Animations load from the source view's context, using the same resources named by @BindAnim
    // on the fields.
    Context context = source.getContext();
    target.messageBarShowAnim = AnimationUtils.loadAnimation(context, R.anim.anim_slide_in_top);
    target.messageBarHideAnim = AnimationUtils.loadAnimation(context, R.anim.anim_slide_out_top);
  }

  @Override
  public void unbind() {
    TripSummaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tripImage = null;
    target.travelerMessageBar = null;
    target.tripTraveler = null;
    target.tripTravelersButton = null;
    target.createGroupTripButton = null;
    target.viewGroupTripButton = null;

    // Clearing the listeners stops the views from calling back into the released activity.
    messageBarView.setOnClickListener(null);
    messageBarView = null;
    travelersView.setOnClickListener(null);
    travelersView = null;
    createGroupView.setOnClickListener(null);
    createGroupView = null;
    viewGroupView.setOnClickListener(null);
    viewGroupView = null;

    super.unbind();
  }
}
