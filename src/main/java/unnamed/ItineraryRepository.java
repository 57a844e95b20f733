/*
 * Holds the signed-in user's authentication state in memory, mirrors it into SessionState, and
 * keeps tokens in Android's AccountManager under an account named by getUsername. Login paths go
 * through setCurrentAuth and then addAccount, which reads authResponse's access token, so the
 * response must be set first. Logout paths cancel pending requests and clear cached user details
 * and session state before broadcasting and posting an event. The restart variants then relaunch
 * LoginActivity as a new task. authResponse is the live session, while lastAuthResponse survives
 * logout so getActiveAuthResponse still has data.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.VolleyError;
import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse;
import com.dravavo.app.connection.request.RequestLogger;
import com.dravavo.app.connection.request.ServiceTokenRequest;
import com.dravavo.app.entity.AuthResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import travel.mobile.app.base.AssistMeSessionProvider;
import travel.mobile.app.errors.ApiException;
import travel.mobile.app.errors.InvalidCredentialsException;
import renteLio.n1spo6.me9bK9.y673T3.LoginActivity;

import crypto.strings.StringDecoder;

@KeepClass
public class ItineraryRepository {

    public static final String accountType = StringDecoder.decode("PVCVOO");
    public final Broadcaster preferences;
    public final UserSession eventBus;
    public final AccountManager accountManager;
    /**
     * Set together with authResponse by setCurrentAuth and loadSession, but never nulled by logout
     * or clearAuthResponse, so it remains as the fallback for getActiveAuthResponse.
     */
    public AuthResponse lastAuthResponse;
    /**
     * A null value means logged out (isLoggedIn); getUsername, and so every account lookup, reads
     * its username first.
     */
    public AuthResponse authResponse;
    /**
     * Feeds getStatusObservable subscribers, including the event fired when the active profile id
     * changes.
     */
    public StatusSubject<String> statusSubject = new StatusSubject<>();

    public SSOUserDetailsResponse userDetails;
    /**
     * User id taken from setUserDetailsAndId or loadSession; onSsoLoginSuccess copies it into the
     * response as the username.
     */
    public String tokenOwner;
    public Context context;
    public final ProfileRepository requestManager;
    public final ConfigProvider configProvider;

    public final RequestLogger requestLogger;
    public SessionState sessionState;

    @ViewMember
    public ItineraryRepository(
            Context context,
            Broadcaster preferences,
            UserSession eventBus,
            ProfileRepository requestManager,
            ConfigProvider configProvider,
            RequestLogger requestLogger,
            SessionState sessionState
    ) {
        this.context = context;
        this.preferences = preferences;
        this.eventBus = eventBus;
        this.requestManager = requestManager;
        this.configProvider = configProvider;
        this.requestLogger = requestLogger;
        this.sessionState = sessionState;
        accountManager = AccountManager.get(context);
    }

    public void onLoginSuccess(AuthResponse authResponse) {
        // Cached details are cleared before the new response is stored, so details from a previous
        // user do not carry over. The refresh-token branch only picks the log message.
        clearCachedUserData();
        updateAuthResponse(authResponse);
        if (TextChecks.isNotEmpty(authResponse.getRefreshToken())) {
            Logger2.info(StringDecoder.decode("PVCVOB"), authResponse.getActiveProfileId(), authResponse.getCompanyId());
            addAccount();
        } else {
            Logger2.info(StringDecoder.decode("PVCVOk"), authResponse.getActiveProfileId(), authResponse.getCompanyId());
            addAccount();
        }
        // Posted after the account and token are stored, so listeners see the persisted session.
        eventBus.post(authResponse);
    }

    public void logout() {
        requestManager.cancelAll();
        if (authResponse != null) {
            // The account is built before authResponse is nulled, so getUsername still returns the
            // live username.
            Account account = createAccount(getUsername());
            accountManager.clearPassword(account);
            authResponse = null;
        }
        clearCachedUserData();
        sessionState.clear();
        preferences.broadcast(StringDecoder.decode("PVCVOH"));
        eventBus.post(StringDecoder.decode("PVCVOT"));
    }

    public void logoutAndRestart() {
        logout();
        final Intent loginPage = buildRestartIntent();
        AssistMeSessionProvider.application.startActivity(loginPage);
    }

    /**
     * Unlike logout, it nulls the session without clearing the AccountManager password, and it
     * sends its own broadcast and event values.
     */
    public void forceLogoutAndRestart() {
        requestManager.cancelAll();
        authResponse = null;
        clearCachedUserData();
        sessionState.clear();
        preferences.broadcast(StringDecoder.decode("PVCVOR"));
        eventBus.post(StringDecoder.decode("PVCVO8"));
        final Intent loginPage = buildRestartIntent();
        AssistMeSessionProvider.application.startActivity(loginPage);
    }

    public void invalidateAuthToken(String accessToken) {
        // Drops the token from AccountManager's cache for that account type, so the next
        // getAuthToken cannot reuse it.
        accountManager.invalidateAuthToken(StringDecoder.decode("PVCVOe"), accessToken);
    }

    public LogoutSingle<String> getAccessTokenObservable() {
        return LogoutSingle.fromCallable(this::refreshAuthTokenIfNeeded);
    }

    /**
     * Makes a synchronous call to the authentictation service endpoint.
     * Should be called from a non-ui, background thread.
     */
    public String fetchServiceToken()
            throws InvalidCredentialsException, VolleyError {
        // The future is handed to the request and then awaited with get(); an error the request
        // reports surfaces as ExecutionException below.
        ResultFuture<AuthResponse> serviceTokenResult = new ResultFuture<>();
        ServiceTokenRequest
                serviceTokenRequest = new ServiceTokenRequest(serviceTokenResult);

        ProfileRepository
                requestManager = new ProfileRepository(context, requestLogger);

        requestManager.execute(serviceTokenRequest);

        try {
            return serviceTokenResult.get().getAccessToken();
        } catch (InterruptedException e) {
            // Interruption returns null instead of throwing, so callers must handle a null token.
            Logger2.warnException(e, StringDecoder.decode("PVCVOS"));
            return null;
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            // A VolleyError cause is rethrown as is, so fetchServiceAccessToken can turn it into
            // NetworkErrorException; any other cause becomes ApiException.
            if (cause instanceof VolleyError) {
                throw (VolleyError) cause;
            }
            Logger2.error(StringDecoder.decode("PVCVOn"));
            throw new ApiException(e);
        }
    }

    /**
     * Makes a synchronous call to add the passed in auth permanently to the account
     * within AccountManager.
     * It does NOT re-authenticate.
     * Should be called from a non-ui, background thread.
     */
    public void updateSession(AuthResponse authResponse) {
        updateAuthResponse(authResponse);
        addAccount();
    }

    public void notifyStatusChanged() {
        statusSubject.onNext(StringDecoder.decode("PVCVOE"));
    }

    public final void updateAuthResponse(AuthResponse authResponse) {
        // Must be computed before setCurrentAuth replaces the old response. No event fires on a
        // first login, because there is no previous response. For example, profile 12 then 15
        // emits; 12 then 12 does not.
        boolean profileIdChanged = this.authResponse != null
                && this.authResponse.getActiveProfileId() != authResponse.getActiveProfileId();
        setCurrentAuth(authResponse);
        if (profileIdChanged) {
            statusSubject.onNext(StringDecoder.decode("PVCVO2"));
        }
    }

    // ###################### Session state manipulation ##################


    @Exposed
    public void setAuthResponse(AuthResponse authResponse) {
        this.authResponse = authResponse;
    }

    @Exposed
    public void setUserDetails(SSOUserDetailsResponse userDetails) {
        this.userDetails = userDetails;
    }

    public final void setCurrentAuth(AuthResponse authResponseUpdate) {
        authResponse = authResponseUpdate;
        lastAuthResponse = authResponse;
        sessionState.setAuthResponse(authResponse);
        // SessionState keeps its stored username unless the update carries a non-empty one.
        if (TextChecks.isNotEmpty(authResponseUpdate.getUsername())) {
            sessionState.setUsername(authResponseUpdate.getUsername());
        }
    }

    public void setUserDetailsAndId(SSOUserDetailsResponse updatedUserDetails, String userId) {
        userDetails = updatedUserDetails;
        tokenOwner = userId;
        sessionState.setUserId(userId);
    }

    public final void setAuthAndUserDetails(AuthResponse authResp, SSOUserDetailsResponse userDetails) {
        setCurrentAuth(authResp);
        this.userDetails = userDetails;
        sessionState.setUserDetails(userDetails);
    }

    public void saveNewAuthToken(@NonNullParam AuthResponse authResponse) {
        // Username and refresh token are read from the current session before setCurrentAuth
        // replaces it, so the new response keeps both; an empty refresh token is not copied.
        String username = getUsername();
        authResponse.setUsername(username);
        String refreshToken = getRefreshTokenIfValid();
        if (TextChecks.isNotEmpty(refreshToken)) {
            authResponse.setRefreshToken(refreshToken);
        }
        setCurrentAuth(authResponse);
        Account account = createAccount(username);
        // Only the token is stored here; unlike addAccount, no account is added.
        accountManager.setAuthToken(account, TokenType.ACCESS.value, authResponse.getAccessToken());
    }

    @Exposed
    public void clearAuthResponse() {
        authResponse = null;
    }

    /**
    * Resets session state and clears all session data
    */
    public void resetSession() {
        sessionState.resetSession();
        clearCachedUserData();
    }

    @Exposed
    public void clearUserDetails() {
        userDetails = null;
    }

    public final void clearCachedUserData() {
        sessionState.clearUserDetails();
        userDetails = null;
    }

    public final void addAccount() {
        // Requires a non-null authResponse. If the account already exists, addAccountExplicitly
        // returns false, which is ignored, and the token is still overwritten.
        Logger2.info(StringDecoder.decode("PVCVOd"));
        Account account = createAccount(getUsername());
        accountManager.addAccountExplicitly(account, null, null);
        accountManager.setAuthToken(account, TokenType.ACCESS.value, authResponse.getAccessToken());
    }

    public final Account createAccount(String username) {
        // The account identity is the username plus a fixed type, so each username maps to its own
        // stored token.
        return new Account(username, StringDecoder.decode("PVCVOf"));
    }

    public UpstreamObservable<String> getStatusObservable() {
        return statusSubject;
    }

    public AuthResponse getActiveAuthResponse() {
        // Returns null only if neither field was ever set; getActiveProfileId2 and hasRequiredRole
        // dereference it without checking.
        return authResponse != null ? authResponse : lastAuthResponse;
    }

    @MaybeNull
    public String fetchAccessToken() throws IOException, InvalidCredentialsException {
        // A logged-out repository gets null without asking AccountManager. getResult blocks, so
        // the call must run off the main thread.
        if (authResponse == null) {
            return null;
        }
        String token = null;
        Account account = createAccount(getUsername());
        AccountManagerFuture<Bundle> accountManagerFuture =
                accountManager.getAuthToken(account, TokenType.ACCESS.value, null, false, null, null);
        try {
            Bundle authTokenBundle = accountManagerFuture.getResult();
            Logger2.debug("GetToken Bundle is %s", authTokenBundle.keySet());
            token = authTokenBundle.getString(AccountManager.KEY_AUTHTOKEN);
            // authorization exceptions that need to end the session are returned as part of the account bundle
            String authError = authTokenBundle.getString("AUTH_ERROR");
            if (!TextUtils.isEmpty(authError)) {
                // Only INVALID_CREDENTIALS ends the session: the password is cleared and the
                // exception propagates. Any other error value is ignored, and the token is
                // returned, possibly null.
                if ("INVALID_CREDENTIALS".equals(authError)) {
                    accountManager.clearPassword(account);
                    throw new InvalidCredentialsException();
                }
            }
        } catch (OperationCanceledException e) {
            Logger2.error(e, StringDecoder.decode("PVCVOx"));
        } catch (AuthenticatorException e) {
            Logger2.error(e, StringDecoder.decode("PVCVO9"));
        }
        return token;
    }

    public int getActiveProfileId2() {
        return getActiveAuthResponse().getActiveProfileId();
    }

    public String getEncodedCredentials() {
        String proxyCredentials = configProvider.getConfigValue(
                ConfigKey.CREDENTIALS,
                StringDecoder.decode("PVCVOu"));
        String credentials = proxyCredentials + StringDecoder.decode("PVCVOI");
        // The configured value, or its built-in default, gets a fixed suffix, and the UTF-8 bytes
        // are Base64-encoded with NO_WRAP so the result has no line breaks.
        byte[] encodedCredentials = Base64.encode(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return new String(encodedCredentials, StandardCharsets.UTF_8);
    }

    @MaybeNull
    public final String peekStoredToken() {
        Account account = createAccount(getUsername());
        // peekAuthToken reads only the cached token and never calls the authenticator; it gives
        // null when none is stored.
        return accountManager.peekAuthToken(account, TokenType.ACCESS.value);
    }

    @MaybeNull
    public String getBase64StoredToken() {
        String verifiedAccessToken = peekStoredToken();
        // Null or empty cached tokens give null, not an encoded empty string.
        if (TextChecks.isNotEmpty(verifiedAccessToken)) {
            return new String(Base64.encode(verifiedAccessToken.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        }
        return null;
    }

    @MaybeNull
    public final String getRefreshTokenIfValid() {
        if (authResponse != null && hasRefreshToken()) {
            return authResponse.getRefreshToken();
        }
        return null;
    }

    public String fetchUserId() {
        try {
            return sessionState.fetchUserId();
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            Logger2.warn(e, StringDecoder.decode("PVCVO3"));
        }
        // Failures and timeouts return a fixed fallback value instead of throwing.
        return StringDecoder.decode("PVCVO1");
    }

    public String getUsername() {
        // Prefers the in-memory username and falls back to SessionState. If that fails, an error
        // naming the profile id and whether user details are loaded is logged, and a fixed
        // fallback is returned, which then also names the AccountManager account.
        if (authResponse != null && TextChecks.isNotEmpty(authResponse.getUsername())) {
            return authResponse.getUsername();
        }
        try {
            return sessionState.getUsername();
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            Logger2.warn(e, StringDecoder.decode("PVCVOU"));
            String fallback = StringDecoder.decode("PVCVOM");
            String profileId = authResponse != null ? String.valueOf(authResponse.getActiveProfileId()) : fallback;
            String userDetailsDescription = userDetails != null ? StringDecoder.decode("PVCVOw") : StringDecoder.decode("PVCVOb");
            String errorMessage = TextJoiner.join(StringDecoder.decode("PVCVOX"), profileId, StringDecoder.decode("PVCVOJ"), userDetailsDescription);
            Logger2.logger.error(new ApiException(errorMessage), errorMessage);
            return fallback;
        }
    }

    public final String refreshAuthTokenIfNeeded() throws Exception {
        try {
            Logger2.debug("Authentication: refreshAuthTokenIfNeeded");
            String currentToken = fetchAccessToken();

            // Only sessions with a non-empty refresh token force a refetch; without one, the
            // cached token is returned as is.
            if (hasRefreshToken()) {
                // drop the cached token so that a fresh one is fetched
                invalidateAuthToken(currentToken);
                currentToken = fetchAccessToken();
            }

            // A null token, an IOException and invalid credentials all end as ApiException, so
            // callers see one exception type.
            if (currentToken == null) {
                throw new ApiException("Invalid credentials - currentToken is null");
            }
            return currentToken;
        } catch (IOException e) {
            throw new ApiException(StringDecoder.decode("PVCVOD"), e);
        } catch (InvalidCredentialsException e) {
            throw new ApiException(StringDecoder.decode("PVCVOr"), e);
        }
    }


    public final Intent buildRestartIntent() {
        final Context context = AssistMeSessionProvider.getContext();
        Intent loginPage = new Intent(context, LoginActivity.class);
        // makeRestartActivityTask adds the new-task and clear-task flags, which lets the intent
        // start from the application context and replace the existing back stack.
        loginPage = Intent.makeRestartActivityTask(loginPage.getComponent());
        return loginPage;
    }

    @MaybeNull
    public SSOUserDetailsResponse getUserDetails() {
        // Loads lazily from SessionState; on failure the field stays null, so the next call tries
        // again.
        if (userDetails == null) {
            try {
                userDetails = sessionState.fetchUserDetails();
            } catch (InterruptedException | ExecutionException | TimeoutException e) {
                Logger2.warn(e, StringDecoder.decode("PVCVOg"));
            }
        }
        return userDetails;
    }

    public String fetchServiceAccessToken() throws IOException, InvalidCredentialsException, NetworkErrorException {
        try {
            return fetchServiceToken();
        } catch (InvalidCredentialsException e) {
            return null;
        } catch (VolleyError e) {
            throw new NetworkErrorException(StringDecoder.decode("PVCVOl"), e);
        }
    }

    public String getTokenByType(TokenType type) {
        // ENCODED needs no network, SERVICE uses the service-token request, and any other type
        // asks AccountManager.
        if (TokenType.ENCODED == type) {
            return getEncodedCredentials();
        } else {
            try {
                return TokenType.SERVICE == type
                        ? fetchServiceAccessToken()
                        : fetchAccessToken();
            } catch (InvalidCredentialsException e) {
                Logger2.error(e, StringDecoder.decode("PVCVON"), type.name());
            } catch (IOException e) {
                Logger2.error(e, StringDecoder.decode("PVCVOy"), type.name());
            } catch (NetworkErrorException e) {
                Logger2.error(e, StringDecoder.decode("PVCVOG"), type.name());
            }
        }
        // Only caught exceptions reach this fallback; a null token from fetchAccessToken is
        // returned as null above.
        return StringDecoder.decode("PVCVOp");
    }

    public boolean isLoggedIn() {
        return authResponse != null;
    }

    public boolean hasRefreshToken() {
        return authResponse != null && TextChecks.isNotEmpty(authResponse.getRefreshToken());
    }

    public void loadSession() {
        try {
            // If fetchUserId fails, authResponse and lastAuthResponse keep the values already
            // loaded and only tokenOwner is left unchanged.
            authResponse = sessionState.fetchAuthResponse();
            lastAuthResponse = authResponse;
            tokenOwner = sessionState.fetchUserId();
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            Logger2.warn(e, StringDecoder.decode("PVCVO0"));
        }
    }

    public boolean hasRequiredRole() {
        Set<String> userRoles = getActiveAuthResponse().getUserProfile().getRoles();
        // Null roles count as lacking the role; a repository with no response ever set throws
        // here.
        return userRoles != null && userRoles.contains(StringDecoder.decode("PVCVO6"));
    }

    public void onSsoLoginSuccess(AuthResponse authResponse) {
        // Depends on call order: tokenOwner and userDetails must already be stored, by
        // setUserDetailsAndId or loadSession, because both are read here.
        authResponse.setUsername(tokenOwner);
        setAuthAndUserDetails(authResponse, userDetails);
        addAccount();
        eventBus.post(authResponse);
    }
}
