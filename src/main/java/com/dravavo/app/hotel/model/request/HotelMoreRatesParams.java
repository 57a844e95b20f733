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

    public String getPropertyId() { return propertyId; }
    public void setPropertyId(String propertyId) { this.propertyId = propertyId; }
    public void setAdultsPerRoom(int adultsPerRoom) { this.adultsPerRoom = adultsPerRoom; }
    public void setCheckInDate(LocalDate checkInDate) { this.checkInDate = checkInDate; }
    public void setCheckOutDate(LocalDate checkOutDate) { this.checkOutDate = checkOutDate; }
    public void setMainTravelerId(int mainTravelerId) { this.mainTravelerId = mainTravelerId; }
    public void setTravelerId(int travelerId) { this.travelerId = travelerId; }
    public void setCompanyId(int companyId) { this.companyId = companyId; }
    public void setLodgingPlatform(LodgingPlatform lodgingPlatform) { this.lodgingPlatform = lodgingPlatform; }

    /** The call's query, with the names of the search's query. */
    public Map<String, String> toQueryMap() {
        Map<String, String> query = new LinkedHashMap<>();
        query.put("adults_per_room", String.valueOf(adultsPerRoom));
        query.put("check_in_date", String.valueOf(checkInDate));
        query.put("check_out_date", String.valueOf(checkOutDate));
        query.put("main_traveler_id", String.valueOf(mainTravelerId));
        query.put("traveler_id", String.valueOf(travelerId));
        query.put("company_id", String.valueOf(companyId));
        query.put("lodging_platform", lodgingPlatform == null ? LodgingPlatform.SMP.name() : lodgingPlatform.name());
        return query;
    }
}
