/*
 * Holds one search location (a typed place with a display name, a search name, airport code and
 * city, a numeric region id, a query string, a point and a bounding box) and builds it from
 * several sources through static factories. Each factory sets a PlaceType and fills only the
 * fields its source provides, leaving the rest at null or 0. The order of setter calls matters:
 * setName copies the name into searchName only while searchName is empty, so a later setSearchName
 * wins. The airport factories set code and city before setNameForAirport builds the label from
 * them. Equality and hashing use only the name and the point's coordinates.
 */
package com.dravavo.app.entity;

import android.text.Html;

import com.dravavo.app.R;
import com.dravavo.app.entity.response.locationservice.Location;
import com.dravavo.app.locationsuggest.LocationSuggestion;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.common.model.JsonObject;
import com.dravavo.common.util.CollectionUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;

public class Place implements JsonObject {

    /**
     * Tallest north–south span, in degrees, that setLatLngBounds keeps as given; taller bounds are
     * shrunk to this height around their center.
     */
    private static final double REGION_MAX_LATITUDE_DELTA = 1.5;

    /**
     * Region-type strings that resolvePlaceType compares against after upper-casing its input;
     * both MULTICITY and MULTI_CITY_VICINITY map to PlaceType.MULTICITY.
     */
    private static final String ESS_REGION_TYPE_AIRPORT = "AIRPORT";
    private static final String ESS_REGION_TYPE_CITY = "CITY";
    private static final String ESS_REGION_TYPE_MULTICITY = "MULTICITY";
    private static final String GAIA_REGION_TYPE_MULTI_CITY_VICINITY = "MULTI_CITY_VICINITY";
    private static final String ESS_REGION_TYPE_NEIGHBORHOOD = "NEIGHBORHOOD";
    private static final String ESS_REGION_TYPE_POI = "POI";
    private static final String ESS_REGION_TYPE_ADDRESS = "ADDRESS";
    private static final String ESS_REGION_TYPE_TRAINSTATION = "TRAINSTATION";
    private static final String ESS_REGION_TYPE_METROSTATION = "METROSTATION";

    private PlaceType type;
    private String name;
    /**
     * Text used for searching, which can differ from the display name; it is filled from the name,
     * from location info or by setNameForAirport.
     */
    private String searchName;

    private String airportCode;
    private String airportCity;


    /**
     * Region id; it stays 0 for places whose factory does not set it, such as coordinate, query
     * and airport-code places.
     */
    private long gaiaId;

    private String queryString;

    private double latitude;
    private double longitude;
    /**
     * Bounding-box corners, set only by setLatLngBounds or the individual setters; all other
     * factories leave them at 0.
     */
    private double minLatitude;
    private double maxLatitude;
    private double minLongitude;
    private double maxLongitude;

    public PlaceType getType() {
        return type;
    }

    public void setType(PlaceType type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;

        // Only fills an empty searchName, so a searchName set earlier is kept. For example,
        // setSearchName("Paris, France") followed by setName("Paris") keeps "Paris, France". A
        // null name leaves searchName untouched.
        if (name != null &&  CollectionUtils.isEmpty(this.searchName)) {
            this.searchName = name;
        }
    }

    public String getSearchName() {
        return searchName;
    }

    /**
     * Input that CollectionUtils reports empty is stored as an empty string instead of being
     * decoded, so a later setName can still copy the name in.
     */
    public void setSearchName(String searchName) {
        // converts html text (e.g. entities) back to plain text
        this.searchName = CollectionUtils.isNotEmpty(searchName) ? Html.fromHtml(searchName).toString() : "";
    }

    public String getAirportCode() {
        return airportCode;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public String getAirportCity() {
        return airportCity;
    }

    public void setAirportCity(String airportCity) {
        // A null city leaves the previous value in place.
        if (airportCity != null) {
            // Keeps only the text before the first comma or opening parenthesis: "London, United
            // Kingdom" becomes "London", and "Berlin (Tegel)" becomes "Berlin " with its trailing
            // space kept. Input made only of separators, such as ",", splits to no pieces and
            // leaves the previous city.
            String[] pieces = airportCity.split(",|\\("); // Split full name using ( or ,
            if (pieces.length > 0) {
                this.airportCity = pieces[0];
            }
        }
    }

    /**
     * True when either the city or the code is present, which is what setNameForAirport needs to
     * build a non-null label.
     */
    public boolean hasAirportData() {
        return CollectionUtils.isNotEmpty(this.airportCity) || CollectionUtils.isNotEmpty(this.airportCode);
    }

    public long getGaiaId() {
        return gaiaId;
    }

    public void setGaiaId(long gaiaId) {
        this.gaiaId = gaiaId;
    }

    public String getQueryString() {
        return queryString;
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getMinLatitude() {
        return minLatitude;
    }

    public void setMinLatitude(double minLatitude) {
        this.minLatitude = minLatitude;
    }

    public double getMaxLatitude() {
        return maxLatitude;
    }

    public void setMaxLatitude(double maxLatitude) {
        this.maxLatitude = maxLatitude;
    }

    public double getMinLongitude() {
        return minLongitude;
    }

    public void setMinLongitude(double minLongitude) {
        this.minLongitude = minLongitude;
    }

    public double getMaxLongitude() {
        return maxLongitude;
    }

    public void setMaxLongitude(double maxLongitude) {
        this.maxLongitude = maxLongitude;
    }

    /**
     * Builds a new LatLng on each call from the stored coordinates.
     */
    public LatLng getLatLng() {
        return new LatLng(this.latitude, this.longitude);
    }

    /**
     * Needs a non-null LatLng; only the point is set, and the bounds are left as they are.
     */
    public void setLatLng(LatLng latLng) {
        this.latitude = latLng.latitude;
        this.longitude = latLng.longitude;
    }

    /**
     * Always moves the point to the center of the bounds, then stores the corners as given or
     * shrunk to at most REGION_MAX_LATITUDE_DELTA degrees of latitude.
     */
    public void setLatLngBounds(LatLngBounds latLngBounds) {
        this.setLatLng(latLngBounds.getCenter());

        double latDelta = Math.abs(latLngBounds.northeast.latitude - latLngBounds.southwest.latitude);
        // Example of the shrink: latitude 40–44 (delta 4) and longitude 10–16 (delta 6) give a
        // longitude span of 6*1.5/4 = 2.25. Around center (42, 13) this stores latitude
        // 41.25–42.75 and longitude 11.875–14.125.
        if (latDelta <= REGION_MAX_LATITUDE_DELTA) {
            this.setMinLatitude(latLngBounds.southwest.latitude);
            this.setMinLongitude(latLngBounds.southwest.longitude);
            this.setMaxLatitude(latLngBounds.northeast.latitude);
            this.setMaxLongitude(latLngBounds.northeast.longitude);
        } else {
            // keep constant proportion between shorter edge delta and longer edge delta
            double lngDeltaInProportion = (Math.abs(latLngBounds.northeast.longitude - latLngBounds.southwest.longitude) * REGION_MAX_LATITUDE_DELTA)/latDelta;
            this.setMinLatitude(latLngBounds.getCenter().latitude - (REGION_MAX_LATITUDE_DELTA / 2d));
            this.setMinLongitude(latLngBounds.getCenter().longitude - (lngDeltaInProportion / 2d));
            this.setMaxLatitude(latLngBounds.getCenter().latitude + (REGION_MAX_LATITUDE_DELTA / 2d));
            this.setMaxLongitude(latLngBounds.getCenter().longitude + (lngDeltaInProportion / 2d));
        }
    }

    /**
     * Builds "City (CODE)" when both are present, for example "Paris (CDG)". With only a city it
     * uses the city, and otherwise it uses the code, which may be null.
     */
    public void setNameForAirport() {
        String nameChain = StringUtils.isNotEmpty(this.airportCity) ?
                (StringUtils.isNotEmpty(this.airportCode) ? String.format("%s (%s)", this.airportCity, this.airportCode)
                        : this.airportCity)
                : this.airportCode;
        // Setting both fields makes the airport label replace any searchName taken from location
        // info. With a null label, setName leaves searchName alone and setSearchName stores "".
        this.setName(nameChain);
        this.setSearchName(nameChain);
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;

        if (obj instanceof Place) {
            if (obj == this) {
                result = true;
            } else {
                Place place = (Place)obj;
                // Names are compared null-safely and coordinates with exact double equality; type,
                // ids, airport data and bounds do not count.
                if ((this.name != null ? this.name.equals(place.name) : place.name == null) && this.latitude == place.getLatitude() && this.longitude == place.getLongitude()) {
                    result = true;
                }
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal places give equal hash
        // codes.
        return Arrays.hashCode(new Object[]{ this.name, this.latitude, this.longitude });
    }

    /**
     * Factory method for a place built from Expedia location info
     */
    public static Place placeWithExpediaLocationInfo(final ExpediaLocationInfo expediaLocationInfo) {
        Place place = new Place();
        // setName fills searchName from the short name first, then setSearchName replaces it with
        // the decoded display name.
        place.setGaiaId(expediaLocationInfo.getId());
        place.setName(expediaLocationInfo.getShortName());
        place.setSearchName(expediaLocationInfo.getDisplayName());

        final ExpediaLatLong expediaLatLong = expediaLocationInfo.getLatLong();
        // Without a LatLong the coordinates stay 0, 0.
        if (expediaLatLong != null) {
            place.setLatitude(expediaLatLong.getLatitude());
            place.setLongitude(expediaLatLong.getLongitude());
        }

        final String regionType = expediaLocationInfo.getRegionType();

        // An empty region type leaves the type null.
        if (CollectionUtils.isNotEmpty(regionType)) {
            place.setType(resolvePlaceType(regionType));
        }

        return place;
    }

    /**
     * Factory method for an airport place
     */
    public static Place airportPlaceWithExpediaLocationInfo(final ExpediaLocationInfo expediaLocationInfo) {

        final Place place = placeWithExpediaLocationInfo(expediaLocationInfo);
        // The long name is passed through setAirportCity's cut, so only its part before a comma or
        // parenthesis becomes the city.
        place.setAirportCity(expediaLocationInfo.getLongName());
        place.setAirportCode(expediaLocationInfo.getAirportCode());
        // The type is forced to AIRPORT whatever region type the info carried, then the name and
        // searchName are rebuilt from city and code.
        place.setType(PlaceType.AIRPORT);
        place.setNameForAirport();

        return place;
    }

    /**
     * Factory method for an airport place using airport code and airport city
     */
    public static Place airportPlaceWithCodeAndCity(String airportCode, String airportCity) {
        final Place place = new Place();
        // Marked AIRPORT_UNRESOLVED because it has only a code and city, with no id or
        // coordinates.
        place.setType(PlaceType.AIRPORT_UNRESOLVED);
        place.setAirportCode(airportCode);
        place.setAirportCity(airportCity);
        place.setNameForAirport();

        return place;
    }


    /**
     * A region known only by name and id; it has no coordinates.
     */
    public static Place placeWithCustomRegionType(String name, long gaiaId) {
        final Place place = new Place();
        place.setName(name);
        place.setType(PlaceType.CUSTOM_REGION);
        place.setGaiaId(gaiaId);

        return place;
    }

    public static Place placeWithQueryStringType(final String name, final String queryString) {
        final Place place = new Place();
        place.setName(name);
        place.setType(PlaceType.QUERY_STRING);
        // The query string can differ from the displayed name.
        place.setQueryString(queryString);

        return place;
    }

    public static Place placeWithCoordinateType(final String name, final LatLng latLng) {
        final Place place = new Place();
        place.setName(name);
        place.setType(PlaceType.COORDINATE);
        // A null LatLng leaves the coordinates at 0, 0.
        if (latLng != null) {
            place.setLatitude(latLng.latitude);
            place.setLongitude(latLng.longitude);
        }

        return place;
    }

    /**
     * A suggested place: a coordinate place where the suggestion carries its coordinates, else a
     * query of its name.
     */
    public static Place placeWithLocationSuggestInfo(final LocationSuggestion suggestion) {
        if (suggestion.getLatitude() != null && suggestion.getLongitude() != null) {
            return placeWithCoordinateType(suggestion.getName(),
                    new LatLng(suggestion.getLatitude(), suggestion.getLongitude()));
        }
        // With no coordinates, the suggestion's name serves as both the displayed name and the
        // query.
        return placeWithQueryStringType(suggestion.getName(), suggestion.getName());
    }

    /** A place that Google Places found, with its name and coordinates. */
    public static Place placeWithGooglePlaceType(final com.google.android.libraries.places.compat.Place googlePlace) {
        // String.valueOf turns the CharSequence name into a String; a null name becomes the text
        // "null".
        return placeWithCoordinateType(String.valueOf(googlePlace.getName()), googlePlace.getLatLng());
    }

    public static Place placeWithMapType(final LatLngBounds latLngBounds) {
        final Place place = new Place();
        place.setType(PlaceType.MAP);
        // Only map places get a bounding box, through setLatLngBounds.
        place.setLatLngBounds(latLngBounds);

        return place;
    }

    /**
     * Factory method to convert a Location object into Place
     */
    public static Place placeWithDravavoLocationInfo(final Location location) {
        final Place place;

        // The type string is matched against enum names. ADDRESS and COORDINATE both become
        // coordinate places, REGION becomes a custom region, and any other type, including null,
        // returns null, so callers must handle null.
        final String type = location.getType();
        if (Location.CustomLocationType.ADDRESS.name().equals(type) ||
            Location.CustomLocationType.COORDINATE.name().equals(type)) {

            // Reads the geo location array as latitude at index 0 and longitude at index 1.
            final LatLng coordinate = new LatLng(location.getGeoLocation()[0], location.getGeoLocation()[1]);
            place = placeWithCoordinateType(location.getDisplayName(), coordinate);

        } else if (Location.CustomLocationType.REGION.name().equals(type)) {
            place = placeWithCustomRegionType(location.getDisplayName(), location.getRegionId());
        } else {
            place = null;
        }

        return place;
    }

    /**
     * Factory method for a place of type current location.
     */
    public static Place placeWithCurrentPlaceType() {

        final Place place = new Place();
        place.type = PlaceType.CURRENT_LOCATION;
        // The label comes from string resources through the application context, so that context
        // must be available when this runs.
        place.setName(DravavoApplication.getContext().getString(R.string.hotelSearch_label_currentLocation));

        return place;
    }

    /** The car search's drop-off at the place of pick-up. */
    public static Place sameAsPickupPlace() {
        final Place place = new Place();
        place.type = PlaceType.SAME_AS_PICK_UP;
        place.setName(DravavoApplication.getContext().getString(R.string.same_as_pickup));
        return place;
    }

    public static Place nearbyAirportsPlace() {
        final Place place = new Place();
        // Uses the CURRENT_LOCATION type and differs from placeWithCurrentPlaceType only in its
        // label.
        place.type = PlaceType.CURRENT_LOCATION;
        place.setName(DravavoApplication.getContext().getString(R.string.general_nearby_airports));

        return place;
    }

    /**
     * Resolves the place type from the given region type string; unknown values map to CUSTOM_REGION.
     */
    private static PlaceType resolvePlaceType(final String type) {
        final PlaceType placeType;

        // The input is upper-cased before matching, so "city" gives CITY and "multi_city_vicinity"
        // gives MULTICITY.
        switch (type.toUpperCase()) {
            case ESS_REGION_TYPE_AIRPORT:
                placeType = PlaceType.AIRPORT;
                break;
            case ESS_REGION_TYPE_CITY:
                placeType = PlaceType.CITY;
                break;
            case ESS_REGION_TYPE_MULTICITY:
            case GAIA_REGION_TYPE_MULTI_CITY_VICINITY:
                placeType = PlaceType.MULTICITY;
                break;
            case ESS_REGION_TYPE_NEIGHBORHOOD:
                placeType = PlaceType.NEIGHBORHOOD;
                break;
            case ESS_REGION_TYPE_POI:
                placeType = PlaceType.POI;
                break;
            case ESS_REGION_TYPE_ADDRESS:
                placeType = PlaceType.ADDRESS;
                break;
            case ESS_REGION_TYPE_TRAINSTATION:
                placeType = PlaceType.TRAINSTATION;
                break;
            case ESS_REGION_TYPE_METROSTATION:
                placeType = PlaceType.METROSTATION;
                break;
            default:
                placeType = PlaceType.CUSTOM_REGION;
                break;
        }

        return placeType;
    }


    /**
     * Each constant carries a label string; AIRPORT_UNRESOLVED and AIRPORT share the label
     * "Airport".
     */
    public enum PlaceType {
        COORDINATE("Coordinate"), CURRENT_LOCATION("CurrentLocation"), QUERY_STRING("QueryString"), CUSTOM_REGION("CustomRegion"), AIRPORT_UNRESOLVED("Airport"),
        AIRPORT("Airport"), CITY("City"), MULTICITY("Multicity"), NEIGHBORHOOD("Neighborhood"), POI("PointOfInterest"),
        ADDRESS("Address"), TRAINSTATION("TrainStation"), METROSTATION("MetroStation"), MAP("Map"),
        SAME_AS_PICK_UP("SameAsPickUp");


        private final String name;

        PlaceType(String name) {
            this.name = name;
        }

        /**
         * Returns the constant's label rather than Enum.name(), so AIRPORT_UNRESOLVED gives
         * "Airport".
         */
        public static String getName(final PlaceType placeType) {
            return placeType.name;
        }
    }

}
