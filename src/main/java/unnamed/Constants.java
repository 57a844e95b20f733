/*
 * Holds shared constants: a -1 sentinel for an absent value, a debug switch fixed to false, and
 * four strings decoded once when the class loads.
 */
package unnamed;

import crypto.strings.StringDecoder;

public final class Constants {
	public static final int NO_VALUE = -1;
	public static final boolean DEBUG_ENABLED = false;

	public static final String KEY_B = StringDecoder.decode("PVCA9H");
	public static final String KEY_C = StringDecoder.decode("PVCA9T");
	public static final String KEY_D = StringDecoder.decode("PVCA9R");
	public static final String KEY_F = StringDecoder.decode("PVCA98");
}
