/*
 * Value key made of four non-null parts held in final fields: a Context, two KeyComponent values
 * and a String label. The constructor checks context, primary, secondary and then label, throwing
 * NullPointerException at the first null, so equals, hashCode and toString can use every field
 * without checks. equals reads the other key through its getters, so an instance of another
 * CacheKeyBase subclass with equal parts also compares equal.
 */
package unnamed;

import android.content.Context;

import crypto.strings.StringDecoder;

public final class CacheKey2 extends CacheKeyBase {
    public final Context context;
    public final KeyComponent primary;
    public final KeyComponent secondary;
    public final String label;

    public CacheKey2(Context context, KeyComponent primary, KeyComponent secondary, String label) {
        if (context != null) {
            this.context = context;
            if (primary != null) {
                this.primary = primary;
                if (secondary != null) {
                    this.secondary = secondary;
                    if (label != null) {
                        this.label = label;
                    } else {
                        throw new NullPointerException(StringDecoder.decode("PVCp7"));
                    }
                } else {
                    throw new NullPointerException(StringDecoder.decode("PVCpv"));
                }
            } else {
                throw new NullPointerException(StringDecoder.decode("PVCpC"));
            }
        } else {
            throw new NullPointerException(StringDecoder.decode("PVCph"));
        }
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    @NonNull
    public String getLabel() {
        return this.label;
    }

    @Override
    public KeyComponent getSecondary() {
        return this.secondary;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof CacheKeyBase) {
            CacheKeyBase key = (CacheKeyBase) other;
            // All four parts must match; the order of checks only changes which equals calls run,
            // not the result.
            if (this.context.equals((Object) key.getContext()) && this.primary.equals(key.getPrimary()) && this.secondary.equals(key.getSecondary()) && this.label.equals((Object) key.getLabel())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public KeyComponent getPrimary() {
        return this.primary;
    }

    @Override
    public int hashCode() {
        // Starts from the context hash XOR 1000003, then for each later part multiplies by 1000003
        // and XORs in that part's hash, with int overflow wrapping. Because it uses the same four
        // fields as equals, equal keys always get equal hashes.
        return ((((this.context.hashCode() ^ 1000003) * 1000003 ^ this.primary.hashCode()) * 1000003 ^ this.secondary.hashCode()) * 1000003 ^ this.label.hashCode());
    }

    @Override
    public String toString() {
        // Builds the text from fixed strings returned by StringDecoder placed around the four
        // fields, in declaration order.
        StringBuilder builder = new StringBuilder(StringDecoder.decode("PVC0F"));
        builder.append(this.context);
        builder.append(StringDecoder.decode("PVC0V"));
        builder.append(this.primary);
        builder.append(StringDecoder.decode("PVC0P"));
        builder.append(this.secondary);
        builder.append(StringDecoder.decode("PVC0Y"));
        builder.append(this.label);
        builder.append(StringDecoder.decode("PVC0A"));
        return builder.toString();
    }
}
