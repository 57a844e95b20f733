/*
 * Holds the JSON-bound parts of a hotel booking (vendor, stay, per-traveler info, location,
 * lodging rules and amenities) that HotelEvent reads to build its titles, share text, map data and
 * wear payload.
 */
package com.dravavo.app.entity.event.hotel;

import com.dravavo.app.trips.model.response.event.Amenity;
import com.dravavo.app.entity.event.EventLocation;
import com.dravavo.app.entity.event.TravelerInfo;
import com.dravavo.app.trips.model.response.event.Vendor;
import com.dravavo.app.entity.event.util.AmenityUtil;
import com.dravavo.app.util.ListUtils;
import app.trip.hotel.HotelStay;
import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Data object containing information about a hotel.
 */
public class HotelInfo implements JsonObject {
	
	@JsonProperty("vendor")
	private Vendor vendor;
	
	@JsonProperty("stay")
	private HotelStay hotelStay;
	
	@JsonProperty("traveler_info")
	private List<TravelerInfo> travelerInfoList = new ArrayList<TravelerInfo>();

	@JsonProperty("location")
	private EventLocation location;
	
	@JsonProperty("lodging_rules")
	private HotelLodgingRules lodgingRules;

	@JsonProperty("amenities")
	private List<Amenity> amenities;
	
	public Vendor getVendor() {
		return this.vendor;
	}
	
	public HotelStay getHotelStay() {
		return this.hotelStay;
	}
	
	public TravelerInfo getTravelerInfo(int travelerIndex) {
		// Callers treat a null result as no traveler at that index, which covers indexes past the
		// end of the list.
		return ListUtils.getOrNull(travelerIndex, this.travelerInfoList);
	}
	
	public EventLocation getLocation() {
		return this.location;
	}

	public HotelLodgingRules getLodgingRules() {
		return this.lodgingRules;
	}

	public List<Amenity> getAmenities() { return amenities; }
	public String getAmenityDescriptions() {
		// The combined description text is built by AmenityUtil from the raw list on each call.
		return AmenityUtil.buildAmenityDescriptions(amenities);
	}

}
