/*
 * Constant holder for three decoded string keys and a compile-time DEBUG_ENABLED flag fixed to
 * false.
 */
package unnamed;

import crypto.strings.StringDecoder;

public final class StorageKeys {
    public static final String KEY_PRIMARY = StringDecoder.decode("PVCPlU");
    public static final String KEY_SECONDARY = StringDecoder.decode("PVCPlM");
    public static final String KEY_TERTIARY = StringDecoder.decode("PVCPlw");
    public static final boolean DEBUG_ENABLED = false;
}
