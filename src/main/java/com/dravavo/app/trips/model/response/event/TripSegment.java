/*
 * Holds one leg of a trip as Jackson binds it from a JSON response: scheduled and rescheduled
 * times, cabin class, locations, carriers, equipment, vendor, technical stops, amenities and
 * per-traveler details. Most getters hand back the bound field unchanged. The traveler-specific
 * getters reach into travelerInfos in two ways: getCoach and getSeatNumber match by user id
 * through getTraveler, while getFulfillmentNumber and getTravelerInfo pick by list position
 * through ListAccess.elementAtOrNull. Only the operating carrier has a public setter.
 */
package com.dravavo.app.trips.model.response.event;

import collections.ListAccess;

import checks.EmptyChecks;

import com.dravavo.app.trips.model.response.event.util.AmenityUtil;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import protection.strings.EncodedStrings;

import java.util.List;

import shared.data.model.response.ResponseModel;
import shared.data.model.serialization.joda.DateTimeDeserializer;

import org.joda.time.DateTime;

public class TripSegment implements ResponseModel {

	/**
	 * Parsed by the shared Joda DateTimeDeserializer, like the other three timestamps.
	 */
	@JsonProperty("scheduled_departure_datetime")
	@JsonDeserialize(using = DateTimeDeserializer.class)
	private DateTime scheduledDepartureDate;

	@JsonProperty("scheduled_arrival_datetime")
	@JsonDeserialize(using = DateTimeDeserializer.class)
	private DateTime scheduledArrivalDate;

	@JsonProperty("rescheduled_departure_datetime")
	@JsonDeserialize(using = DateTimeDeserializer.class)
	private DateTime rescheduledDepartureDate;

	@JsonProperty("rescheduled_arrival_datetime")
	@JsonDeserialize(using = DateTimeDeserializer.class)
	private DateTime rescheduledArrivalDate;

	@JsonProperty("schedule_state")
	private String scheduleStatus;

	/**
	 * The JSON key is a Java keyword, so the field carries a different name.
	 */
	@JsonProperty("class")
	private CabinClass cabinClass;

	/**
	 * Primitive int, so it stays 0 when the key is absent from the response.
	 */
	@JsonProperty("duration")
	private int durationInMin;

	@JsonProperty("layover")
	private int layover;

	@JsonProperty("departure_location")
	private EventLocation startLocation;

	@JsonProperty("arrival_location")
	private EventLocation endLocation;

	@JsonProperty("marketing_designation")
	protected Carrier marketingCarrier;

	@JsonProperty("operating_designation")
	private Carrier operatingCarrier;

	@JsonProperty("equipment_type")
	private EquipmentType equipmentType;

	@JsonProperty("vendor")
	private Vendor vendor;

	@JsonProperty("technical_stops")
	private List<TechnicalStop> technicalStops;

	@JsonProperty("amenities")
	private List<Amenity> amenities;

	/**
	 * The one list that all traveler-specific lookups in this class read.
	 */
	@JsonProperty("traveler_info")
	protected List<TravelerInfo> travelerInfos;

	// Returns the traveler with the given user id, falling back to the first traveler
	private TravelerInfo getTraveler(final long userId) {
		// A null or empty list yields null, which getCoach and getSeatNumber replace with their
		// fallback strings.
		if (!EmptyChecks.isNullOrEmpty(travelerInfos)) {
			for (final TravelerInfo traveler : travelerInfos) {
				if (traveler.getUserId() == userId) {
					return traveler;
				}
			}
			// When no entry matches, the first traveler's details are used, so an unknown user id
			// still gets a coach and seat from the first traveler.
			return travelerInfos.get(0);
		}
		return null;
	}

	/**
	 * Formatting is left to AmenityUtil, which receives the list as bound, possibly null.
	 */
	public String getAmenityDescriptions() {
		return AmenityUtil.buildAmenityDescriptions(this.amenities);
	}

	public CabinClass getCabinClass() {
		return this.cabinClass;
	}

	/**
	 * The fallback string is returned only when travelerInfos is null or empty, because
	 * getTraveler otherwise always yields a traveler.
	 */
	public String getCoach(final long userId) {
		String coach = null;
		final TravelerInfo traveler = getTraveler(userId);
		if (null != traveler) {
			coach = traveler.getCoach();
		}
		else {
			coach = EncodedStrings.decode("45479");
		}
		return coach;
	}

	public int getDurationInMin() {
		return this.durationInMin;
	}

	public EventLocation getEndLocation() {
		return this.endLocation;
	}

	public EquipmentType getEquipmentType() {
		return this.equipmentType;
	}

	/**
	 * Selects by list position rather than user id, and returns null when ListAccess yields no
	 * element at that position.
	 */
	public String getFulfillmentNumber(final int position) {
		String num = null;
		final TravelerInfo info = ListAccess.elementAtOrNull(position, travelerInfos);
		if (null != info) {
			num = info.getFulfillmentNumber();
		}
		return num;
	}

	public int getLayover() {
		return this.layover;
	}

	public Carrier getMarketingCarrier() {
		return this.marketingCarrier;
	}

	public Carrier getOperatingCarrier() {
		return this.operatingCarrier;
	}

	public DateTime getRescheduledArrivalDate() {
		return this.rescheduledArrivalDate;
	}

	public DateTime getRescheduledDepartureDate() {
		return this.rescheduledDepartureDate;
	}

	public String getScheduleStatus() {
		return this.scheduleStatus;
	}

	public DateTime getScheduledArrivalDate() {
		return this.scheduledArrivalDate;
	}

	public DateTime getScheduledDepartureDate() {
		return this.scheduledDepartureDate;
	}

	/**
	 * Same lookup and fallback rule as getCoach, reading the seat instead of the coach.
	 */
	public String getSeatNumber(final long userId) {
		String seatNumber = null;
		final TravelerInfo traveler = getTraveler(userId);
		if (null != traveler) {
			seatNumber = traveler.getSeatNumber();
		}
		else {
			seatNumber = EncodedStrings.decode("45480");
		}

		return seatNumber;
	}

	public EventLocation getStartLocation() {
		return this.startLocation;
	}

	public List<TechnicalStop> getTechnicalStops() {
		return this.technicalStops;
	}

	/**
	 * Position-based lookup, so index 0 is the first traveler regardless of user id.
	 */
	public TravelerInfo getTravelerInfo(final int index) {
		return ListAccess.elementAtOrNull(index, travelerInfos);
	}

	public Vendor getVendor() {
		return this.vendor;
	}

	public void setOperatingCarrier(final Carrier operatingCarrier) {
		this.operatingCarrier = operatingCarrier;
	}

}
