package com.dravavo.app.manager;

import android.content.Context;

import com.dravavo.app.enums.ConfigKey;

import java.util.EnumMap;
import java.util.Map;

/**
 * The services' configuration: each service's named URIs, relative to the back end's base URL,
 * and its named values. The base URL is the setting base_url_override of environment_settings.
 */
public class ConfigManager2 {

    static final String PREFS = "environment_settings";
    static final String KEY_BASE_URL = "base_url_override";
    static final String REMOTE_CONFIG = "remote_config";

    private static final Map<ConfigKey, Map<String, String>> URIS = new EnumMap<>(ConfigKey.class);
    private static final Map<ConfigKey, Map<String, String>> VALUES = new EnumMap<>(ConfigKey.class);

    static {
        URIS.put(ConfigKey.NOTIFICATION_SVC, Map.of("inboxItemsUri", "notification/v1/inbox/items",
                "inboxSummaryUri", "notification/v1/inbox/summary",
                "gcmTokenUploadUri", "notification/v1/devices/token",
                "gcmTokenRemoveUri", "notification/v1/devices/token/remove"));
        VALUES.put(ConfigKey.NOTIFICATION_SVC, Map.of("clientType", "android"));
        URIS.put(ConfigKey.TRIP_SVC, Map.of("tripsUri", "satellite-service/v1/trips",
                "groupTripUri", "satellite-service/v1/group-trips/%s",
                "groupTripUpdateTraveler", "satellite-service/v1/group-trips/%s/travelers/%s",
                "groupTripCreateUri", "satellite-service/v1/group-trips",
                "groupTripTravelerTripSuggestions", "satellite-service/v1/group-trips/%s/travelers/%s/trip-suggestions"));
        URIS.put(ConfigKey.APP_CONFIG, Map.of("baseOpinionLabUrl", "feedback/opinionlab",
                "baseOpinionLabRefererUrl", "feedback/referer/%s",
                "privacyPolicyUrl", "legal/privacy-policy",
                "termsAndConditionsUrl", "legal/terms",
                "profileUrl", "profile",
                "loungeBuddyUrl", "loungebuddy/airports/%s",
                "flightChangeUrl", "trip-webapp/flight-change",
                "mapsNearbySearchUrl", "maps/api/place/nearbysearch/json",
                "destinationImageUrl", "images/destinations/%s",
                "airlineLiabilityPath", "legal/airline-liability"));
        VALUES.put(ConfigKey.APP_CONFIG, Map.of("hotelShoppingEnabled", "true", "placesApiEnabled", "false",
                "hotelsPerSearchRequest", "15"));
        URIS.put(ConfigKey.HOTEL_SEARCH_SVC, Map.of("hotelSearchUri", "hotel-shopping/v1/hotels",
                "suggestUri", "hotel-shopping/v1/suggest"));
        URIS.put(ConfigKey.AGENT_ASSIST_SVC, Map.of("contactInfoUri", "agentassist/v1/contact-info",
                "messagingServiceUri", "iamessage/v1"));
        URIS.put(ConfigKey.TRANSIT_SVC, Map.of("estimateEndpoint", "transit/v1/estimates",
                "estimateByTransitModeEndpoint", "transit/v1/estimates/%s",
                "locationSuggestionsEndpoint", "locationsuggest/v1/suggestions"));
        URIS.put(ConfigKey.FLIGHT_SVC, Map.of("airlineCreditsUri", "air/v1/users/%d/airline-credits"));
        URIS.put(ConfigKey.USER_SVC, Map.of("arrangeesUri", "user-service/v1/users/%s/arrangees?company_id=%s",
                "arrangeesSearchUri", "user-service/v1/users/%s/arrangees/search?company_id=%s",
                "customDataFieldsDefUri", "user-service/v1/companies/%d/custom-data-fields"));
        URIS.put(ConfigKey.FLIGHT_SEARCH_SVC, Map.of("serviceUrl", "flight-search",
                "flightSearchUri", "flight-search/v1/searches",
                "flightFetchOutboundResultsUri", "flight-search/v1/searches/%s/outbounds",
                "flightAdditiveRequestUri", "flight-search/v1/searches/%s/additive",
                "flightProposalsUri", "flight-search/v1/searches/%s/proposals",
                "flightPricingProductRequestUri", "flight-search/v1/priced-products",
                "flightBaggageFeesRequestUri", "flight-search/v1/baggage-fees"));
        VALUES.put(ConfigKey.GLOBAL_CHECKOUT, Map.of("baseServicePath", "checkout/global", "create", "/create"));
        URIS.put(ConfigKey.HOTEL_CHECKOUT_SVC, Map.of("rateDetailsUri", "hotel-checkout/v1/hotels/%d/rate-details"));
        URIS.put(ConfigKey.HOTEL_BOOKING_SVC, Map.of("travelInfoUri", "hotel-booking/v1/travel-info",
                "hotelBookingUri", "hotel-booking/v1/bookings"));
    }

    private final Context context;
    /** The signed-in user's session, whose pages the flight screens open (none while the app's parts are made). */
    public final AuthManager authManager;

    public ConfigManager2(Context context) {
        this.context = context.getApplicationContext();
        this.authManager = this.context instanceof DravavoApplication && ((DravavoApplication) this.context).getAppComponent() != null
                ? ((DravavoApplication) this.context).getAppComponent().getAuthManager() : null;
    }

    /**
     * The full URI of the service's named call; an unknown name is an error of the caller.
     */
    public String getUri(ConfigKey service, String name) {
        String path = table(URIS, service, name);
        String base = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_BASE_URL, "");
        return base.endsWith("/") || base.isEmpty() ? base + path : base + "/" + path;
    }

    /**
     * Whether the remote config's flag (a feature's minimum app version) lets this app show the
     * feature: the setting of that name in remote_config, shown unless it is set to false.
     */
    public boolean isVisible(String flag) {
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
        return getUri(service, "serviceUrl");
    }

    /** Whether flight cells show their details compactly: the remote config's flag, off unless set. */
    public boolean isCompactMode() {
        return context.getSharedPreferences(REMOTE_CONFIG, Context.MODE_PRIVATE).getBoolean("compactMode", false);
    }

    /** Whether the flight screens offer the baggage fees: the remote config's flag. */
    public boolean isBaggageFeesEnabled() {
        return isVisible("baggageFeesEnabled");
    }

    public String getValue(ConfigKey service, String name) {
        return table(VALUES, service, name);
    }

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
        if (token == null || token.isEmpty() || qscr == null || qscr.isEmpty()) {
            return null;
        }
        return android.net.Uri.parse(getUri(ConfigKey.APP_CONFIG, "flightChangeUrl")).buildUpon()
                .appendQueryParameter("qscr", qscr).appendQueryParameter("token", token).build().toString();
    }

    /** The back end's page of the name, in the product's and the language's version. */
    public String getLocalizedUrl(String name, int productId, String languageCode) {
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
