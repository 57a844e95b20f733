/*
 * Annotation-only holder that ties android:foregroundTint to FrameLayout.setForegroundTintList.
 */
package unnamed;

import android.widget.FrameLayout;

@jN(@iN(attribute = "android:foregroundTint", method = "setForegroundTintList", type = FrameLayout.class))
@oU4(oU4.a.M)
public class ForegroundTintBinding {
}
