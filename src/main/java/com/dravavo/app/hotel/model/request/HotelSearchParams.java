package com.dravavo.app.hotel.model.request;

import com.dravavo.app.entity.Place;
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria;
import com.dravavo.app.hotel.model.response.shopping.SortType;
import com.dravavo.app.util.UrlBuilder;
import com.dravavo.common.model.JsonObject;
import com.dravavo.common.util.BundleUtils;
import com.dravavo.common.util.CollectionUtils;

import util.log.Logger;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the inputs of one hotel search and turns them into the query parameters of the search URL
 * and the analytics payload.
 */
public class HotelSearchParams implements JsonObject {
    // params used to build the search query
    static final String PARAM_CHECK_IN_DATE = "check_in_date";
    static final String PARAM_CHECK_OUT_DATE = "check_out_date";
    static final String PARAM_TRAVELER = "traveler";
    static final String PARAM_MAIN_TRAVELER = "main_traveler";
    static final String PARAM_ADULTS_PER_ROOM = "adults_per_room";
    static final String PARAM_SOURCE = "source";
    static final String PARAM_SOURCE_VERSION = "source_version";
    static final String PARAM_SEARCH_PAGE = "search_page";
    public static final int EXPAND_INITIAL_SEARCH_THRESHOLD = 5;
    /**
     * Starting from 25000 m, doubling gives 50000, 100000, then 200000, so the last expansion
     * passes the 128748 m limit rather than stopping at it.
     */
    private static final int RADIUS_EXPANSION_MULTIPLIER = 2;
    // These will be used for radius logic like so: radius = radius * RADIUS_EXPANSION_MULTIPLIER where
    // min is 25 km and max is 80 miles (128748m).
    private static final int MIN_RADIUS_METERS = 25000;
    private static final int MAX_RADIUS_METERS = 128748;
    static final String VALUE_SOURCE = "MOBILE_APP";
    static final String VALUE_SOURCE_VERSION = "0500";
    static final DateTimeFormatter ISO_DATE_FORMATTER = ISODateTimeFormat.date();

    private static final String PARAM_RADIUS = "radius";
    private static final String PARAM_RADIUS_UNIT = "radius_unit";
    private static final String PARAM_RADIUS_UNIT_VALUE = "M";
    private static final String PARAM_START_INDEX = "start";
    private static final String PARAM_PAGE_SIZE = "count";
    private static final String PARAM_SORT_TYPE = "sort_type";
    private static final String PARAM_SUPPRESS_PRIVATE_HOTELS = "suppress_private_hotels";
    private static final boolean VALUE_SUPPRESS_PRIVATE_HOTELS = true;
    private static final SortType VALUE_DEFAULT_SORT_TYPE = SortType.PREFERRED;

    private static final String PARAM_SEARCH_TYPE = "search_type";

    // Bounding box params, sent for map searches only.
    private static final String PARAM_BOUNDINGBOX_BOTTOMLEFT = "boundingbox_bottomleft";
    private static final String PARAM_BOUNDINGBOX_TOPRIGHT = "boundingbox_topright";

    private static final String PARAM_GAIA_ID = "gaia_id";

    // Built from the place's latitude and longitude.
    private static final String PARAM_LATITUDE = "latitude";
    private static final String PARAM_LONGITUDE = "longitude";

    // Filter params.
    private static final String PARAM_FILTER_NEIGHBORHOOD_ID = "neighborhood_filter_id";
    private static final String PARAM_FILTER_HOTEL_NAME = "hotel_name";
    private static final String PARAM_FILTER_MIN_STARS = "minimum_stars";
    private static final String PARAM_FILTER_HOTEL_AMENITY = "hotel_amenity";
    private static final String PARAM_FILTER_RATE_AMENITY = "rate_amenity";
    private static final String PARAM_FILTER_IN_POLICY_ONLY = "want_in_policy_rates_only";
    private static final String PARAM_FILTER_CENTRAL_BILL_ELIGIBLE_RATES = "want_central_bill_eligible_rates_only";
    private static final String PARAM_FILTER_MIN_PRICE = "minimum_price";
    private static final String PARAM_FILTER_MAX_PRICE = "maximum_price";

    // main search parameters
    protected LocalDate checkInDate = LocalDate.now();
    protected LocalDate checkOutDate = LocalDate.now().plusDays(1);
    protected int adultsPerRoom = 1;
    protected int travelerId;
    protected int mainTravelerId;
    private Place place;
    /**
     * Every new search starts at the minimum radius, and each expansion doubles it from there.
     */
    private int radius = MIN_RADIUS_METERS;
    private boolean expandOnFewResults;

    // Hotel filters.
    private HotelFilterCriteria filterCriteria = new HotelFilterCriteria();

    // Paging
    private int pageSize = 15;
    private int start = 0;

    private String searchPage;

    // Set from the filter criteria when the query params are built.
    private String hotelName;

    /**
     * Searches are tagged as coming from the search wizard until setSearchPage says otherwise.
     */
    public HotelSearchParams() {
        searchPage = SearchPage.SEARCH_WIZARD;
    }

    /** The traveller's company and the booking platform, that a hotel's more rates are asked for. */
    private int companyId;
    private com.dravavo.app.hotel.model.response.shopping.LodgingPlatform lodgingPlatform =
            com.dravavo.app.hotel.model.response.shopping.LodgingPlatform.SMP;

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public com.dravavo.app.hotel.model.response.shopping.LodgingPlatform getLodgingPlatform() {
        return lodgingPlatform;
    }

    public void setAdultsPerRoom(int adultsPerRoom) {
        this.adultsPerRoom = adultsPerRoom;
    }

    public void setCheckInDate(LocalDate checkInDate) {
        this.checkInDate = checkInDate;
    }

    public void setCheckOutDate(LocalDate checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public void setTravelerId(int travelerId) {
        this.travelerId = travelerId;
    }

    public void setMainTravelerId(int mainTravelerId) {
        this.mainTravelerId = mainTravelerId;
    }

    public void setFilterCriteria(HotelFilterCriteria filterCriteria) {
        this.filterCriteria = filterCriteria;
    }

    public HotelFilterCriteria getFilterCriteria() {
        return filterCriteria;
    }

    public int getAdultsPerRoom() {
        return adultsPerRoom;
    }

    public LocalDate getCheckInDate() {
        return checkInDate;
    }

    public LocalDate getCheckOutDate() {
        return checkOutDate;
    }

    public int getTravelerId() {
        return travelerId;
    }

    public int getMainTravelerId() {
        return mainTravelerId;
    }

    public Place getPlace() {
        return place;
    }

    public void setPlace(Place place) {
        this.place = place;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * Check if we've reached an 80 mile radius yet.
     */
    public boolean isMaxSearchExpansion() {
        // True once the radius is at or past the limit, so a caller looping on expandRadius stops
        // after the first doubling that reaches it.
        return radius >= MAX_RADIUS_METERS;
    }

    /**
     * The radius is neither clamped nor checked here; callers are expected to test
     * isMaxSearchExpansion before expanding.
     */
    public void expandRadius() {
        radius = radius * RADIUS_EXPANSION_MULTIPLIER;
    }

    public void setSortType(SortType sortType) {
        // Sort type lives in the filter criteria, so replacing the criteria with setFilterCriteria
        // also replaces the sort.
        filterCriteria.setSortType(sortType);
    }

    /**
     * Only filled in as a side effect of building the query params; before that it stays null.
     */
    public String getHotelName() {
        return hotelName;
    }

    public void setSearchPage(String searchPage) {
        this.searchPage = searchPage;
    }

    /**
     * Insertion order is kept so the URL and analytics payload list parameters in the order they
     * are added here.
     */
    protected Map<String, Object> toQueryParamMap() {
        Map<String, Object> params = new LinkedHashMap<>();

        // base parameters
        params.put(PARAM_ADULTS_PER_ROOM, adultsPerRoom);
        // Dates are sent as ISO yyyy-MM-dd, for example 2020-03-15.
        params.put(PARAM_CHECK_IN_DATE, ISO_DATE_FORMATTER.print(checkInDate));
        params.put(PARAM_CHECK_OUT_DATE, ISO_DATE_FORMATTER.print(checkOutDate));
        params.put(PARAM_MAIN_TRAVELER, mainTravelerId);
        params.put(PARAM_TRAVELER, travelerId);
        params.put(PARAM_PAGE_SIZE, pageSize);
        params.put(PARAM_START_INDEX, start);
        params.put(PARAM_RADIUS, radius);
        params.put(PARAM_RADIUS_UNIT, PARAM_RADIUS_UNIT_VALUE);
        params.put(PARAM_SUPPRESS_PRIVATE_HOTELS, VALUE_SUPPRESS_PRIVATE_HOTELS);
        params.put(PARAM_SEARCH_PAGE, searchPage);
        params.put(PARAM_SOURCE, VALUE_SOURCE);
        params.put(PARAM_SOURCE_VERSION, VALUE_SOURCE_VERSION);

        // Filters are added before place-specific params; this call also sets hotelName and reads
        // the place type, so place must be non-null at this point.
        addFilterQueryParams(params);

        // A gaia id of 0 counts as absent and is left out of the query.
        if (hasGaiaId()) {
            params.put(PARAM_GAIA_ID, place.getGaiaId());
        }

        if (hasCoordinates()) {
            params.put(PARAM_LATITUDE, place.getLatitude());
            params.put(PARAM_LONGITUDE, place.getLongitude());
        }

        // Map searches send the corners of the visible area
        final SearchType searchType = resolveSearchType(place.getType());
        if (SearchType.MAP == searchType) {
            // Each corner is sent as "lat,lon", for example "48.9,2.4".
            final String topRight = place.getMaxLatitude() + "," + place.getMaxLongitude();
            final String bottomLeft = place.getMinLatitude() + "," + place.getMinLongitude();
            params.put(PARAM_BOUNDINGBOX_TOPRIGHT, topRight);
            params.put(PARAM_BOUNDINGBOX_BOTTOMLEFT, bottomLeft);
        }

        return params;
    }

    /**
     * @return Returns a deep copy of the object on which it is called. Null if copy fails.
     */
    public HotelSearchParams deepCopy() {
        String jsonRepresentation;
        try {
            // The copy goes through a JSON round trip, so only fields the serializer writes
            // survive it.
            jsonRepresentation = BundleUtils.serializeToString(this);
            // A null serialization is treated like a failure and yields null instead of a copy.
            if (jsonRepresentation == null) {
                return null;
            }
        } catch (IOException e) {
            Logger.error(e, "Failed to serialize HotelSearchParams");
            return null;
        }

        try {
            return BundleUtils.fromJson(jsonRepresentation, HotelSearchParams.class);
        } catch (IOException e) {
            Logger.error(e, "Failed to deserialize HotelSearchParams");
        }

        return null;
    }

    /**
     * Determine the presence of lat/long for the {@link Place} of this search.
     *
     * @return true if the {@link Place} has lat/long, false otherwise.
     */
    public boolean hasCoordinates() {
        // A latitude or longitude of exactly 0.0 counts as missing, so places on the equator or
        // the prime meridian are treated as having no coordinates.
        return place != null && place.getLatitude() != 0.0 && place.getLongitude() != 0.0;
    }

    public boolean hasGaiaId() {
        return place != null && place.getGaiaId() != 0;
    }

    /**
     * Appends the search params to the given base url.
     *
     * @param baseUrl The base service configuration url to append on search params to
     * @return the qualified String URL with concatenated query parameters in the correct key=value&amp;key=value format
     */
    public String buildUrlWithQueryParams(final String baseUrl) {
        final UrlBuilder urlBuilder = new UrlBuilder(baseUrl);
        // Every entry is handed to the builder, including null values from the filter criteria.
        for (Map.Entry<String, Object> entry : this.toQueryParamMap().entrySet()) {
            final String keyValue = entry.getKey();
            urlBuilder.addParam(keyValue, entry.getValue());
        }
        return urlBuilder.uri.toString();
    }

    /**
     * @return A JSONObject containing all of the search params
     */
    public JSONObject toAnalyticsDictionary() {
        final JSONObject metaData = new JSONObject();
        // A parameter the JSONObject rejects is logged and skipped, so the rest of the payload is
        // still returned.
        for (Map.Entry<String, Object> entry : this.toQueryParamMap().entrySet()) {
            try {
                metaData.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                Logger.error(e,
                        "Failed to create analytics metadata for param: [" + entry.getKey() +
                        "] with value [" + entry.getValue() + "]");
            }
        }
        return metaData;
    }

    /**
     * Only particular types of search locations should display their actual lat/lon coordinates on
     * the search results map.
     *
     * @return true for custom destinations, airports, addresses, points of interest and train or
     * metro stations that have coordinates and are not the current location
     */
    public boolean shouldDisplaySearchLocationPinForResults() {
        // Reads the type before checking hasCoordinates, so a null place fails here rather than
        // returning false.
        final Place.PlaceType placeType = place.getType();
        if (!hasCoordinates() || Place.PlaceType.CURRENT_LOCATION == placeType) {
            return false;
        }

        final SearchType searchType = resolveSearchType(placeType);
        switch (searchType) {
            case CUSTOM_DESTINATION:
            case AIRPORT:
            case ADDRESS:
            case POI:
            case TRAINSTATION:
            case METROSTATION:
                return true;
            default:
                return false;
        }
    }

    public boolean shouldExpandOnFewResults() {
        return expandOnFewResults;
    }

    public void setExpandOnFewResults(boolean expandOnFewResults) {
        this.expandOnFewResults = expandOnFewResults;
    }

    /**
     * Maps the place type of the destination to the search type sent with the request.
     *
     * @param placeType the place type of the destination
     * @return SearchType for a {@link Place} otherwise {@link SearchType#CUSTOM_DESTINATION} if no match is found.
     */
    private SearchType resolveSearchType(final Place.PlaceType placeType) {
        final SearchType searchType;

        switch (placeType) {
            case AIRPORT:
                searchType = SearchType.AIRPORT;
                break;
            case CITY:
                searchType = SearchType.CITY;
                break;
            case MULTICITY:
                searchType = SearchType.MULTICITY;
                break;
            case NEIGHBORHOOD:
                searchType = SearchType.NEIGHBORHOOD;
                break;
            case ADDRESS:
                searchType = SearchType.ADDRESS;
                break;
            case POI:
                searchType = SearchType.POI;
                break;
            case TRAINSTATION:
                searchType = SearchType.TRAINSTATION;
                break;
            case METROSTATION:
                searchType = SearchType.METROSTATION;
                break;
            case MAP:
                searchType = SearchType.MAP;
                break;
            default:
                searchType = SearchType.CUSTOM_DESTINATION;
                break;
        }

        return searchType;
    }

    /**
     * Bucket filter qualifiers into map to be used for result filtering
     * @param params the query param map to add the filter params to
     */
    private void addFilterQueryParams(Map<String, Object> params) {
        final String neighborhoodId = filterCriteria.getNeighborhoodGaiaId();
        params.put(PARAM_FILTER_NEIGHBORHOOD_ID, neighborhoodId);
        // A non-empty neighborhood id selects NEIGHBORHOOD, and an empty one uses the type
        // resolved from the place.
        params.put(PARAM_SEARCH_TYPE, CollectionUtils.isEmpty(neighborhoodId)
                ? resolveSearchType(place.getType()) : SearchType.NEIGHBORHOOD);

        this.hotelName = filterCriteria.getHotelName();
        params.put(PARAM_FILTER_HOTEL_NAME, hotelName);

        params.put(PARAM_FILTER_MIN_STARS, filterCriteria.getMinStars());

        // Amenities are sent as a single comma-separated string, for example "WIFI,POOL".
        params.put(PARAM_FILTER_HOTEL_AMENITY, StringUtils.join(filterCriteria.getHotelAmenities(), ","));
        params.put(PARAM_FILTER_RATE_AMENITY, StringUtils.join(filterCriteria.getRateAmenities(), ","));

        params.put(PARAM_FILTER_IN_POLICY_ONLY, filterCriteria.isInPolicyRatesOnly());
        params.put(PARAM_FILTER_CENTRAL_BILL_ELIGIBLE_RATES, filterCriteria.isCompanyPaidRatesOnly());

        params.put(PARAM_FILTER_MIN_PRICE, filterCriteria.getLowPrice());
        params.put(PARAM_FILTER_MAX_PRICE, filterCriteria.getHighPrice());

        SortType sortType = filterCriteria.getSortType();
        // Without an explicit sort the search asks for PREFERRED.
        params.put(PARAM_SORT_TYPE, sortType == null ? VALUE_DEFAULT_SORT_TYPE : sortType);
    }

    /**
     * Search type sent with the request, resolved from the {@link Place} type.
     */
    private static enum SearchType {
        AIRPORT,
        CITY,
        MULTICITY,
        NEIGHBORHOOD,
        ADDRESS,
        POI,
        CUSTOM_DESTINATION,
        TRAINSTATION,
        METROSTATION,
        MAP
    }

    /**
     * Tracking for various search origin
     */
    public static class SearchPage {
        private static final String SEARCH_WIZARD = "SEARCH_WIZARD";
        public static final String SEARCH_RESULTS = "SEARCH_RESULTS";
    }
}
