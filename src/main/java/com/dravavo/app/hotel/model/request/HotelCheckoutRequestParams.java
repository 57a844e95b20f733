/*
 * Holds the user, guest count and stay dates shared by hotel checkout requests and renders them as
 * URL query parameters. Subclasses extend toQueryParamMap, and buildUrlWithQueryParams appends
 * each entry to a UrlBuilder in map order. The dates are hidden from JSON and exposed instead
 * through formatted getter and setter pairs in ISO year-month-day form.
 */
package com.dravavo.app.hotel.model.request;

import com.dravavo.app.util.UrlBuilder;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.LinkedHashMap;
import java.util.Map;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Common wrapper for hotel checkout request parameters.
 */
public abstract class HotelCheckoutRequestParams {

    private static final DateTimeFormatter ISO_DATE_FORMATTER = ISODateTimeFormat.date();

    public long userId;
    public int guestCount;

    @JsonIgnore
    public LocalDate checkInDate = LocalDate.now();
    @JsonIgnore
    public LocalDate checkoutDate = LocalDate.now().plusDays(1);

    protected HotelCheckoutRequestParams() {
        // Guest count defaults to one only through this constructor; the copy constructor takes
        // the source's value.
        guestCount = 1;
    }

    protected HotelCheckoutRequestParams(final HotelCheckoutRequestParams hotelCheckoutRequestParams) {
        userId = hotelCheckoutRequestParams.userId;
        guestCount = hotelCheckoutRequestParams.guestCount;
        checkInDate = hotelCheckoutRequestParams.checkInDate;
        checkoutDate = hotelCheckoutRequestParams.checkoutDate;
    }

    public String getFormattedCheckinDate() {
        return ISO_DATE_FORMATTER.print(checkInDate);
    }

    public void setFormattedCheckinDate(final String checkinDate) {
        // Parsed by Joda's LocalDate string constructor, so a malformed string throws before
        // assignment and the old date stays.
        this.checkInDate = new LocalDate(checkinDate);
    }

    public String getFormattedCheckoutDate() {
        return ISO_DATE_FORMATTER.print(checkoutDate);
    }

    public void setFormattedCheckoutDate(final String checkoutDate) {
        this.checkoutDate = new LocalDate(checkoutDate);
    }

    /**
     * Appends parameters to the given url using {@link UrlBuilder},
     * based on the value returned by {@link #toQueryParamMap()}.
     *
     * @param url a plain url {@code String}
     * @return the same {@code String} url, with additional query parameters.
     */
    public String buildUrlWithQueryParams(final String url) {
        final UrlBuilder urlBuilder = new UrlBuilder(url);

        final Map<String, Object> paramMap = toQueryParamMap();
        for (Map.Entry<String, Object> param : paramMap.entrySet()) {
            urlBuilder.addQueryParam(param.getKey(), param.getValue());
        }

        return urlBuilder.url.toString();
    }

    protected Map<String, Object> toQueryParamMap() {
        final Map<String, Object> paramMap = new LinkedHashMap<>();
        paramMap.put("shopperType", "Customer");
        paramMap.put("shopperTUID", userId);
        // The same user id fills both the shopper and the traveler parameters.
        paramMap.put("travelerTUIDs", userId);
        paramMap.put("sourceSystem", "Mobile App V0400");
        paramMap.put("adultsPerRoom", guestCount);
        paramMap.put("checkInDate", getFormattedCheckinDate());
        paramMap.put("checkOutDate", getFormattedCheckoutDate());

        return paramMap;
    }

}
