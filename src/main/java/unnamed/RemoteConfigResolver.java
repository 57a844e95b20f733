/*
 * Resolves the endpoint a named config request should use, and exposes the shared services it
 * draws on. resolveConfig returns a DEFAULT RequestData whose URL comes from buildConfigUrl,
 * except in one case. That case needs routing enabled, a valid scheduler key, a stored request and
 * config entry, a passed rollout test, an eligible request, and an active override entry with a
 * URL. It returns an OVERRIDE RequestData with that URL, adding headers when a label is set.
 * buildUrl separately builds a URI from the remote settings scheme and authority plus the
 * request's session or device id.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;

import crypto.strings.StringDecoder;

public final class RemoteConfigResolver extends BaseConfigResolver {

    public RemoteConfigResolver(ComponentContext componentContext) {
        super(componentContext);
    }

    @Override
    @Accessor
    public final Monitor getMonitor() {
        return services.getMonitor();
    }

    @Override
    @Accessor
    public final FeatureConfig getFeatureConfig() {
        return services.featureConfig;
    }

    @Override
    @Accessor
    public final Preferences getPreferences() {
        return services.getPreferences();
    }

    @Override
    @Accessor
    public final Tracker getTracker() {
        return services.tracker;
    }

    @Override
    @Accessor
    public final SessionManager getSessionManager() {
        return services.getSessionManager();
    }

    @Override
    @Accessor
    public final Scheduler getScheduler() {
        return services.getScheduler();
    }

    @Override
    public final void verifyState() {
        super.verifyState();
        // Always throws once the base check has run.
        throw null;
    }

    @Override
    public final DataStore getDataStore() {
        return owner.dataStore;
    }

    @Override
    public final RemoteConfigResolver getResolver() {
        return owner.resolver;
    }

    public final String buildUrl(ConfigRequest request) {
        Uri.Builder builder = new Uri.Builder();
        String deviceId = request.getSessionId();
        // TextUtils.isEmpty treats null and empty alike, so the path uses the session id when
        // present and falls back to the device id otherwise.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = request.getDeviceId();
        }

        // Scheme and authority are read from RemoteSettings with a null argument. The path is a
        // StringDecoder prefix followed directly by the chosen id, and three fixed query
        // parameters are appended in this order.
        builder.scheme(RemoteSettings.scheme.get(null)).encodedAuthority(RemoteSettings.authority.get(null)).path(StringDecoder.decode("PVCkFk") + deviceId).appendQueryParameter(StringDecoder.decode("PVCkFH"), StringDecoder.decode("PVCkFT")).appendQueryParameter(StringDecoder.decode("PVCkFR"), StringDecoder.decode("PVCkF8")).appendQueryParameter(StringDecoder.decode("PVCkFe"), StringDecoder.decode("PVCkFn"));
        return builder.build().toString();
    }

    public final RequestData resolveConfig(String configName) {
        // Tracing starts before any check, so it runs on every call whichever branch returns.
        Tracing.start();
        // With routing disabled, no store is consulted and the default URL is returned.
        if (services.featureConfig.isEnabled(null, RemoteSettings.routingEnabled)) {
            getScheduler();
            if (Scheduler.isValidKey(configName)) {
                services.getLogger().errorLogger.info(StringDecoder.decode("PVCkFS"));
                ConfigRequest request = super.getRequestStore().getRequest(configName);
                // With no stored request for this name, the default URL is returned and no config
                // entry is looked up.
                if (request == null) {
                    return new RequestData(this.buildConfigUrl(configName), ResolveType.DEFAULT);
                }
                String bucketKey = request.getBucketKey();
                RemoteConfigProto.ConfigEntry entry = super.getConfigStore().getEntry(configName);
                if (entry != null) {
                    // storedRequest must be non-null for any branch to pass. Java's % keeps the
                    // hash's sign: with useModulo off, a hash of -250 gives -50, which is below
                    // any non-negative percentage. With useModulo on, Math.abs turns it into 50,
                    // which passes only when the percentage is above 50. An empty bucket key fails
                    // both forms.
                    ConfigRequest storedRequest = super.getRequestStore().getRequest(configName);
                    // Full rollout, a scheduled variant, or a bucket hash inside the rollout percentage.
                    if (storedRequest != null && (entry.isActive() && entry.getConfig().getPercentage() == 100
                            || services.getScheduler().isScheduled(configName, storedRequest.getVariant())
                            || (services.featureConfig.isEnabled(null, RemoteSettings.useModulo)
                                    ? !TextUtils.isEmpty(bucketKey) && Math.abs(bucketKey.hashCode() % 100) < entry.getConfig().getPercentage()
                                    : !TextUtils.isEmpty(bucketKey) && bucketKey.hashCode() % 100 < entry.getConfig().getPercentage()))) {
                        RequestData requestData;
                        // A request that passes the rollout but is not eligible still gets the
                        // default URL.
                        if (request.isEligible()) {
                            services.getLogger().errorLogger.info(StringDecoder.decode("PVCkFE"));
                            // The override entry is looked up by the request's own key, not by
                            // configName.
                            RemoteConfigProto.ConfigEntry overrideEntry = super.getConfigStore().getEntry(request.getKey());
                            // A missing or inactive override entry, or one with an empty URL,
                            // falls through to the default URL.
                            if (overrideEntry != null && overrideEntry.isActive()) {
                                String overrideUrl = overrideEntry.getConfig().getOverrideUrl();
                                if (!TextUtils.isEmpty(overrideUrl)) {
                                    String overrideLabel = overrideEntry.getConfig().getOverrideLabel();
                                    ErrorLogger logger = services.getLogger().errorLogger;
                                    // The mode string only affects the log message; it takes one
                                    // value when no label is set and another when one is.
                                    String mode = TextUtils.isEmpty(overrideLabel) ? StringDecoder.decode("PVCkFd") : StringDecoder.decode("PVCkF2");
                                    logger.warn(StringDecoder.decode("PVCkFf"), overrideUrl, mode);
                                    // Without a label, the override URL is returned with no
                                    // headers.
                                    if (TextUtils.isEmpty(overrideLabel)) {
                                        requestData = new RequestData(overrideUrl, ResolveType.OVERRIDE);
                                        return requestData;
                                    }

                                    // The label always becomes a header, and the variant is added
                                    // as a second header only when non-empty. For example, a set
                                    // label with an empty variant gives a one-header map.
                                    HashMap<String, String> headers = new HashMap<>();
                                    headers.put(StringDecoder.decode("PVCkF9"), overrideLabel);
                                    if (!TextUtils.isEmpty(request.getVariant())) {
                                        headers.put(StringDecoder.decode("PVCkFx"), request.getVariant());
                                    }

                                    requestData = new RequestData(overrideUrl, headers, ResolveType.OVERRIDE);
                                    return requestData;
                                }
                            }
                        }

                        return new RequestData(this.buildConfigUrl(configName), ResolveType.DEFAULT);
                    }
                }
                // Reached when no config entry exists for the name, or when the rollout test
                // fails.
                return new RequestData(this.buildConfigUrl(configName), ResolveType.DEFAULT);
            }
        }
        // Reached when routing is off or the name is not a valid scheduler key.
        return new RequestData(this.buildConfigUrl(configName), ResolveType.DEFAULT);
    }

    /**
     * Returns the base URL unchanged unless the config store holds an override for this name. With
     * an override, the new authority is the override, then a fixed StringDecoder string, then the
     * base URL's authority, while scheme, path and query stay as they were.
     */
    private final String buildConfigUrl(String s) {
        String override = super.getConfigStore().getOverride(s);
        if (TextUtils.isEmpty(override)) {
            return RemoteSettings.baseUrl.get(null);
        } else {
            Uri uri = Uri.parse(RemoteSettings.baseUrl.get(null));
            android.net.Uri.Builder builder = uri.buildUpon();
            String authority = uri.getAuthority();
            builder.authority(override + StringDecoder.decode("PVCkFB") + authority);
            return builder.build().toString();
        }
    }

    @Override
    @Accessor
    public final Context getContext() {
        return services.context;
    }

    @Override
    @Accessor
    public final TimeSource getTimeSource() {
        return services.timeSource;
    }

    @Override
    @Accessor
    public final TaskRunner getTaskRunner() {
        return services.taskRunner;
    }

    @Override
    @Accessor
    public final Logger getLogger() {
        return services.getLogger();
    }
}
