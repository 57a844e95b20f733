/*
 * Binds a RailSearchFragment to its inflated layout. The constructor passes source, a resource id
 * and a string from EncodedStrings.decode to S2.d_2 helpers, stores each result in a field of the
 * fragment, and attaches listeners that forward clicks, one long click and spinner selections to
 * the fragment's handler methods. Each view that gets a listener is also kept in one of this
 * class's view fields. unbind() uses those fields to remove every listener, after clearing the
 * fragment's view fields; it works once per binding and must follow the constructor.
 */
package com.dravavo.app.rail.search;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.dravavo.app.R;
import com.google.android.material.textfield.TextInputLayout;

import protection.strings.EncodedStrings;

import common.android.core.ui.widget.JourneyTypeToggle;
import common.android.core.ui.widget.MessageBar;

/**
 * Implements the butterknife Unbinder contract: the constructor does all the binding and unbind()
 * undoes it.
 */
public class RailSearchFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind() runs; unbind() uses a null value here to detect a
   * second call.
   */
  public RailSearchFragment target;

  // Views that received listeners; the listeners are removed again in unbind().
  public View view2131427772;
  public View view2131427868;
  public View view2131428119;
  public View view2131428123;
  public View view2131428124;
  public View view2131428427;
  public View view2131428436;
  public View view2131428440;
  public View view2131428441;
  public View view2131428820;
  public View view2131428824;
  public View view2131428907;
  public View view2131428954;

  /**
   * target is final so the anonymous listeners below can capture it. They call the fragment
   * directly, not through this.target, so clearing this.target in unbind() does not silence them;
   * only removing the listeners does.
   */
  public RailSearchFragment_ViewBinding(final RailSearchFragment target, View source) {
    this.target = target;

    View view;
    // Reused so the same decoded string goes to both helper calls for a view while
    // EncodedStrings.decode runs only once for it.
    String description;
    target.scrollView = S2.d_2.c(source, R.id.scrollView, EncodedStrings.decode("26424"), ScrollView.class);
    description = EncodedStrings.decode("26425");
    target.messageBar = S2.d_2.a(S2.d_2.b(source, R.id.messageBar, description), R.id.messageBar, description, MessageBar.class);
    description = EncodedStrings.decode("26426");
    target.journeyTypeToggle = S2.d_2.a(S2.d_2.b(source, R.id.journeyTypeToggle, description), R.id.journeyTypeToggle, description, JourneyTypeToggle.class);
    description = EncodedStrings.decode("26427");
    target.originLocationIcon = S2.d_2.a(S2.d_2.b(source, R.id.originLocationIcon, description), R.id.originLocationIcon, description, TextView.class);
    // Views that get a listener are held in view first, because the same object is needed for the
    // typed fragment field, the view field kept for unbind() and the listener registration. These
    // views decode two separate keys, one per helper call.
    view = S2.d_2.b(source, R.id.originLocation, EncodedStrings.decode("26428"));
    target.originLocation = S2.d_2.a(view, R.id.originLocation, EncodedStrings.decode("26429"), EditText.class);
    // Kept so unbind() can call setOnClickListener(null) on this exact view.
    view2131428427 = view;
    // Each S2.b_2 here overrides a(View) and ignores the view argument, calling one fragment
    // handler with no parameters.
    view.setOnClickListener(new S2.b_2() {
      @Override
      public void a(View v) {
        target.originClicked();
      }
    });
    description = EncodedStrings.decode("26430");
    target.destinationLocationIcon = S2.d_2.a(S2.d_2.b(source, R.id.destinationLocationIcon, description), R.id.destinationLocationIcon, description, TextView.class);
    view = S2.d_2.b(source, R.id.destinationLocation, EncodedStrings.decode("26431"));
    target.destinationLocation = S2.d_2.a(view, R.id.destinationLocation, EncodedStrings.decode("26432"), EditText.class);
    view2131427772 = view;
    view.setOnClickListener(new S2.b_2() {
      @Override
      public void a(View v) {
        target.destinationClicked();
      }
    });
    view = S2.d_2.b(source, R.id.emptyDates, EncodedStrings.decode("26433"));
    target.emptyDates = S2.d_2.a(view, R.id.emptyDates, EncodedStrings.decode("26434"), EditText.class);
    view2131427868 = view;
    view.setOnClickListener(new S2.b_2() {
      @Override
      public void a(View v) {
        target.dateSelectionClicked();
      }
    });
    description = EncodedStrings.decode("26435");
    // The fragment field emptyDateGroup is filled from the layout id emptyDateTimeGroup; the two
    // names differ, so search by id when tracing it.
    target.emptyDateGroup = S2.d_2.a(S2.d_2.b(source, R.id.emptyDateTimeGroup, description), R.id.emptyDateTimeGroup, description, Group.class);
    description = EncodedStrings.decode("26436");
    target.outboundDateIcon = S2.d_2.a(S2.d_2.b(source, R.id.outDateIcon, description), R.id.outDateIcon, description, TextView.class);
    view = S2.d_2.b(source, R.id.outDate, EncodedStrings.decode("26437"));
    target.outboundDate = S2.d_2.a(view, R.id.outDate, EncodedStrings.decode("26438"), EditText.class);
    view2131428436 = view;
    view.setOnClickListener(new S2.b_2() {
      @Override
      public void a(View v) {
        target.dateSelectionOutboundClicked();
      }
    });
    description = EncodedStrings.decode("26439");
    target.outboundTimeTypeSpinner = S2.d_2.a(S2.d_2.b(source, R.id.outTimeType, description), R.id.outTimeType, description, Spinner.class);
    view = S2.d_2.b(source, R.id.outTime, EncodedStrings.decode("26440"));
    target.outboundTime = S2.d_2.a(view, R.id.outTime, EncodedStrings.decode("26441"), EditText.class);
    view2131428440 = view;
    view.setOnClickListener(new S2.b_2() {
      @Override
      public void a(View v) {
        target.outboundTimeClicked();
      }
    });
    // The clear icons for outbound and inbound time are clickable and have their own handlers,
    // separate from the time fields they sit beside.
    view = S2.d_2.b(source, R.id.outTimeClearIcon, EncodedStrings.decode("26442"));
    target.outboundTimeClearIcon = S2.d_2.a(view, R.id.outTimeClearIcon, EncodedStrings.decode("26443"), TextView.class);
    view2131428441 = view;
    view.setOnClickListener(new S2.b_2() {
      @Override
      public void a(View v) {
        target.outboundTimeClearIconClicked();
      }
    });
    description = EncodedStrings.decode("26444");
    target.outboundDateTimeGroup = S2.d_2.a(S2.d_2.b(source, R.id.outBoundDateTimeGroup, description), R.id.outBoundDateTimeGroup, description, Group.class);
    description = EncodedStrings.decode("26445");
    target.inboundDateIcon = S2.d_2.a(S2.d_2.b(source, R.id.inDateIcon, description), R.id.inDateIcon, description, TextView.class);
    view = S2.d_2.b(source, R.id.inDate, EncodedStrings.decode("26446"));
    target.inboundDate = S2.d_2.a(view, R.id.inDate, EncodedStrings.decode("26447"), EditText.class);
    view2131428119 = view;
    view.setOnClickListener(new S2.b_2() {
      @Override
      public void a(View v) {
        target.dateSelectionInboundClicked();
      }
    });
    description = EncodedStrings.decode("26448");
    target.inboundTimeTypeSpinner = S2.d_2.a(S2.d_2.b(source, R.id.inTimeType, description), R.id.inTimeType, description, Spinner.class);
    view = S2.d_2.b(source, R.id.inTime, EncodedStrings.decode("26449"));
    target.inboundTime = S2.d_2.a(view, R.id.inTime, EncodedStrings.decode("26450"), EditText.class);
    view2131428123 = view;
    view.setOnClickListener(new S2.b_2() {
      @Override
      public void a(View v) {
        target.inboundTimeClicked();
      }
    });
    view = S2.d_2.b(source, R.id.inTimeClearIcon, EncodedStrings.decode("26451"));
    target.inboundTimeClearIcon = S2.d_2.a(view, R.id.inTimeClearIcon, EncodedStrings.decode("26452"), TextView.class);
    view2131428124 = view;
    view.setOnClickListener(new S2.b_2() {
      @Override
      public void a(View v) {
        target.inboundTimeClearIcon();
      }
    });
    description = EncodedStrings.decode("26453");
    target.inboundDateTimeGroup = S2.d_2.a(S2.d_2.b(source, R.id.inBoundDateTimeGroup, description), R.id.inBoundDateTimeGroup, description, Group.class);
    // Stored as returned by the first helper, without the class-taking call used for typed fields,
    // so the fragment field receives it as a plain view.
    target.toggleIndicator = S2.d_2.b(source, R.id.indicatorSpace, EncodedStrings.decode("26454"));
    target.cardDetails = S2.d_2.b(source, R.id.cardDetails, EncodedStrings.decode("26455"));
    // The subscription card spinner is the only view here that gets an item-selection listener
    // instead of a click listener; unbind() casts it back to AdapterView to remove it.
    view = S2.d_2.b(source, R.id.subscriptionCards, EncodedStrings.decode("26456"));
    target.subscriptionCards = S2.d_2.a(view, R.id.subscriptionCards, EncodedStrings.decode("26457"), Spinner.class);
    view2131428820 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
        // Passes all four arguments through unchanged, so the fragment sees the adapter position
        // and row id as Android reports them.
        target.subscriptionCardSelected(parent, selectedView, position, id);
      }

      // Empty, so the fragment gets no call when the spinner loses its selection.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = S2.d_2.b(source, R.id.searchButton, EncodedStrings.decode("26458"));
    target.searchButton = S2.d_2.a(view, R.id.searchButton, EncodedStrings.decode("26459"), Button.class);
    view2131428907 = view;
    // The search button is the only view with two listeners; unbind() removes both.
    view.setOnClickListener(new S2.b_2() {
      @Override
      public void a(View v) {
        target.searchClicked();
      }
    });
    // The boolean from searchLongClicked() goes back to Android: true consumes the long press,
    // false lets the ordinary click on release run searchClicked() as well.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.searchLongClicked();
      }
    });
    target.cardLoadingProgressBar = S2.d_2.b(source, R.id.cardLoadingProgressBar, EncodedStrings.decode("26460"));
    description = EncodedStrings.decode("26461");
    target.cardNumberInput = S2.d_2.a(S2.d_2.b(source, R.id.cardNumber, description), R.id.cardNumber, description, EditText.class);
    description = EncodedStrings.decode("26462");
    target.cardNumberInputContainer = S2.d_2.a(S2.d_2.b(source, R.id.cardNumberInput, description), R.id.cardNumberInput, description, TextInputLayout.class);
    view = S2.d_2.b(source, R.id.travelCardsContainer, EncodedStrings.decode("26463"));
    // Like toggleIndicator, stored as a plain view without the typed call, yet it also gets a
    // click listener.
    target.travelCardsContainer = view;
    view2131428954 = view;
    view.setOnClickListener(new S2.b_2() {
      @Override
      public void a(View v) {
        target.travelCardsClicked();
      }
    });
    description = EncodedStrings.decode("26464");
    target.subscriptionCardDescription = S2.d_2.a(S2.d_2.b(source, R.id.subscriptionCardDescription, description), R.id.subscriptionCardDescription, description, TextView.class);
    target.costCenterContainer = S2.d_2.b(source, R.id.costCentreContainer, EncodedStrings.decode("26465"));
    description = EncodedStrings.decode("26466");
    target.costCenterIcon = S2.d_2.a(S2.d_2.b(source, R.id.costCentreIcon, description), R.id.costCentreIcon, description, TextView.class);
    description = EncodedStrings.decode("26467");
    target.costCenterSpinner = S2.d_2.a(S2.d_2.b(source, R.id.costCentre, description), R.id.costCentre, description, Spinner.class);
    // The swap control gets no fragment field; this class's view field is the only reference, kept
    // for unbind().
    view = S2.d_2.b(source, R.id.swapLocations, EncodedStrings.decode("26468"));
    view2131428824 = view;
    view.setOnClickListener(new S2.b_2() {
      @Override
      public void a(View v) {
        target.swapLocationsClicked();
      }
    });
    // Both animations are loaded from the layout's own context and handed to the fragment, which
    // decides when to play them.
    Context context = source.getContext();
    target.clockwise = AnimationUtils.loadAnimation(context, R.anim.animator_rotate_clockwise);
    target.counterClockwise = AnimationUtils.loadAnimation(context, R.anim.animator_rotate_counter_clockwise);
  }

  @Override
  public final void unbind() {
    RailSearchFragment target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException(EncodedStrings.decode("26469"));
    // Cleared before the remaining work so a repeated call fails at the check above rather than
    // running the clearing again.
    this.target = null;

    // Setting these fields to null means the fragment no longer holds any view from this layout
    // once unbind() returns.
    target.scrollView = null;
    target.messageBar = null;
    target.journeyTypeToggle = null;
    target.originLocationIcon = null;
    target.originLocation = null;
    target.destinationLocationIcon = null;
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
    target.toggleIndicator = null;
    target.cardDetails = null;
    target.subscriptionCards = null;
    target.searchButton = null;
    target.cardLoadingProgressBar = null;
    target.cardNumberInput = null;
    target.cardNumberInputContainer = null;
    target.travelCardsContainer = null;
    target.subscriptionCardDescription = null;
    target.costCenterContainer = null;
    target.costCenterIcon = null;
    target.costCenterSpinner = null;

    // Each view that got a listener in the constructor has it set to null here, then its field is
    // cleared, so the views no longer hold listeners that capture the fragment.
    view2131428427.setOnClickListener(null);
    view2131428427 = null;
    view2131427772.setOnClickListener(null);
    view2131427772 = null;
    view2131427868.setOnClickListener(null);
    view2131427868 = null;
    view2131428436.setOnClickListener(null);
    view2131428436 = null;
    view2131428440.setOnClickListener(null);
    view2131428440 = null;
    view2131428441.setOnClickListener(null);
    view2131428441 = null;
    view2131428119.setOnClickListener(null);
    view2131428119 = null;
    view2131428123.setOnClickListener(null);
    view2131428123 = null;
    view2131428124.setOnClickListener(null);
    view2131428124 = null;
    ((AdapterView<?>) view2131428820).setOnItemSelectedListener(null);
    view2131428820 = null;
    view2131428907.setOnClickListener(null);
    // The long-click listener is removed as well as the click listener, because the constructor
    // set both on the search button.
    view2131428907.setOnLongClickListener(null);
    view2131428907 = null;
    view2131428954.setOnClickListener(null);
    view2131428954 = null;
    // Last of the listener removals; after this line all view fields of this class are null.
    view2131428824.setOnClickListener(null);
    view2131428824 = null;
  }
}
