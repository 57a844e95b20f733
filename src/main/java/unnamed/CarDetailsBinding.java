/*
 * Binds the car details layout to typed view references. Inflate builds the view tree from the
 * activity_car_details layout and hands its root to bind. Bind looks up each required child by
 * resource id, casts it to its expected widget type and passes them all to the constructor in one
 * fixed order. Every field is final, so the object reflects the tree it was bound to and is not
 * updated if views are later replaced. Three children are wrapped in their own binding objects
 * rather than stored as raw views. If a required child cannot be found, bind stops at the first
 * missing one and throws a NullPointerException carrying that view's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.dravavo.app.R;

import security.crypto.StringDecoder;

/**
 * Implementing ViewBinding lets callers use this object through getRoot alone; no method here
 * changes any view's state, it only hands out references set once in the constructor.
 */
public final class CarDetailsBinding implements ViewBinding {
  /**
   * This is the root of the bound tree and is what both getRoot and getRootScrollView return; bind
   * passes the very same view object here as it passes for scrollView.
   */
  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final TextView airConditionIcon;

  @NonNull
  public final Group airConditionIconGroup;

  @NonNull
  public final TextView airConditionLabel;

  @NonNull
  public final TextView basePrice;

  /**
   * A ConstraintLayout Barrier renders no content and takes its position from the outermost edge
   * of the views it references, so views constrained to it shift when those views change size or
   * visibility.
   */
  @NonNull
  public final Barrier basePriceBarrier;

  @NonNull
  public final Group basePriceGroup;

  @NonNull
  public final TextView basePriceLabel;

  @NonNull
  public final Barrier breakdownHeaderBarrier;

  /**
   * This is not a separate child lookup: bind fills it from the root view itself, so it is the
   * same instance as rootScrollView, and anything done through one is visible through the other.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Barrier carFeatureBottomBarrier;

  /**
   * A ConstraintLayout Guideline is an invisible positioning line; it renders nothing and only
   * serves as an anchor for other views' constraints.
   */
  @NonNull
  public final Guideline carFeaturesGuideline;

  /**
   * This is typed as a binding, not a view. Bind finds the child's view and wraps it with
   * CompanyNegotiatedBadgeBinding.bind, so the widgets inside it are reached through this object.
   */
  @NonNull
  public final CompanyNegotiatedBadgeBinding companyNegotiatedBadge;

  @NonNull
  public final LinearLayout complianceContainer;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ConstraintLayout detailsContainer;

  @NonNull
  public final TextView dropoffAddress;

  @NonNull
  public final TextView dropoffDate;

  @NonNull
  public final TextView dropoffLabel;

  @NonNull
  public final TextView dropoffLocationIcon;

  @NonNull
  public final TextView dropoffOperatingHours;

  @NonNull
  public final TextView dropoffOperatingHoursLabel;

  /**
   * This is a nested binding built by PreferredBadgeBinding.bind. The layout id it comes from is
   * named differently from this field; see the lookup in bind.
   */
  @NonNull
  public final PreferredBadgeBinding preferredBadge;

  @NonNull
  public final TextView fareBreakdownLabel;

  @NonNull
  public final Barrier featureIconTopBarrier;

  @NonNull
  public final LinearLayout inclusionsContainer;

  @NonNull
  public final TextView infoIcon;

  /**
   * This is a nested binding built by LoyaltyRateBadgeBinding.bind from the child view found under
   * the loyaltyRateBadge id.
   */
  @NonNull
  public final LoyaltyRateBadgeBinding loyaltyRateBadge;

  @NonNull
  public final Barrier luggageDetailsBarrier;

  @NonNull
  public final TextView luggageIcon;

  @NonNull
  public final Group luggageIconGroup;

  @NonNull
  public final TextView numLuggages;

  @NonNull
  public final TextView numPassengers;

  @NonNull
  public final TextView oopFooterFlag;

  @NonNull
  public final TextView oopHeaderFlag;

  @NonNull
  public final TextView passengerIcon;

  @NonNull
  public final TextView pickupAddress;

  @NonNull
  public final TextView pickupDate;

  @NonNull
  public final TextView pickupDistance;

  @NonNull
  public final TextView pickupLabel;

  @NonNull
  public final TextView pickupLocationIcon;

  @NonNull
  public final TextView pickupOperatingHours;

  @NonNull
  public final TextView pickupOperatingHoursLabel;

  @NonNull
  public final TextView pickupVendorName;

  @NonNull
  public final TextView pricePerDay;

  @NonNull
  public final Barrier rateTypeBarrier;

  @NonNull
  public final TextView reservationDuration;

  @NonNull
  public final TextView reviewDetails;

  /**
   * It is held as a plain View, and bind looks it up without a cast, so any widget type under the
   * separator id is accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout specialEquipmentsContainer;

  @NonNull
  public final LinearLayout specialEquipmentsSection;

  @NonNull
  public final TextView taxesAndFees;

  @NonNull
  public final Barrier taxesAndFeesBarrier;

  /**
   * This is another ConstraintLayout Group; setting its visibility shows or hides every view it
   * references as one unit.
   */
  @NonNull
  public final Group taxesAndFeesGroup;

  @NonNull
  public final TextView taxesAndFeesLabel;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalPriceInBreakdown;

  @NonNull
  public final TextView transmissionIcon;

  @NonNull
  public final TextView transmissionLabel;

  @NonNull
  public final TextView updateSelectionError;

  @NonNull
  public final TextView vehicleCategoryLabel;

  @NonNull
  public final TextView vehicleDescription;

  @NonNull
  public final ImageView vehicleImage;

  @NonNull
  public final TextView vehicleType;

  @NonNull
  public final ImageView vendorLogo;

  @NonNull
  public final Barrier vendorRulesBarrier;

  @NonNull
  public final RelativeLayout vendorRulesContainer;

  @NonNull
  public final TextView vendorRulesLink;

  public CarDetailsBinding(@NonNull ScrollView rootScrollView,
  @NonNull TextView airConditionIcon, @NonNull Group airConditionIconGroup,
  @NonNull TextView airConditionLabel, @NonNull TextView basePrice,
  @NonNull Barrier basePriceBarrier, @NonNull Group basePriceGroup,
  @NonNull TextView basePriceLabel, @NonNull Barrier breakdownHeaderBarrier,
  @NonNull ScrollView scrollView, @NonNull Barrier carFeatureBottomBarrier,
  @NonNull Guideline carFeaturesGuideline,
  @NonNull CompanyNegotiatedBadgeBinding companyNegotiatedBadge,
  @NonNull LinearLayout complianceContainer, @NonNull Button continueButton,
  @NonNull ConstraintLayout detailsContainer, @NonNull TextView dropoffAddress,
  @NonNull TextView dropoffDate, @NonNull TextView dropoffLabel,
  @NonNull TextView dropoffLocationIcon, @NonNull TextView dropoffOperatingHours,
  @NonNull TextView dropoffOperatingHoursLabel,
  @NonNull PreferredBadgeBinding preferredBadge,
  @NonNull TextView fareBreakdownLabel, @NonNull Barrier featureIconTopBarrier,
  @NonNull LinearLayout inclusionsContainer, @NonNull TextView infoIcon,
  @NonNull LoyaltyRateBadgeBinding loyaltyRateBadge,
  @NonNull Barrier luggageDetailsBarrier, @NonNull TextView luggageIcon,
  @NonNull Group luggageIconGroup, @NonNull TextView numLuggages,
  @NonNull TextView numPassengers, @NonNull TextView oopFooterFlag,
  @NonNull TextView oopHeaderFlag, @NonNull TextView passengerIcon,
  @NonNull TextView pickupAddress, @NonNull TextView pickupDate,
  @NonNull TextView pickupDistance, @NonNull TextView pickupLabel,
  @NonNull TextView pickupLocationIcon, @NonNull TextView pickupOperatingHours,
  @NonNull TextView pickupOperatingHoursLabel, @NonNull TextView pickupVendorName,
  @NonNull TextView pricePerDay, @NonNull Barrier rateTypeBarrier,
  @NonNull TextView reservationDuration, @NonNull TextView reviewDetails,
  @NonNull View separator, @NonNull LinearLayout specialEquipmentsContainer,
  @NonNull LinearLayout specialEquipmentsSection, @NonNull TextView taxesAndFees,
  @NonNull Barrier taxesAndFeesBarrier, @NonNull Group taxesAndFeesGroup,
  @NonNull TextView taxesAndFeesLabel, @NonNull TextView totalLabel,
  @NonNull TextView totalPrice, @NonNull TextView totalPriceInBreakdown,
  @NonNull TextView transmissionIcon, @NonNull TextView transmissionLabel,
  @NonNull TextView updateSelectionError, @NonNull TextView vehicleCategoryLabel,
  @NonNull TextView vehicleDescription, @NonNull ImageView vehicleImage,
  @NonNull TextView vehicleType, @NonNull ImageView vendorLogo,
  @NonNull Barrier vendorRulesBarrier, @NonNull RelativeLayout vendorRulesContainer,
  @NonNull TextView vendorRulesLink) {
    // These are plain reference assignments in parameter order, so the fields are the same view
    // objects that exist in the inflated tree.
    this.rootScrollView = rootScrollView;
    this.airConditionIcon = airConditionIcon;
    this.airConditionIconGroup = airConditionIconGroup;
    this.airConditionLabel = airConditionLabel;
    this.basePrice = basePrice;
    this.basePriceBarrier = basePriceBarrier;
    this.basePriceGroup = basePriceGroup;
    this.basePriceLabel = basePriceLabel;
    this.breakdownHeaderBarrier = breakdownHeaderBarrier;
    this.scrollView = scrollView;
    this.carFeatureBottomBarrier = carFeatureBottomBarrier;
    this.carFeaturesGuideline = carFeaturesGuideline;
    this.companyNegotiatedBadge = companyNegotiatedBadge;
    this.complianceContainer = complianceContainer;
    this.continueButton = continueButton;
    this.detailsContainer = detailsContainer;
    this.dropoffAddress = dropoffAddress;
    this.dropoffDate = dropoffDate;
    this.dropoffLabel = dropoffLabel;
    this.dropoffLocationIcon = dropoffLocationIcon;
    this.dropoffOperatingHours = dropoffOperatingHours;
    this.dropoffOperatingHoursLabel = dropoffOperatingHoursLabel;
    this.preferredBadge = preferredBadge;
    this.fareBreakdownLabel = fareBreakdownLabel;
    this.featureIconTopBarrier = featureIconTopBarrier;
    this.inclusionsContainer = inclusionsContainer;
    this.infoIcon = infoIcon;
    this.loyaltyRateBadge = loyaltyRateBadge;
    this.luggageDetailsBarrier = luggageDetailsBarrier;
    this.luggageIcon = luggageIcon;
    this.luggageIconGroup = luggageIconGroup;
    this.numLuggages = numLuggages;
    this.numPassengers = numPassengers;
    this.oopFooterFlag = oopFooterFlag;
    this.oopHeaderFlag = oopHeaderFlag;
    this.passengerIcon = passengerIcon;
    this.pickupAddress = pickupAddress;
    this.pickupDate = pickupDate;
    this.pickupDistance = pickupDistance;
    this.pickupLabel = pickupLabel;
    this.pickupLocationIcon = pickupLocationIcon;
    this.pickupOperatingHours = pickupOperatingHours;
    this.pickupOperatingHoursLabel = pickupOperatingHoursLabel;
    this.pickupVendorName = pickupVendorName;
    this.pricePerDay = pricePerDay;
    this.rateTypeBarrier = rateTypeBarrier;
    this.reservationDuration = reservationDuration;
    this.reviewDetails = reviewDetails;
    this.separator = separator;
    this.specialEquipmentsContainer = specialEquipmentsContainer;
    this.specialEquipmentsSection = specialEquipmentsSection;
    this.taxesAndFees = taxesAndFees;
    this.taxesAndFeesBarrier = taxesAndFeesBarrier;
    this.taxesAndFeesGroup = taxesAndFeesGroup;
    this.taxesAndFeesLabel = taxesAndFeesLabel;
    this.totalLabel = totalLabel;
    this.totalPrice = totalPrice;
    this.totalPriceInBreakdown = totalPriceInBreakdown;
    this.transmissionIcon = transmissionIcon;
    this.transmissionLabel = transmissionLabel;
    this.updateSelectionError = updateSelectionError;
    this.vehicleCategoryLabel = vehicleCategoryLabel;
    this.vehicleDescription = vehicleDescription;
    this.vehicleImage = vehicleImage;
    this.vehicleType = vehicleType;
    this.vendorLogo = vendorLogo;
    this.vendorRulesBarrier = vendorRulesBarrier;
    this.vendorRulesContainer = vendorRulesContainer;
    this.vendorRulesLink = vendorRulesLink;
  }

  /**
   * This returns the same object as getRoot, but typed as ScrollView so callers can use scrolling
   * methods without casting.
   */
  @NonNull
  public ScrollView getRootScrollView() {
    return rootScrollView;
  }

  /**
   * The root is widened to View for the ViewBinding contract; the object is the one held in both
   * rootScrollView and scrollView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootScrollView;
  }

  /**
   * This convenience overload passes a null parent and false for attachToParent. No layout params
   * come from a parent, and the new tree is left detached for the caller to install.
   */
  @NonNull
  public static CarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This inflates the layout and then binds it. A non-null parent supplies layout params for the
   * new root even though the inflater is told not to attach; attachment is done by the explicit
   * addView below. When attachToParent is true, parent must not be null, because addView is called
   * on it directly.
   */
  @NonNull
  public static CarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // The false flag matters here. With true, LayoutInflater returns the parent instead of the
    // layout root, and bind would then cast and search the wrong view.
    final View root = inflater.inflate(R.layout.activity_car_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, bind runs after the root has already been added to the parent.
    // An exception thrown from bind therefore leaves the inflated tree attached.
    return bind(root);
  }

  /**
   * Every child is resolved in a single pass, in the constructor's parameter order. The result is
   * either a fully populated binding or a thrown exception, never a partial object. The view
   * passed in must be the layout root and must be a ScrollView. Each lookup also casts to its
   * declared widget type, so an id reused on a different widget type fails with a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static CarDetailsBinding bind(@NonNull View view) {
    // It is declared outside the labeled block so that its last value survives a break. At any
    // break it holds the id of the lookup that was just attempted.
    int id;
    // The labeled block works like a structured jump. Each break skips the return and lands on the
    // error path after the block, so the first missing view ends the search and later views are
    // never looked up.
    missingId: {
    // Assigning id before each lookup is what lets the error path name the right view; moving an
    // assignment after its lookup would report the previous id instead. For example, if
    // airConditionIcon is found but airConditionIconGroup is not, id equals
    // R.id.airConditionIconGroup when the break fires.
    id = R.id.airConditionIcon;
      final TextView airConditionIcon = (TextView) ViewFinder.findChildViewById(view, id);
      if (airConditionIcon == null) {
          break missingId;
      }
    id = R.id.airConditionIconGroup;
      final Group airConditionIconGroup = (Group) ViewFinder.findChildViewById(view, id);
      if (airConditionIconGroup == null) {
          break missingId;
      }
    id = R.id.airConditionLabel;
      final TextView airConditionLabel = (TextView) ViewFinder.findChildViewById(view, id);
      if (airConditionLabel == null) {
          break missingId;
      }
    id = R.id.basePrice;
      final TextView basePrice = (TextView) ViewFinder.findChildViewById(view, id);
      if (basePrice == null) {
          break missingId;
      }
    id = R.id.basePriceBarrier;
      final Barrier basePriceBarrier = (Barrier) ViewFinder.findChildViewById(view, id);
      if (basePriceBarrier == null) {
          break missingId;
      }
    id = R.id.basePriceGroup;
      final Group basePriceGroup = (Group) ViewFinder.findChildViewById(view, id);
      if (basePriceGroup == null) {
          break missingId;
      }
    id = R.id.basePriceLabel;
      final TextView basePriceLabel = (TextView) ViewFinder.findChildViewById(view, id);
      if (basePriceLabel == null) {
          break missingId;
      }
    id = R.id.breakdownHeaderBarrier;
      final Barrier breakdownHeaderBarrier = (Barrier) ViewFinder.findChildViewById(view, id);
      if (breakdownHeaderBarrier == null) {
          break missingId;
      }
    // There is no lookup here: the root itself is cast. This cast runs only after the eight
    // lookups above have succeeded. A non-ScrollView root that is also missing one of those eight
    // children therefore reports the missing child, not a ClassCastException.
    ScrollView scrollView = (ScrollView) view;
    id = R.id.carFeatureBottomBarrier;
      final Barrier carFeatureBottomBarrier = (Barrier) ViewFinder.findChildViewById(view, id);
      if (carFeatureBottomBarrier == null) {
          break missingId;
      }
    id = R.id.carFeaturesGuideline;
      final Guideline carFeaturesGuideline = (Guideline) ViewFinder.findChildViewById(view, id);
      if (carFeaturesGuideline == null) {
          break missingId;
      }
    // The result is kept as a plain View because it is handed to another binding's bind rather
    // than stored directly.
    id = R.id.companyNegotiatedBadge;
      final View companyNegotiatedBadge = ViewFinder.findChildViewById(view, id);
      if (companyNegotiatedBadge == null) {
          break missingId;
      }
    // The wrap happens right after the null check, before later lookups run. This nested bind is
    // therefore already done even if a view further down this layout turns out to be missing.
    final CompanyNegotiatedBadgeBinding binding_companyNegotiatedBadge = CompanyNegotiatedBadgeBinding.bind(companyNegotiatedBadge);
    id = R.id.complianceContainer;
      final LinearLayout complianceContainer = (LinearLayout) ViewFinder.findChildViewById(view, id);
      if (complianceContainer == null) {
          break missingId;
      }
    id = R.id.continueButton;
      final Button continueButton = (Button) ViewFinder.findChildViewById(view, id);
      if (continueButton == null) {
          break missingId;
      }
    id = R.id.detailsContainer;
      final ConstraintLayout detailsContainer = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
      if (detailsContainer == null) {
          break missingId;
      }
    id = R.id.dropoffAddress;
      final TextView dropoffAddress = (TextView) ViewFinder.findChildViewById(view, id);
      if (dropoffAddress == null) {
          break missingId;
      }
    id = R.id.dropoffDate;
      final TextView dropoffDate = (TextView) ViewFinder.findChildViewById(view, id);
      if (dropoffDate == null) {
          break missingId;
      }
    id = R.id.dropoffLabel;
      final TextView dropoffLabel = (TextView) ViewFinder.findChildViewById(view, id);
      if (dropoffLabel == null) {
          break missingId;
      }
    id = R.id.dropoffLocationIcon;
      final TextView dropoffLocationIcon = (TextView) ViewFinder.findChildViewById(view, id);
      if (dropoffLocationIcon == null) {
          break missingId;
      }
    id = R.id.dropoffOperatingHours;
      final TextView dropoffOperatingHours = (TextView) ViewFinder.findChildViewById(view, id);
      if (dropoffOperatingHours == null) {
          break missingId;
      }
    id = R.id.dropoffOperatingHoursLabel;
      final TextView dropoffOperatingHoursLabel = (TextView) ViewFinder.findChildViewById(view, id);
      if (dropoffOperatingHoursLabel == null) {
          break missingId;
      }
    // The resource id here is named differently from the preferredBadge field and parameter.
    // Renaming this id in the layout must be mirrored on this line; matching the field name would
    // not find the view.
    id = R.id.dravavoPreferredBadge;
      final View preferredBadge = ViewFinder.findChildViewById(view, id);
      if (preferredBadge == null) {
          break missingId;
      }
    final PreferredBadgeBinding binding_preferredBadge = PreferredBadgeBinding.bind(preferredBadge);
    id = R.id.fareBreakdownLabel;
      final TextView fareBreakdownLabel = (TextView) ViewFinder.findChildViewById(view, id);
      if (fareBreakdownLabel == null) {
          break missingId;
      }
    id = R.id.featureIconTopBarrier;
      final Barrier featureIconTopBarrier = (Barrier) ViewFinder.findChildViewById(view, id);
      if (featureIconTopBarrier == null) {
          break missingId;
      }
    id = R.id.inclusionsContainer;
      final LinearLayout inclusionsContainer = (LinearLayout) ViewFinder.findChildViewById(view, id);
      if (inclusionsContainer == null) {
          break missingId;
      }
    id = R.id.infoIcon;
      final TextView infoIcon = (TextView) ViewFinder.findChildViewById(view, id);
      if (infoIcon == null) {
          break missingId;
      }
    id = R.id.loyaltyRateBadge;
      final View loyaltyRateBadge = ViewFinder.findChildViewById(view, id);
      if (loyaltyRateBadge == null) {
          break missingId;
      }
    // As with the other badges, the raw child view is replaced by its binding before the lookups
    // continue. Only the wrapped object reaches the constructor.
    final LoyaltyRateBadgeBinding binding_loyaltyRateBadge = LoyaltyRateBadgeBinding.bind(loyaltyRateBadge);
    id = R.id.luggageDetailsBarrier;
      final Barrier luggageDetailsBarrier = (Barrier) ViewFinder.findChildViewById(view, id);
      if (luggageDetailsBarrier == null) {
          break missingId;
      }
    id = R.id.luggageIcon;
      final TextView luggageIcon = (TextView) ViewFinder.findChildViewById(view, id);
      if (luggageIcon == null) {
          break missingId;
      }
    id = R.id.luggageIconGroup;
      final Group luggageIconGroup = (Group) ViewFinder.findChildViewById(view, id);
      if (luggageIconGroup == null) {
          break missingId;
      }
    id = R.id.numLuggages;
      final TextView numLuggages = (TextView) ViewFinder.findChildViewById(view, id);
      if (numLuggages == null) {
          break missingId;
      }
    id = R.id.numPassengers;
      final TextView numPassengers = (TextView) ViewFinder.findChildViewById(view, id);
      if (numPassengers == null) {
          break missingId;
      }
    id = R.id.oopFooterFlag;
      final TextView oopFooterFlag = (TextView) ViewFinder.findChildViewById(view, id);
      if (oopFooterFlag == null) {
          break missingId;
      }
    id = R.id.oopHeaderFlag;
      final TextView oopHeaderFlag = (TextView) ViewFinder.findChildViewById(view, id);
      if (oopHeaderFlag == null) {
          break missingId;
      }
    id = R.id.passengerIcon;
      final TextView passengerIcon = (TextView) ViewFinder.findChildViewById(view, id);
      if (passengerIcon == null) {
          break missingId;
      }
    id = R.id.pickupAddress;
      final TextView pickupAddress = (TextView) ViewFinder.findChildViewById(view, id);
      if (pickupAddress == null) {
          break missingId;
      }
    id = R.id.pickupDate;
      final TextView pickupDate = (TextView) ViewFinder.findChildViewById(view, id);
      if (pickupDate == null) {
          break missingId;
      }
    id = R.id.pickupDistance;
      final TextView pickupDistance = (TextView) ViewFinder.findChildViewById(view, id);
      if (pickupDistance == null) {
          break missingId;
      }
    id = R.id.pickupLabel;
      final TextView pickupLabel = (TextView) ViewFinder.findChildViewById(view, id);
      if (pickupLabel == null) {
          break missingId;
      }
    id = R.id.pickupLocationIcon;
      final TextView pickupLocationIcon = (TextView) ViewFinder.findChildViewById(view, id);
      if (pickupLocationIcon == null) {
          break missingId;
      }
    id = R.id.pickupOperatingHours;
      final TextView pickupOperatingHours = (TextView) ViewFinder.findChildViewById(view, id);
      if (pickupOperatingHours == null) {
          break missingId;
      }
    id = R.id.pickupOperatingHoursLabel;
      final TextView pickupOperatingHoursLabel = (TextView) ViewFinder.findChildViewById(view, id);
      if (pickupOperatingHoursLabel == null) {
          break missingId;
      }
    id = R.id.pickupVendorName;
      final TextView pickupVendorName = (TextView) ViewFinder.findChildViewById(view, id);
      if (pickupVendorName == null) {
          break missingId;
      }
    id = R.id.pricePerDay;
      final TextView pricePerDay = (TextView) ViewFinder.findChildViewById(view, id);
      if (pricePerDay == null) {
          break missingId;
      }
    id = R.id.rateTypeBarrier;
      final Barrier rateTypeBarrier = (Barrier) ViewFinder.findChildViewById(view, id);
      if (rateTypeBarrier == null) {
          break missingId;
      }
    id = R.id.reservationDuration;
      final TextView reservationDuration = (TextView) ViewFinder.findChildViewById(view, id);
      if (reservationDuration == null) {
          break missingId;
      }
    id = R.id.reviewDetails;
      final TextView reviewDetails = (TextView) ViewFinder.findChildViewById(view, id);
      if (reviewDetails == null) {
          break missingId;
      }
    id = R.id.separator;
      final View separator = ViewFinder.findChildViewById(view, id);
      if (separator == null) {
          break missingId;
      }
    id = R.id.specialEquipmentsContainer;
      final LinearLayout specialEquipmentsContainer = (LinearLayout) ViewFinder.findChildViewById(view, id);
      if (specialEquipmentsContainer == null) {
          break missingId;
      }
    id = R.id.specialEquipmentsSection;
      final LinearLayout specialEquipmentsSection = (LinearLayout) ViewFinder.findChildViewById(view, id);
      if (specialEquipmentsSection == null) {
          break missingId;
      }
    id = R.id.taxesAndFees;
      final TextView taxesAndFees = (TextView) ViewFinder.findChildViewById(view, id);
      if (taxesAndFees == null) {
          break missingId;
      }
    id = R.id.taxesAndFeesBarrier;
      final Barrier taxesAndFeesBarrier = (Barrier) ViewFinder.findChildViewById(view, id);
      if (taxesAndFeesBarrier == null) {
          break missingId;
      }
    id = R.id.taxesAndFeesGroup;
      final Group taxesAndFeesGroup = (Group) ViewFinder.findChildViewById(view, id);
      if (taxesAndFeesGroup == null) {
          break missingId;
      }
    id = R.id.taxesAndFeesLabel;
      final TextView taxesAndFeesLabel = (TextView) ViewFinder.findChildViewById(view, id);
      if (taxesAndFeesLabel == null) {
          break missingId;
      }
    id = R.id.totalLabel;
      final TextView totalLabel = (TextView) ViewFinder.findChildViewById(view, id);
      if (totalLabel == null) {
          break missingId;
      }
    id = R.id.totalPrice;
      final TextView totalPrice = (TextView) ViewFinder.findChildViewById(view, id);
      if (totalPrice == null) {
          break missingId;
      }
    id = R.id.totalPriceInBreakdown;
      final TextView totalPriceInBreakdown = (TextView) ViewFinder.findChildViewById(view, id);
      if (totalPriceInBreakdown == null) {
          break missingId;
      }
    id = R.id.transmissionIcon;
      final TextView transmissionIcon = (TextView) ViewFinder.findChildViewById(view, id);
      if (transmissionIcon == null) {
          break missingId;
      }
    id = R.id.transmissionLabel;
      final TextView transmissionLabel = (TextView) ViewFinder.findChildViewById(view, id);
      if (transmissionLabel == null) {
          break missingId;
      }
    id = R.id.updateSelectionError;
      final TextView updateSelectionError = (TextView) ViewFinder.findChildViewById(view, id);
      if (updateSelectionError == null) {
          break missingId;
      }
    id = R.id.vehicleCategoryLabel;
      final TextView vehicleCategoryLabel = (TextView) ViewFinder.findChildViewById(view, id);
      if (vehicleCategoryLabel == null) {
          break missingId;
      }
    id = R.id.vehicleDescription;
      final TextView vehicleDescription = (TextView) ViewFinder.findChildViewById(view, id);
      if (vehicleDescription == null) {
          break missingId;
      }
    id = R.id.vehicleImage;
      final ImageView vehicleImage = (ImageView) ViewFinder.findChildViewById(view, id);
      if (vehicleImage == null) {
          break missingId;
      }
    id = R.id.vehicleType;
      final TextView vehicleType = (TextView) ViewFinder.findChildViewById(view, id);
      if (vehicleType == null) {
          break missingId;
      }
    id = R.id.vendorLogo;
      final ImageView vendorLogo = (ImageView) ViewFinder.findChildViewById(view, id);
      if (vendorLogo == null) {
          break missingId;
      }
    id = R.id.vendorRulesBarrier;
      final Barrier vendorRulesBarrier = (Barrier) ViewFinder.findChildViewById(view, id);
      if (vendorRulesBarrier == null) {
          break missingId;
      }
    id = R.id.vendorRulesContainer;
      final RelativeLayout vendorRulesContainer = (RelativeLayout) ViewFinder.findChildViewById(view, id);
      if (vendorRulesContainer == null) {
          break missingId;
      }
    id = R.id.vendorRulesLink;
      final TextView vendorRulesLink = (TextView) ViewFinder.findChildViewById(view, id);
      if (vendorRulesLink == null) {
          break missingId;
      }
    // The first and tenth arguments are the same root view object, one feeding rootScrollView and
    // the other scrollView. The remaining arguments follow the lookup order above, with the three
    // badges passed as their wrapped bindings.
    return new CarDetailsBinding((ScrollView) view, airConditionIcon, airConditionIconGroup,
        airConditionLabel, basePrice, basePriceBarrier, basePriceGroup, basePriceLabel,
        breakdownHeaderBarrier, scrollView, carFeatureBottomBarrier, carFeaturesGuideline,
        binding_companyNegotiatedBadge, complianceContainer, continueButton, detailsContainer,
        dropoffAddress, dropoffDate, dropoffLabel, dropoffLocationIcon, dropoffOperatingHours,
        dropoffOperatingHoursLabel, binding_preferredBadge, fareBreakdownLabel,
        featureIconTopBarrier, inclusionsContainer, infoIcon, binding_loyaltyRateBadge,
        luggageDetailsBarrier, luggageIcon, luggageIconGroup, numLuggages, numPassengers,
        oopFooterFlag, oopHeaderFlag, passengerIcon, pickupAddress, pickupDate, pickupDistance,
        pickupLabel, pickupLocationIcon, pickupOperatingHours, pickupOperatingHoursLabel,
        pickupVendorName, pricePerDay, rateTypeBarrier, reservationDuration, reviewDetails,
        separator, specialEquipmentsContainer, specialEquipmentsSection, taxesAndFees,
        taxesAndFeesBarrier, taxesAndFeesGroup, taxesAndFeesLabel, totalLabel, totalPrice,
        totalPriceInBreakdown, transmissionIcon, transmissionLabel, updateSelectionError,
        vehicleCategoryLabel, vehicleDescription, vehicleImage, vehicleType, vendorLogo,
        vendorRulesBarrier, vendorRulesContainer, vendorRulesLink);
    }
    // Reached only when a required child view is missing; id holds the missing one
    String resourceName = view.getResources().getResourceName(id);
    // The message is a decoded prefix followed by the full name from getResourceName, which
    // includes package, type and entry name. The thrown text therefore identifies exactly which id
    // was absent from the tree.
    throw new NullPointerException(StringDecoder.decode("PVCeeu").concat(resourceName));
  }
}
