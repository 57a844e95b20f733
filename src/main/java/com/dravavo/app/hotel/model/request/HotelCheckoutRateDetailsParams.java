/*
 * Carries the hotel and stay data for the checkout rate details request and turns them into URL
 * query parameters. The constructor fills both its own fields and the inherited user, guest and
 * date fields. toQueryParamMap then adds the hotel entries after the base class's entries.
 */
package com.dravavo.app.hotel.model.request;

import java.util.Map;

import org.joda.time.LocalDate;

/**
 * Parameters of the checkout rate details request, sent as URL query parameters.
 */
public class HotelCheckoutRateDetailsParams extends HotelCheckoutRequestParams {

    private int hotelId;
    private String hotelName;
    private String propertyType;

    private String opaqueData;

    public HotelCheckoutRateDetailsParams(final int hotelId, final String hotelName, final String propertyType, final String opaqueData, final long tuid, final int guests,
                                          final LocalDate checkin, final LocalDate checkout) {
        this.hotelId = hotelId;
        this.hotelName = hotelName;
        this.propertyType = propertyType;
        this.opaqueData = opaqueData;
        userId = tuid;
        guestCount = guests;
        checkInDate = checkin;
        checkoutDate = checkout;
    }

    public int getHotelId() {
        return hotelId;
    }

    /**
     * Converts {@link HotelCheckoutRequestParams} to a {@code Map<String, Object>}.
     *
     * @return a {@code Map<String, Object>}.
     */
    @Override
    protected Map<String, Object> toQueryParamMap() {
        // The base map keeps insertion order, so these keys come after the shared ones; the last
        // three values are the same constants for every request.
        final Map<String, Object> paramMap = super.toQueryParamMap();
        paramMap.put("hotelId", hotelId);
        paramMap.put("hotelName", hotelName);
        paramMap.put("propertyType", propertyType);
        paramMap.put("opaqueData", opaqueData);
        paramMap.put("agentAssisted", false);
        paramMap.put("privateRateDescriptor", "");
        paramMap.put("premierInnRateDescriptor", "");
        return paramMap;
    }
}
