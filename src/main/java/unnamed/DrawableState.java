/*
 * Drawable constant state holding changing configurations and a bitmap width; newDrawable passes
 * this state to a new zak, so drawables built from it share these values.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.gms.internal.base.zak;

public final class DrawableState extends Drawable.ConstantState {
    public int changingConfigs;
    public int bitmapWidth;

    /**
     * A null orig leaves both fields at zero.
     */
    public DrawableState(@Nullable2 DrawableState orig) {
        if (orig != null) {
            this.changingConfigs = orig.changingConfigs;
            this.bitmapWidth = orig.bitmapWidth;
        }
    }

    @Override
    public final int getChangingConfigurations() {
        return this.changingConfigs;
    }

    @Override
    public final Drawable newDrawable() {
        return new zak(this);
    }
}
