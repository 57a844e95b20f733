/*
 * Names the hotel being booked and the search that found it through two abstract getters, and
 * holds the travel info a subclass sets once the back end answers; nothing here fills either
 * getter.
 */
package com.dravavo.app.manager;

import com.dravavo.app.entity.response.TravelInfoResponse;
import com.dravavo.app.hotel.model.request.HotelSearchParams;
import com.dravavo.app.hotel.model.response.shopping.Hotel;

/**
 * The hotel being booked, the search it came from and the company's travel info for its rate, as
 * the check-out screens read them (the opened-hotel store is one).
 */
public abstract class CheckoutManager {

    /** Set by the check-out once the back end gave it; its travel info form reads it. */
    public TravelInfoResponse travelInfo;

    public abstract Hotel getHotel();

    public abstract HotelSearchParams getSearchParams();
}
