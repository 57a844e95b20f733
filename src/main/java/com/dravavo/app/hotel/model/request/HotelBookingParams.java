/*
 * Collects everything a hotel booking request sends; Jackson writes it to JSON without null
 * properties and ignores unknown ones when reading. Callers chain the with-methods. The stay,
 * hotel, rate and payment methods all go through getHtsLodgingItem, which creates the lodging item
 * on first use and appends it, wrapped in an ItineraryItem, to itineraryItems. The lodging item is
 * hidden from JSON and sent only through that list. Cost centers and reporting data are also
 * created lazily, so they stay out of the JSON until a with-method sets them.
 */
package com.dravavo.app.hotel.model.request;

import com.dravavo.app.entity.AuthResponse;
import com.dravavo.app.entity.response.TravelInfoResponse;
import com.dravavo.app.hotel.model.response.checkout.CostCenter;
import com.dravavo.app.hotel.model.response.checkout.CostCenterSelection;
import com.dravavo.app.hotel.model.response.checkout.CustomPolicyReason;
import com.dravavo.app.hotel.model.response.checkout.HtsLodgingItem;
import com.dravavo.app.hotel.model.response.checkout.ItineraryItem;
import com.dravavo.app.hotel.model.response.checkout.NotificationSettings;
import com.dravavo.app.hotel.model.response.checkout.ReportingData;
import com.dravavo.app.hotel.model.response.checkout.RoomRateDetails;
import com.dravavo.app.hotel.model.response.shopping.Hotel;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.LinkedList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * All the parameters of a hotel booking request.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class HotelBookingParams {

    private String languageCode;
    private String countryCode;
    private String requestedCurrencyCode;
    private String bookingApprovalMessage;

    /**
     * Because this is a primitive, isTripOutOfPolicy is always written (false by default) despite
     * the non-null rule.
     */
    private boolean tripOutOfPolicy = false;

    @JsonIgnore
    private HtsLodgingItem htsLodgingItem;

    private List<ReportingData> reportingData;
    private CostCenterSelection costCenters;

    /**
     * Created eagerly, so the list is not null unless replaced through the setter, and
     * getHtsLodgingItem can append to it.
     */
    private List<ItineraryItem> itineraryItems = new LinkedList<>();
    private NotificationSettings notificationItem = new NotificationSettings();
    @JsonProperty("custom_policy_reason")
    private CustomPolicyReason customPolicyReason;

    public HotelBookingParams() {
    }

    public HotelBookingParams(final String currencyCode, final String approvalMessage) {
        this();
        requestedCurrencyCode = currencyCode;
        bookingApprovalMessage = approvalMessage;
    }

    public HotelBookingParams withRequestedCurrencyCode(final String currencyCode) {
        requestedCurrencyCode = currencyCode;
        return this;
    }

    public HotelBookingParams withApprovalMessage(final String approvalMessage) {
        bookingApprovalMessage = approvalMessage;
        return this;
    }

    /**
     * Takes the user's language code and uses the point of sale as the country code, so user must
     * be non-null.
     */
    public HotelBookingParams withUser(final AuthResponse user) {
        languageCode = user.getLanguageCode();
        countryCode = user.getPointOfSale();
        return this;
    }

    public HotelBookingParams withRateDetailsParams(final HotelCheckoutRateDetailsParams rateDetailsRequestParams) {
        getHtsLodgingItem().withRateDetailsParams(rateDetailsRequestParams);
        return this;
    }

    public HotelBookingParams withHotelSearchParams(final int guests, final LocalDate checkinDate, final LocalDate checkoutDate) {
        getHtsLodgingItem().withHotelSearchParams(guests, checkinDate, checkoutDate);
        return this;
    }

    public HotelBookingParams withHotel(final Hotel hotel) {
        getHtsLodgingItem().withHotel(hotel);
        return this;
    }

    public HotelBookingParams withPolicy(final boolean outOfPolicy){
        // OR-ing makes out-of-policy sticky across chained calls: withPolicy(true) then
        // withPolicy(false) leaves true. Only setTripOutOfPolicy can clear it.
        tripOutOfPolicy |= outOfPolicy;
        return this;
    }

    public HotelBookingParams withRateDetails(final RoomRateDetails rateDetails) {
        getHtsLodgingItem().withRateDetails(rateDetails);
        return this;
    }

    public HotelBookingParams withPrimaryCC(final String id, final String name) {
        // Primary and secondary cost centers share one selection, created by whichever of the two
        // methods runs first; calling a method again replaces that slot's CostCenter.
        if (costCenters == null) {
            costCenters = new CostCenterSelection();
        }
        costCenters.setCostCenter1(new CostCenter(id, name));
        return this;
    }

    public HotelBookingParams withSecondaryCC(final String id, final String name) {
        if (costCenters == null) {
            costCenters = new CostCenterSelection();
        }
        costCenters.setCostCenter2(new CostCenter(id, name));
        return this;
    }

    public HotelBookingParams withPaymentType(final String type, final String supplierPaymentType) {
        getHtsLodgingItem().withPaymentType(type, supplierPaymentType);
        return this;
    }

    public HotelBookingParams withReportingData(final String name, final String value) {
        // Each call appends, so a repeated name adds a duplicate entry rather than replacing the
        // earlier value.
        if (reportingData == null) {
            reportingData = new LinkedList<>();
        }
        reportingData.add(new ReportingData(name, value));
        return this;
    }

    public HotelBookingParams withReasonCode(final TravelInfoResponse.CustomReasonCode reasonCode) {
        // Replaces any earlier reason, so only the latest reason code is sent.
        customPolicyReason = new CustomPolicyReason(reasonCode);
        return this;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(final String languageCode) {
        this.languageCode = languageCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(final String countryCode) {
        this.countryCode = countryCode;
    }

    public String getRequestedCurrencyCode() {
        return requestedCurrencyCode;
    }

    public void setRequestedCurrencyCode(final String currencyCode) {
        this.requestedCurrencyCode = currencyCode;
    }

    @JsonProperty("isTripOutOfPolicy")
    public boolean isTripOutOfPolicy() {
        return tripOutOfPolicy;
    }

    @JsonProperty("isTripOutOfPolicy")
    public void setTripOutOfPolicy(final boolean tripOutOfPolicy) {
        this.tripOutOfPolicy = tripOutOfPolicy;
    }

    /**
     * Replaces the field without touching itineraryItems. Later with-calls then update this item,
     * but it reaches the JSON only if the list already holds it.
     */
    public void setHtsLodgingItem(final HtsLodgingItem htsLodgingItem) {
        this.htsLodgingItem = htsLodgingItem;
    }

    public String getBookingApprovalMessage() {
        return bookingApprovalMessage;
    }

    public void setBookingApprovalMessage(final String bookingApprovalMessage) {
        this.bookingApprovalMessage = bookingApprovalMessage;
    }

    public List<ItineraryItem> getItineraryItems() {
        return itineraryItems;
    }

    /**
     * Replacing the list drops any ItineraryItem added earlier by getHtsLodgingItem, and a later
     * getHtsLodgingItem call does not re-add a lodging item that already exists.
     */
    public void setItineraryItems(final List<ItineraryItem> itineraryItems) {
        this.itineraryItems = itineraryItems;
    }

    @JsonIgnore
    public HtsLodgingItem getHtsLodgingItem() {
        // The null check lets repeated with-calls reuse one lodging item and append it only once,
        // unless setHtsLodgingItem(null) clears the field first.
        if (htsLodgingItem == null) {
            htsLodgingItem = new HtsLodgingItem();
            itineraryItems.add(new ItineraryItem(htsLodgingItem));
        }
        return htsLodgingItem;
    }

    public List<ReportingData> getReportingData() {
        return reportingData;
    }

    public void setReportingData(final List<ReportingData> reportingData) {
        this.reportingData = reportingData;
    }

    public NotificationSettings getNotificationItem() {
        return notificationItem;
    }

    public void setNotificationItem(final NotificationSettings notificationItem) {
        this.notificationItem = notificationItem;
    }

    public CustomPolicyReason getCustomPolicyReason() {
        return customPolicyReason;
    }

    public void setCustomPolicyReason(final CustomPolicyReason customPolicyReason) {
        this.customPolicyReason = customPolicyReason;
    }

    public CostCenterSelection getCostCenters() {
        return costCenters;
    }

    public void setCostCenters(final CostCenterSelection costCenters) {
        this.costCenters = costCenters;
    }

    /**
     * Returns the hard-coded value "CUSTOMER".
     */
    public String getShopperType() {
        // Serialized as shopperType; the value is upper case here, unlike the Customer query value
        // in HotelCheckoutRequestParams.
        return "CUSTOMER";
    }

    /**
     * Returns the hard-coded value "Hotel booking request created by Dravavo for Android".
     */
    public String getAnnotationText() {
        return "Hotel booking request created by Dravavo for Android";
    }

    /**
     * Returns the hard-coded value "Mobile App".
     */
    @JsonProperty("source_system")
    public String getSourceSystem() {
        // Sent under source_system rather than the default property name sourceSystem.
        return "Mobile App";
    }
}
