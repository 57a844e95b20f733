/*
 * Holds thirty string constants: four UPPER_ and twenty-six KEY_ fields. Each is filled once
 * during class initialization by passing a fixed literal to StringDecoder.decode, so the values
 * exist only at run time.
 */
package unnamed;

import crypto.strings.StringDecoder;

/**
 * These are static final fields set by a method call rather than by literals, so they are not
 * compile-time constants and callers read them at run time. An exception from decode surfaces as a
 * class initialization error on first use of Keys.
 */
public final class Keys {
    /**
     * Every field below is set the same way; only the literal passed to decode differs.
     */
    public static final String UPPER_A = StringDecoder.decode("PVCRNa");
    public static final String UPPER_B = StringDecoder.decode("PVCRNm");
    public static final String UPPER_C = StringDecoder.decode("PVCRNi");
    public static final String UPPER_D = StringDecoder.decode("PVCRNZ");
    public static final String KEY_A = StringDecoder.decode("PVCRNK");
    public static final String KEY_B = StringDecoder.decode("PVCRN4");
    public static final String KEY_C = StringDecoder.decode("PVCRNs");
    public static final String KEY_D = StringDecoder.decode("PVCRNo");
    public static final String KEY_E = StringDecoder.decode("PVCRN5");
    public static final String KEY_F = StringDecoder.decode("PVCRNc");
    public static final String KEY_G = StringDecoder.decode("PVCRNt");
    public static final String KEY_H = StringDecoder.decode("PVCRNj");
    public static final String KEY_I = StringDecoder.decode("PVCRN7");
    public static final String KEY_J = StringDecoder.decode("PVCRNv");
    public static final String KEY_K = StringDecoder.decode("PVCRNC");
    public static final String KEY_L = StringDecoder.decode("PVCRNh");
    public static final String KEY_M = StringDecoder.decode("PVCRpF");
    public static final String KEY_N = StringDecoder.decode("PVCRpV");
    public static final String KEY_O = StringDecoder.decode("PVCRpP");
    public static final String KEY_P = StringDecoder.decode("PVCRpY");
    public static final String KEY_Q = StringDecoder.decode("PVCRpA");
    public static final String KEY_R = StringDecoder.decode("PVCRpO");
    public static final String KEY_S = StringDecoder.decode("PVCRpB");
    public static final String KEY_T = StringDecoder.decode("PVCRpk");
    public static final String KEY_U = StringDecoder.decode("PVCRpH");
    public static final String KEY_V = StringDecoder.decode("PVCRpT");
    public static final String KEY_W = StringDecoder.decode("PVCRpR");
    public static final String KEY_X = StringDecoder.decode("PVCRp8");
    public static final String KEY_Y = StringDecoder.decode("PVCRpe");
    public static final String KEY_Z = StringDecoder.decode("PVCRpn");
}
