/*
 * Jackson-bound hotel booking data: the stay, location, lodging rules, vendor, enhanced amenities
 * and per-traveler booking details. Most getters return the parsed objects directly.
 * getAllAmenities merges the two amenity lists held by EnhancedAmenities into one new list.
 * getTravelerInfo reads the traveler list by index through ListUtils.get.
 */
package app.trip.hotel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import app.trip.model.Amenity;
import app.trip.model.BookingDetails;
import app.trip.model.EnhancedAmenities;
import app.trip.model.Location2;
import app.trip.model.Vendor;

import com.travel.app.model.ApiModel;

import unnamed.ListUtils;
import unnamed.StringUtils;

public class HotelItem implements ApiModel {

    @JsonProperty("enhanced_amenities")
    private EnhancedAmenities enhancedAmenities;
    @JsonProperty("stay")
    private HotelStay hotelStay;
    @JsonProperty("location")
    private Location2 location;
    @JsonProperty("lodging_rules")
    private LodgingRules lodgingRules;
    @JsonProperty("traveler_info")
    private List<BookingDetails> travelerInfoList = new ArrayList<BookingDetails>();
    @JsonProperty("vendor")
    private Vendor vendor;

    /**
     * A new list is built on each call, so changing it does not alter the lists inside
     * enhancedAmenities. Value adds come first, then regular amenities, and lists that
     * StringUtils.hasItems rejects are skipped. A null enhancedAmenities gives an empty list
     * rather than null.
     */
    public List<Amenity> getAllAmenities() {
        List<Amenity> allAmenities = new ArrayList<Amenity>();
        if (this.enhancedAmenities != null) {
            List<Amenity> valueAddAmenities = this.enhancedAmenities.getValueAdds();
            List<Amenity> amenities = this.enhancedAmenities.getAmenities();
            if (StringUtils.hasItems(valueAddAmenities)) {
                allAmenities.addAll(valueAddAmenities);
            }

            if (StringUtils.hasItems(amenities)) {
                allAmenities.addAll(amenities);
            }
        }
        return allAmenities;
    }

    public EnhancedAmenities getEnhancedAmenities() {
        return enhancedAmenities;
    }

    public HotelStay getHotelStay() {
        return hotelStay;
    }

    public Location2 getLocation() {
        return location;
    }

    public LodgingRules getLodgingRules() {
        return this.lodgingRules;
    }

    public BookingDetails getTravelerInfo(int travelerIndex) {
        // How an out-of-range index is handled is left to ListUtils.get.
        return ListUtils.get(travelerIndex, travelerInfoList);
    }

    public Vendor getVendor() {
        return vendor;
    }
}
