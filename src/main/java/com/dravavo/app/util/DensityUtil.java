/*
 * Converts density-independent lengths and dimension resources into whole pixels for the screen of
 * the given context.
 */
package com.dravavo.app.util;

import android.content.Context;

public final class DensityUtil {

    private DensityUtil() {
    }

    /** A length in dp in whole pixels of this screen. */
    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 3 dp at density 2.625 is 7.875, which becomes 8 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** A dimension resource in whole pixels of this screen. */
    public static int dimenToPx(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }
}
