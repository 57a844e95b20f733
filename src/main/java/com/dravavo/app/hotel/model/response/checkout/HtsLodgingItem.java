/*
 * Assembles the lodging item of a booking request from search parameters, the chosen hotel, its
 * rate details and a payment type. The with methods fill fields and return this for chaining, and
 * they may be called in any order. The exception is withRateDetails, which appends a booking item
 * on every call. Dates are kept as LocalDate, but the getters and setters expose them to Jackson
 * as ISO text, and the field annotations name them start and end.
 */
package com.dravavo.app.hotel.model.response.checkout;

import com.dravavo.app.hotel.model.request.HotelCheckoutRateDetailsParams;
import com.dravavo.app.hotel.model.response.shopping.Hotel;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.LinkedList;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class HtsLodgingItem {

    /**
     * ISODateTimeFormat.date() prints and parses the yyyy-MM-dd form, with no time or zone.
     */
    private static final DateTimeFormatter ISO_DATE_FORMATTER = ISODateTimeFormat.date();

    @JsonProperty("adults")
    private int guestCount;
    @JsonProperty("start")
    private LocalDate checkInDate;
    @JsonProperty("end")
    private LocalDate checkoutDate;
    private String hotelInventorySource;
    /**
     * Starts empty and grows by one entry per withRateDetails call.
     */
    private List<LodgingBookingItem> lodgingBookingItemList = new LinkedList<LodgingBookingItem>();
    /**
     * Created eagerly so withHotel and withRateDetails can delegate to it.
     */
    private HotelInformation hotelInformation = new HotelInformation();
    private Payment payment;
    private Amount paymentAmount;


    /**
     * Copies the guest count and both dates straight from the request params, which must be
     * non-null.
     */
    public HtsLodgingItem withRateDetailsParams(HotelCheckoutRateDetailsParams params) {
        this.guestCount = params.guestCount;
        this.checkInDate = params.checkInDate;
        this.checkoutDate = params.checkoutDate;
        return this;
    }

    public HtsLodgingItem withHotelSearchParams(int guestCount, LocalDate checkInDate, LocalDate checkoutDate) {
        this.guestCount = guestCount;
        this.checkInDate = checkInDate;
        this.checkoutDate = checkoutDate;
        return this;
    }

    public HtsLodgingItem withHotel(Hotel hotel) {
        hotelInformation.withHotel(hotel);
        return this;
    }

    /**
     * rateDetails and its ATLANTIS descriptor must be non-null. The inventory source, payment
     * amount and hotel information are overwritten, but the booking item is appended, so calling
     * this twice leaves two items.
     */
    public HtsLodgingItem withRateDetails(RoomRateDetails rateDetails) {
        hotelInventorySource = rateDetails.getInventorySource();
        lodgingBookingItemList.add(new LodgingBookingItem(rateDetails.getAtlantisRateDescriptor().getOpaqueData()));
        paymentAmount = new Amount(rateDetails.getGrandTotal());
        hotelInformation.withRoomRate(rateDetails);

        return this;
    }

    /**
     * Replaces any payment set earlier.
     */
    public HtsLodgingItem withPaymentType(String paymentType, String supplierPaymentType) {

        payment = new Payment(paymentType, supplierPaymentType);

        return this;
    }


    public int getGuestCount() {
        return guestCount;
    }

    public void setGuestCount(int guestCount) {
        this.guestCount = guestCount;
    }

    public String getCheckInDate() {
        return ISO_DATE_FORMATTER.print(checkInDate);
    }

    /**
     * The text must be in ISO date form, or the Joda formatter throws IllegalArgumentException.
     */
    public void setCheckInDate(String checkInDate) {
        this.checkInDate = ISO_DATE_FORMATTER.parseLocalDate(checkInDate);
    }

    public String getCheckoutDate() {
        return ISO_DATE_FORMATTER.print(checkoutDate);
    }

    public void setCheckoutDate(String checkoutDate) {
        this.checkoutDate = ISO_DATE_FORMATTER.parseLocalDate(checkoutDate);
    }

    public String getHotelInventorySource() {
        return hotelInventorySource;
    }

    public void setHotelInventorySource(String hotelInventorySource) {
        this.hotelInventorySource = hotelInventorySource;
    }

    public List<LodgingBookingItem> getLodgingBookingItem() {
        return lodgingBookingItemList;
    }

    public void setLodgingBookingItem(List<LodgingBookingItem> lodgingBookingItemList) {
        this.lodgingBookingItemList = lodgingBookingItemList;
    }

    public HotelInformation getHotelInformation() {
        return hotelInformation;
    }

    public void setHotelInformation(HotelInformation hotelInfo) {
        this.hotelInformation = hotelInfo;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public Amount getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(Amount paymentAmount) {
        this.paymentAmount = paymentAmount;
    }


}
