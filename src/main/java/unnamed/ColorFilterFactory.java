/*
 * Wraps the BlendModeColorFilter constructor; BlendModeColorFilter and BlendMode exist only from
 * Android API level 29.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public final class ColorFilterFactory {
    public static BlendModeColorFilter createBlendColorFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }
}
