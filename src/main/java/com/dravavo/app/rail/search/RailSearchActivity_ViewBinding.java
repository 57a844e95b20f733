/*
 * Binds the rail search screen's views to fields of RailSearchActivity, wires clicks and spinner
 * selections to its handler methods, and later undoes both. The constructor looks up each view
 * under the source root, assigns the target's fields, attaches debounced click listeners that
 * forward to the target, and loads two rotation animations. Views that carry a listener are also
 * kept in this object's own fields, because unbind needs them to detach the listeners after the
 * target's fields are cleared. unbind may run only once per binding.
 */
package com.dravavo.app.rail.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravavo.app.R;
import com.dravavo.app.ui.widget.JourneyTypeToggle;
import com.dravavo.app.ui.widget.MessageBar;

public class RailSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private RailSearchActivity target;

  /**
   * Each of these view fields holds a view that gets a listener here, so unbind can remove it;
   * views with only a field binding need no such copy.
   */
  private View originLocationView;

  private View destinationLocationView;

  private View emptyDatesView;

  private View outboundDateView;

  private View outboundTimeView;

  private View inboundDateView;

  private View inboundTimeView;

  private View subscriptionCardsView;

  private View searchButtonView;

  private View travelCardsView;

  private View swapLocationsView;

  /**
   * Must run on the UI thread after the layout under source is inflated; findRequiredView fails,
   * quoting the description string, when an id is missing, so a layout that drops an id breaks
   * binding at once rather than later.
   */
  @UiThread
  public RailSearchActivity_ViewBinding(RailSearchActivity target, View source) {
    this.target = target;

    // Reused for each id that needs both a field and a listener: the raw view is looked up once,
    // then typed for the field and kept for unbind.
    View view;
    target.scrollView = Utils.a(source, R.id.searchScrollView, "field 'scrollView'", ScrollView.class);
    target.messageBar = Utils.a(source, R.id.searchFormMessageBar, "field 'messageBar'", MessageBar.class);
    target.journeyTypeToggle = Utils.a(source, R.id.journeyToggle, "field 'journeyTypeToggle'", JourneyTypeToggle.class);
    target.originLocationIcon = Utils.a(source, R.id.originLocationIcon, "field 'originLocationIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.originLocation, "field 'originLocation' and method 'originClicked'");
    target.originLocation = Utils.b(view, R.id.originLocation, "field 'originLocation'", EditText.class);
    originLocationView = view;
    // The listener reads the constructor's target, not this.target, so it keeps forwarding until
    // unbind detaches it; debouncing drops repeat clicks that arrive before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.originClicked();
      }
    });
    target.destinationLocationIcon = Utils.a(source, R.id.destinationLocationIcon, "field 'destinationLocationIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.destinationLocation, "field 'destinationLocation' and method 'destinationClicked'");
    target.destinationLocation = Utils.b(view, R.id.destinationLocation, "field 'destinationLocation'", EditText.class);
    destinationLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.destinationClicked();
      }
    });
    target.emptyDatesIcon = Utils.a(source, R.id.emptyDatesIcon, "field 'emptyDatesIcon'", TextView.class);
    // The id is emptySearchDates but the field is emptyDates; both names appear in the lookup so
    // the error text matches the activity field.
    view = Utils.findRequiredView(source, R.id.emptySearchDates, "field 'emptyDates' and method 'dateSelectionClicked'");
    target.emptyDates = Utils.b(view, R.id.emptySearchDates, "field 'emptyDates'", EditText.class);
    emptyDatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dateSelectionClicked();
      }
    });
    target.outboundDateIcon = Utils.a(source, R.id.outboundDateIcon, "field 'outboundDateIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.outboundDate, "field 'outboundDate' and method 'dateSelectionOutboundClicked'");
    target.outboundDate = Utils.b(view, R.id.outboundDate, "field 'outboundDate'", EditText.class);
    outboundDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dateSelectionOutboundClicked();
      }
    });
    target.outboundTimeIcon = Utils.a(source, R.id.outboundTimeIcon, "field 'outboundTimeIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.outboundTime, "field 'outboundTime' and method 'outboundTimeClicked'");
    target.outboundTime = Utils.b(view, R.id.outboundTime, "field 'outboundTime'", EditText.class);
    outboundTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.outboundTimeClicked();
      }
    });
    target.inboundDateIcon = Utils.a(source, R.id.inboundDateIcon, "field 'inboundDateIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.inboundDate, "field 'inboundDate' and method 'dateSelectionInboundClicked'");
    target.inboundDate = Utils.b(view, R.id.inboundDate, "field 'inboundDate'", EditText.class);
    inboundDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dateSelectionInboundClicked();
      }
    });
    target.inboundTimeIcon = Utils.a(source, R.id.inboundTimeIcon, "field 'inboundTimeIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.inboundTime, "field 'inboundTime' and method 'inboundTimeClicked'");
    target.inboundTime = Utils.b(view, R.id.inboundTime, "field 'inboundTime'", EditText.class);
    inboundTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inboundTimeClicked();
      }
    });
    // These three are bound as plain View, so they need no typed lookup, and having no listener
    // they are not kept in a field here.
    target.toggleIndicator = Utils.findRequiredView(source, R.id.toggleIndicator, "field 'toggleIndicator'");
    target.cardDetails = Utils.findRequiredView(source, R.id.travelCardDetails, "field 'cardDetails'");
    // The spinner reports selections rather than clicks, so it gets an item-selected listener; the
    // view is cast to AdapterView because the lookup returns a plain View.
    view = Utils.findRequiredView(source, R.id.subscriptionCards, "field 'subscriptionCards' and method 'subscriptionCardSelected'");
    target.subscriptionCards = Utils.b(view, R.id.subscriptionCards, "field 'subscriptionCards'", Spinner.class);
    subscriptionCardsView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      // Passes position and id straight through; position is zero-based in the adapter, so the
      // first card is 0.
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.subscriptionCardSelected(parent, itemView, position, id);
      }

      // The target is not told when the selection is cleared.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = Utils.findRequiredView(source, R.id.trainSearchButton, "field 'searchButton' and method 'searchClicked'");
    target.searchButton = Utils.b(view, R.id.trainSearchButton, "field 'searchButton'", Button.class);
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchClicked();
      }
    });
    target.cardLoadingProgressBar = Utils.findRequiredView(source, R.id.cardLoadingProgressBar, "field 'cardLoadingProgressBar'");
    target.cardNumberInput = Utils.a(source, R.id.cardNumberInput, "field 'cardNumberInput'", EditText.class);
    target.cardNumberInputContainer = Utils.a(source, R.id.cardNumberInputContainer, "field 'cardNumberInputContainer'", TextInputLayout.class);
    // swapLocations and travelCards are handler-only: no activity field is set, and the view is
    // kept just so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.swapLocations, "method 'swapLocationsClicked'");
    swapLocationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.swapLocationsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.travelCards, "method 'travelCardsClicked'");
    travelCardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.travelCardsClicked();
      }
    });
    // Loaded from the source view's context, so the binding needs no separate Context argument;
    // unbind does not null these two fields.
    target.clockwise = AnimationUtils.loadAnimation(source.getContext(), R.anim.rotate_clockwise_180);
    target.counterClockwise = AnimationUtils.loadAnimation(source.getContext(), R.anim.rotate_counterclockwise_180);
  }

  /**
   * Clears the target's view fields first, then detaches each listener and drops this object's
   * view references; a second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    RailSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest means a repeated call fails at the check above even if the
    // clearing below throws.
    this.target = null;

    target.scrollView = null;
    target.messageBar = null;
    target.journeyTypeToggle = null;
    target.originLocationIcon = null;
    target.originLocation = null;
    target.destinationLocationIcon = null;
    target.destinationLocation = null;
    target.emptyDatesIcon = null;
    target.emptyDates = null;
    target.outboundDateIcon = null;
    target.outboundDate = null;
    target.outboundTimeIcon = null;
    target.outboundTime = null;
    target.inboundDateIcon = null;
    target.inboundDate = null;
    target.inboundTimeIcon = null;
    target.inboundTime = null;
    target.toggleIndicator = null;
    target.cardDetails = null;
    target.subscriptionCards = null;
    target.searchButton = null;
    target.cardLoadingProgressBar = null;
    target.cardNumberInput = null;
    target.cardNumberInputContainer = null;

    // The listeners hold the activity, so detaching them stops the views from calling handlers on
    // an activity whose fields are already null.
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
    inboundDateView.setOnClickListener(null);
    inboundDateView = null;
    inboundTimeView.setOnClickListener(null);
    inboundTimeView = null;
    ((AdapterView<?>) subscriptionCardsView).setOnItemSelectedListener(null);
    subscriptionCardsView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    swapLocationsView.setOnClickListener(null);
    swapLocationsView = null;
    travelCardsView.setOnClickListener(null);
    travelCardsView = null;
  }
}
