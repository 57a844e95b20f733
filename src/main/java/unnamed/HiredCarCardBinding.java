/*
 * Holds typed references to the views of the hired-car trip card layout, so callers read fields
 * instead of searching the view tree. inflate builds the layout from
 * R.layout.widget_tripcard_hiredcar, can add it to a parent, and hands the root to bind. bind
 * looks up each expected child by id and wraps two included sections in their own bindings. It
 * then either returns a fully populated instance or throws, naming the first missing id. Fields
 * are final and set only by the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ui.expandable.StaticMapView;

import com.dravavo.app.R;
import com.dravavo.app.trips.summary.action.ui.SlimTripActionBar;

import util.crypto.StringDecoder;

public final class HiredCarCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * A binding for an included section, built by ConfirmationNumberBinding.bind from the view with
   * id confirmationNumberLayout, rather than the raw view itself.
   */
  @NonNull
  public final ConfirmationNumberBinding confirmationNumberLayout;

  @NonNull
  public final TextView detailsLink;

  /**
   * Also a nested binding, built from the view with id eventStatusBar.
   */
  @NonNull
  public final EventStatusBinding eventStatusBar;

  @NonNull
  public final TextView pickUpLabel;

  @NonNull
  public final TextView relativeDate;

  @NonNull
  public final SlimTripActionBar slimTripActionBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View tripCardConfirmationNumberDivider;

  @NonNull
  public final RelativeLayout tripCardContainerContent;

  @NonNull
  public final LinearLayout tripCardHiredCarContainerMaps;

  @NonNull
  public final View tripCardHiredCarDividerMap;

  @NonNull
  public final View tripCardHiredCarDividerMapLabels;

  @NonNull
  public final StaticMapView tripCardHiredCarStaticMapViewDropoff;

  @NonNull
  public final StaticMapView tripCardHiredCarStaticMapViewPickup;

  @NonNull
  public final TextView tripCardHiredCarTextViewTitle;

  /**
   * Stores the views exactly as given; bind is the caller shown here, and it passes only views it
   * has already found and cast.
   */
  public HiredCarCardBinding(@NonNull CardView rootView,
      @NonNull ConfirmationNumberBinding confirmationNumberLayout,
      @NonNull TextView detailsLink, @NonNull EventStatusBinding eventStatusBar,
      @NonNull TextView pickUpLabel, @NonNull TextView relativeDate,
      @NonNull SlimTripActionBar slimTripActionBar, @NonNull TextView textView,
      @NonNull View tripCardConfirmationNumberDivider,
      @NonNull RelativeLayout tripCardContainerContent,
      @NonNull LinearLayout tripCardHiredCarContainerMaps,
      @NonNull View tripCardHiredCarDividerMap, @NonNull View tripCardHiredCarDividerMapLabels,
      @NonNull StaticMapView tripCardHiredCarStaticMapViewDropoff,
      @NonNull StaticMapView tripCardHiredCarStaticMapViewPickup,
      @NonNull TextView tripCardHiredCarTextViewTitle) {
    this.rootView = rootView;
    this.confirmationNumberLayout = confirmationNumberLayout;
    this.detailsLink = detailsLink;
    this.eventStatusBar = eventStatusBar;
    this.pickUpLabel = pickUpLabel;
    this.relativeDate = relativeDate;
    this.slimTripActionBar = slimTripActionBar;
    this.textView = textView;
    this.tripCardConfirmationNumberDivider = tripCardConfirmationNumberDivider;
    this.tripCardContainerContent = tripCardContainerContent;
    this.tripCardHiredCarContainerMaps = tripCardHiredCarContainerMaps;
    this.tripCardHiredCarDividerMap = tripCardHiredCarDividerMap;
    this.tripCardHiredCarDividerMapLabels = tripCardHiredCarDividerMapLabels;
    this.tripCardHiredCarStaticMapViewDropoff = tripCardHiredCarStaticMapViewDropoff;
    this.tripCardHiredCarStaticMapViewPickup = tripCardHiredCarStaticMapViewPickup;
    this.tripCardHiredCarTextViewTitle = tripCardHiredCarTextViewTitle;
  }

  /**
   * Returns the same CardView as getRoot, but typed as CardView so callers need no cast.
   */
  @NonNull
  public CardView getCardView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HiredCarCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiredCarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params for the root, but
    // attaching is always done by hand below. A true attachToParent therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.widget_tripcard_hiredcar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so the returned binding covers the
    // same views in both cases.
    return bind(root);
  }

  @NonNull
  public static HiredCarCardBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing view can be named in the error.
    int id;
    // Every failed lookup breaks out of this labeled block. That skips the constructor call and
    // falls through to the error below, with id still set to the missing view's id.
    missingId: {
      View confirmationNumberLayout;
      id = R.id.confirmationNumberLayout;
      // Lookups run in a fixed order and stop at the first missing view, so only that one is
      // reported even if several are absent. For example, if both detailsLink and pickUpLabel were
      // absent, the error names detailsLink.
      confirmationNumberLayout = ViewBinder.findViewByIdRecursive(rootView, id);
      if (confirmationNumberLayout == null) {
        break missingId;
      }
      // The included section is bound right away, before the remaining lookups, so its bind call
      // runs even if a later id here turns out to be missing.
      ConfirmationNumberBinding binding_confirmationNumberLayout = ConfirmationNumberBinding.bind(confirmationNumberLayout);

      id = R.id.detailsLink;
      // Each cast assumes the layout declares the view with this type. A view of another type
      // makes the cast throw ClassCastException instead of reaching the missing-id error.
      TextView detailsLink = (TextView) ViewBinder.findViewByIdRecursive(rootView, id);
      if (detailsLink == null) {
        break missingId;
      }

      id = R.id.eventStatusBar;
      View eventStatusBar = ViewBinder.findViewByIdRecursive(rootView, id);
      if (eventStatusBar == null) {
        break missingId;
      }
      EventStatusBinding binding_eventStatusBar = EventStatusBinding.bind(eventStatusBar);

      id = R.id.pickUpLabel;
      TextView pickUpLabel = (TextView) ViewBinder.findViewByIdRecursive(rootView, id);
      if (pickUpLabel == null) {
        break missingId;
      }

      id = R.id.relativeDate;
      TextView relativeDate = (TextView) ViewBinder.findViewByIdRecursive(rootView, id);
      if (relativeDate == null) {
        break missingId;
      }

      id = R.id.slimTripActionBar;
      SlimTripActionBar slimTripActionBar = (SlimTripActionBar) ViewBinder.findViewByIdRecursive(rootView, id);
      if (slimTripActionBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBinder.findViewByIdRecursive(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tripCardConfirmationNumberDivider;
      View tripCardConfirmationNumberDivider = ViewBinder.findViewByIdRecursive(rootView, id);
      if (tripCardConfirmationNumberDivider == null) {
        break missingId;
      }

      id = R.id.tripCardContainerContent;
      RelativeLayout tripCardContainerContent = (RelativeLayout) ViewBinder.findViewByIdRecursive(rootView, id);
      if (tripCardContainerContent == null) {
        break missingId;
      }

      id = R.id.tripCardHiredCar_container_maps;
      LinearLayout tripCardHiredCarContainerMaps = (LinearLayout) ViewBinder.findViewByIdRecursive(rootView, id);
      if (tripCardHiredCarContainerMaps == null) {
        break missingId;
      }

      id = R.id.tripCardHiredCar_divider_map;
      View tripCardHiredCarDividerMap = ViewBinder.findViewByIdRecursive(rootView, id);
      if (tripCardHiredCarDividerMap == null) {
        break missingId;
      }

      id = R.id.tripCardHiredCar_divider_mapLabels;
      View tripCardHiredCarDividerMapLabels = ViewBinder.findViewByIdRecursive(rootView, id);
      if (tripCardHiredCarDividerMapLabels == null) {
        break missingId;
      }

      id = R.id.tripCardHiredCar_staticMapView_dropoff;
      StaticMapView tripCardHiredCarStaticMapViewDropoff = (StaticMapView) ViewBinder.findViewByIdRecursive(rootView, id);
      if (tripCardHiredCarStaticMapViewDropoff == null) {
        break missingId;
      }

      id = R.id.tripCardHiredCar_staticMapView_pickup;
      StaticMapView tripCardHiredCarStaticMapViewPickup = (StaticMapView) ViewBinder.findViewByIdRecursive(rootView, id);
      if (tripCardHiredCarStaticMapViewPickup == null) {
        break missingId;
      }

      id = R.id.tripCardHiredCar_textView_title;
      TextView tripCardHiredCarTextViewTitle = (TextView) ViewBinder.findViewByIdRecursive(rootView, id);
      if (tripCardHiredCarTextViewTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root itself is cast to CardView, so bind
      // accepts only a root of that type.
      return new HiredCarCardBinding((CardView) rootView, binding_confirmationNumberLayout,
          detailsLink, binding_eventStatusBar, pickUpLabel, relativeDate, slimTripActionBar,
          textView, tripCardConfirmationNumberDivider, tripCardContainerContent,
          tripCardHiredCarContainerMaps, tripCardHiredCarDividerMap, tripCardHiredCarDividerMapLabels,
          tripCardHiredCarStaticMapViewDropoff, tripCardHiredCarStaticMapViewPickup,
          tripCardHiredCarTextViewTitle);
    }
    // Turns the numeric id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded fixed prefix followed by that name, thrown as a
    // NullPointerException.
    throw new NullPointerException(StringDecoder.decode("PVCIxq").concat(missingId));
  }
}
