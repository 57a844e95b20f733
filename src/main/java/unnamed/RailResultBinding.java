/*
 * Binds the view_rail_result layout: a ConstraintLayout root with two Barriers and twelve
 * TextViews for times, stations, duration, prices, segments, operator and a policy flag. The
 * inflate methods inflate the layout, optionally attach it to a parent, and pass it to bind. bind
 * looks up each child by id in a fixed order, stops at the first one missing, and throws a
 * NullPointerException that names it. Only bind checks that every view exists before construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravavo.app.R;

import crypto.strings.StringDecoder;

public final class RailResultBinding implements ViewBinding {
  /**
   * getRootLayout and getRoot both return this field, which the constructor fills from its
   * rootView parameter.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * A Barrier is a ConstraintLayout helper view that shows no content; it is bound here so code
   * can still reach it.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final TextView fromPrice;

  @NonNull
  public final TextView outOfPolicyFlag;

  @NonNull
  public final TextView railArrivalTime;

  @NonNull
  public final TextView railDepartureTime;

  @NonNull
  public final TextView railDuration;

  @NonNull
  public final TextView railOvernightArrival;

  @NonNull
  public final TextView railStationNames;

  @NonNull
  public final TextView railTimeArrow;

  @NonNull
  public final TextView segmentCount;

  @NonNull
  public final TextView segmentType;

  @NonNull
  public final TextView startingPrice;

  @NonNull
  public final TextView trainOperator;

  /**
   * Stores each reference as given; bind is the path that has already checked every argument is
   * non-null.
   */
  public RailResultBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier1,
      @NonNull Barrier barrier2, @NonNull TextView fromPrice, @NonNull TextView outOfPolicyFlag,
      @NonNull TextView railArrivalTime, @NonNull TextView railDepartureTime,
      @NonNull TextView railDuration, @NonNull TextView railOvernightArrival,
      @NonNull TextView railStationNames, @NonNull TextView railTimeArrow,
      @NonNull TextView segmentCount, @NonNull TextView segmentType,
      @NonNull TextView startingPrice, @NonNull TextView trainOperator) {
    this.root = rootView;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.fromPrice = fromPrice;
    this.outOfPolicyFlag = outOfPolicyFlag;
    this.railArrivalTime = railArrivalTime;
    this.railDepartureTime = railDepartureTime;
    this.railDuration = railDuration;
    this.railOvernightArrival = railOvernightArrival;
    this.railStationNames = railStationNames;
    this.railTimeArrow = railTimeArrow;
    this.segmentCount = segmentCount;
    this.segmentType = segmentType;
    this.startingPrice = startingPrice;
    this.trainOperator = trainOperator;
  }

  /**
   * Returns the root with its ConstraintLayout type, while getRoot returns the same object as a
   * View to satisfy ViewBinding.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RailResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the XML root are not applied to the
    // inflated view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RailResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root itself; when
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.view_rail_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RailResultBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block leaves id set to the lookup that failed.
    missingId: {
      id = R.id.barrier1;
      // Each cast throws ClassCastException if a view with this id exists but has another type,
      // which is separate from the missing-id path.
      Barrier barrier1 = (Barrier) ViewBinder.findViewByIdRecursive(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      // The lookups run in a fixed order, so when several views are missing, only the first is
      // reported: if both railDuration and trainOperator are absent, the message names
      // railDuration.
      id = R.id.barrier2;
      Barrier barrier2 = (Barrier) ViewBinder.findViewByIdRecursive(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.fromPrice;
      TextView fromPrice = (TextView) ViewBinder.findViewByIdRecursive(rootView, id);
      if (fromPrice == null) {
        break missingId;
      }

      id = R.id.outOfPolicyFlag;
      TextView outOfPolicyFlag = (TextView) ViewBinder.findViewByIdRecursive(rootView, id);
      if (outOfPolicyFlag == null) {
        break missingId;
      }

      id = R.id.railArrivalTime;
      TextView railArrivalTime = (TextView) ViewBinder.findViewByIdRecursive(rootView, id);
      if (railArrivalTime == null) {
        break missingId;
      }

      id = R.id.railDepartureTime;
      TextView railDepartureTime = (TextView) ViewBinder.findViewByIdRecursive(rootView, id);
      if (railDepartureTime == null) {
        break missingId;
      }

      id = R.id.railDuration;
      TextView railDuration = (TextView) ViewBinder.findViewByIdRecursive(rootView, id);
      if (railDuration == null) {
        break missingId;
      }

      id = R.id.railOvernightArrival;
      TextView railOvernightArrival = (TextView) ViewBinder.findViewByIdRecursive(rootView, id);
      if (railOvernightArrival == null) {
        break missingId;
      }

      id = R.id.railStationNames;
      TextView railStationNames = (TextView) ViewBinder.findViewByIdRecursive(rootView, id);
      if (railStationNames == null) {
        break missingId;
      }

      id = R.id.railTimeArrow;
      TextView railTimeArrow = (TextView) ViewBinder.findViewByIdRecursive(rootView, id);
      if (railTimeArrow == null) {
        break missingId;
      }

      id = R.id.segmentCount;
      TextView segmentCount = (TextView) ViewBinder.findViewByIdRecursive(rootView, id);
      if (segmentCount == null) {
        break missingId;
      }

      id = R.id.segmentType;
      TextView segmentType = (TextView) ViewBinder.findViewByIdRecursive(rootView, id);
      if (segmentType == null) {
        break missingId;
      }

      id = R.id.startingPrice;
      TextView startingPrice = (TextView) ViewBinder.findViewByIdRecursive(rootView, id);
      if (startingPrice == null) {
        break missingId;
      }

      id = R.id.trainOperator;
      TextView trainOperator = (TextView) ViewBinder.findViewByIdRecursive(rootView, id);
      if (trainOperator == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new RailResultBinding((ConstraintLayout) rootView, barrier1, barrier2, fromPrice,
          outOfPolicyFlag, railArrivalTime, railDepartureTime, railDuration, railOvernightArrival,
          railStationNames, railTimeArrow, segmentCount, segmentType, startingPrice, trainOperator);
    }
    // The resource name of the failing id makes the error message readable instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix followed by that resource name.
    throw new NullPointerException(StringDecoder.decode("PVCfPy").concat(missingId));
  }
}
