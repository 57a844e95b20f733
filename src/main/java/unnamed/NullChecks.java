/*
 * Throws NullPointerException when either of two values is null, checking first before second and
 * building each message from the other value.
 */
package unnamed;

import util.text.StringDecoder;

public final class NullChecks {

	public static void requireNonNulls(Object first, Object second) {
		if (first == null) {
			throw new NullPointerException(StringDecoder.decode("PVCVi0") + second);
		}
		if (second == null) {
			throw new NullPointerException(TextJoiner.join(StringDecoder.decode("PVCViN"), first.toString(), StringDecoder.decode("PVCVip")));
		}
	}
}
