/*
 * Keeps the signed-in user's auth response, stored as JSON in private shared preferences.
 * initialize reads it at start. onAuthenticated replaces it, and logout removes it and broadcasts
 * LOGGED_OUT. Whether a session is held is read by the many getters, and the token sent on
 * requests comes from getToken.
 */
package com.dravavo.app.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravavo.app.entity.AuthResponse;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import timber.log.Timber;
import unnamed.Zone;

/**
 * The signed-in user's session: the auth response kept from the last sign-in.
 */
public class AuthManager {

    static final String PREFS = "auth_session";
    static final String KEY_AUTH_RESPONSE = "auth_response";

    public static final String LOGGED_OUT = "com.dravavo.app.event.LOGGED_OUT";

    private final Context context;
    private final BroadcastManager broadcastManager;
    private AuthResponse authResponse;
    /** A token the back end handed on in place of the session's access token (ApiClientFactory). */
    private String storedToken;

    public AuthManager(Context context, BroadcastManager broadcastManager) {
        this.context = context;
        this.broadcastManager = broadcastManager;
    }

    /**
     * Loads the stored session; without one, or with one that cannot be read, the user is logged
     * out.
     */
    public void initialize() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String json = prefs.getString(KEY_AUTH_RESPONSE, null);
        // Cleared first, so missing or unreadable stored JSON leaves the user logged out.
        authResponse = null;
        if (json != null) {
            try {
                authResponse = new ObjectMapper().readValue(json, AuthResponse.class);
            } catch (IOException e) {
                // The unreadable JSON is left in preferences; only the in-memory session stays
                // empty.
                Timber.e(e, "Stored session unreadable");
            }
        }
    }

    /**
     * Keeps the session of the user who just signed in.
     */
    public void onAuthenticated(AuthResponse response) {
        // The JSON is written before the fields change. If serialising fails, the method throws
        // and the earlier session stays in place.
        try {
            String json = new ObjectMapper().writeValueAsString(response);
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_AUTH_RESPONSE, json).apply();
        } catch (IOException e) {
            throw new IllegalStateException("Session not stored", e);
        }
        authResponse = response;
        // Dropped so that the new session's access token is the one sent.
        storedToken = null;
    }

    /**
     * Ends the session: the stored one is dropped and the app's parts let go of the user's data.
     */
    public void logout() {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY_AUTH_RESPONSE).apply();
        authResponse = null;
        storedToken = null;
        // Sent after the fields are cleared, so receivers already see a logged-out state.
        broadcastManager.sendBroadcast(LOGGED_OUT);
    }

    public boolean isLoggedIn() {
        return authResponse != null;
    }

    /** The signed-in user, under the name the screens call it. */
    public AuthResponse getUser() {
        return authResponse;
    }

    public AuthResponse getAuthResponse() {
        return authResponse;
    }

    public AuthResponse currentUser() {
        return authResponse;
    }

    /** The same, as the flight screens call it. */
    public AuthResponse getCurrentUser() {
        return authResponse;
    }

    /** The session's user, as the booking hand-over reads its product from it. */
    public AuthResponse getSession() {
        return authResponse;
    }

    public boolean isAuthenticated() {
        return isLoggedIn();
    }

    /** The signed-in user, under the name the navigation calls it. */
    public AuthResponse getAccount() {
        return authResponse;
    }

    public int getCurrentUserId() {
        // 0 stands for "no one signed in".
        return authResponse == null ? 0 : authResponse.getUserId();
    }

    /** The token that the API clients of every zone send: the stored one, else the session's. */
    /**
     * The signed-in user's bearer token for a page that needs it; the callback hears of an error
     * when no one is signed in.
     */
    public void requestAuthToken(com.dravavo.app.connection.callback.ResponseCallback2<String> callback) {
        // getToken never reads its zone, so passing null gives the same token as any zone.
        String token = getToken(null);
        if (token != null) {
            callback.onResponse(token);
        } else {
            // Reported as Volley's AuthFailureError through the same error path a failed request
            // uses.
            callback.onErrorResponse(new com.android.volley.AuthFailureError("Not signed in"));
        }
    }

    public String getToken(Zone zone) {
        // A stored token wins over the session's access token until the next sign-in or logout
        // clears it.
        if (storedToken != null) {
            return storedToken;
        }
        return authResponse == null ? null : authResponse.getAccessToken();
    }

    public void storeToken(String token) {
        storedToken = token;
    }

    /** The signed-in user's account preferences (the point of sale, ...), those of the auth response. */
    public AuthResponse getPreferences() {
        return authResponse;
    }
}
