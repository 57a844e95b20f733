/*
 * Wraps a deserialized hotel record as a trip item and map marker, turning its nested vendor,
 * location, stay and per-traveler booking details into the values the trip timeline, map and share
 * features ask for. Almost every accessor reads from hotelInfo and returns a decoded fallback
 * string or null when a nested part is missing. The hotel's single location feeds the destination,
 * map position, transit start and end, and event places. Share text combines the traveler's
 * compound name with that location's city. The voucher URL is picked from the inherited global
 * action links through isVoucherLink.
 */
package app.trip.hotel;

import android.content.Context;

import com.dravavo.app.R;
import com.dravavo.app.entity.Place;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashSet;
import java.util.Set;

import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.GlobalAction;
import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.GlobalActionLink;
import app.trip.model.Conversation;
import app.trip.model.ConversationKt;
import app.trip.model.Vendor;
import app.trip.model.Traveler2;
import app.mobile.core.feature.data.trip.model.TripItemType;
import app.trip.model.TripItem;
import app.trip.model.Location2;
import app.trip.model.BookingDetails;
import app.mobile.core.data.ApiModel;

import org.joda.time.DateTime;

import util.crypto.StringDecoder;

import unnamed.StringUtils;
import unnamed.MapMarkerItem;
import unnamed.Nullable2;
import unnamed.DateUtils;
import unnamed.BookingUtils;

public class HotelItem2 extends TripItem implements ApiModel, MapMarkerItem {
  /**
   * Filled from the "hotel" JSON property; most accessors below read it without a null check, so
   * they expect it to be set before use.
   */
  @JsonProperty("hotel")
  private HotelItem hotelInfo;
  /**
   * Read from "hotel_rate_type"; stays 0 when the property is absent, the default for an int
   * field.
   */
  @JsonProperty("hotel_rate_type")
  private int hotelRateType;

  /**
   * A link counts as a voucher only when all three hold: its action name matches the voucher
   * action ignoring case, it is visible, and its URL passes BookingUtils.isValidUrl.
   */
  public static boolean isVoucherLink(GlobalActionLink globalActionLink) {
    return globalActionLink.getAction().equalsIgnoreCase(GlobalAction.VOUCHER.getActionName())
        && globalActionLink.isVisible() && BookingUtils.isValidUrl(globalActionLink.getUrl());
  }

  /**
   * Used only by the share methods, which switch to their short message when this returns an empty
   * string.
   */
  private String getDestinationCity() {
    Location2 location = this.hotelInfo.getLocation();
    if (location != null) {
      return location.getCity();
    }
    return StringDecoder.decode("PVxV");
  }

  @Override
  public String getBookingReference(int i) {
    // Index i selects one traveler's booking details; with none at that index a decoded fallback
    // string is returned instead of null.
    BookingDetails travelerInfo = this.hotelInfo.getTravelerInfo(i);
    if (travelerInfo != null) {
      return travelerInfo.getBookingReference();
    }
    return StringDecoder.decode("PVxP");
  }

  @Nullable2
  public DateTime getCheckInDate() {
    if (this.hotelInfo.getHotelStay() != null) {
      return this.hotelInfo.getHotelStay().getCheckInDate();
    }
    return null;
  }

  @Nullable2
  public DateTime getCheckOutDate() {
    if (this.hotelInfo.getHotelStay() != null) {
      return this.hotelInfo.getHotelStay().getCheckOutDate();
    }
    return null;
  }

  @Override
  public Location2 getDestination() {
    return this.hotelInfo.getLocation();
  }

  /**
   * Yields an empty set unless the hotel has both a non-empty name and coordinates, in which case
   * it holds exactly one place.
   */
  @Override
  public Set<Place> getEventPlaces() {
    HashSet<Place> hashSet = new HashSet<>();
    String hotelName = getHotelName();
    LatLng transitEndLocation = getTransitEndLocation();
    if (StringUtils.isNotEmpty(hotelName) && transitEndLocation != null) {
      hashSet.add(Place.placeWithCoordinateType(hotelName, transitEndLocation));
    }
    return hashSet;
  }

  public String getGDSReference(int i) {
    BookingDetails travelerInfo = this.hotelInfo.getTravelerInfo(i);
    // Unlike getBookingReference, an empty GDS reference also falls back to the decoded string.
    if (travelerInfo != null && StringUtils.isNotEmpty(travelerInfo.getGDSReference())) {
      return travelerInfo.getGDSReference();
    }
    return StringDecoder.decode("PVxY");
  }

  public String getHotelId() {
    Vendor vendor = this.hotelInfo.getVendor();
    if (vendor != null) {
      return vendor.getCode();
    }
    return StringDecoder.decode("PVxA");
  }

  public HotelItem getHotelInfo() {
    return this.hotelInfo;
  }

  public String getHotelName() {
    Vendor vendor = this.hotelInfo.getVendor();
    if (vendor != null) {
      return vendor.getName();
    }
    return StringDecoder.decode("PVxO");
  }

  public int getHotelRateType() {
    return this.hotelRateType;
  }

  @Override
  @Nullable2
  public DateTime getIssuanceDate(int i) {
    HotelItem hotelItem = this.hotelInfo;
    // Each step of the chain is checked, so a missing hotel record, traveler entry or fulfillment
    // all give null.
    if (hotelItem == null || hotelItem.getTravelerInfo(i) == null || this.hotelInfo.getTravelerInfo(i).getFulfillment() == null) {
      return null;
    }
    return this.hotelInfo.getTravelerInfo(i).getFulfillment().getIssuanceDate();
  }

  @Override
  public String getItemType() {
    return TripItemType.HOTEL.getLineOfBusiness();
  }

  public int getNumberOfNights() {
    return this.hotelInfo.getHotelStay().getNumberOfNights();
  }

  @Nullable2
  public String getPaymentVoucherUrl() {
    // Takes the URL of the first link passing isVoucherLink, or null when none does.
    return (String) getGlobalActionLinks().stream()
        .filter(HotelItem2::isVoucherLink)
        .findFirst().map(GlobalActionLink::getUrl)
        .orElse(null);
  }

  @Override
  public LatLng getPosition() {
    // Uses the same destination location that supplies the transit points.
    return getDestination().getLatLng();
  }

  @Override
  public String getShareSubject(Context context, int i) {
    Traveler2 traveler2 = getTraveler(i);
    if (traveler2 != null) {
      String compoundName = traveler2.getCompoundName(context);
      String destinationCity = getDestinationCity();
      if (StringUtils.isNotEmpty(destinationCity)) {
        String dateFormat = StringDecoder.decode("PVxB");
        // The full subject needs the city; the traveler name, the city, and the start and end
        // dates formatted with one decoded pattern fill its four placeholders.
        return context.getString(R.string.share_subject_hotel,
             compoundName,
             destinationCity,
             DateUtils.formatDate(getStartDate(), dateFormat),
             DateUtils.formatDate(getEndDate(), dateFormat));
      }
      // Without a city, only the traveler's name is used.
      return context.getString(R.string.share_subject_hotel_short, new Object[]{compoundName});
    }
    // No traveler at index i gives a decoded fallback string.
    return StringDecoder.decode("PVxk");
  }

  @Override
  public String getShareText(Context context, int i) {
    Traveler2 traveler2 = getTraveler(i);
    if (traveler2 != null) {
      String compoundName = traveler2.getCompoundName(context);
      String destinationCity = getDestinationCity();
      if (StringUtils.isNotEmpty(destinationCity)) {
        return context.getString(R.string.share_message_hotel,
            compoundName,
            destinationCity);
      }
      return context.getString(R.string.share_message_hotel_short, new Object[]{compoundName});
    }
    return StringDecoder.decode("PVxH");
  }

  @Override
  public String getSnippet() {
    return StringDecoder.decode("PVxT");
  }

  @Override
  public String getTitle() {
    return StringDecoder.decode("PVxR");
  }

  @Override
  public String getTitle(Context context) {
    String hotelName = getHotelName();
    // Falls back to the generic hotel label resource when the vendor name is empty.
    return StringUtils.isNotEmpty(hotelName) ? hotelName : context.getString(R.string.tripcardHotel_label_hotel);
  }

  @Override
  public String getTransitEndLabelLong() {
    return getHotelName();
  }

  @Override
  public String getTransitEndLabelShort(Context context) {
    return context.getString(R.string.trips_hotel_label);
  }

  @Override
  @Nullable2
  public LatLng getTransitEndLocation() {
    // Start and end locations both come from the hotel's single location, so a stay begins and
    // ends at the same point.
    Location2 location = this.hotelInfo.getLocation();
    if (location != null) {
      return location.getLatLng();
    }
    return null;
  }

  @Override
  public String getTransitStartLabelLong() {
    return getHotelName();
  }

  @Override
  public String getTransitStartLabelShort(Context context) {
    return context.getString(R.string.trips_hotel_label);
  }

  @Override
  @Nullable2
  public LatLng getTransitStartLocation() {
    Location2 location = this.hotelInfo.getLocation();
    if (location != null) {
      return location.getLatLng();
    }
    return null;
  }

  @Override
  public TripItemType getType() {
    return TripItemType.HOTEL;
  }

  @Override
  public String getVendorReference(int i) {
    BookingDetails travelerInfo = this.hotelInfo.getTravelerInfo(i);
    if (travelerInfo != null) {
      return travelerInfo.getVendorReference();
    }
    return StringDecoder.decode("PVx8");
  }

  @Override
  @Nullable2
  public Float getZIndex() {
    return null;
  }

  public boolean hasEventEnded() {
    return DateUtils.hasEnded(getEndDate());
  }

  public boolean hasValidConversationInfo() {
    HotelItem hotelItem = this.hotelInfo;
    // True only when the vendor has a conversation whose method passes ConversationKt.isGETMethod
    // and whose URL is non-empty.
    if (hotelItem != null && hotelItem.getVendor() != null && this.hotelInfo.getVendor().getConversation() != null) {
      Conversation conversation = this.hotelInfo.getVendor().getConversation();
      if (ConversationKt.isGETMethod(conversation) && StringUtils.isNotEmpty(conversation.getUrl())) {
        return true;
      }
    }
    return false;
  }

  public boolean isSMP() {
    // Returns false rather than failing when the reservation or its booking is absent.
    if (getReservation() == null || getReservation().getBooking() == null) {
      return false;
    }
    return getReservation().getBooking().isSMPBooking();
  }
}
