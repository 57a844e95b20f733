/*
 * Extends the checkout request parameters with details of one chosen rate, which are copied from a
 * RoomRateDetails in the constructor. toQueryParamMap then adds them as extra keys on top of the
 * parent's query map.
 */
package com.dravavo.app.hotel.model.request;

import com.dravavo.app.hotel.model.response.checkout.RoomRateDetails;

import java.util.Map;

import org.joda.time.LocalDate;

public class TravelInfoParams extends HotelCheckoutRequestParams {
    private String inventorySource;
    private String paymentMethod;
    private boolean isOutOfPolicy;
    private boolean isNonRefundable;
    private boolean isDepositRequired;

    /**
     * Leaves every field at its default, so the strings are null and the flags are false.
     */
    public TravelInfoParams() {

    }

    /**
     * rateByOrdinal and its getRateRestrictions() result must both be non-null, or the constructor
     * throws a NullPointerException.
     */
    public TravelInfoParams(RoomRateDetails rateByOrdinal, long userId, int guestCount,
                            LocalDate checkInDate, LocalDate checkOutDate) {
        this.inventorySource = rateByOrdinal.getInventorySource();
        this.paymentMethod = rateByOrdinal.getPaymentType();
        this.isOutOfPolicy = rateByOrdinal.hasPolicyViolations();
        this.isNonRefundable = rateByOrdinal.getRateRestrictions().isNonRefundable();
        this.isDepositRequired = rateByOrdinal.getRateRestrictions().isDepositRequired();
        // These four fields are not declared here, so they are the inherited ones.
        this.userId = userId;
        this.guestCount = guestCount;
        this.checkInDate = checkInDate;
        this.checkoutDate = checkOutDate;
    }

    @Override
    protected Map<String, Object> toQueryParamMap() {
        final Map<String, Object> queryParamMap = super.toQueryParamMap();

        // Only hotel_type is skipped when its value is null; payment_method and the flags below
        // are always put, even if paymentMethod is null.
        if (inventorySource != null) {
            queryParamMap.put("hotel_type", inventorySource);
        }

        // This is put after the parent map is built, so it replaces any source value the parent
        // set.
        queryParamMap.put("source", "mobile");

        queryParamMap.put("payment_method", paymentMethod);
        queryParamMap.put("is_refundable", isNonRefundable);
        queryParamMap.put("is_deposit_required", isDepositRequired);
        queryParamMap.put("is_trip_outof_policy", isOutOfPolicy);
        return queryParamMap;
    }
}
