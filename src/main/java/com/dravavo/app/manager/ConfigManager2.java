/*
 * Maps each service key to fixed tables of relative URIs and plain values, built once in the
 * static block, and joins each URI with a base URL read from the environment_settings preferences
 * on every call. getUri and its aliases getServiceUri, getServiceProperty, getString and
 * getServiceUrl all resolve through the private table lookup, which throws for an unknown service
 * or name and never returns null. Feature flags come from the remote_config preferences, where an
 * unset flag counts as visible, except compactMode, which counts as off. The instance keeps only
 * the application context and the auth manager it found there.
 */
package com.dravavo.app.manager;

import android.content.Context;

import com.dravavo.app.enums.ConfigKey;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * The services' configuration: each service's named URIs, relative to the back end's base URL,
 * and its named values. The base URL is the setting base_url_override of environment_settings.
 */
public class ConfigManager2 {

    static final String PREFS = "environment_settings";
    static final String KEY_BASE_URL = "base_url_override";
    static final String REMOTE_CONFIG = "remote_config";

    /**
     * Both tables are static and filled once when the class loads, so every instance reads the
     * same entries; EnumMap keys them in the enum's order.
     */
    private static final Map<ConfigKey, Map<String, String>> URIS = new EnumMap<>(ConfigKey.class);
    private static final Map<ConfigKey, Map<String, String>> VALUES = new EnumMap<>(ConfigKey.class);

    static {
        Map<String, String> notification = new HashMap<>();
        notification.put("inboxItemsUri", "notification/v1/inbox/items");
        notification.put("inboxSummaryUri", "notification/v1/inbox/summary");
        notification.put("gcmTokenUploadUri", "notification/v1/devices/token");
        notification.put("gcmTokenRemoveUri", "notification/v1/devices/token/remove");
        URIS.put(ConfigKey.NOTIFICATION_SVC, notification);
        Map<String, String> notificationValues = new HashMap<>();
        notificationValues.put("clientType", "android");
        VALUES.put(ConfigKey.NOTIFICATION_SVC, notificationValues);

        Map<String, String> trip = new HashMap<>();
        trip.put("tripsUri", "satellite-service/v1/trips");
        // The %s and %d placeholders are returned unfilled by getUri; whoever calls it formats
        // them in, in the order they appear.
        trip.put("groupTripUri", "satellite-service/v1/group-trips/%s");
        trip.put("groupTripUpdateTraveler", "satellite-service/v1/group-trips/%s/travelers/%s");
        trip.put("groupTripCreateUri", "satellite-service/v1/group-trips");
        trip.put("groupTripTravelerTripSuggestions", "satellite-service/v1/group-trips/%s/travelers/%s/trip-suggestions");
        URIS.put(ConfigKey.TRIP_SVC, trip);
        Map<String, String> app = new HashMap<>();
        app.put("baseOpinionLabUrl", "feedback/opinionlab");
        app.put("baseOpinionLabRefererUrl", "feedback/referer/%s");
        app.put("privacyPolicyUrl", "legal/privacy-policy");
        app.put("termsAndConditionsUrl", "legal/terms");
        app.put("profileUrl", "profile");
        app.put("loungeBuddyUrl", "loungebuddy/airports/%s");
        app.put("flightChangeUrl", "trip-webapp/flight-change");
        app.put("mapsNearbySearchUrl", "maps/api/place/nearbysearch/json");
        app.put("destinationImageUrl", "images/destinations/%s");
        app.put("airlineLiabilityPath", "legal/airline-liability");
        URIS.put(ConfigKey.APP_CONFIG, app);
        Map<String, String> appValues = new HashMap<>();
        appValues.put("hotelShoppingEnabled", "true");
        appValues.put("placesApiEnabled", "false");
        appValues.put("hotelsPerSearchRequest", "15");
        VALUES.put(ConfigKey.APP_CONFIG, appValues);

        Map<String, String> hotelSearch = new HashMap<>();
        hotelSearch.put("hotelSearchUri", "hotel-shopping/v1/hotels");
        hotelSearch.put("suggestUri", "hotel-shopping/v1/suggest");
        URIS.put(ConfigKey.HOTEL_SEARCH_SVC, hotelSearch);

        Map<String, String> agentAssist = new HashMap<>();
        agentAssist.put("contactInfoUri", "agentassist/v1/contact-info");
        agentAssist.put("messagingServiceUri", "iamessage/v1");
        URIS.put(ConfigKey.AGENT_ASSIST_SVC, agentAssist);
        Map<String, String> transit = new HashMap<>();
        transit.put("estimateEndpoint", "transit/v1/estimates");
        transit.put("estimateByTransitModeEndpoint", "transit/v1/estimates/%s");
        transit.put("locationSuggestionsEndpoint", "locationsuggest/v1/suggestions");
        URIS.put(ConfigKey.TRANSIT_SVC, transit);
        Map<String, String> flight = new HashMap<>();
        flight.put("airlineCreditsUri", "air/v1/users/%d/airline-credits");
        URIS.put(ConfigKey.FLIGHT_SVC, flight);
        Map<String, String> user = new HashMap<>();
        // The query string is part of the stored path, so getUri returns it after the base URL
        // unchanged, with both %s still to be filled.
        user.put("arrangeesUri", "user-service/v1/users/%s/arrangees?company_id=%s");
        user.put("arrangeesSearchUri", "user-service/v1/users/%s/arrangees/search?company_id=%s");
        URIS.put(ConfigKey.USER_SVC, user);
        Map<String, String> flightSearch = new HashMap<>();
        flightSearch.put("serviceUrl", "flight-search");
        flightSearch.put("flightSearchUri", "flight-search/v1/searches");
        flightSearch.put("flightFetchOutboundResultsUri", "flight-search/v1/searches/%s/outbounds");
        flightSearch.put("flightAdditiveRequestUri", "flight-search/v1/searches/%s/additive");
        flightSearch.put("flightProposalsUri", "flight-search/v1/searches/%s/proposals");
        flightSearch.put("flightPricingProductRequestUri", "flight-search/v1/priced-products");
        flightSearch.put("flightBaggageFeesRequestUri", "flight-search/v1/baggage-fees");
        URIS.put(ConfigKey.FLIGHT_SEARCH_SVC, flightSearch);
        // These two entries go into VALUES, not URIS, so only getValue or getServiceValue reach
        // them, while getUri for GLOBAL_CHECKOUT throws.
        Map<String, String> globalCheckout = new HashMap<>();
        globalCheckout.put("baseServicePath", "checkout/global");
        globalCheckout.put("create", "/create");
        VALUES.put(ConfigKey.GLOBAL_CHECKOUT, globalCheckout);
        // Map.of builds immutable maps, so unlike the HashMaps above, no entry can be added to
        // these two services later.
        URIS.put(ConfigKey.HOTEL_CHECKOUT_SVC, Map.of("rateDetailsUri", "hotel-checkout/v1/hotels/%d/rate-details"));
        URIS.put(ConfigKey.HOTEL_BOOKING_SVC, Map.of("travelInfoUri", "hotel-booking/v1/travel-info",
                "hotelBookingUri", "hotel-booking/v1/bookings"));
        // user was stored in URIS above as the same HashMap object, so this late put is still seen
        // by lookups for USER_SVC.
        user.put("customDataFieldsDefUri", "user-service/v1/companies/%d/custom-data-fields");
    }

    private final Context context;
    /** The signed-in user's session, whose pages the flight screens open (none while the app's parts are made). */
    public final AuthManager authManager;

    public ConfigManager2(Context context) {
        // Keeping the application context, rather than the one passed in, means an instance made
        // by a screen holds no reference to that screen.
        this.context = context.getApplicationContext();
        // authManager is null when the context is not a DravavoApplication or its component is not
        // built yet, so readers must check for null.
        this.authManager = this.context instanceof DravavoApplication && ((DravavoApplication) this.context).getAppComponent() != null
                ? ((DravavoApplication) this.context).getAppComponent().getAuthManager() : null;
    }

    /**
     * The full URI of the service's named call; an unknown name is an error of the caller.
     */
    public String getUri(ConfigKey service, String name) {
        String path = table(URIS, service, name);
        // The base URL is read on every call, so a changed override takes effect at once; unset,
        // it is the empty string.
        String base = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_BASE_URL, "");
        return base.endsWith("/") || base.isEmpty() ? base + path : base + "/" + path;
    }

    /**
     * Whether the remote config's flag (a feature's minimum app version) lets this app show the
     * feature: the setting of that name in remote_config, shown unless it is set to false.
     */
    public boolean isVisible(String flag) {
        // A flag absent from remote_config counts as visible, so features show until the remote
        // config sets them false.
        return context.getSharedPreferences(REMOTE_CONFIG, Context.MODE_PRIVATE).getBoolean(flag, true);
    }

    /** Whether the hotel search is offered (its flag in the remote configuration). */
    public boolean isHotelShoppingVisible() {
        return isVisible("hotelShoppingVisible_AndroidMinimumAppVersion");
    }

    /** The same flag, under the name that the screens call. */
    public boolean isEnabled(String flag) {
        return isVisible(flag);
    }

    /** The same as getUri, under the name the hotel check-out's requests call. */
    public String getServiceUri(ConfigKey service, String name) {
        return getUri(service, name);
    }

    /** The same as getUri, under the name the flight requests call. */
    public String getServiceProperty(ConfigKey service, String name) {
        return getUri(service, name);
    }

    /** The service's named value, as the check-outs call it. */
    public String getServiceValue(ConfigKey service, String name) {
        return getValue(service, name);
    }

    /** The back end's base URL, without a trailing slash. */
    public String getBaseUrl() {
        return getUrl(ConfigKey.ENVIRONMENT);
    }

    /** The page that takes a booking handed over from the app. */
    public String getCutoverBaseUrl() {
        return getBaseUrl() + "/checkout/cutover";
    }

    /** Whether the remote config's flag (a feature's minimum app version) lets this app use the feature. */
    public boolean isFeatureEnabled(String flag) {
        return isVisible(flag);
    }

    /** The root of the service, to which its links are relative. */
    public String getServiceUrl(ConfigKey service) {
        // Only FLIGHT_SEARCH_SVC has a serviceUrl entry; for any other service the lookup throws
        // IllegalArgumentException.
        return getUri(service, "serviceUrl");
    }

    /** Whether flight cells show their details compactly: the remote config's flag, off unless set. */
    public boolean isCompactMode() {
        // Unlike isVisible, an absent flag here means off.
        return context.getSharedPreferences(REMOTE_CONFIG, Context.MODE_PRIVATE).getBoolean("compactMode", false);
    }

    /** Whether the flight screens offer the baggage fees: the remote config's flag. */
    public boolean isBaggageFeesEnabled() {
        return isVisible("baggageFeesEnabled");
    }

    public String getValue(ConfigKey service, String name) {
        return table(VALUES, service, name);
    }

    /**
     * An unknown service (no inner map) and an unknown name fail alike: for name "x" and TRIP_SVC
     * the message reads "No x configured for TRIP_SVC".
     */
    private static String table(Map<ConfigKey, Map<String, String>> table, ConfigKey service, String name) {
        Map<String, String> entries = table.get(service);
        String value = entries == null ? null : entries.get(name);
        if (value == null) {
            throw new IllegalArgumentException("No " + name + " configured for " + service);
        }
        return value;
    }

    /**
     * The app's named setting; those of APP_CONFIG are pages of the back end.
     */
    public String getString(ConfigKey service, String name) {
        return getUri(service, name);
    }

    /** The back end's base URL for the setting (ENVIRONMENT), without a trailing slash. */
    public String getUrl(ConfigKey setting) {
        String base = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_BASE_URL, "");
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    /**
     * The flight change page for the change link (qscr) of a flight, signed in with the token;
     * null without a token or a link.
     */
    public String buildFlightChangeUrl(String token, String qscr) {
        // A missing or empty token or link returns null before any URI lookup, so no request is
        // built for them.
        if (token == null || token.isEmpty() || qscr == null || qscr.isEmpty()) {
            return null;
        }
        return android.net.Uri.parse(getUri(ConfigKey.APP_CONFIG, "flightChangeUrl")).buildUpon()
                .appendQueryParameter("qscr", qscr).appendQueryParameter("token", token).build().toString();
    }

    /** The back end's page of the name, in the product's and the language's version. */
    public String getLocalizedUrl(String name, int productId, String languageCode) {
        // The name must be an APP_CONFIG entry or getUri throws; productId 12 becomes tpid=12, and
        // the language code becomes langid.
        return android.net.Uri.parse(getUri(ConfigKey.APP_CONFIG, name)).buildUpon()
                .appendQueryParameter("tpid", String.valueOf(productId))
                .appendQueryParameter("langid", String.valueOf(languageCode)).build().toString();
    }

    public String getPrivacyPolicyUrl() {
        return getUri(ConfigKey.APP_CONFIG, "privacyPolicyUrl");
    }

    public String getTermsAndConditionsUrl() {
        return getUri(ConfigKey.APP_CONFIG, "termsAndConditionsUrl");
    }
}
