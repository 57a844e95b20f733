/*
 * Api options value with nine fields that carries no configuration. The constructor ignores its
 * arguments and stores false or null in every field. As a result, each instance, including the
 * shared NO_OPTIONS, holds identical values. equals compares the five nullable fields through
 * Equality.equal, while hashCode hashes all nine fields.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;

public final class NoOptions implements Api.ApiOptions.Optional {

    @Nullable2
    public final String accountName;
    @Nullable2
    public final String sessionId;
    @Nullable2
    public final String scopeId;
    @Nullable2
    public final Long expiryTime;
    @Nullable2
    public final Long issuedTime;
    public final boolean allowOffline;
    public final boolean forceRefresh;
    public final boolean hasConsent;
    public final boolean enabled;
    @NonNull
    public static final NoOptions NO_OPTIONS =
            new NoOptions(false, false, null, false, null, null, false, null, null);

    public NoOptions(boolean allowOffline, boolean forceRefresh, String accountName,
                     boolean hasConsent, String sessionId, String scopeId,
                     boolean enabled, Long expiryTime, Long issuedTime) {
        // The arguments are ignored; every instance holds the default values.
        this.allowOffline = false;
        this.forceRefresh = false;
        this.accountName = null;
        this.hasConsent = false;
        this.enabled = false;
        this.sessionId = null;
        this.scopeId = null;
        this.expiryTime = null;
        this.issuedTime = null;
    }

    @Override
    public final boolean equals(@Nullable2 Object other) {
        // The same reference returns true at once. A null argument or another type fails the
        // instanceof test and returns false.
        if (other == this) {
            return true;
        } else if (!(other instanceof NoOptions)) {
            return false;
        } else {
            return Equality.equal(accountName, ((NoOptions) other).accountName) && Equality.equal(sessionId, ((NoOptions) other).sessionId) && Equality.equal(scopeId, ((NoOptions) other).scopeId) && Equality.equal(expiryTime, ((NoOptions) other).expiryTime) && Equality.equal(issuedTime, ((NoOptions) other).issuedTime);
        }
    }

    @Override
    public final int hashCode() {
        // The booleans are boxed into the array before hashing. With every field at its default,
        // every instance yields the same hash.
        return Arrays.hashCode(new Object[]{allowOffline, forceRefresh, accountName, hasConsent, enabled, sessionId, scopeId, expiryTime, issuedTime});
    }
}
