/*
 * Persists an AccessToken in a private SharedPreferences file and rebuilds it on request. save
 * writes the expiry, token, scope set, refresh token and token type under keys formed from
 * keyPrefix plus a decoded suffix. getAccessToken reads keys formed from keyPrefix plus fixed
 * literal suffixes. clear first runs the CookieCleaner and then removes five prefixed keys. Every
 * constructor opens the same preferences file, so the prefix is what keeps different stores' keys
 * apart.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;

import java.util.Collection;
import java.util.Set;

import util.crypto.StringDecoder;

public class AccessTokenStore implements TokenStorage {
  /**
   * Each of these eleven constants is decoded once, when the class is initialised.
   */
  public static final String STRING_D = StringDecoder.decode("PVC1zo");
  public static final String STRING_E = StringDecoder.decode("PVC1z5");
  public static final String STRING_F = StringDecoder.decode("PVC1zc");
  public static final String STRING_G = StringDecoder.decode("PVC1zt");
  public static final String STRING_H = StringDecoder.decode("PVC1zj");
  public static final String STRING_I = StringDecoder.decode("PVC1z7");
  public static final String STRING_J = StringDecoder.decode("PVC1zv");
  public static final String STRING_K = StringDecoder.decode("PVC1zC");
  public static final String STRING_L = StringDecoder.decode("PVC1zh");
  public static final String STRING_M = StringDecoder.decode("PVC1qF");
  public static final String STRING_N = StringDecoder.decode("PVC1qV");

  /**
   * Opened through the application context, so the store keeps no reference to the Context it was
   * given.
   */
  @NonNull
  public final SharedPreferences preferences;
  /**
   * Prepended to every key this store reads, writes or removes.
   */
  @NonNull
  public final String keyPrefix;
  @NonNull
  public final CookieCleaner cookieCleaner;

  /**
   * Uses a CookieCleaner built through its int constructor, which ignores the argument.
   */
  public AccessTokenStore(@NonNull Context context, @NonNull String keyPrefix) {
    this(context, new CookieCleaner(0), keyPrefix);
  }

  @Beta
  public AccessTokenStore(@NonNull Context context, @NonNull CookieCleaner cookieCleaner) {
    // Supplies a decoded default key prefix.
    this(context, cookieCleaner, StringDecoder.decode("PVC1qY"));
  }

  public AccessTokenStore(@NonNull Context context) {
    // Supplies another decoded default prefix and, through the two-argument constructor, a fresh
    // CookieCleaner.
    this(context, StringDecoder.decode("PVC1qP"));
  }

  public AccessTokenStore(@NonNull Context context, @NonNull CookieCleaner cookieCleaner, @NonNull String keyPrefix) {
    // The file name is a fixed decoded string, so every instance opens the same file; MODE_PRIVATE
    // limits access to this app.
    preferences = context
        .getApplicationContext()
        .getSharedPreferences(StringDecoder.decode("PVC1qA"), Context.MODE_PRIVATE);
    this.cookieCleaner = cookieCleaner;
    this.keyPrefix = keyPrefix;
  }

  @Override
  public void save(@NonNull AccessToken accessToken) {
    // Each field goes in its own edit and apply, so each write reaches memory at once and is
    // flushed to disk asynchronously on its own.
    preferences
        .edit()
        .putLong(keyPrefix + StringDecoder.decode("PVC1qO"), accessToken.getExpiresAt())
        .apply();
    preferences
        .edit()
        .putString(keyPrefix + StringDecoder.decode("PVC1qB"), accessToken.getToken())
        .apply();
    // Scopes are converted with ScopeConverter.toStringSet because SharedPreferences stores only
    // primitives, strings and string sets.
    preferences
        .edit()
        .putStringSet(keyPrefix + StringDecoder.decode("PVC1qk"), ScopeConverter.toStringSet(accessToken.getScopes()))
        .apply();
    // If the refresh token is null, putString with a null value acts as removal of that key.
    preferences
        .edit()
        .putString(keyPrefix + StringDecoder.decode("PVC1qH"), accessToken.getRefreshToken())
        .apply();
    preferences
        .edit()
        .putString(keyPrefix + StringDecoder.decode("PVC1qT"), accessToken.getTokenType())
        .apply();
  }

  @Override
  public void clear() {
    // Cookies are cleared before any stored key is removed.
    cookieCleaner.clearCookies();
    preferences
        .edit()
        .remove(keyPrefix + StringDecoder.decode("PVC1qR"))
        .apply();
    preferences
        .edit()
        .remove(keyPrefix + StringDecoder.decode("PVC1q8"))
        .apply();
    preferences
        .edit()
        .remove(keyPrefix + StringDecoder.decode("PVC1qe"))
        .apply();
    preferences
        .edit()
        .remove(keyPrefix + StringDecoder.decode("PVC1qn"))
        .apply();
    preferences
        .edit()
        .remove(keyPrefix + StringDecoder.decode("PVC1qS"))
        .apply();
  }

  @Override
  @Nullable2
  public AccessToken getAccessToken() {
    long expiresAt;
    String token;
    Set<String> scopesSet;
    String refreshToken;
    String tokenType;
    try {
      // Missing entries fall back to -1 or null; -1 stands for no stored expiry.
      expiresAt = preferences.getLong(keyPrefix + "_date", -1);
      token = preferences.getString(keyPrefix + "_token", null);
      scopesSet = preferences.getStringSet(keyPrefix + "_scopes", null);
      refreshToken = preferences.getString(keyPrefix + "_refresh_token", null);
      tokenType = preferences.getString(keyPrefix + "_token_type", null);
      // Expiry, token and scopes are required; a missing refresh token or token type still yields
      // a token with those fields null.
      if (expiresAt == -1 || token == null || scopesSet == null) {
        return null;
      }
    } catch (ClassCastException e) {
      // A stored value of the wrong type counts as no token.
      return null;
    }

    Collection<Scope> scopes;
    try {
      scopes = ScopeConverter.toScopes(scopesSet);
    } catch (IllegalArgumentException e) {
      // Unrecognised stored scopes count as no token.
      return null;
    }

    return new AccessToken(expiresAt, scopes, token, refreshToken, tokenType);
  }

  /**
   * Clears cookies through the process-wide CookieManager; both constructors do nothing, so
   * instances hold no state.
   */
  @Beta
  public static class CookieCleaner {
    public CookieCleaner() {
    }

    public void clearCookies() {
      CookieManager cookieManager = CookieManager.getInstance();
      // Each setCookie call writes a decoded value for a decoded URL, after which
      // removeExpiredCookie drops cookies already past their expiry.
      cookieManager.setCookie(StringDecoder.decode("PVCTAp"), StringDecoder.decode("PVCTA0"));
      cookieManager.setCookie(StringDecoder.decode("PVCTA6"), StringDecoder.decode("PVCTAr"));
      cookieManager.removeExpiredCookie();
    }

    public CookieCleaner(int i) {
    }
  }
}
