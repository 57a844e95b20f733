/*
 * Reads remote configuration values, feature switches and URL settings for the app, and falls back
 * to built-in defaults. loadConfigAsync fetches the values for the logged-in user when the cache
 * is not current, stores them in ConfigCache and broadcasts an update event. Every getter then
 * reads that cached response through getRemoteValue, which blocks on the cache. getOrDefault
 * returns the remote value when there is one, and otherwise a default given by the caller or taken
 * from a string resource; version-gated features go through isFeatureEnabled. URL methods combine
 * environment overrides from configProvider, paths resolved by urlResolver, and the logged-in
 * account's product and user ids.
 */
package unnamed;

import android.content.Context;

import com.dravavo.app.manager.AuthManager;
import android.webkit.URLUtil;
import androidx.annotation.Nullable;

import com.dravavo.app.R;
import com.dravavo.app.common.config.model.response.ConfigGetValuesResponse;
import com.dravavo.app.common.config.model.response.ConfigValue;
import com.dravavo.app.entity.AuthResponse;
import com.dravavo.app.hotel.model.response.shopping.LodgingPlatform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534.RailTimeTypeKt;

import crypto.strings.StringDecoder;

import io.reactivex.Completable;

import retrofit2.HttpException;
import retrofit2.Response;

public class ConfigManager implements TransitTracker {

    /**
     * The key constants are decoded once, when the class loads.
     */
    public static final String PRIMARY_KEY = StringDecoder.decode("PVCYMj");
    public static final String SECONDARY_KEY = StringDecoder.decode("PVCYM7");
    public static final String TERTIARY_KEY = StringDecoder.decode("PVCYMv");
    public static final String QUATERNARY_KEY = StringDecoder.decode("PVCYMC");
    public static final String QUINARY_KEY = StringDecoder.decode("PVCYMh");
    public static final String SENARY_KEY = StringDecoder.decode("PVCYwF");
    public static final String SEPTENARY_KEY = StringDecoder.decode("PVCYwV");
    public static final String OCTONARY_KEY = StringDecoder.decode("PVCYwP");
    public static final String NONARY_KEY = StringDecoder.decode("PVCYwY");
    public static final String DENARY_KEY = StringDecoder.decode("PVCYwA");
    /**
     * 1000 * 60 * 60 = 3,600,000 is computed in int, where it fits, and then widened to long;
     * ConfigCache takes it as its time argument.
     */
    public static final long ONE_HOUR_MILLIS = 1000 * 60 * 60;

    public Context context;
    public AuthManager authSession;
    public EnvironmentSettings configProvider;
    /**
     * Only loadConfigAsync uses this to fetch remote values.
     */
    public ConfigService configService;
    public ConfigCache configStore;
    public Broadcaster configUpdater;
    public UrlResolver urlResolver;
    public DeviceInfo3 userIdProvider;
    /**
     * refreshConfigs resets all three state stores, and the productFlags of tripStateProvider also
     * gate the air, car, hotel and rail checks.
     */
    public LazyInstance<TripStateStore> tripStateProvider;
    public LazyInstance<BookingStateStore> bookingStateProvider;
    public LazyInstance<SessionStateStore> sessionStateProvider;

    public ConfigManager(Context context, AuthManager authSession, EnvironmentSettings configProvider,
                         ConfigService configService, ConfigCache configStore, Broadcaster configUpdater,
                         UrlResolver urlResolver, DeviceInfo3 userIdProvider,
                         LazyInstance<TripStateStore> tripStateProvider,
                         LazyInstance<BookingStateStore> bookingStateProvider,
                         LazyInstance<SessionStateStore> sessionStateProvider) {
        this.context = context;
        this.authSession = authSession;
        this.configProvider = configProvider;
        this.configService = configService;
        this.configStore = configStore;
        this.configUpdater = configUpdater;
        this.urlResolver = urlResolver;
        this.userIdProvider = userIdProvider;
        this.tripStateProvider = tripStateProvider;
        this.bookingStateProvider = bookingStateProvider;
        this.sessionStateProvider = sessionStateProvider;
    }
    /**
     * Clears the cached configuration, then resets the trip, booking and session state stores in
     * that order.
     */
    public void refreshConfigs() {
        configStore.clear();
        tripStateProvider.get().reset();
        bookingStateProvider.get().reset();
        sessionStateProvider.get().reset();
    }

    public Completable loadConfigAsync() {
        // Fetches only when a user is logged in and the cache is not current; otherwise it returns
        // TaskHooks.wrap(EmptyTask.EMPTY) and makes no request.
        if (authSession.isLoggedIn() && !configStore.isCurrent()) {
            AuthResponse authResponse = authSession.getAuthResponse();
            // The request carries the product, company and user ids from the auth response. A
            // response that fails or has no body becomes an HttpException in extractConfigBody;
            // doOnError logs it, and the error still reaches the subscriber. A good body is stored
            // and broadcast before completion, and toCompletable then drops the body.
            return configService.getConfigValues(authResponse.getProductId(), authResponse.getCompanyId(),
                            authResponse.getUserId())
                    .map(ConfigManager::extractConfigBody)
                    .doOnSuccess(this::storeConfigResponse)
                    .doOnError(ConfigManager::logConfigError)
                    .toCompletable();
        } else {
            return TaskHooks.wrap(EmptyTask.EMPTY);
        }
    }

    /**
     * The response is stored before the broadcast, so code that reacts to the event reads the new
     * values from the cache.
     */
    public final void storeConfigResponse(ConfigGetValuesResponse responseBody) throws Exception {
        Logger2.debug(StringDecoder.decode("PVCYwk"), new Object[0]);
        configStore.store(responseBody);
        String eventName = StringDecoder.decode("PVCYwH");
        configUpdater.broadcast(eventName);
    }

    public boolean isLocaleMatched() {
        // Compares the remote value, or the fixed default when there is none, with a fixed string;
        // the result is true only on exact, case-sensitive equality.
        return getOrDefault(ConfigKey.LOCALE_MATCH, StringDecoder.decode("PVCYwg"))
                .equals(StringDecoder.decode("PVCYwl"));
    }

    public boolean isRecentSearchEnabled() {
        return isFeatureEnabled(ConfigKey.RECENT_SEARCH);
    }

    public boolean isBookingEnabled() {
        return isFeatureEnabled(ConfigKey.BOOKING);
    }

    public boolean isPriceHidden() {
        // parseBoolean is true only for "true" in any letter case, so any other text, such as
        // "yes" or "1", hides prices.
        return !Boolean.parseBoolean(getConfigString(ConfigKey.PRICE_DISPLAY));
    }

    public boolean isMultiCityEnabled() {
        return isFeatureEnabled(ConfigKey.MULTI_CITY);
    }

    public boolean isTravelerFormEnabled() {
        return isFeatureEnabled(ConfigKey.TRAVELER_FORM);
    }


    /**
     * The caller supplies the default, which is returned when the key has no remote value.
     */
    public String getSupportEmail(String defaultValue) {
        return getOrDefault(ConfigKey.SUPPORT_EMAIL, defaultValue);
    }

    public boolean isCheckoutEnabled() {
        return isFeatureEnabled(ConfigKey.CHECKOUT);
    }

    public boolean isAirActive() {
        // Active only when the account's product flag is set and the version gate passes; the flag
        // is checked first, so the gate is skipped when the flag is off.
        return tripStateProvider.get().productFlags.getAirActive() &&
                isFeatureEnabled(ConfigKey.AIR);
    }

    public boolean isCarActive() {
        return tripStateProvider.get().productFlags.getCarActive() &&
                isFeatureEnabled(ConfigKey.CAR);
    }

    public boolean isHotelActive() {
        // Unlike the other products, hotels have no version gate: they are active when the flag is
        // set and HOTEL_HIDDEN does not parse as true.
        return tripStateProvider.get().productFlags.getHotelActive() &&
                !Boolean.parseBoolean(getConfigString(ConfigKey.HOTEL_HIDDEN));
    }

    public boolean isHotelSearchEnabled() {
        return isFeatureEnabled(ConfigKey.HOTEL_SEARCH);
    }

    public boolean isRailActive() {
        return tripStateProvider.get().productFlags.getRailActive() &&
                isFeatureEnabled(ConfigKey.RAIL);
    }

    public boolean isFullConfirmationPopupEnabled() {
        return isFeatureEnabled(ConfigKey.FULL_CONFIRMATION_POPUP);
    }

    public int getHotelShoppingWindow() {
        // The default is the integer in a string resource. It is parsed on every call, even when a
        // remote value exists, and a non-numeric resource throws NumberFormatException.
        return getOrDefault(ConfigKey.HOTEL_SHOPPING_WINDOW,
                Integer.parseInt(context.getString(R.string.hotelShoppingWindow)));
    }

    public boolean isTaxesEnabled() {
        return isFeatureEnabled(ConfigKey.TAXES);
    }

    public int getFlightSearchWindow() {
        return getOrDefault(ConfigKey.FLIGHT_SEARCH_WINDOW,
                Integer.parseInt(context.getString(R.string.flightSearchTimeWindow)));
    }

    public boolean isVisaEnabled() {
        return isFeatureEnabled(ConfigKey.VISA);
    }

    public ArrayList<Integer> getDefaultSteps() {
        // Each call builds a new default list of 3, 4, 5, 6, so a caller that changes it does not
        // affect later calls.
        return getOrDefault(ConfigKey.DEFAULT_STEPS,
                new ArrayList<>(Arrays.asList(3, 4, 5, 6)));
    }

    public ArrayList<Integer> getCostCenterIds() {
        return getOrDefault(ConfigKey.COST_CENTER_IDS, new ArrayList<>());
    }

    public int getRetryCount() {
        // Parsed from the remote string or from the key's resource default; text that is not an
        // int throws NumberFormatException.
        return Integer.parseInt(getConfigString(ConfigKey.RETRY_COUNT));
    }

    public int getTimeoutSeconds() {
        // The default is the integer held by the key's default string resource.
        return getOrDefault(ConfigKey.TIMEOUT_SECONDS,
                Integer.parseInt(context.getString(ConfigKey.TIMEOUT_SECONDS.defaultResId)));
    }

    public int getRetryDelay() {
        return Integer.parseInt(getConfigString(ConfigKey.RETRY_DELAY));
    }

    public boolean isPriceAlertEnabled() {
        return isFeatureEnabled(ConfigKey.PRICE_ALERT);
    }

    public boolean isInsuranceEnabled() {
        return isFeatureEnabled(ConfigKey.INSURANCE);
    }

    public boolean isPackageEnabled() {
        return isFeatureEnabled(ConfigKey.PACKAGE);
    }

    public boolean isOfflineEnabled() {
        return isFeatureEnabled(ConfigKey.OFFLINE);
    }

    public boolean isTripSummaryEnabled() {
        return isFeatureEnabled(ConfigKey.TRIP_SUMMARY);
    }

    public boolean isCruiseEnabled() {
        return isFeatureEnabled(ConfigKey.CRUISE);
    }

    public boolean isLoyaltyEnabled() {
        // Needs both the version gate and a non-zero loyalty program number. When the gate is off,
        // && skips parsing the program, so a non-numeric value throws only when the gate is on.
        return isFeatureEnabled(ConfigKey.LOYALTY) && Integer.parseInt(getConfigString(ConfigKey.LOYALTY_PROGRAM)) != 0;
    }

    public boolean isNotificationsEnabled() {
        return isFeatureEnabled(ConfigKey.NOTIFICATIONS);
    }

    public boolean isDealsEnabled() {
        return isFeatureEnabled(ConfigKey.DEALS);
    }

    public boolean isRecommendationEnabled() {
        return isFeatureEnabled(ConfigKey.RECOMMENDATION);
    }

    public boolean isCrossSellEnabled() {
        return isFeatureEnabled(ConfigKey.CROSS_SELL);
    }

    public boolean isSharedTripEnabled() {
        // Uses the remote boolean when present; otherwise it parses the resource text, where only
        // "true" in any letter case gives true.
        return getOrDefault(ConfigKey.SHARED_TRIP, Boolean.parseBoolean(
                context.getString(R.string.sharedTripEnabled)));
    }

    public boolean isOptOutEnabled() {
        return getOrDefault(ConfigKey.OPT_OUT, false);
    }

    public boolean isHelpCenterEnabled() {
        return getOrDefault(ConfigKey.HELP_CENTER, Boolean.parseBoolean(
                context.getString(R.string.helpCenterEnabled)));
    }

    public boolean isCarSearchEnabled() {
        return isFeatureEnabled(ConfigKey.CAR_SEARCH);
    }

    public boolean isRumEnabled() {
        return getOrDefault(ConfigKey.DATADOG_RUM, Boolean.parseBoolean(
                context.getString(R.string.datadogRumEnabled)));
    }

    public boolean isGlassboxEnabled() {
        return getOrDefault(ConfigKey.GLASSBOX, Boolean.parseBoolean(
                context.getString(R.string.glassboxEnabled)));
    }
    public boolean isSearchPersisted() {
        return isFeatureEnabled(ConfigKey.SEARCH_PERSISTED);
    }

    public List<String> getAllowedDomains() {
        // Three built-in domains, in a new list on each call, are used when there is no remote
        // list.
        List<String> defaults = new ArrayList<>(Arrays.asList(
                StringDecoder.decode("PVCYwJ"),
                StringDecoder.decode("PVCYwb"),
                StringDecoder.decode("PVCYwX")));
        return getOrDefault(ConfigKey.ALLOWED_DOMAINS, defaults);
    }

    public boolean isFeedbackEnabled() {
        return getOrDefault(ConfigKey.FEEDBACK, Boolean.parseBoolean(
                context.getString(R.string.feedbackEnabled)));
    }

    public boolean isMapEnabled() {
        return isFeatureEnabled(ConfigKey.MAP);
    }

    public List<String> getTimeTypeNames() {
        return getOrDefault(ConfigKey.TIME_TYPE_NAMES, RailTimeTypeKt.getAllTimeTypeNames());
    }

    public String getSearchMode() {
        return getConfigString(ConfigKey.SEARCH_MODE);
    }

    public boolean isRailsEnabled() {
        return isFeatureEnabled(ConfigKey.RAILS);
    }

    public boolean isSplitPaymentEnabled() {
        return false;
    }

    public boolean isPerDiemBannerEnabled() {
        return getOrDefault(ConfigKey.PER_DIEM_BANNER,
                Boolean.parseBoolean(context.getString(R.string.perDiemBannerEnabled)));
    }

    public boolean isAdvisoryPopupEnabled() {
        return getOrDefault(ConfigKey.ADVISORY_POPUP,
                Boolean.parseBoolean(context.getString(R.string.enableAdvisoryPopup)));
    }

    public boolean isCostCenterForRailDisplayed() {
        return getOrDefault(ConfigKey.COST_CENTER_FOR_RAIL,
                Boolean.parseBoolean(context.getString(R.string.displayCostCenterForRail)));
    }

    /** The car search form's name for isCostCenterEnabledForCar. */
    public boolean isCostCenterEnabled() {
        return isCostCenterEnabledForCar();
    }

    public boolean isCostCenterEnabledForCar() {
        return getOrDefault(ConfigKey.COST_CENTER_FOR_CAR,
                Boolean.parseBoolean(context.getString(R.string.displayCostCenterForCar)));
    }

    public boolean isSeatMapEnabled() {
        return isFeatureEnabled(ConfigKey.SEAT_MAP);
    }

    public boolean isCompactViewEnabled() {
        return isFeatureEnabled(ConfigKey.COMPACT_VIEW);
    }

    public boolean isDebugEnabled() {
        return false;
    }

    /**
     * A null from getRemoteValue means no stored response, no entry, a null entry value or a
     * failed read; each of these yields defaultValue.
     */
    public final <T> T getOrDefault(ConfigKey key, final T defaultValue) {
        T value = getRemoteValue(key);
        if (value != null) {
            return value;
        } else {
            return defaultValue;
        }
    }

    // A feature is enabled when the app version is at least the configured version.
    public final boolean isFeatureEnabled(final ConfigKey remoteKey) {
        // The version string comes from the remote value or, when that is absent, from the key's
        // string resource; intValue unboxes the comparison result, so a result of 0 for equal
        // versions also enables the feature.
        String statusEnabled = getConfigString(remoteKey);

        return AppUtilities.compareVersions(AppUtilities.getAppVersion(context), statusEnabled).intValue()
                >= 0;
    }

    @Override
    public String getString(ConfigKey key) {
        // Meets the TransitTracker contract with the same lookup as getConfigString, resource
        // default included.
        return getConfigString(key);
    }

    /** The configuration value named key (a service's base URL); empty when it has none. */
    @Override
    public String getServiceUrl(String key) {
        try {
            // Unlike getRemoteValue, this takes a raw key string and never returns null. A missing
            // response, entry or value, or a failed read, all give an empty string; other values
            // become text, so the number 30 gives "30".
            ConfigGetValuesResponse responseBody = configStore.getBlocking();
            ConfigValue value = responseBody == null ? null : responseBody.getValue(key);
            return value == null || value.getValue() == null ? "" : String.valueOf(value.getValue());
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            Logger2.error(e, "Configuration value %s unreadable", new Object[] {key});
            return "";
        }
    }

    @Override
    public String getBaseUrl() {
        return getApiBaseUrl();
    }

    public String getConfigString(final ConfigKey remoteKey) {
        // The default comes from the key's own string resource, read on every call.
        return getOrDefault(remoteKey, context.getString(remoteKey.defaultResId));
    }

    @Nullable
    public final <T> T getRemoteValue(ConfigKey remoteKey) {
        try {
            // Blocks until the cache yields its response; a null response is treated as no
            // configuration.
            ConfigGetValuesResponse responseBody = configStore.getBlocking();
            if (responseBody != null) {
                ConfigValue configValue = responseBody.getValue(remoteKey.key);
                if (configValue != null) {
                    @SuppressWarnings("unchecked")
                    T value = (T) configValue.getValue();
                    return value;
                }
            }
            return null;
        } catch (InterruptedException | ExecutionException | TimeoutException | ClassCastException e) {
            // Each failure is logged with the key and treated as no value, so getOrDefault falls
            // back to its default.
            Logger2.error(e, StringDecoder.decode("PVCYwu"), new Object[] {remoteKey.key});
        }
        return null;
    }

    public String getPrivacyUrl() {
        return getConfigString(ConfigKey.PRIVACY_URL);
    }

    public String getSupportPhone(String defaultValue) {
        return getOrDefault(ConfigKey.SUPPORT_PHONE, defaultValue);
    }

    /** The page of a hotel's guest reviews, for the stay that it was found for (when known). */
    public String getReviewsUrl(String propertyId, com.dravavo.app.hotel.model.request.HotelSearchParams searchContext) {
        // appendEncodedPath keeps the slashes of the fixed path, while appendPath encodes the
        // property id, so it stays one segment; the locale is the device default's language tag,
        // such as en-US.
        android.net.Uri.Builder url = android.net.Uri.parse(getApiBaseUrl()).buildUpon()
                .appendEncodedPath("hotel-shopping/v1/hotels").appendPath(propertyId).appendPath("reviews")
                .appendQueryParameter("locale", java.util.Locale.getDefault().toLanguageTag());
        if (searchContext != null) {
            // Only the check-in date is added, as its toString text; without a search context the
            // URL carries only the locale.
            url.appendQueryParameter("check_in_date", searchContext.getCheckInDate().toString());
        }
        return url.build().toString();
    }

    public String buildSiteUrl(String siteUrl, String path) {
        // Fills a decoded format with the API base URL, then siteUrl, then path, in that argument
        // order.
        return String.format(StringDecoder.decode("PVCYwB"), getApiBaseUrl(), siteUrl, path);
    }

    public String buildPlatformUrl(String siteUrl, LodgingPlatform lodgingPlatform) {
        // Works like buildSiteUrl, with the enum name of the platform as the third argument.
        return String.format(StringDecoder.decode("PVCYww"), getApiBaseUrl(), siteUrl, lodgingPlatform.name());
    }

    public String getUrlForType(UrlScope urlScope) {
        // Tries three sources in order, moving on only when the previous result is empty: a
        // logged-in override that is an http or https URL, the scope's fallback path, then the
        // default web URL.
        String url = getValidatedUrl(urlScope);

        if (StringUtils.isEmpty(url)) {
            url = getFallbackUrl(urlScope);

            if (StringUtils.isEmpty(url)) {
                url = getDefaultUrl();
            }
        }

        return url;
    }

    public String getUsUrl() {
        // Resolved in the web scope with a fixed suffix; getCaUrl works the same way with its own
        // suffix.
        return getPathForType(UrlScope.WEB, StringDecoder.decode("PVCYwM"));
    }

    public String getCaUrl() {
        return getPathForType(UrlScope.WEB, StringDecoder.decode("PVCYwU"));
    }

    public String getRegionalUrl() {
        AuthResponse authResponse = authSession.getAuthResponse();
        // Logged-out users get null; US is checked before CA, and an account that is neither also
        // gets null.
        if (authSession.isLoggedIn()) {
            if (authResponse.isUSUser()) {
                return getUsUrl();
            }

            if (authResponse.isCAUser()) {
                return getCaUrl();
            }
        }
        return null;
    }

    public String getCountryCode() {
        // A non-empty environment override wins; otherwise the code is resolved in the API scope.
        String country = configProvider.getCountryOverride();
        if (StringUtils.isNotEmpty(country)) {
            return country;
        } else {
            return urlResolver.resolve(UrlScope.API, StringDecoder.decode("PVCYwE"));
        }
    }

    public final String getValidatedUrl(UrlScope urlScope) {
        String urlKey = urlScope.key;
        String urlPath = null;

        // Overrides apply only to logged-in users; the product id is read here just for the log
        // line.
        if (authSession.isLoggedIn()) {
            int productIdentifier = authSession.getAuthResponse().getProductId();
            String urlValue = configProvider.getUrlOverride(urlKey);

            if (StringUtils.isNotEmpty(urlValue)) {
                // The value is trimmed before the scheme check, so surrounding spaces do not
                // reject an http or https URL; any other scheme leaves the result null.
                urlValue = urlValue.trim();
                if (URLUtil.isHttpUrl(urlValue) || URLUtil.isHttpsUrl(urlValue)) {
                    urlPath = urlValue;

                    Logger2.info(StringDecoder.decode("PVCYw2"), urlPath, urlKey, productIdentifier);
                }
            }
        }
        return urlPath;
    }

    public String getFallbackUrl(UrlScope urlScope) {
        // Resolves a fixed suffix in the given scope; getDefaultUrl does the same in the web
        // scope.
        return getPathForType(urlScope, StringDecoder.decode("PVCYwx"));
    }

    public String getDefaultUrl() {
        return getPathForType(UrlScope.WEB, StringDecoder.decode("PVCYwI"));
    }

    public String getBookingUrl() {
        if (!authSession.isLoggedIn()) {
            return null;
        }

        int productIdentifier = authSession.getAuthResponse().getProductId();
        String userId = userIdProvider.getIdentifier();
        String urlSuffix = StringDecoder.decode("PVCYwT");
        String baseUrl = buildUrl(urlSuffix, productIdentifier, userId);

        // When buildUrl gives null or empty, the localized URL alone is returned instead.
        if (StringUtils.isEmpty(baseUrl)) {
            baseUrl = getLocalizedUrl();
        }

        return baseUrl;
    }

    @Deprecated
    public String getPathForType(UrlScope urlScope, String urlSuffix) {
        return urlResolver.resolve(urlScope, urlSuffix);
    }

    /**
     * Works like getBookingUrl with its own suffix, but returns null when no URL resolves, with no
     * localized fallback; getCheckinUrl works the same way.
     */
    public String getCancelUrl() {
        if (!authSession.isLoggedIn()) {
            return null;
        }

        int productIdentifier = authSession.getAuthResponse().getProductId();
        String userId = userIdProvider.getIdentifier();
        String urlSuffix = StringDecoder.decode("PVCYwS");
        return buildUrl(urlSuffix, productIdentifier, userId);
    }

    public String getCheckinUrl() {
        if (!authSession.isLoggedIn()) {
            return null;
        }

        int productIdentifier = authSession.getAuthResponse().getProductId();
        String userId = userIdProvider.getIdentifier();
        String urlSuffix = StringDecoder.decode("PVCYwd");
        return buildUrl(urlSuffix, productIdentifier, userId);
    }

    /**
     * Resolves the path built with the user id. If that is blank, it retries once with a fixed
     * value in the user slot; if still blank it returns null, and otherwise it places the result
     * after the localized URL through a fixed format.
     */
    public final String buildUrl(String urlSuffix, int productIdentifier, String userId) {
        String urlPath = formatPath(urlSuffix, productIdentifier, userId);
        UrlScope urlScope = UrlScope.API;
        String url = urlResolver.resolve(urlScope, urlPath);

        if (BookingUtils.isBlank(url)) {
            urlPath = formatPath(urlSuffix, productIdentifier, StringDecoder.decode("PVCYw8"));
            url = urlResolver.resolve(urlScope, urlPath);
        }

        if (BookingUtils.isBlank(url)) {
            return null;
        }

        return String.format(StringDecoder.decode("PVCYwe"), getLocalizedUrl(), url);
    }

    public final String formatPath(String urlSuffix, int productIdentifier, String userId) {
        // The pattern receives the product id, the suffix and the user id, in that order.
        String resourcePattern = StringDecoder.decode("PVCYwn");
        return String.format(resourcePattern, productIdentifier, urlSuffix, userId);
    }

    public String getApiBase() {
        // Appends a fixed resource path straight onto the base URL, with no separator added.
        String urlBase = getApiBaseUrl();
        String resourceBase = StringDecoder.decode("PVCYwR");
        return urlBase + resourceBase;
    }

    public String getApiBaseUrl() {
        // A non-empty environment override replaces the default web URL; buildSiteUrl,
        // buildPlatformUrl, getReviewsUrl, getApiBase and buildUrlWithQuery all start from this
        // value.
        String url = configProvider.getBaseUrlOverride();
        if (StringUtils.isNotEmpty(url)) {
            return url;
        } else {
            return getDefaultUrl();
        }
    }

    public final String getLocalizedUrl() {
        // Resolves an API-scope path and inserts it into a fixed format.
        String urlPath = urlResolver.resolve(UrlScope.API, StringDecoder.decode("PVCYw3"));
        String urlFormat = StringDecoder.decode("PVCYw1");
        return String.format(urlFormat, urlPath);
    }

    public String getFullUrl(UrlScope urlScope) {
        // Joins the scope's URL, a fixed prefix and a resolved suffix, in that order.
        String url = getUrlForType(urlScope);
        String prefixPath = StringDecoder.decode("PVCYwf");
        url = StringBuilders.concat(url, prefixPath)
                .toString();
        String suffixKey = StringDecoder.decode("PVCYw9");
        String urlPath = getPathForType(urlScope, suffixKey);
        return url + urlPath;
    }

    public String getFullPath(UrlScope urlScope, String urlSuffix) {
        // Appends the resolved suffix directly to the scope's full URL.
        return getFullUrl(urlScope) + getPathForType(urlScope, urlSuffix);
    }

    public String buildUrlWithQuery(UrlScope parameter, String queryKey) {
        // The result is the API base, a fixed piece, the resolved query value and then the
        // resolved query key, joined in that order.
        String queryValue = getPathForType(parameter, StringDecoder.decode("PVCYwy"));
        String urlSuffixKey = StringDecoder.decode("PVCYwG");
        String urlSuffix = new StringBuilder(urlSuffixKey)
                .append(queryValue)
                .append(getPathForType(parameter, queryKey)).toString();
        return getApiBaseUrl() + urlSuffix;
    }

    @SingletonScope
    public static class ConfigCache extends TimedCache<ConfigGetValuesResponse> {

        @InjectConstructor
        public ConfigCache(Context context) {
            // The cache has a fixed name and is typed to the config response, with
            // ONE_HOUR_MILLIS, 3,600,000 ms, as its time argument.
            super(context, StringDecoder.decode("PVCRDB"), ConfigGetValuesResponse.class,
                    StringDecoder.decode("PVCRDO"), ONE_HOUR_MILLIS);
        }
    }

    public static ConfigGetValuesResponse extractConfigBody(Response response) {
        // A successful response with a body is cast to the config type. Anything else throws
        // HttpException, which ends the Single with an error.
        if (response.isSuccessful() && response.body() != null) {
            return (ConfigGetValuesResponse) response.body();
        } else {
            throw new HttpException(response);
        }
    }

    public static void logConfigError(Throwable throwable) {
        // Only logs; the error still flows on to the subscriber.
        Logger2.error(throwable, StringDecoder.decode("PVCYwO"), new Object[0]);
    }

    /**
     * Calls storeConfigResponse for callers that cannot throw checked exceptions and rethrows its
     * Exception unchanged through sneakyThrow. The throw keyword only satisfies the compiler,
     * since sneakyThrow never returns.
     */
    public static void handleConfigResponse(ConfigManager configManager, ConfigGetValuesResponse responseBody) {
        try {
            configManager.storeConfigResponse(responseBody);
        } catch (Throwable configError) {
            throw sneakyThrow(configError);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so no cast happens at run time and the original throwable is thrown as it
        // is.
        throw (T) thrown;
    }
}
