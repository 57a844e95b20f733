/*
 * Three string constants decoded once when the class loads; DEBUG is a compile-time constant, so
 * its value is inlined wherever it is used.
 */
package unnamed;

import crypto.strings.StringDecoder;

public final class Constants7 {

    public static final String KEY_A = StringDecoder.decode("PVCYRQ");
    public static final String KEY_B = StringDecoder.decode("PVCYRz");
    public static final String KEY_C = StringDecoder.decode("PVCYRq");
    public static final boolean DEBUG = false;
}
