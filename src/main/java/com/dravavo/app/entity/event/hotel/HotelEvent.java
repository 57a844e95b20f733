/*
 * Models a hotel stay as a trip event whose data, bound from the JSON "hotel" property, lives in
 * one HotelInfo that nearly every method reads for vendor, location, stay or traveler details.
 * Titles, share text, places and labels fall back to localized labels or empty strings when the
 * vendor name, city or location is missing. toWearEvent, getNumberOfNights and getPosition
 * dereference the location or stay directly, so they need those present. The single hotel location
 * serves as the transit start, the transit end, the destination and the map clustering position.
 */
package com.dravavo.app.entity.event.hotel;

import android.content.Context;
import androidx.annotation.Nullable;

import com.dravavo.app.R;
import com.dravavo.app.entity.Place;
import com.dravavo.app.entity.event.EventLocation;
import com.dravavo.app.entity.event.EventTraveler;
import com.dravavo.app.entity.event.TravelerInfo;
import com.dravavo.app.entity.event.TripEvent;
import com.dravavo.app.trips.model.response.event.Vendor;
import com.dravavo.app.util.DateUtils;
import com.dravavo.common.model.JsonObject;
import com.dravavo.common.model.TripEventType;
import com.dravavo.common.model.WearHotelEvent;
import com.dravavo.common.util.DateFormatter;
import com.dravavo.common.util.CollectionUtils;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Data object that stores information about a hotel event.
 */
public class HotelEvent extends TripEvent implements JsonObject, ClusterItem {

	/**
	 * Set only by JSON binding; most methods dereference it without a null check, so an event
	 * bound without a "hotel" object throws on those calls.
	 */
	@JsonProperty("hotel")
	private HotelInfo hotelInfo;

	@Override
	public TripEventType getType() {
		return TripEventType.HOTEL;
	}

	@Override
	public String getItemType() {
		return TripEventType.HOTEL.getLineOfBusiness();
	}

	@Override
	public String getTitle(final Context context) {
		final String hotelName = getHotelName();
		// The negated check picks the localized generic hotel label when the vendor name is empty,
		// which includes the no-vendor case because getHotelName then returns "".
		return !CollectionUtils.isNotEmpty(hotelName) ? context.getString(R.string.tripcardHotel_label_hotel) : hotelName;
	}

	@Override
	public String getBookingReference(final int travelerIndex) {
		final TravelerInfo travelerInfo = hotelInfo.getTravelerInfo(travelerIndex);
		// An index with no traveler entry yields "" rather than null, so callers can display the
		// result directly.
		return travelerInfo != null ? travelerInfo.getBookingReference() : "";
	}

	@Override
	public String getVendorReference(final int travelerIndex) {
		final TravelerInfo travelerInfo = hotelInfo.getTravelerInfo(travelerIndex);
		return travelerInfo != null ? travelerInfo.getVendorReference() : "";
	}

	@Override
	public String getShareSubject(final Context context, final int userId) {
		String subject = "";

		// Skip building the subject if there's no traveler.
		final EventTraveler eventTraveler = getTraveler(userId);
		if (eventTraveler != null) {
			final String travelerName = eventTraveler.getCompoundName(context);
			final String cityName = getCityName();

			// With a city, the subject carries the traveler name, the city and the start and end
			// dates as "EEE, MMM dd" with no year; without a city it carries only the traveler
			// name.
			subject = CollectionUtils.isNotEmpty(cityName) ?
					context.getString(R.string.share_subject_hotel, travelerName, cityName, DateFormatter.formatDate(getStartDate(), "EEE, MMM dd"), DateFormatter.formatDate(getEndDate(), "EEE, MMM dd")) :
					context.getString(R.string.share_subject_hotel_short, travelerName);
		}

		return subject;
	}

	@Override
	public String getShareText(final Context context, final int userId) {
		String shareText = "";

		// Skip building the share text if there's no traveler.
		final EventTraveler eventTraveler = getTraveler(userId);
		if (eventTraveler != null) {
			final String travelerName = eventTraveler.getCompoundName(context);
			final String cityName = getCityName();

			// The same city test as the subject: the short message names only the traveler when
			// the location has no city.
			shareText = CollectionUtils.isNotEmpty(cityName) ?
					context.getString(R.string.share_message_hotel, travelerName, cityName) :
					context.getString(R.string.share_message_hotel_short, travelerName);
		}

		return shareText;
	}


	@Override
	public String getTravelerMessageQuery() {
		// Get the hotel's coordinates.
		final LatLng latLng = getTransitEndLocation();

		// Joins an empty first field, "lat:lng", the type name and "TRIP" with ';', so coordinates
		// 48.5, 2.25 give ";48.5:2.25;HOTEL;TRIP"; without coordinates the superclass query is
		// used.
		return (latLng != null)
				? StringUtils.join(new String[] {"", latLng.latitude + ":" + latLng.longitude, getType().name(), "TRIP"}, ';')
				: super.getTravelerMessageQuery();
	}

	@Override
	public EventLocation getDestination() {
		return hotelInfo.getLocation();
	}

	@Nullable
	@Override
	public LatLng getTransitStartLocation() {
		// Start and end both resolve to the hotel's own coordinates, and both are null when no
		// location was bound.
		final EventLocation location = hotelInfo.getLocation();
		return location != null ? location.getLatLng() : null;
	}

	@Nullable
	@Override
	public LatLng getTransitEndLocation() {
		final EventLocation location = hotelInfo.getLocation();
		return location != null ? location.getLatLng() : null;
	}

	@Override
	public String getTransitStartLabelLong() {
		return getHotelName();
	}

	@Override
	public String getTransitEndLabelLong() {
		return getHotelName();
	}

	@Override
	public String getTransitStartLabelShort(final Context context) {
		return context.getString(R.string.trips_hotel_label);
	}

	@Override
	public String getTransitEndLabelShort(final Context context) {
		return context.getString(R.string.trips_hotel_label);
	}

	@Override
	public Set<Place> getEventPlaces() {
		final Set<Place> places = new HashSet<>();
		final String placeName = getHotelName();
		final LatLng latLng = getTransitEndLocation();
		// Both a name and coordinates are required, so the returned set holds zero or one place.
		if (CollectionUtils.isNotEmpty(placeName) && latLng != null) {
			places.add(Place.placeWithCoordinateType(placeName, latLng));
		}
		return places;
	}

	@Override
	public WearHotelEvent toWearEvent(final Context context, final long userId) {
		// Requires a bound location with coordinates and a stay, since the address, coordinates
		// and night count are read without null checks; city and province still fall back to "".
		return new WearHotelEvent(getHotelName(), getEndDate(), getCityName(),
				getProvince(), hotelInfo.getLocation().getFullAddress(), getNumberOfNights(),
				getDestination().getLatLng().latitude, getDestination().getLatLng().longitude);
	}

	/**
	 * Gets the hotel's information.
	 *
	 * @return Hotel info.
	 */
	public HotelInfo getHotelInfo() {
		return hotelInfo;
	}

	/**
	 * Gets the hotel id.
	 *
	 * @return Hotel id.
	 */
	public String getHotelId() {
		final Vendor vendor = hotelInfo.getVendor();
		// The vendor code serves as the hotel id, and "" is returned when no vendor was bound.
		return vendor != null ? vendor.getCode() : "";
	}

	/**
	 * Gets the hotel name.
	 *
	 * @return Hotel name.
	 */
	public String getHotelName() {
		final Vendor vendor = hotelInfo.getVendor();
		return vendor != null ? vendor.getName() : "";
	}

	/**
	 * Gets the number of nights in the hotel.
	 *
	 * @return Number of nights.
	 */
	public int getNumberOfNights() {
		// Requires the stay to be present; there is no fallback value.
		return hotelInfo.getHotelStay().getNumberOfNights();
	}

	public boolean hasEventEnded() {
		// True once the event's end date lies in the past according to DateUtils.
		return DateUtils.isInPast(getEndDate());
	}

	/**
	 * Get the city name for this event.
	 *
	 * @return City name.
	 */
	private String getCityName() {
		final EventLocation eventLocation = hotelInfo.getLocation();
		// An empty city makes the share methods choose their short strings.
		return eventLocation != null ? eventLocation.getCity() : "";
	}

	/**
	 * Get the province for this event.
	 *
	 * @return Province
	 */
	private String getProvince() {
		final EventLocation eventLocation = hotelInfo.getLocation();
		return eventLocation != null ? eventLocation.getProvince() : "";
	}

	@Override
	public LatLng getPosition() {
		// Position used by map clustering; it needs a location with coordinates.
		return getDestination().getLatLng();
	}
}
