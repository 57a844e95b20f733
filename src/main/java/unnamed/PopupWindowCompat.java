/*
 * Static helpers for PopupWindow overlap-anchor and window-layout-type settings and for anchored
 * drop-down display. Each helper passes its arguments unchanged to the matching PopupWindow
 * method. Api23Impl repeats the overlap and layout-type calls under an API 23 minimum.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import obfuscation.strings.StringDecoder;

public final class PopupWindowCompat {

    public static final String TAG = StringDecoder.decode("PVC2vg");
    public static boolean overlapAnchorFetched;
    public static Field overlapAnchorField;
    public static boolean setWindowLayoutTypeFetched;
    public static Method setWindowLayoutTypeMethod;
    public static boolean getWindowLayoutTypeFetched;
    public static Method getWindowLayoutTypeMethod;

    /**
     * Wraps the API 23 PopupWindow methods, so callers must run on API 23 or later.
     */
    @MinApi(23)
    public static class Api23Impl {
        public static boolean getOverlapAnchor(PopupWindow popupWindow) {
            return popupWindow.getOverlapAnchor();
        }

        public static int getWindowLayoutType(PopupWindow popupWindow) {
            return popupWindow.getWindowLayoutType();
        }

        public static void setOverlapAnchor(PopupWindow popupWindow, boolean z) {
            popupWindow.setOverlapAnchor(z);
        }

        public static void setWindowLayoutType(PopupWindow popupWindow, int i) {
            popupWindow.setWindowLayoutType(i);
        }
    }

    /**
     * Offsets and gravity pass through unchanged; the annotation names the direct PopupWindow call
     * to use instead.
     */
    @SuggestedReplacement(expression = "popup.showAsDropDown(anchor, xoff, yoff, gravity)")
    @Deprecated
    public static void showAsDropDown(PopupWindow popupWindow, View view, int i, int i2, int i3) {
        popupWindow.showAsDropDown(view, i, i2, i3);
    }

    /**
     * Calls the platform method directly, without an SDK check, as Api23Impl does.
     */
    public static void setWindowLayoutType(PopupWindow popupWindow, int i) {
        popupWindow.setWindowLayoutType(i);
    }

    public static int getWindowLayoutType(PopupWindow popupWindow) {
        return popupWindow.getWindowLayoutType();
    }

    public static void setOverlapAnchor(PopupWindow popupWindow, boolean z) {
        popupWindow.setOverlapAnchor(z);
    }

    public static boolean getOverlapAnchor(PopupWindow popupWindow) {
        return popupWindow.getOverlapAnchor();
    }
}
