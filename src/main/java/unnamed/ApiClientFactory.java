package unnamed;

import android.content.Context;

import com.dravavo.app.manager.AuthManager;

import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import trip.request.TravelersRequest;
import com.client.app.session.SessionProvider;
import com.client.app.errors.ApiException;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import crypto.strings.StringDecoder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Provider class that creates various network clients preconfigured with default settings.
 * </p>
 * One {@link OkHttpClient} is created and cached per zone so that connections are re-used.
 */
public class ApiClientFactory implements ApiServiceBuilder {
    /**
     * Applied to both the connect and read timeouts of every client built by createClientBuilder.
     */
    public static final int TIMEOUT_SECONDS = 30;

    /**
     * Keyed by zone so each zone shares one OkHttpClient; a plain HashMap with no locking, so
     * concurrent first calls for a zone may each build a client.
     */
    public final Map<Zone, OkHttpClient> clientCache;
    public final File cacheDir;
    public final AuthManager tokenStore;
    public final DeviceInfo3 deviceInfo;
    private Cache responseCache;
    /**
     * Header names handed to both the application and network interceptor builders of every
     * client.
     */
    public final List<String> headerNames = ListHelpers.unmodifiableListOf(new String[]{
            StringDecoder.decode("PVCAaG"),
            StringDecoder.decode("PVCAay"),
            StringDecoder.decode("PVCAaN"),
            StringDecoder.decode("PVCAap"),
            StringDecoder.decode("PVCAa0"),
            StringDecoder.decode("PVCAa6"),
            StringDecoder.decode("PVCAar"),
            StringDecoder.decode("PVCAaD"),
            StringDecoder.decode("PVCAaL"),
            StringDecoder.decode("PVCAaW"),
            StringDecoder.decode("PVCAaQ"),
            StringDecoder.decode("PVCAaz"),
            StringDecoder.decode("PVCAaq"),
            StringDecoder.decode("PVCAaa"),
            StringDecoder.decode("PVCAam"),
            StringDecoder.decode("PVCAai"),
            StringDecoder.decode("PVCAaZ"),
            StringDecoder.decode("PVCAaK"),
            StringDecoder.decode("PVCAa4"),
            StringDecoder.decode("PVCAas"),
            StringDecoder.decode("PVCAao"),
            StringDecoder.decode("PVCAa5"),
            StringDecoder.decode("PVCAac"),
            StringDecoder.decode("PVCAat"),
            StringDecoder.decode("PVCAaj"),
            StringDecoder.decode("PVCAa7"),
            StringDecoder.decode("PVCAav"),
            StringDecoder.decode("PVCAag"),
            StringDecoder.decode("PVCAal")});

    /**
     * The client cache starts empty; clients are built lazily on first request for a zone.
     */
    public ApiClientFactory(File cacheDir, AuthManager tokenStore, DeviceInfo3 deviceInfo) {
        this.cacheDir = cacheDir;
        this.tokenStore = tokenStore;
        this.deviceInfo = deviceInfo;
        this.clientCache = new HashMap<>();
    }

    public static AuthManager getTokenStore(ApiClientFactory clientFactory) {
        return clientFactory.tokenStore;
    }

    public static DeviceInfo3 getDeviceInfo(ApiClientFactory clientFactory) { return clientFactory.deviceInfo; }

    public static void resetSession(ApiClientFactory clientFactory) {
        clientFactory.clearSession();
    }

    /**
     * Invoked when a retried request is rejected again, so it runs on the network thread that made
     * the call.
     */
    @Deprecated
    public final void clearSession() {
        // Logs the invalid session and submits a request whose response is only logged.
        Logger2.logError(new ApiException(StringDecoder.decode("PVCAaC")), StringDecoder.decode("PVCAah"));
        // The submitted request's outcome only reaches ResponseLogger; nothing here waits for it.
        SessionProvider.getInstance().getRepository().submit(
                new TravelersRequest(
                        StringDecoder.decode("PVCAmF"), new ResponseLogger()));
    }

    /**
     * Creates an API for the given class and base url using the primary zone's shared, cached OkHttpClient.
     */
    public <T> T createApi(Class<T> clazz, String baseUrl) {
        return createApiForZone(clazz, baseUrl, Zone.PRIMARY);
    }

    @Override
    public <T> T create(Class<T> service, String baseUrl) {
        return createApi(service, baseUrl);
    }

    /**
     * Creates an API for the given class and base url using the zone's shared, cached OkHttpClient.
     */
    public <T> T createApiForZone(Class<T> clazz, String baseUrl, Zone whichZone) {
        return createApiWithMapper(clazz, baseUrl, whichZone, RetrofitConverterFactory.DEFAULT_MAPPER);
    }

    /**
     * Creates an API with a custom {@link ObjectMapper}.
     */
    public <T> T createApiWithMapper(Class<T> clazz, String baseUrl, Zone whichZone, ObjectMapper mapper) {
        return createRetrofitWithMapper(baseUrl, whichZone, mapper).create(clazz);
    }

    /**
     * Creates a client with a custom {@link ObjectMapper}.
     */
    public <T> T createApiWithCustomMapper(Class<T> clazz, String baseUrl, ObjectMapper mapper) {
        return createApiWithMapper(clazz, baseUrl, Zone.PRIMARY, mapper);
    }

    /**
     * Creates a client without authentication.
     */
    public <T> T createUnauthenticatedApi(Class<T> clazz, String baseUrl) {
        // Uses a fresh, uncached client with no auth header interceptor or authenticator, so each
        // call builds a new OkHttpClient (on the shared response cache).
        return buildRetrofit(baseUrl, createPlainClient(), RetrofitConverterFactory.DEFAULT_MAPPER).create(clazz);
    }

    /**
     * Returns the cached client for the zone or builds, caches and returns a new one; later calls
     * for the same zone reuse it.
     */
    public OkHttpClient getOkHttpClient(Zone whichZone) {
        if (clientCache.containsKey(whichZone)) {
            return clientCache.get(whichZone);
        }

        OkHttpClient.Builder builder = createClientBuilder();

        // Add interceptors to the network chain to supply headers and automatically re-authenticate
        // as needed.
        builder.addInterceptor(new AuthHeaderInterceptor(whichZone));
        // The secondary zone gets headers but no authenticator, so its challenged responses are
        // returned to the caller unretried.
        if (Zone.SECONDARY != whichZone) {
            builder.authenticator(new TokenAuthenticator(whichZone));
        }

        OkHttpClient client = builder.build();
        clientCache.put(whichZone, client);

        return client;
    }

    public TokenAuthenticator createAuthenticator(Zone zone) {
        return new TokenAuthenticator(zone);
    }

    /**
     * The builder created here defines the core, base settings for the api clients.
     */
    public OkHttpClient.Builder createClientBuilder() {
        // The response cache is capped at 20 MiB (1024 * 1024 * 20 = 20,971,520 bytes) in
        // cacheDir.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(getSharedCache())
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(((AppInterceptors.Builder) new AppInterceptors.Builder(headerNames)
                        .withBackoff(new Backoff<>(100.0F)))
                        .build())
                .addNetworkInterceptor(new NetworkInterceptors.Builder(headerNames).build())
                .eventListenerFactory(new EventListeners.Factory());
        return builder;
    }

    private synchronized Cache getSharedCache() {
        if (responseCache == null) {
            responseCache = new Cache(cacheDir, 1024 * 1024 * 20);
        }
        return responseCache;
    }

    public OkHttpImageLoader createProvider(Context context) {

        return ImageLoaders.DEFAULT.create(context, getOkHttpClient(Zone.PRIMARY));
    }

    public Retrofit createRetrofit(String baseUrl,
                                   Zone whichZone) {
        return buildRetrofit(
                baseUrl,
                getOkHttpClient(whichZone),
                RetrofitConverterFactory.DEFAULT_MAPPER);
    }

    public Retrofit createRetrofitWithMapper(String baseUrl,
                                             Zone whichZone,
                                             ObjectMapper mapper) {
        return buildRetrofit(baseUrl, getOkHttpClient(whichZone), mapper);
    }

    /**
     * Creates a core Retrofit with the specified baseUrl and OkHttpClient.
     */
    public Retrofit buildRetrofit(String baseUrl,
                                  OkHttpClient client,
                                  ObjectMapper mapper) {
        // The services compose their base URLs from configured roots and paths, which don't all end
        // in the "/" that Retrofit needs before the APIs' relative paths.
        return new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    public final OkHttpClient createPlainClient() {
        // The no-cache interceptor is added after the shared interceptors, so it runs last in the
        // application chain.
        return createClientBuilder().addInterceptor(new NoCacheInterceptor()).build();
    }

    /**
     * Intercepts requests to add application-specific credentials/metadata.
     */
    public class AuthHeaderInterceptor implements Interceptor {
        public Zone whichZone;
        /**
         * Generated once per interceptor, and so once per cached zone client; every request on
         * that client carries the same value.
         */
        public final String sessionId;

        public AuthHeaderInterceptor(Zone zone) {
            this.sessionId = RequestIds.newId();
            this.whichZone = zone;
        }

        @Override
        public Response intercept(@NonNullValue Chain chain) throws IOException {
            Request.Builder builder = chain.request()
                    .newBuilder()
                    .addHeader(StringDecoder.decode("PVCEXM"), StringDecoder.decode("PVCEXw"))
                    .addHeader(StringDecoder.decode("PVCEXb"), sessionId);

            // The token is read per request, so a token stored by the authenticator is picked up
            // by later requests.
            final String token = tokenStore.getToken(whichZone);
            // The auth header is only added when the check on the token passes; otherwise the
            // request goes out without it.
            if (TextChecks.isNotEmpty(token)) {
                // Supply an app-specific auth header; the prefix depends on the zone.
                String tokenPrefix = Zone.SECONDARY == whichZone
                        ? StringDecoder.decode("PVCEXX")
                        : StringDecoder.decode("PVCEXJ");

                String authString = tokenPrefix + " " + token;
                builder.addHeader(StringDecoder.decode("PVCEXg"), authString);
            }

            // Added on every request whether or not a token is present.
            final String ipId = deviceInfo.getDeviceId();
            builder.addHeader(StringDecoder.decode("PVCEXl"), ipId);

            return chain.proceed(builder.build());
        }
    }

    /**
     * Authenticates requests by extracting and persisting auth credentials
     * from the request headers.
     */
    public class TokenAuthenticator implements Authenticator {
        public Zone whichZone;
        public TokenAuthenticator(Zone zone) {
            this.whichZone = zone;
        }

        @Override
        public Request authenticate(Route route, Response response) {
            // A retry has already been rejected; reset the session and give up.
            if (!isInitialRequest(response)) {
                clearSession();
                return null;
            }

            // Extract and store the most recent session token.
            final String token = readTokenHeader(response.request());
            // The store is only updated when a token was found; otherwise the retry uses whatever
            // token the store already holds.
            if (TextChecks.isNotEmpty(token)) {
                tokenStore.storeToken(token);
            }

            // The header is removed before being added so the retry carries a single value rather
            // than a duplicate.
            return response.request()
                    .newBuilder()
                    .removeHeader(StringDecoder.decode("PVCHIW"))
                    .addHeader(StringDecoder.decode("PVCHIW"), StringDecoder.decode("PVCHIQ") + tokenStore.getToken(whichZone))
                    .build();
        }

        public final boolean isInitialRequest(Response response) {
            return response.priorResponse() == null;
        }

        /**
         * Returns null when the header is absent or splitting yields no parts; otherwise returns
         * the last part of the trimmed value.
         */
        public final String readTokenHeader(Request request) {

            final String authHeader = request.header(StringDecoder.decode("PVCHID"));
            String token = "";

            if (TextChecks.isEmpty(authHeader)) {
                return null; // no auth header found, return
            }
            token = authHeader.trim();

            final String[] split = token.split(StringDecoder.decode("PVCHIL"));

            final int sizeCheck = split.length;
            // Splitting can return an empty array when the value consists only of separators.
            if (sizeCheck > 0) {
                token = split[sizeCheck - 1];
            } else {
                return null;
            }

            return token;
        }
    }

    /**
     * Logs responses and errors.
     */
    public static class ResponseLogger
            extends ResponseListenerBase {

        /**
         * Default constructor.
         */
        public ResponseLogger() {
            super();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onResponse(Object response) {
            Logger2.logInfo(StringDecoder.decode("PVCSM0"), response);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onRequestError(VolleyError error) {
            Logger2.logError(error, StringDecoder.decode("PVCSMp"));
        }
    }
}
