/*
 * Holds fixed constants: a debug flag set to false and three labels decoded once at class
 * initialization.
 */
package unnamed;

import crypto.strings.StringDecoder;

public final class Config2 {
   public static final boolean DEBUG_ENABLED = false;
   public static final String LABEL_B = StringDecoder.decode("PVCd0f");
   public static final String LABEL_C = StringDecoder.decode("PVCd09");
   public static final String LABEL_D = StringDecoder.decode("PVCd0x");
}
