/*
 * Holds three string constants, decoded once when the class initialises, and a compile-time DEBUG
 * flag fixed at false.
 */
package unnamed;

import protect.strings.StringDecoder;

public final class Config3
{
    public static final String PREFIX;
    public static final String SEPARATOR;
    public static final String TAG;
    public static final boolean DEBUG = false;
    
    static {
        TAG = StringDecoder.decode("PVC2Ol");
        SEPARATOR = StringDecoder.decode("PVC2OG");
        PREFIX = StringDecoder.decode("PVC2Oy");
    }
}
