/*
 * Returns the full screen bounds as a Rect. On API 30 and above they come from the current window
 * metrics. On older versions the default display's real size is used with the origin at 0,0.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import protection.crypto.StringDecoder;

@VisibilityScope(VisibilityScope.ScopeLevel.INTERNAL)
public class ScreenBounds {
    @NeverNull
    public static Rect getScreenRect(@NeverNull Context context) {
        // The cast assumes the named system service is a WindowManager.
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode("PVCyx"));
        // Keeps WindowMetricsApi30 from running on versions below 30, where
        // getCurrentWindowMetrics is not available.
        if (Build.VERSION.SDK_INT >= 30) {
            return WindowMetricsApi30.getBounds2(wm);
        }
        return LegacyDisplay.getRealBounds(wm);
    }

    public static class LegacyDisplay {
        @NeverNull
        public static Rect getRealBounds(@NeverNull WindowManager wm) {
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            // Real size includes system decoration areas, so a 1080 by 2400 screen yields Rect(0,
            // 0, 1080, 2400) with left and top left at 0.
            display.getRealSize(size);
            Rect bounds = new Rect();
            bounds.right = size.x;
            bounds.bottom = size.y;
            return bounds;
        }
    }

    @MinApi(api = 30)
    public static class WindowMetricsApi30 {
        @NeverNull
        public static Rect getBounds2(@NeverNull WindowManager wm) {
            return wm.getCurrentWindowMetrics().getBounds();
        }
    }
}
