/*
 * Looks up each required child of the fragment's root view by resource id, casts it to its widget
 * class and stores it on the fragment, then attaches listeners that forward taps to the fragment's
 * handler methods. The constructor does all of the binding in one pass, and unbind reverses it by
 * nulling the fragment's view fields and detaching every listener the constructor added. The *View
 * fields hold only the views that were given listeners, so unbind can still reach them after the
 * fragment's own fields are cleared. Each binding can be unbound once; a second call throws.
 */
package com.dravavo.app.flight.search;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import text.decoding.EncodedStrings;

import com.dravavo.app.R;
import com.dravavo.app.ui.widget.JourneyTypeToggle;
import com.dravavo.app.ui.widget.MessageBar;

/**
 * Implements ButterKnife's Unbinder so the fragment can release every binding with a single unbind
 * call.
 */
public class FlightSearchFormFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  public FlightSearchFormFragment target;

  /**
   * Each of these fields keeps a view that got a listener, so unbind can remove the listener
   * without going through the fragment.
   */
  public View airlineCreditsBannerView;

  public View originLocationView;

  public View destinationLocationView;

  public View emptyDatesView;

  public View outboundDateView;

  public View outboundTimeView;

  public View outboundTimeClearIconView;

  public View inboundDateView;

  public View inboundTimeView;

  public View inboundTimeClearIconView;

  public View searchButtonView;

  /**
   * The swap view and the search options container are never stored on the fragment, so these two
   * fields are unbind's only handle on their listeners.
   */
  public View swapView;

  public View searchOptionsView;

  /**
   * A missing id makes findRequiredView throw and a view of the wrong class makes castView throw,
   * so one layout mismatch stops the binding partway, with the earlier fragment fields already
   * set.
   */
  public FlightSearchFormFragment_ViewBinding(final FlightSearchFormFragment target, View source) {
    this.target = target;

    View view;
    String field;
    // ButterKnife uses the decoded description only to build the error message for a view that is
    // missing or of the wrong class.
    view = Utils.findRequiredView(source, R.id.airlineCreditsBanner, EncodedStrings.decode("24748"));
    // Assigned without a cast, so the fragment field must accept a plain View.
    target.airlineCreditsBanner = view;
    airlineCreditsBannerView = view;
    // DebouncingOnClickListener drops a tap that arrives before the reset from the previous tap
    // has run on the main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onAirlineCreditsContainerClicked();
      }
    });
    // The description is put in field first because the same string goes to both the lookup and
    // the cast.
    field = EncodedStrings.decode("24749");
    view = Utils.findRequiredView(source, R.id.airlineCreditsCount, field);
    target.airlineCreditsCount = Utils.castView(view, R.id.airlineCreditsCount, field, TextView.class);
    field = EncodedStrings.decode("24750");
    view = Utils.findRequiredView(source, R.id.messageBar, field);
    target.messageBar = Utils.castView(view, R.id.messageBar, field, MessageBar.class);
    field = EncodedStrings.decode("24751");
    view = Utils.findRequiredView(source, R.id.journeyTypeToggle, field);
    target.journeyTypeToggle = Utils.castView(view, R.id.journeyTypeToggle, field, JourneyTypeToggle.class);
    field = EncodedStrings.decode("24752");
    view = Utils.findRequiredView(source, R.id.originIcon, field);
    target.originIcon = Utils.castView(view, R.id.originIcon, field, TextView.class);
    field = EncodedStrings.decode("24753");
    view = Utils.findRequiredView(source, R.id.originLocation, field);
    // The cast gets a different description than the lookup, so this view's two failure messages
    // can differ.
    field = EncodedStrings.decode("24754");
    target.originLocation = Utils.castView(view, R.id.originLocation, field, EditText.class);
    this.originLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onOriginClicked();
      }
    });
    field = EncodedStrings.decode("24755");
    view = Utils.findRequiredView(source, R.id.destinationIcon, field);
    target.destinationIcon = Utils.castView(view, R.id.destinationIcon, field, TextView.class);
    field = EncodedStrings.decode("24756");
    view = Utils.findRequiredView(source, R.id.destinationLocation, field);
    field = EncodedStrings.decode("24757");
    target.destinationLocation = Utils.castView(view, R.id.destinationLocation, field, EditText.class);
    this.destinationLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onDestinationClicked();
      }
    });
    // The empty-dates field, the outbound date and the inbound date all call the same
    // onDatesClicked handler.
    field = EncodedStrings.decode("24758");
    view = Utils.findRequiredView(source, R.id.emptyDates, field);
    field = EncodedStrings.decode("24759");
    target.emptyDates = Utils.castView(view, R.id.emptyDates, field, EditText.class);
    this.emptyDatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onDatesClicked();
      }
    });
    field = EncodedStrings.decode("24760");
    // A ConstraintLayout Group lets the fragment change the visibility of several views together;
    // it gets no listener here.
    view = Utils.findRequiredView(source, R.id.emptyDateGroup, field);
    target.emptyDateGroup = Utils.castView(view, R.id.emptyDateGroup, field, Group.class);
    field = EncodedStrings.decode("24761");
    view = Utils.findRequiredView(source, R.id.outboundDateIcon, field);
    target.outboundDateIcon = Utils.castView(view, R.id.outboundDateIcon, field, TextView.class);
    field = EncodedStrings.decode("24762");
    view = Utils.findRequiredView(source, R.id.outboundDate, field);
    field = EncodedStrings.decode("24763");
    target.outboundDate = Utils.castView(view, R.id.outboundDate, field, EditText.class);
    this.outboundDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onDatesClicked();
      }
    });
    field = EncodedStrings.decode("24764");
    // The spinner is only stored, and no listener is attached to it in this binding.
    view = Utils.findRequiredView(source, R.id.outboundTimeTypeSpinner, field);
    target.outboundTimeTypeSpinner = Utils.castView(view, R.id.outboundTimeTypeSpinner, field, Spinner.class);
    field = EncodedStrings.decode("24765");
    view = Utils.findRequiredView(source, R.id.outboundTime, field);
    field = EncodedStrings.decode("24766");
    target.outboundTime = Utils.castView(view, R.id.outboundTime, field, EditText.class);
    this.outboundTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onOutboundTimeClicked();
      }
    });
    // The clear icon has its own handler, separate from onOutboundTimeClicked on the time field
    // next to it.
    field = EncodedStrings.decode("24767");
    view = Utils.findRequiredView(source, R.id.outboundTimeClearIcon, field);
    field = EncodedStrings.decode("24768");
    target.outboundTimeClearIcon = Utils.castView(view, R.id.outboundTimeClearIcon, field, TextView.class);
    this.outboundTimeClearIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onOutboundTimeCleared();
      }
    });
    field = EncodedStrings.decode("24769");
    view = Utils.findRequiredView(source, R.id.outboundDateTimeGroup, field);
    target.outboundDateTimeGroup = Utils.castView(view, R.id.outboundDateTimeGroup, field, Group.class);
    field = EncodedStrings.decode("24770");
    view = Utils.findRequiredView(source, R.id.inboundDateIcon, field);
    target.inboundDateIcon = Utils.castView(view, R.id.inboundDateIcon, field, TextView.class);
    field = EncodedStrings.decode("24771");
    view = Utils.findRequiredView(source, R.id.inboundDate, field);
    field = EncodedStrings.decode("24772");
    target.inboundDate = Utils.castView(view, R.id.inboundDate, field, EditText.class);
    this.inboundDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onDatesClicked();
      }
    });
    field = EncodedStrings.decode("24773");
    view = Utils.findRequiredView(source, R.id.inboundTimeTypeSpinner, field);
    target.inboundTimeTypeSpinner = Utils.castView(view, R.id.inboundTimeTypeSpinner, field, Spinner.class);
    field = EncodedStrings.decode("24774");
    view = Utils.findRequiredView(source, R.id.inboundTime, field);
    field = EncodedStrings.decode("24775");
    target.inboundTime = Utils.castView(view, R.id.inboundTime, field, EditText.class);
    this.inboundTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onInboundTimeClicked();
      }
    });
    // Mirrors the outbound clear icon: a tap calls onInboundTimeCleared, not onInboundTimeClicked.
    field = EncodedStrings.decode("24776");
    view = Utils.findRequiredView(source, R.id.inboundTimeClearIcon, field);
    field = EncodedStrings.decode("24777");
    target.inboundTimeClearIcon = Utils.castView(view, R.id.inboundTimeClearIcon, field, TextView.class);
    this.inboundTimeClearIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onInboundTimeCleared();
      }
    });
    field = EncodedStrings.decode("24778");
    view = Utils.findRequiredView(source, R.id.inboundDateTimeGroup, field);
    target.inboundDateTimeGroup = Utils.castView(view, R.id.inboundDateTimeGroup, field, Group.class);
    field = EncodedStrings.decode("24779");
    view = Utils.findRequiredView(source, R.id.searchOptionsContent, field);
    target.searchOptionsContent = Utils.castView(view, R.id.searchOptionsContent, field, TextView.class);
    field = EncodedStrings.decode("24780");
    // Like the credits banner, the search button is stored on the fragment as a plain View with no
    // cast.
    view = Utils.findRequiredView(source, R.id.searchButton, field);
    target.searchButton = view;
    this.searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onSearchClicked();
      }
    });
    // The boolean from onSearchLongClicked goes back to Android: true marks the long press as
    // consumed, so no click follows on release, while false lets onSearchClicked fire too.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public final boolean onLongClick(View v) {
        return target.onSearchLongClicked();
      }
    });
    field = EncodedStrings.decode("24781");
    // Only the listener matters for this view, so it is neither cast nor stored on the fragment.
    view = Utils.findRequiredView(source, R.id.swap, field);
    this.swapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onSwapClicked();
      }
    });
    field = EncodedStrings.decode("24782");
    view = Utils.findRequiredView(source, R.id.searchOptionsContainer, field);
    this.searchOptionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onSearchOptionsClicked();
      }
    });
  }

  @Override
  public final void unbind() {
    FlightSearchFormFragment target = this.target;
    // A second unbind fails here with an exception instead of dereferencing view fields that are
    // already null.
    if (target == null) throw new IllegalStateException(EncodedStrings.decode("24783"));
    // Cleared first, so any later unbind call is caught by the check above.
    this.target = null;

    // Clears every fragment field the constructor set, leaving the fragment holding no views from
    // this hierarchy.
    target.airlineCreditsBanner = null;
    target.airlineCreditsCount = null;
    target.messageBar = null;
    target.journeyTypeToggle = null;
    target.originIcon = null;
    target.originLocation = null;
    target.destinationIcon = null;
    target.destinationLocation = null;
    target.emptyDates = null;
    target.emptyDateGroup = null;
    target.outboundDateIcon = null;
    target.outboundDate = null;
    target.outboundTimeTypeSpinner = null;
    target.outboundTime = null;
    target.outboundTimeClearIcon = null;
    target.outboundDateTimeGroup = null;
    target.inboundDateIcon = null;
    target.inboundDate = null;
    target.inboundTimeTypeSpinner = null;
    target.inboundTime = null;
    target.inboundTimeClearIcon = null;
    target.inboundDateTimeGroup = null;
    target.searchOptionsContent = null;
    target.searchButton = null;

    // Each anonymous listener captures target, so detaching it cuts the view's link back to the
    // fragment before the view reference itself is dropped.
    airlineCreditsBannerView.setOnClickListener(null);
    airlineCreditsBannerView = null;
    originLocationView.setOnClickListener(null);
    originLocationView = null;
    destinationLocationView.setOnClickListener(null);
    destinationLocationView = null;
    emptyDatesView.setOnClickListener(null);
    emptyDatesView = null;
    outboundDateView.setOnClickListener(null);
    outboundDateView = null;
    outboundTimeView.setOnClickListener(null);
    outboundTimeView = null;
    outboundTimeClearIconView.setOnClickListener(null);
    outboundTimeClearIconView = null;
    inboundDateView.setOnClickListener(null);
    inboundDateView = null;
    inboundTimeView.setOnClickListener(null);
    inboundTimeView = null;
    inboundTimeClearIconView.setOnClickListener(null);
    inboundTimeClearIconView = null;
    searchButtonView.setOnClickListener(null);
    // The search button is the only view with a long-click listener, so it alone needs two
    // listeners removed.
    searchButtonView.setOnLongClickListener(null);
    searchButtonView = null;
    // The swap and search options listeners are removed only through these fields, since the
    // fragment never held those views.
    swapView.setOnClickListener(null);
    swapView = null;
    searchOptionsView.setOnClickListener(null);
    searchOptionsView = null;
  }
}
