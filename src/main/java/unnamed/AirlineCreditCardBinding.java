/*
 * Gives typed access to the child views of the airline credit card layout. inflate builds the view
 * tree from R.layout.view_airline_credit_card, attaches it to a parent only when asked, and passes
 * the root to bind. bind looks up nine child ids under that root in a fixed order. It either
 * returns a binding holding all of them with the root cast to CardView, or throws naming the first
 * id it could not find. Every field is final, so a binding does not change after construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dravavo.app.R;

import crypto.strings.StringDecoder;

public final class AirlineCreditCardBinding implements androidx.viewbinding.ViewBinding {
  /**
   * bind casts the view it receives to CardView, so a layout whose root is another view type fails
   * there with ClassCastException.
   */
  @NonNullValue
  public final CardView rootView;

  @NonNullValue
  public final TextView cardHeader;

  @NonNullValue
  public final TextView carrierNameLabel;

  @NonNullValue
  public final TextView confirmationLabel;

  @NonNullValue
  public final TextView expirationDateLabel;

  @NonNullValue
  public final TextView fareAmountLabel;

  @NonNullValue
  public final TextView itineraryLabel;

  @NonNullValue
  public final TextView refundabilityLabel;

  @NonNullValue
  public final ConstraintLayout unbookedCardContent;

  @NonNullValue
  public final Guideline verticalDivider;

  /**
   * Stores the views as given, with no lookup or null check; bind is the path that checks each
   * view exists first.
   */
  public AirlineCreditCardBinding(@NonNullValue CardView rootView, @NonNullValue TextView cardHeader,
      @NonNullValue TextView carrierNameLabel, @NonNullValue TextView confirmationLabel,
      @NonNullValue TextView expirationDateLabel, @NonNullValue TextView fareAmountLabel,
      @NonNullValue TextView itineraryLabel, @NonNullValue TextView refundabilityLabel,
      @NonNullValue ConstraintLayout unbookedCardContent, @NonNullValue Guideline verticalDivider) {
    this.rootView = rootView;
    this.cardHeader = cardHeader;
    this.carrierNameLabel = carrierNameLabel;
    this.confirmationLabel = confirmationLabel;
    this.expirationDateLabel = expirationDateLabel;
    this.fareAmountLabel = fareAmountLabel;
    this.itineraryLabel = itineraryLabel;
    this.refundabilityLabel = refundabilityLabel;
    this.unbookedCardContent = unbookedCardContent;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNullValue
  public CardView getRoot() {
    return rootView;
  }

  @NonNullValue
  public static AirlineCreditCardBinding inflate(@NonNullValue LayoutInflater inflater) {
    // With a null parent nothing is attached, and the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNullValue
  public static AirlineCreditCardBinding inflate(@NonNullValue LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return the parent instead
    // of the inflated root; passing parent still lets the root's layout params be generated for
    // it.
    View root = inflater.inflate(R.layout.view_airline_credit_card, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNullValue
  public static AirlineCreditCardBinding bind(@NonNullValue View rootView) {
    // on the first missing view, id holds the id to report
    int id;
    // The labeled block acts as a single exit: every failed lookup breaks to the error path below
    // it, while full success returns from inside.
    missingId: {
      id = R.id.cardHeader;
      TextView cardHeader = ViewBinder.findViewByIdRecursive(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.carrierNameLabel;
      TextView carrierNameLabel = ViewBinder.findViewByIdRecursive(rootView, id);
      if (carrierNameLabel == null) {
        break missingId;
      }

      id = R.id.confirmationLabel;
      TextView confirmationLabel = ViewBinder.findViewByIdRecursive(rootView, id);
      if (confirmationLabel == null) {
        break missingId;
      }

      id = R.id.expirationDateLabel;
      TextView expirationDateLabel = ViewBinder.findViewByIdRecursive(rootView, id);
      if (expirationDateLabel == null) {
        break missingId;
      }

      id = R.id.fareAmountLabel;
      TextView fareAmountLabel = ViewBinder.findViewByIdRecursive(rootView, id);
      if (fareAmountLabel == null) {
        break missingId;
      }

      id = R.id.itineraryLabel;
      TextView itineraryLabel = ViewBinder.findViewByIdRecursive(rootView, id);
      if (itineraryLabel == null) {
        break missingId;
      }

      id = R.id.refundabilityLabel;
      TextView refundabilityLabel = ViewBinder.findViewByIdRecursive(rootView, id);
      if (refundabilityLabel == null) {
        break missingId;
      }

      id = R.id.unbookedCardContent;
      ConstraintLayout unbookedCardContent = ViewBinder.findViewByIdRecursive(rootView, id);
      if (unbookedCardContent == null) {
        break missingId;
      }

      id = R.id.verticalDivider;
      Guideline verticalDivider = ViewBinder.findViewByIdRecursive(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the CardView cast happens only at
      // this point.
      return new AirlineCreditCardBinding((CardView) rootView, cardHeader, carrierNameLabel,
          confirmationLabel, expirationDateLabel, fareAmountLabel, itineraryLabel,
          refundabilityLabel, unbookedCardContent, verticalDivider);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if only
    // verticalDivider is missing, the eight earlier lookups pass, id was last set to
    // R.id.verticalDivider, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view is reported as soon as it is bound, with the missing
    // view's name appended to a fixed prefix.
    throw new NullPointerException(StringDecoder.decode("PVCHrv").concat(missingId));
  }
}
