/*
 * Record of a flag's optional namespace and name, a version, secure and expiration settings, and a
 * mutable active flag that always starts false.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ConfigFlag2 {
    @Nullable
    public final String namespace;
    @Nullable
    public final String name;
    public final long version;
    public boolean active;
    public final boolean secure;
    public final long expiration;

    public ConfigFlag2(@Nullable String namespace, @Nullable String name, long version) {
        // The short form means not secure and an expiration of 0.
        this(namespace, name, version, false, 0L);
    }

    public ConfigFlag2(@Nullable String namespace, @Nullable String name, long version, boolean secure, long expiration) {
        this.namespace = namespace;
        this.name = name;
        this.version = version;
        this.active = false;
        this.secure = secure;
        this.expiration = expiration;
    }
}
