/*
 * Carries every back-end call. The constructor fixes the retry policy, and Volley calls
 * parseNetworkResponse off the main thread to turn the bytes into the response type. Then
 * deliverResponse logs the URL with the subclass's details and hands the result to the success
 * listener. Errors go to the error listener given to Volley.
 */
package com.dravavo.app.connection.request;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dravavo.app.manager.ConfigManager2;
import com.dravavo.app.manager.DravavoApplication;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import timber.log.Timber;

/**
 * A call to the back end whose JSON answer is read into the response type (a String type gets the
 * body as it is) and handed to the success listener.
 *
 * @param <ResponseType> type of the parsed response
 */
public abstract class BaseRequest<ResponseType> extends com.android.volley.Request<ResponseType> {

    /**
     * Shared by all requests. Unknown JSON fields are ignored, so a response that carries extra
     * fields still parses.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .registerModule(new com.dravavo.common.util.databind.MoneyModule())
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private final Response.Listener<ResponseType> successListener;
    private final Class<ResponseType> responseType;
    protected final ConfigManager2 configManager;

    protected BaseRequest(int method, String url, Response.Listener<ResponseType> successListener,
            Response.ErrorListener errorListener, Class<ResponseType> responseType, ConfigManager2 configManager) {
        super(method, url, errorListener);
        this.successListener = successListener;
        this.responseType = responseType;
        this.configManager = configManager;
        // This runs in the constructor, so a subclass override of the two getters runs before the
        // subclass's own fields are set and must not read them.
        setRetryPolicy(new DefaultRetryPolicy(getInitialTimeoutMs(), getMaxRetries(), DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    protected static ConfigManager2 getConfigManager() {
        return new ConfigManager2(DravavoApplication.getContext());
    }

    protected int getInitialTimeoutMs() {
        // Four times Volley's default timeout per attempt. Subclasses can override it for slower
        // calls.
        return DefaultRetryPolicy.DEFAULT_TIMEOUT_MS * 4;
    }

    protected int getMaxRetries() {
        return DefaultRetryPolicy.DEFAULT_MAX_RETRIES;
    }

    /**
     * What the log says of this request beside its URL; null for nothing.
     */
    protected abstract String buildRequestDetailsLogEntry();

    @Override
    protected Response<ResponseType> parseNetworkResponse(NetworkResponse response) {
        try {
            String body = new String(response.data, StandardCharsets.UTF_8);
            // A String response skips Jackson and gets the body decoded as UTF-8. A malformed or
            // mismatched JSON body raises IOException and becomes a ParseError for the error
            // listener.
            ResponseType parsed = responseType == String.class ? responseType.cast(body) : MAPPER.readValue(body, responseType);
            return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        } catch (IOException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(ResponseType response) {
        String details = buildRequestDetailsLogEntry();
        // A null details string logs just the URL.
        Timber.d("%s %s", getUrl(), details == null ? "" : details);
        successListener.onResponse(response);
    }
}
