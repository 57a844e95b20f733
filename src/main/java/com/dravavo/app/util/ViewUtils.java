package com.dravavo.app.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

/**
 * Visibility and background helpers of the app's views.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** VISIBLE when shown, else GONE. */
    public static void setVisible(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }

    /** The theme's pressed-state background, so that the view shows touches. */
    public static void setSelectableBackground(Context context, View view) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true)) {
            view.setBackgroundResource(value.resourceId);
        }
    }
}
