/*
 * Models one bookable rate of a hotel room and answers the questions the screens ask of it.
 * Refundability and amenities are plain codes, tested by string equality or list membership. The
 * violations list drives both the policy flag and a joined message. isHotelMipAvailableForRoom
 * combines the rate's own add-on flag with the caller's. toString gives the key that tells a
 * repeated rate from a new one.
 */
package com.dravavo.app.hotel.model.response.shopping;

import com.dravavo.common.model.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One rate of a hotel's room: what it is, its rate kind, its nightly and total price, its
 * cancellation rules and amenities, and the travel policy's violations that it breaks.
 */
public class HotelRoom implements JsonObject {

    /**
     * Compared with refundability through equals, so a match must be exact, case included.
     */
    public static final String NON_REFUNDABLE = "NON_REFUNDABLE";
    public static final String PARTIALLY_REFUNDABLE = "PARTIALLY_REFUNDABLE";

    private String productId;
    private String checkoutUrl;
    private String description;
    private String dravavoRateType;
    private boolean mobileRate;
    private HotelPrice price;
    private HotelPrice totalPrice;
    /**
     * Separate from the priceTypeLabel inside each HotelPrice; this one belongs to the rate
     * itself.
     */
    private String priceTypeLabel;
    private String paymentType;
    private String includesString;
    private HotelLodgingRules lodgingRules;
    /** REFUNDABLE, NON_REFUNDABLE or PARTIALLY_REFUNDABLE; null when the supplier does not say. */
    private String refundability;
    /**
     * Holds codes such as FREE_WIFI, FREE_BREAKFAST and FREE_PARKING, which the has-methods look
     * for with an exact contains.
     */
    private List<String> amenities = new ArrayList<>();
    private boolean loyaltyEligible;
    /**
     * Only the rate's half of the add-on test; isHotelMipAvailableForRoom also needs the caller's
     * allowsMipSelection, so true here with false there gives false.
     */
    private boolean mipAvailable;
    /**
     * Starts empty, so a rate with no violations reports none and joins to an empty message.
     */
    private List<String> listOfViolationMessages = new ArrayList<>();
    private String roomDescription;
    private HotelPhotoUrls photoUrls;
    /** The room type's and the rate plan's codes, and the rate's own id, that the NA booking hands over. */
    private String roomTypeCode;
    private String ratePlanCode;
    private String rateDescriptor;

    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getCheckoutUrl() { return checkoutUrl; }
    public void setCheckoutUrl(String checkoutUrl) { this.checkoutUrl = checkoutUrl; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getDravavoRateType() { return dravavoRateType; }
    public void setDravavoRateType(String dravavoRateType) { this.dravavoRateType = dravavoRateType; }
    public boolean isMobileRate() { return mobileRate; }
    public void setMobileRate(boolean mobileRate) { this.mobileRate = mobileRate; }
    public HotelPrice getPrice() { return price; }
    public void setPrice(HotelPrice price) { this.price = price; }
    public HotelPrice getTotalPrice() { return totalPrice; }
    public void setTotalPrice(HotelPrice totalPrice) { this.totalPrice = totalPrice; }
    public String getPriceTypeLabel() { return priceTypeLabel; }
    public void setPriceTypeLabel(String priceTypeLabel) { this.priceTypeLabel = priceTypeLabel; }
    public String getPaymentType() { return paymentType; }
    public void setPaymentType(String paymentType) { this.paymentType = paymentType; }
    public String getIncludesString() { return includesString; }
    public void setIncludesString(String includesString) { this.includesString = includesString; }
    public HotelLodgingRules getLodgingRules() { return lodgingRules; }
    public void setLodgingRules(HotelLodgingRules lodgingRules) { this.lodgingRules = lodgingRules; }
    public String getRefundability() { return refundability; }
    public void setRefundability(String refundability) { this.refundability = refundability; }
    public List<String> getAmenities() { return amenities; }
    public void setAmenities(List<String> amenities) { this.amenities = amenities; }
    public boolean isLoyaltyEligible() { return loyaltyEligible; }
    public void setLoyaltyEligible(boolean loyaltyEligible) { this.loyaltyEligible = loyaltyEligible; }
    public boolean isMipAvailable() { return mipAvailable; }
    public void setMipAvailable(boolean mipAvailable) { this.mipAvailable = mipAvailable; }
    public List<String> getListOfViolationMessages() { return listOfViolationMessages; }
    public void setListOfViolationMessages(List<String> messages) { this.listOfViolationMessages = messages; }

    public String getRoomDescription() { return roomDescription; }
    public void setRoomDescription(String roomDescription) { this.roomDescription = roomDescription; }
    public String getRoomTypeCode() { return roomTypeCode; }
    public String getRatePlanCode() { return ratePlanCode; }
    public String getRateDescriptor() { return rateDescriptor; }
    public HotelPhotoUrls getPhotoUrls() { return photoUrls; }
    public void setPhotoUrls(HotelPhotoUrls photoUrls) { this.photoUrls = photoUrls; }

    /**
     * Only the exact code counts. With refundability REFUNDABLE, or any other value, this and
     * isPartiallyRefundable both return false. isRefundableIndicatorMissing is false too, since it
     * is true only for null.
     */
    public boolean isNotRefundable() { return NON_REFUNDABLE.equals(refundability); }
    public boolean isPartiallyRefundable() { return PARTIALLY_REFUNDABLE.equals(refundability); }
    public boolean isRefundableIndicatorMissing() { return refundability == null; }
    /**
     * Each check is a plain contains on amenities; a list of [FREE_WIFI, FREE_PARKING] gives true,
     * false and true for wifi, breakfast and parking.
     */
    public boolean hasFreeWifi() { return amenities.contains("FREE_WIFI"); }
    public boolean hasFreeBreakfast() { return amenities.contains("FREE_BREAKFAST"); }
    public boolean hasFreeParking() { return amenities.contains("FREE_PARKING"); }
    /**
     * Any message makes this true, and getViolationMessage then joins the list, so ["Over cap",
     * "Not preferred"] becomes "Over cap\nNot preferred". An empty list gives false and an empty
     * string.
     */
    public boolean hasPolicyViolations() { return !listOfViolationMessages.isEmpty(); }

    /** The violations, one a line. */
    public String getViolationMessage() { return String.join("\n", listOfViolationMessages); }

    /** Add-ons are offered for the room when both the room and the hotel's search allow them. */
    public boolean isHotelMipAvailableForRoom(boolean allowsMipSelection) { return mipAvailable && allowsMipSelection; }

    /** The rate's identity: a rate listed again by a later page has the same key. */
    @Override
    public String toString() { return productId + "/" + description + "/" + dravavoRateType; }
}
