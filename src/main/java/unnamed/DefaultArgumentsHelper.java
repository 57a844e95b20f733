package unnamed;

import protect.strings.StringDecoder;

public class DefaultArgumentsHelper {
    /**
     * Only mask bit 4 is read; first and second always pass through unchanged. Any non-null marker
     * throws before the handler runs.
     */
    public static HandlerResult invokeWithDefaults(FlagHandler handler, boolean first, boolean second, boolean third, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException(StringDecoder.decode("PVCEmu"));
        }
        // Bit 2 of the mask means the third argument takes its default.
        if ((mask & 4) != 0) {
            third = false;
        }
        return handler.handle(first, second, third);
    }
}
