/*
 * Constant holder for a false flag, five string keys decoded through StringDecoder at class load,
 * and a boxed false.
 */
package unnamed;

import strings.crypto.StringDecoder;

public final class Keys {
    /**
     * As a compile-time constant, ENABLED is inlined into any code reading it.
     */
    public static final boolean ENABLED = false;
    public static final String KEY_FIRST = StringDecoder.decode("PVCTLj");
    public static final String KEY_SECOND = StringDecoder.decode("PVCTL7");
    public static final String KEY_THIRD = StringDecoder.decode("PVCTLv");
    public static final String KEY_FOURTH = StringDecoder.decode("PVCTLC");
    public static final String KEY_FIFTH = StringDecoder.decode("PVCTLh");
    public static final Boolean FALSE_VALUE = Boolean.FALSE;
}
