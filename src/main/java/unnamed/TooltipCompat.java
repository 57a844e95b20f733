/*
 * Sets a view's tooltip text on API level 26 and later, where View.setTooltipText exists, and does
 * nothing on older levels; the call goes through a nested class marked for API 26.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public class TooltipCompat {
    public static void setTooltip(@NonNull View view, @Nullable2 CharSequence tooltipText) {
        if (Build.VERSION.SDK_INT >= 26) {
            Api26Impl.setTooltipText(view, tooltipText);
        }
    }

    @RequiresApiLevel(26)
    public static class Api26Impl {
        @NoInline
        public static void setTooltipText(View view, CharSequence tooltipText) {
            view.setTooltipText(tooltipText);
        }
    }
}
