package com.dravavo.app.util;

import android.content.Context;

public final class DensityUtil {

    private DensityUtil() {
    }

    /** A dimension resource in whole pixels of this screen. */
    public static int dimenToPx(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }
}
