/*
 * Keeps icon glyphs as string resource ids in nested static constants, so shared code refers to
 * each glyph by one name. The value is only the id, and the glyph itself is read with getString.
 */
package com.dravavo.common;

import com.dravavo.app.R;

/**
 * The icon glyphs that the phone and Wear apps share, as string resource ids.
 */
public final class CommonIcons {

    public static final class UnicodeIcons {
        public static final int unicodeIcon_filledBuildings = R.string.unicodeIcon_filledBuildings;
        public static final int unicodeIcon_solidFlight = R.string.unicodeIcon_solidFlight;
        public static final int unicodeIcon_car = R.string.unicodeIcon_car;
        public static final int unicodeIcon_train = R.string.unicodeIcon_train;
    }
}
