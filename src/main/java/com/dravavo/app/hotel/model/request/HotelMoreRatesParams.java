/*
 * Mutable inputs of the more-rates request. toQueryMap turns them into query parameters.
 * propertyId is left out of the map because HotelService puts it in the URL path instead.
 */
package com.dravavo.app.hotel.model.request;

import com.dravavo.app.hotel.model.response.shopping.LodgingPlatform;

import org.joda.time.LocalDate;

import java.util.LinkedHashMap;
import java.util.Map;

/** What the more-rates call of a hotel asks: the hotel, the stay and who travels. */
public class HotelMoreRatesParams {

    public String propertyId;
    public int adultsPerRoom;
    public LocalDate checkInDate;
    public LocalDate checkOutDate;
    public int mainTravelerId;
    public int travelerId;
    public int companyId;
    public LodgingPlatform lodgingPlatform;


    /** The call's query, with the names of the search's query. */
    public Map<String, String> toQueryMap() {
        // LinkedHashMap keeps insertion order, so the parameters go out in this order.
        Map<String, String> query = new LinkedHashMap<>();
        query.put("adults_per_room", String.valueOf(adultsPerRoom));
        // String.valueOf turns an unset date into the text "null". Unset ints go out as "0".
        query.put("check_in_date", String.valueOf(checkInDate));
        query.put("check_out_date", String.valueOf(checkOutDate));
        query.put("main_traveler_id", String.valueOf(mainTravelerId));
        query.put("traveler_id", String.valueOf(travelerId));
        query.put("company_id", String.valueOf(companyId));
        // A missing platform falls back to SMP. The constant's name() is what is sent, so renaming
        // a constant changes the sent value.
        query.put("lodging_platform", lodgingPlatform == null ? LodgingPlatform.SMP.name() : lodgingPlatform.name());
        return query;
    }
}
