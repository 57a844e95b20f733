/*
 * Holds typed references to the views of the train trip details layout, so callers reach them
 * without repeated lookups. inflate builds R.layout.layout_tripdetails_train and passes its root
 * to bind. bind finds each required child by id, casts it to its expected class, and then either
 * returns a binding holding all of them or throws at the first missing child. The root itself must
 * be a ScrollView; it fills both rootView and scrollContainer, and getRoot and getScrollView both
 * return it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dravavo.app.R;
import com.dravavo.app.ui.viewadapter.tripdetail.AdditionalInfoDetailsExpandableView;
import com.dravavo.app.ui.viewadapter.tripdetail.FullDisclosureExpandableView;

import renteLio.n1spo6.me9bK9.c4Zav7.oQ3b78.TripDetailsLineItemView;
import unnamed.AttributeDisplayView;

import crypto.strings.StringDecoder;

public final class TripDetailsTrainBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the root view to ScrollView, so a layout whose root is
   * another class fails with ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AdditionalInfoDetailsExpandableView additionalInfoContainer;

  @NonNull
  public final AttributeDisplayView arrivalLocationDisplay;

  @NonNull
  public final AttributeDisplayView collectionReferenceDisplay;

  @NonNull
  public final AttributeDisplayView confirmationNumberDisplay;

  @NonNull
  public final AttributeDisplayView departureLocationDisplay;

  @NonNull
  public final FullDisclosureExpandableView fullDisclosureContainer;

  @NonNull
  public final AttributeDisplayView itineraryNumberDisplay;

  @NonNull
  public final AttributeDisplayView onboardServicesDisplay;

  @NonNull
  public final AttributeDisplayView passengerNameDisplay;

  /**
   * The same object as rootView, because bind passes the cast root for both fields.
   */
  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final LinearLayout segmentContainer;

  @NonNull
  public final LinearLayout technicalStopsContainer;

  @NonNull
  public final AttributeDisplayView ticketTypeDisplay;

  @NonNull
  public final TripDetailsLineItemView totalPriceItem;

  @NonNull
  public final AttributeDisplayView travelCardDisplay;

  /**
   * Typed only as View, since bind accepts any view class under this id.
   */
  @NonNull
  public final View travelCardDivider;

  @NonNull
  public final AttributeDisplayView travelCardHoursDisplay;

  @NonNull
  public final AttributeDisplayView travelCardZoneDisplay;

  @NonNull
  public final AttributeDisplayView vendorPhoneNumberDisplay;

  @NonNull
  public final AttributeDisplayView vendorReferenceDisplay;

  /**
   * Stores the views exactly as given with no lookup or check, so only bind ensures that each of
   * them was actually found.
   */
  public TripDetailsTrainBinding(@NonNull ScrollView rootView,
      @NonNull AdditionalInfoDetailsExpandableView additionalInfoContainer,
      @NonNull AttributeDisplayView arrivalLocationDisplay,
      @NonNull AttributeDisplayView collectionReferenceDisplay,
      @NonNull AttributeDisplayView confirmationNumberDisplay,
      @NonNull AttributeDisplayView departureLocationDisplay,
      @NonNull FullDisclosureExpandableView fullDisclosureContainer,
      @NonNull AttributeDisplayView itineraryNumberDisplay,
      @NonNull AttributeDisplayView onboardServicesDisplay,
      @NonNull AttributeDisplayView passengerNameDisplay, @NonNull ScrollView scrollContainer,
      @NonNull LinearLayout segmentContainer, @NonNull LinearLayout technicalStopsContainer,
      @NonNull AttributeDisplayView ticketTypeDisplay, @NonNull TripDetailsLineItemView totalPriceItem,
      @NonNull AttributeDisplayView travelCardDisplay, @NonNull View travelCardDivider,
      @NonNull AttributeDisplayView travelCardHoursDisplay,
      @NonNull AttributeDisplayView travelCardZoneDisplay,
      @NonNull AttributeDisplayView vendorPhoneNumberDisplay,
      @NonNull AttributeDisplayView vendorReferenceDisplay) {
    this.rootView = rootView;
    this.additionalInfoContainer = additionalInfoContainer;
    this.arrivalLocationDisplay = arrivalLocationDisplay;
    this.collectionReferenceDisplay = collectionReferenceDisplay;
    this.confirmationNumberDisplay = confirmationNumberDisplay;
    this.departureLocationDisplay = departureLocationDisplay;
    this.fullDisclosureContainer = fullDisclosureContainer;
    this.itineraryNumberDisplay = itineraryNumberDisplay;
    this.onboardServicesDisplay = onboardServicesDisplay;
    this.passengerNameDisplay = passengerNameDisplay;
    this.scrollContainer = scrollContainer;
    this.segmentContainer = segmentContainer;
    this.technicalStopsContainer = technicalStopsContainer;
    this.ticketTypeDisplay = ticketTypeDisplay;
    this.totalPriceItem = totalPriceItem;
    this.travelCardDisplay = travelCardDisplay;
    this.travelCardDivider = travelCardDivider;
    this.travelCardHoursDisplay = travelCardHoursDisplay;
    this.travelCardZoneDisplay = travelCardZoneDisplay;
    this.vendorPhoneNumberDisplay = vendorPhoneNumberDisplay;
    this.vendorReferenceDisplay = vendorReferenceDisplay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ScrollView getScrollView() {
    return rootView;
  }

  @NonNull
  public static TripDetailsTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripDetailsTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; with a parent, it is used only for layout
    // parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_tripdetails_train, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // The fresh root is handed to bind, so a layout missing any required child fails right after
    // inflation.
    return bind(root);
  }

  @NonNull
  public static TripDetailsTrainBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id was not found.
    int id;
    missingId: {
      // id is set before each lookup so that, on failure, it still names the view that was not
      // found.
      id = R.id.additionalInfoContainer;
      AdditionalInfoDetailsExpandableView additionalInfoContainer = (AdditionalInfoDetailsExpandableView) ViewLookup.findChild(rootView, R.id.additionalInfoContainer);
      if (additionalInfoContainer == null) {
        break missingId;
      }

      id = R.id.arrivalLocationAttributeDisplay;
      AttributeDisplayView arrivalLocationDisplay = (AttributeDisplayView) ViewLookup.findChild(rootView, R.id.arrivalLocationAttributeDisplay);
      if (arrivalLocationDisplay == null) {
        break missingId;
      }

      id = R.id.collectionReferenceAttributeDisplay;
      AttributeDisplayView collectionReferenceDisplay = (AttributeDisplayView) ViewLookup.findChild(rootView, R.id.collectionReferenceAttributeDisplay);
      if (collectionReferenceDisplay == null) {
        break missingId;
      }

      id = R.id.confirmationNumberAttributeDisplay;
      AttributeDisplayView confirmationNumberDisplay = (AttributeDisplayView) ViewLookup.findChild(rootView, R.id.confirmationNumberAttributeDisplay);
      if (confirmationNumberDisplay == null) {
        break missingId;
      }

      id = R.id.departureLocationAttributeDisplay;
      AttributeDisplayView departureLocationDisplay = (AttributeDisplayView) ViewLookup.findChild(rootView, R.id.departureLocationAttributeDisplay);
      if (departureLocationDisplay == null) {
        break missingId;
      }

      // Each result is cast to its expected class; a view of another class under this id throws
      // ClassCastException instead of reaching the missing-id path.
      id = R.id.fullDisclosureContainer;
      FullDisclosureExpandableView fullDisclosureContainer = (FullDisclosureExpandableView) ViewLookup.findChild(rootView, R.id.fullDisclosureContainer);
      if (fullDisclosureContainer == null) {
        break missingId;
      }

      id = R.id.itineraryNumberAttributeDisplay;
      AttributeDisplayView itineraryNumberDisplay = (AttributeDisplayView) ViewLookup.findChild(rootView, R.id.itineraryNumberAttributeDisplay);
      if (itineraryNumberDisplay == null) {
        break missingId;
      }

      id = R.id.onboardServicesAttributeDisplay;
      AttributeDisplayView onboardServicesDisplay = (AttributeDisplayView) ViewLookup.findChild(rootView, R.id.onboardServicesAttributeDisplay);
      if (onboardServicesDisplay == null) {
        break missingId;
      }

      id = R.id.passengerNameAttributeDisplay;
      AttributeDisplayView passengerNameDisplay = (AttributeDisplayView) ViewLookup.findChild(rootView, R.id.passengerNameAttributeDisplay);
      if (passengerNameDisplay == null) {
        break missingId;
      }

      // The root is used itself with no lookup, so id is left unchanged and this step cannot break
      // out.
      ScrollView scrollContainer = (ScrollView) rootView;

      id = R.id.segmentContainer;
      LinearLayout segmentContainer = (LinearLayout) ViewLookup.findChild(rootView, R.id.segmentContainer);
      if (segmentContainer == null) {
        break missingId;
      }

      id = R.id.technicalStopsContainer;
      LinearLayout technicalStopsContainer = (LinearLayout) ViewLookup.findChild(rootView, R.id.technicalStopsContainer);
      if (technicalStopsContainer == null) {
        break missingId;
      }

      id = R.id.ticketTypeAttributeDisplay;
      AttributeDisplayView ticketTypeDisplay = (AttributeDisplayView) ViewLookup.findChild(rootView, R.id.ticketTypeAttributeDisplay);
      if (ticketTypeDisplay == null) {
        break missingId;
      }

      id = R.id.totalPriceItem;
      TripDetailsLineItemView totalPriceItem = (TripDetailsLineItemView) ViewLookup.findChild(rootView, R.id.totalPriceItem);
      if (totalPriceItem == null) {
        break missingId;
      }

      id = R.id.travelCardAttributeDisplay;
      AttributeDisplayView travelCardDisplay = (AttributeDisplayView) ViewLookup.findChild(rootView, R.id.travelCardAttributeDisplay);
      if (travelCardDisplay == null) {
        break missingId;
      }

      id = R.id.travelCardDivider;
      // No cast is applied, so only absence of the view can fail this step.
      View travelCardDivider = ViewLookup.findChild(rootView, R.id.travelCardDivider);
      if (travelCardDivider == null) {
        break missingId;
      }

      id = R.id.travelCardHoursAttributeDisplay;
      AttributeDisplayView travelCardHoursDisplay = (AttributeDisplayView) ViewLookup.findChild(rootView, R.id.travelCardHoursAttributeDisplay);
      if (travelCardHoursDisplay == null) {
        break missingId;
      }

      id = R.id.travelCardZoneAttributeDisplay;
      AttributeDisplayView travelCardZoneDisplay = (AttributeDisplayView) ViewLookup.findChild(rootView, R.id.travelCardZoneAttributeDisplay);
      if (travelCardZoneDisplay == null) {
        break missingId;
      }

      // The field name differs from this id, so renaming either the id or the field means keeping
      // this lookup in step.
      id = R.id.tripDetailsTrain_attributeDisplay_vendorPhoneNumber;
      AttributeDisplayView vendorPhoneNumberDisplay = (AttributeDisplayView) ViewLookup.findChild(rootView, R.id.tripDetailsTrain_attributeDisplay_vendorPhoneNumber);
      if (vendorPhoneNumberDisplay == null) {
        break missingId;
      }

      id = R.id.vendorReferenceAttributeDisplay;
      AttributeDisplayView vendorReferenceDisplay = (AttributeDisplayView) ViewLookup.findChild(rootView, R.id.vendorReferenceAttributeDisplay);
      if (vendorReferenceDisplay == null) {
        break missingId;
      }

      // The root is cast once more for rootView; scrollContainer already holds the same cast
      // object.
      return new TripDetailsTrainBinding((ScrollView) rootView, additionalInfoContainer,
          arrivalLocationDisplay, collectionReferenceDisplay, confirmationNumberDisplay,
          departureLocationDisplay, fullDisclosureContainer, itineraryNumberDisplay,
          onboardServicesDisplay, passengerNameDisplay, scrollContainer, segmentContainer,
          technicalStopsContainer, ticketTypeDisplay, totalPriceItem, travelCardDisplay,
          travelCardDivider, travelCardHoursDisplay, travelCardZoneDisplay, vendorPhoneNumberDisplay,
          vendorReferenceDisplay);
    }
    // id still holds the last id tried; for example, if segmentContainer is absent, id is
    // R.id.segmentContainer and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException, not a null binding, so callers never receive a partially
    // bound layout.
    throw new NullPointerException(StringDecoder.decode("PVCdvv").concat(missingId));
  }
}
