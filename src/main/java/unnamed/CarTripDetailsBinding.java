/*
 * Holds typed references to the views of the car trip details layout, whose root must be a
 * ScrollView. inflate creates the view tree with the LayoutInflater, attaches it to a parent by
 * hand if asked, and hands the root to bind. bind looks up every view by id, wraps the two
 * included note layouts in their own NoteBinding, and only then calls the constructor. If any id
 * is not found, bind stops at the first one and throws a NullPointerException naming that
 * resource. Once built, the binding's fields are final, so it stays tied to the view tree it was
 * built from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;

import com.dravavo.app.R;
import com.dravavo.app.ui.viewadapter.tripdetail.ConditionsExpandableView;
import com.dravavo.app.ui.viewadapter.tripdetail.ExcludedOptionsExpandableView;
import com.dravavo.app.ui.viewadapter.tripdetail.IncludedOptionsExpandableView;
import com.dravavo.app.ui.viewadapter.tripdetail.PriceDetailsExpandableView;

import renteLio.n1spo6.me9bK9.c4Zav7.oQ3b78.TripDetailsLineItemView;
import unnamed.AttributeDisplayView;

import util.crypto.StringDecoder;

public final class CarTripDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to ScrollView, so binding any
   * other root type fails with a ClassCastException before the constructor runs.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AttributeDisplayView additionalInfoAttributeDisplay;

  @NonNull
  public final AttributeDisplayView capacityAttributeDisplay;

  /**
   * ConstraintLayout Barrier helpers are kept like the other views, and bind requires them just as
   * strictly: a layout without them cannot be bound.
   */
  @NonNull
  public final Barrier carCapacityAndTransmissionBarrier;

  @NonNull
  public final Barrier carTypeAndDurationBarrier;

  @NonNull
  public final AttributeDisplayView carTypeAttributeDisplay;

  /**
   * Binding of the included note layout found under R.id.collectNote, not the raw view; the note's
   * own child views are reached through this NoteBinding.
   */
  @NonNull
  public final NoteBinding collectNote;

  @NonNull
  public final ConditionsExpandableView conditionsContainer;

  /**
   * Plain LinearLayout container; bind only checks that it exists and adds nothing to it.
   */
  @NonNull
  public final LinearLayout confirmationNumbersContainer;

  @NonNull
  public final Barrier datesBarrier;

  /**
   * Second included note, bound the same way as collectNote but from R.id.deliveryNote.
   */
  @NonNull
  public final NoteBinding deliveryNote;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final AttributeDisplayView driverNameAttributeDisplay;

  @NonNull
  public final AttributeDisplayView dropoffAddressAttributeDisplay;

  @NonNull
  public final TextView dropoffDate;

  @NonNull
  public final AttributeDisplayView dropoffTimeAttributeDisplay;

  @NonNull
  public final AttributeDisplayView durationAttributeDisplay;

  @NonNull
  public final ExcludedOptionsExpandableView excludedOptionsContainer;

  @NonNull
  public final AttributeDisplayView frequentRenterIdAttributeDisplay;

  @NonNull
  public final AttributeDisplayView gasUpAddressAttributeDisplay;

  @NonNull
  public final IncludedOptionsExpandableView includedOptionsContainer;

  /**
   * A ConstraintLayout Guideline that bind requires like any other view, even though it draws
   * nothing.
   */
  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final AttributeDisplayView mileageAttributeDisplay;

  @NonNull
  public final AttributeDisplayView pickupAddressAttributeDisplay;

  @NonNull
  public final TextView pickupDate;

  @NonNull
  public final AttributeDisplayView pickupTimeAttributeDisplay;

  @NonNull
  public final PriceDetailsExpandableView priceBreakdownContainer;

  @NonNull
  public final AttributeDisplayView referenceNumberAttributeDisplay;

  @NonNull
  public final AttributeDisplayView specialEquipmentAttributeDisplay;

  /**
   * Total price row, typed as TripDetailsLineItemView rather than AttributeDisplayView like most
   * other rows.
   */
  @NonNull
  public final TripDetailsLineItemView totalPriceItem;

  @NonNull
  public final AttributeDisplayView transmissionAttributeDisplay;

  @NonNull
  public final AttributeDisplayView vendorBusinessHoursAttributeDisplay;

  @NonNull
  public final AttributeDisplayView vendorConfirmationNumberAttributeDisplay;

  @NonNull
  public final AttributeDisplayView vendorPhoneNumberAttributeDisplay;

  /**
   * Last view bind looks up, so it is the last one reported when several ids are missing.
   */
  @NonNull
  public final LinearLayout warningMessageBarContainer;

  /**
   * Only stores references and checks nothing. The static bind method is the path that confirms
   * each view exists, so code calling this constructor directly must supply the non-null views
   * itself.
   */
  public CarTripDetailsBinding(@NonNull ScrollView rootView,
      @NonNull AttributeDisplayView additionalInfoAttributeDisplay,
      @NonNull AttributeDisplayView capacityAttributeDisplay,
      @NonNull Barrier carCapacityAndTransmissionBarrier,
      @NonNull Barrier carTypeAndDurationBarrier,
      @NonNull AttributeDisplayView carTypeAttributeDisplay, @NonNull NoteBinding collectNote,
      @NonNull ConditionsExpandableView conditionsContainer,
      @NonNull LinearLayout confirmationNumbersContainer, @NonNull Barrier datesBarrier,
      @NonNull NoteBinding deliveryNote, @NonNull View dividerOne, @NonNull View dividerTwo,
      @NonNull AttributeDisplayView driverNameAttributeDisplay,
      @NonNull AttributeDisplayView dropoffAddressAttributeDisplay, @NonNull TextView dropoffDate,
      @NonNull AttributeDisplayView dropoffTimeAttributeDisplay,
      @NonNull AttributeDisplayView durationAttributeDisplay,
      @NonNull ExcludedOptionsExpandableView excludedOptionsContainer,
      @NonNull AttributeDisplayView frequentRenterIdAttributeDisplay,
      @NonNull AttributeDisplayView gasUpAddressAttributeDisplay,
      @NonNull IncludedOptionsExpandableView includedOptionsContainer,
      @NonNull Guideline middleGuideline, @NonNull AttributeDisplayView mileageAttributeDisplay,
      @NonNull AttributeDisplayView pickupAddressAttributeDisplay, @NonNull TextView pickupDate,
      @NonNull AttributeDisplayView pickupTimeAttributeDisplay,
      @NonNull PriceDetailsExpandableView priceBreakdownContainer,
      @NonNull AttributeDisplayView referenceNumberAttributeDisplay,
      @NonNull AttributeDisplayView specialEquipmentAttributeDisplay,
      @NonNull TripDetailsLineItemView totalPriceItem,
      @NonNull AttributeDisplayView transmissionAttributeDisplay,
      @NonNull AttributeDisplayView vendorBusinessHoursAttributeDisplay,
      @NonNull AttributeDisplayView vendorConfirmationNumberAttributeDisplay,
      @NonNull AttributeDisplayView vendorPhoneNumberAttributeDisplay,
      @NonNull LinearLayout warningMessageBarContainer) {
    this.rootView = rootView;
    this.additionalInfoAttributeDisplay = additionalInfoAttributeDisplay;
    this.capacityAttributeDisplay = capacityAttributeDisplay;
    this.carCapacityAndTransmissionBarrier = carCapacityAndTransmissionBarrier;
    this.carTypeAndDurationBarrier = carTypeAndDurationBarrier;
    this.carTypeAttributeDisplay = carTypeAttributeDisplay;
    this.collectNote = collectNote;
    this.conditionsContainer = conditionsContainer;
    this.confirmationNumbersContainer = confirmationNumbersContainer;
    this.datesBarrier = datesBarrier;
    this.deliveryNote = deliveryNote;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.driverNameAttributeDisplay = driverNameAttributeDisplay;
    this.dropoffAddressAttributeDisplay = dropoffAddressAttributeDisplay;
    this.dropoffDate = dropoffDate;
    this.dropoffTimeAttributeDisplay = dropoffTimeAttributeDisplay;
    this.durationAttributeDisplay = durationAttributeDisplay;
    this.excludedOptionsContainer = excludedOptionsContainer;
    this.frequentRenterIdAttributeDisplay = frequentRenterIdAttributeDisplay;
    this.gasUpAddressAttributeDisplay = gasUpAddressAttributeDisplay;
    this.includedOptionsContainer = includedOptionsContainer;
    this.middleGuideline = middleGuideline;
    this.mileageAttributeDisplay = mileageAttributeDisplay;
    this.pickupAddressAttributeDisplay = pickupAddressAttributeDisplay;
    this.pickupDate = pickupDate;
    this.pickupTimeAttributeDisplay = pickupTimeAttributeDisplay;
    this.priceBreakdownContainer = priceBreakdownContainer;
    this.referenceNumberAttributeDisplay = referenceNumberAttributeDisplay;
    this.specialEquipmentAttributeDisplay = specialEquipmentAttributeDisplay;
    this.totalPriceItem = totalPriceItem;
    this.transmissionAttributeDisplay = transmissionAttributeDisplay;
    this.vendorBusinessHoursAttributeDisplay = vendorBusinessHoursAttributeDisplay;
    this.vendorConfirmationNumberAttributeDisplay = vendorConfirmationNumberAttributeDisplay;
    this.vendorPhoneNumberAttributeDisplay = vendorPhoneNumberAttributeDisplay;
    this.warningMessageBarContainer = warningMessageBarContainer;
  }

  /**
   * Return type is narrowed from the ViewBinding contract to ScrollView, which holds because bind
   * casts the root to that type.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the XML root's layout params are not
   * resolved against any container.
   */
  @NonNull
  public static CarTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static CarTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // Always passes false here and adds the view by hand afterwards. With true, LayoutInflater
    // returns the parent instead of the new root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.layout_tripdetails_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each view in a fixed order inside the labelled block; the first lookup that returns null
   * breaks out with id still holding the failing resource id. Only when every lookup succeeds is
   * the binding built, so callers never see a partly bound object.
   */
  @NonNull
  public static CarTripDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives the break and can name the missing
    // view.
    int id;
    // The label and the local String missingId below do not clash, because Java keeps labels and
    // variable names in separate namespaces.
    missingId: {
      // id is assigned before each lookup, not after, so a break always reports the view that was
      // just searched for.
      id = R.id.additionalInfoAttributeDisplay;
      AttributeDisplayView additionalInfoAttributeDisplay = ViewBinder.findChildViewById(rootView, id);
      if (additionalInfoAttributeDisplay == null) {
        break missingId;
      }

      id = R.id.capacityAttributeDisplay;
      AttributeDisplayView capacityAttributeDisplay = ViewBinder.findChildViewById(rootView, id);
      if (capacityAttributeDisplay == null) {
        break missingId;
      }

      id = R.id.carCapacityAndTransmissionBarrier;
      Barrier carCapacityAndTransmissionBarrier = ViewBinder.findChildViewById(rootView, id);
      if (carCapacityAndTransmissionBarrier == null) {
        break missingId;
      }

      id = R.id.carTypeAndDurationBarrier;
      Barrier carTypeAndDurationBarrier = ViewBinder.findChildViewById(rootView, id);
      if (carTypeAndDurationBarrier == null) {
        break missingId;
      }

      id = R.id.carTypeAttributeDisplay;
      AttributeDisplayView carTypeAttributeDisplay = ViewBinder.findChildViewById(rootView, id);
      if (carTypeAttributeDisplay == null) {
        break missingId;
      }

      id = R.id.collectNote;
      // Looked up as a plain View because it is the root of an included layout that is wrapped in
      // NoteBinding next.
      View collectNote = ViewBinder.findChildViewById(rootView, id);
      if (collectNote == null) {
        break missingId;
      }
      // NoteBinding.bind checks the note's own child views, so a missing child there fails inside
      // that call rather than through this block's message.
      NoteBinding binding_collectNote = NoteBinding.bind(collectNote);

      id = R.id.conditionsContainer;
      ConditionsExpandableView conditionsContainer = ViewBinder.findChildViewById(rootView, id);
      if (conditionsContainer == null) {
        break missingId;
      }

      id = R.id.confirmationNumbersContainer;
      LinearLayout confirmationNumbersContainer = ViewBinder.findChildViewById(rootView, id);
      if (confirmationNumbersContainer == null) {
        break missingId;
      }

      id = R.id.datesBarrier;
      Barrier datesBarrier = ViewBinder.findChildViewById(rootView, id);
      if (datesBarrier == null) {
        break missingId;
      }

      id = R.id.deliveryNote;
      View deliveryNote = ViewBinder.findChildViewById(rootView, id);
      if (deliveryNote == null) {
        break missingId;
      }
      // Built the same way as the collect note, from the delivery note's root.
      NoteBinding binding_deliveryNote = NoteBinding.bind(deliveryNote);

      id = R.id.dividerOne;
      View dividerOne = ViewBinder.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.dividerTwo;
      View dividerTwo = ViewBinder.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.driverNameAttributeDisplay;
      AttributeDisplayView driverNameAttributeDisplay = ViewBinder.findChildViewById(rootView, id);
      if (driverNameAttributeDisplay == null) {
        break missingId;
      }

      id = R.id.dropoffAddressAttributeDisplay;
      AttributeDisplayView dropoffAddressAttributeDisplay = ViewBinder.findChildViewById(rootView, id);
      if (dropoffAddressAttributeDisplay == null) {
        break missingId;
      }

      id = R.id.dropoffDate;
      TextView dropoffDate = ViewBinder.findChildViewById(rootView, id);
      if (dropoffDate == null) {
        break missingId;
      }

      id = R.id.dropoffTimeAttributeDisplay;
      AttributeDisplayView dropoffTimeAttributeDisplay = ViewBinder.findChildViewById(rootView, id);
      if (dropoffTimeAttributeDisplay == null) {
        break missingId;
      }

      id = R.id.durationAttributeDisplay;
      AttributeDisplayView durationAttributeDisplay = ViewBinder.findChildViewById(rootView, id);
      if (durationAttributeDisplay == null) {
        break missingId;
      }

      id = R.id.excludedOptionsContainer;
      ExcludedOptionsExpandableView excludedOptionsContainer = ViewBinder.findChildViewById(rootView, id);
      if (excludedOptionsContainer == null) {
        break missingId;
      }

      id = R.id.frequentRenterIdAttributeDisplay;
      AttributeDisplayView frequentRenterIdAttributeDisplay = ViewBinder.findChildViewById(rootView, id);
      if (frequentRenterIdAttributeDisplay == null) {
        break missingId;
      }

      id = R.id.gasUpAddressAttributeDisplay;
      AttributeDisplayView gasUpAddressAttributeDisplay = ViewBinder.findChildViewById(rootView, id);
      if (gasUpAddressAttributeDisplay == null) {
        break missingId;
      }

      id = R.id.includedOptionsContainer;
      IncludedOptionsExpandableView includedOptionsContainer = ViewBinder.findChildViewById(rootView, id);
      if (includedOptionsContainer == null) {
        break missingId;
      }

      id = R.id.middleGuideline;
      Guideline middleGuideline = ViewBinder.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.mileageAttributeDisplay;
      AttributeDisplayView mileageAttributeDisplay = ViewBinder.findChildViewById(rootView, id);
      if (mileageAttributeDisplay == null) {
        break missingId;
      }

      id = R.id.pickupAddressAttributeDisplay;
      AttributeDisplayView pickupAddressAttributeDisplay = ViewBinder.findChildViewById(rootView, id);
      if (pickupAddressAttributeDisplay == null) {
        break missingId;
      }

      id = R.id.pickupDate;
      TextView pickupDate = ViewBinder.findChildViewById(rootView, id);
      if (pickupDate == null) {
        break missingId;
      }

      id = R.id.pickupTimeAttributeDisplay;
      AttributeDisplayView pickupTimeAttributeDisplay = ViewBinder.findChildViewById(rootView, id);
      if (pickupTimeAttributeDisplay == null) {
        break missingId;
      }

      id = R.id.priceBreakdownContainer;
      PriceDetailsExpandableView priceBreakdownContainer = ViewBinder.findChildViewById(rootView, id);
      if (priceBreakdownContainer == null) {
        break missingId;
      }

      id = R.id.referenceNumberAttributeDisplay;
      AttributeDisplayView referenceNumberAttributeDisplay = ViewBinder.findChildViewById(rootView, id);
      if (referenceNumberAttributeDisplay == null) {
        break missingId;
      }

      id = R.id.specialEquipmentAttributeDisplay;
      AttributeDisplayView specialEquipmentAttributeDisplay = ViewBinder.findChildViewById(rootView, id);
      if (specialEquipmentAttributeDisplay == null) {
        break missingId;
      }

      id = R.id.totalPriceItem;
      TripDetailsLineItemView totalPriceItem = ViewBinder.findChildViewById(rootView, id);
      if (totalPriceItem == null) {
        break missingId;
      }

      id = R.id.transmissionAttributeDisplay;
      AttributeDisplayView transmissionAttributeDisplay = ViewBinder.findChildViewById(rootView, id);
      if (transmissionAttributeDisplay == null) {
        break missingId;
      }

      id = R.id.vendorBusinessHoursAttributeDisplay;
      AttributeDisplayView vendorBusinessHoursAttributeDisplay = ViewBinder.findChildViewById(rootView, id);
      if (vendorBusinessHoursAttributeDisplay == null) {
        break missingId;
      }

      id = R.id.vendorConfirmationNumberAttributeDisplay;
      AttributeDisplayView vendorConfirmationNumberAttributeDisplay = ViewBinder.findChildViewById(rootView, id);
      if (vendorConfirmationNumberAttributeDisplay == null) {
        break missingId;
      }

      id = R.id.vendorPhoneNumberAttributeDisplay;
      AttributeDisplayView vendorPhoneNumberAttributeDisplay = ViewBinder.findChildViewById(rootView, id);
      if (vendorPhoneNumberAttributeDisplay == null) {
        break missingId;
      }

      id = R.id.warningMessageBarContainer;
      LinearLayout warningMessageBarContainer = ViewBinder.findChildViewById(rootView, id);
      if (warningMessageBarContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout root to be a
      // ScrollView, and the arguments must stay in the constructor's parameter order.
      return new CarTripDetailsBinding((ScrollView) rootView, additionalInfoAttributeDisplay,
          capacityAttributeDisplay, carCapacityAndTransmissionBarrier, carTypeAndDurationBarrier,
          carTypeAttributeDisplay, binding_collectNote, conditionsContainer,
          confirmationNumbersContainer, datesBarrier, binding_deliveryNote, dividerOne, dividerTwo,
          driverNameAttributeDisplay, dropoffAddressAttributeDisplay, dropoffDate,
          dropoffTimeAttributeDisplay, durationAttributeDisplay, excludedOptionsContainer,
          frequentRenterIdAttributeDisplay, gasUpAddressAttributeDisplay, includedOptionsContainer,
          middleGuideline, mileageAttributeDisplay, pickupAddressAttributeDisplay, pickupDate,
          pickupTimeAttributeDisplay, priceBreakdownContainer, referenceNumberAttributeDisplay,
          specialEquipmentAttributeDisplay, totalPriceItem, transmissionAttributeDisplay,
          vendorBusinessHoursAttributeDisplay, vendorConfirmationNumberAttributeDisplay,
          vendorPhoneNumberAttributeDisplay, warningMessageBarContainer);
    }
    // getResourceName returns the full package:type/entry name. For example, a missing dropoffDate
    // gives an id name ending in id/dropoffDate.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix followed by that resource name; the exception stops binding
    // entirely.
    throw new NullPointerException(StringDecoder.decode("PVCnl4").concat(missingId));
  }
}
