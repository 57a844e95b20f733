/*
 * Extends the base binding with three clickable views of the trip summary layout, each wired to a
 * listener that calls one handler on TripSummaryActivity. The constructor runs the base lookups
 * first, then finds each view, keeps it in a field and sets its listener. Unbind reverses this,
 * detaching the listeners before handing over to the base unbind.
 */
package com.dravavo.app.trips.summary;

import android.view.View;

import com.dravavo.app.R;

import protect.strings.StringDecoder;

import q4.d;

public class TripSummaryActivity_ViewBinding extends BaseTripSummaryActivity_ViewBinding {
  /**
   * Same object as the base target, held separately so this unbind can check and clear its own
   * reference.
   */
  public TripSummaryActivity activity;

  public View groupTripView;

  public View createSharedTripView;

  public View travelersLinkView;

  public TripSummaryActivity_ViewBinding(TripSummaryActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

      { // select group trip
        View view = d.b(source, R.id.tripTimelineViewGroupTrip, StringDecoder.lookup("15306"));
        this.groupTripView  = view;
        view.setOnClickListener(new ViewGroupClickListener(activity));
      }

      { // group trip creation link
        View view = d.b(source, R.id.tripTimelineCreateSharedTrip, StringDecoder.lookup("15307"));
        this.createSharedTripView  = view;
        view.setOnClickListener(new CreateSharedTripClickListener(activity));
      }

      { // travelers
        View view = d.b(source, R.id.tripTimelineTravelersLink, StringDecoder.lookup("15308"));
        this.travelersLinkView  = view;
        view.setOnClickListener(new TravelersClickListener(activity));
      }
  }

  @Override
  public final void unbind() {
    TripSummaryActivity target = this.activity;
    if (target == null) {
      throw new IllegalStateException(StringDecoder.lookup("15309"));
    }

    this.activity = null;

    // Detaching the listener removes the view's path back to the activity through that listener.
    this.groupTripView.setOnClickListener(null);
    this.groupTripView = null;

    this.createSharedTripView.setOnClickListener(null);
    this.createSharedTripView = null;

    this.travelersLinkView.setOnClickListener(null);
    this.travelersLinkView = null;

    // Do the super unbind
    super.unbind();
  }
}
