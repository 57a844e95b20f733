/*
 * Maps each CompatBlendMode constant to a platform blending mode in one of two ways.
 * toPorterDuffMode picks a PorterDuff.Mode and returns null where no such mode exists. The nested
 * helper, usable only from API level 29, picks an android.graphics.BlendMode for every constant it
 * lists. Neither method holds state, so they can be called in any order.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.PorterDuff;

/**
 * Converts {@link CompatBlendMode} values to the platform's blend modes.
 */
public class BlendModeCompat {
    /**
     * Translates {@link CompatBlendMode} to the matching {@link PorterDuff.Mode}
     * or returns null if there is no corresponding mode
     */
    public static PorterDuff.Mode toPorterDuffMode(CompatBlendMode blendMode) {
        // A null input gives null rather than an exception, which is the same result as a mode
        // with no PorterDuff counterpart, so callers cannot tell the two cases apart.
        if (blendMode == null) {
            return null;
        }
        switch (blendMode) {
            case CLEAR:
                return PorterDuff.Mode.CLEAR;
            // These modes have no PorterDuff counterpart, so the caller gets null and must fall
            // back or skip blending.
            case COLOR_BURN:
            case COLOR_DODGE:
                return null;
            case DARKEN:
                return PorterDuff.Mode.DARKEN;
            case DIFFERENCE:
                return null;
            case DST:
                return PorterDuff.Mode.DST;
            case DST_ATOP:
                return PorterDuff.Mode.DST_ATOP;
            case DST_IN:
                return PorterDuff.Mode.DST_IN;
            case DST_OUT:
                return PorterDuff.Mode.DST_OUT;
            case DST_OVER:
                return PorterDuff.Mode.DST_OVER;
            case EXCLUSION:
                return null;
            case HARD_LIGHT:
                return null;
            case HUE:
                return null;
            case LIGHTEN:
                return PorterDuff.Mode.LIGHTEN;
            // The names do not line up one to one: CompatBlendMode.MULTIPLY returns null here,
            // MODULATE below is the case that yields PorterDuff.Mode.MULTIPLY, and PLUS yields
            // ADD.
            case MULTIPLY:
                return null;
            case COLOR:
            case LUMINOSITY:
            case SATURATION:
                return null;
            case OVERLAY:
                return PorterDuff.Mode.OVERLAY;
            case SCREEN:
                return PorterDuff.Mode.SCREEN;
            case SRC:
                return PorterDuff.Mode.SRC;
            case SRC_ATOP:
                return PorterDuff.Mode.SRC_ATOP;
            case SRC_IN:
                return PorterDuff.Mode.SRC_IN;
            case SRC_OUT:
                return PorterDuff.Mode.SRC_OUT;
            case SRC_OVER:
                return PorterDuff.Mode.SRC_OVER;
            case XOR:
                return PorterDuff.Mode.XOR;
            case PLUS:
                return PorterDuff.Mode.ADD;
            case MODULATE:
                return PorterDuff.Mode.MULTIPLY;
            case SOFT_LIGHT:
                return null;
        }
        // Reached only by a constant not listed in the switch, which is then treated as having no
        // PorterDuff counterpart.
        return null;
    }

    /**
     * BlendMode exists only from API level 29, so this nested class must be used only on such
     * devices, while the outer class's PorterDuff mapping stays usable below that level.
     */
    @RequiresApi(29)
    public static class BlendModeHelper {
        /**
         * Translate {@link CompatBlendMode} to {@link BlendMode} if the platform provides
         * the implementation or return null if the Android version does not have
         * a corresponding {@link BlendMode}
         */
        public static Object toBlendMode(CompatBlendMode mode) {
            // There is no null check here, so a null mode makes the enum switch throw
            // NullPointerException, unlike toPorterDuffMode. The result is declared as Object, so
            // callers cast it to BlendMode.
            switch(mode) {
                case CLEAR: return BlendMode.CLEAR;
                case SRC: return BlendMode.SRC;
                case DST: return BlendMode.DST;
                case SRC_OVER: return BlendMode.SRC_OVER;
                case DST_OVER: return BlendMode.DST_OVER;
                case SRC_IN: return BlendMode.SRC_IN;
                case DST_IN: return BlendMode.DST_IN;
                case SRC_OUT: return BlendMode.SRC_OUT;
                case DST_OUT: return BlendMode.DST_OUT;
                case SRC_ATOP: return BlendMode.SRC_ATOP;
                case DST_ATOP: return BlendMode.DST_ATOP;
                case XOR: return BlendMode.XOR;
                case PLUS: return BlendMode.PLUS;
                case MODULATE: return BlendMode.MODULATE;
                case SCREEN: return BlendMode.SCREEN;
                case OVERLAY: return BlendMode.OVERLAY;
                case DARKEN: return BlendMode.DARKEN;
                case LIGHTEN: return BlendMode.LIGHTEN;
                case COLOR_DODGE: return BlendMode.COLOR_DODGE;
                case COLOR_BURN: return BlendMode.COLOR_BURN;
                case HARD_LIGHT: return BlendMode.HARD_LIGHT;
                case SOFT_LIGHT: return BlendMode.SOFT_LIGHT;
                case DIFFERENCE: return BlendMode.DIFFERENCE;
                case EXCLUSION: return BlendMode.EXCLUSION;
                case MULTIPLY: return BlendMode.MULTIPLY;
                case HUE: return BlendMode.HUE;
                case SATURATION: return BlendMode.SATURATION;
                case COLOR: return BlendMode.COLOR;
                case LUMINOSITY: return BlendMode.LUMINOSITY;
            }
            // Reached only by a constant missing from the switch above.
            return null;
        }
    }
}
