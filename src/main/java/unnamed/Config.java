/*
 * Holds fixed settings: a boolean compile-time constant that is inlined into callers, and three
 * tag strings computed when the class initializes.
 */
package unnamed;

import crypto.strings.StringDecoder;

public final class Config {
    public static final boolean FLAG_ENABLED = false;
    public static final String TAG_PRIMARY = StringDecoder.decode("PVCYvL");
    public static final String TAG_SECONDARY = StringDecoder.decode("PVCYvW");
    public static final String TAG_TERTIARY = StringDecoder.decode("PVCYvQ");
}
