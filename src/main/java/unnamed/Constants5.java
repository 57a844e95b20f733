package unnamed;

import crypto.strings.StringDecoder;

public final class Constants5 {

    /**
     * Always false. The two keys below are fixed decoded strings.
     */
    public static final boolean enabled = false;

    public static final String firstKey = StringDecoder.decode("PVCRng");
    public static final String secondKey = StringDecoder.decode("PVCRnl");

}
