/*
 * Tints colors by elevation. The Context constructor reads the enabled flag, the overlay, accent
 * and surface colors, and the display density from the theme. calculateOverlayFraction turns an
 * elevation into a blend fraction. compositeOverlay blends the color toward overlayColor by that
 * fraction, adds an optional accent layer, and keeps the input alpha. The IfEnabled variants tint
 * only when the overlay is enabled and the color matches the surface color. The ForView variants
 * add the parent's absolute elevation first.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class ElevationOverlayProvider {
   /**
    * These equal the 4.5 and 2.0 literals in calculateOverlayFraction, which does not read the
    * constants, so changing a constant here alone has no effect on the result.
    */
   public static final float OVERLAY_ALPHA_MULTIPLIER = 4.5F;
   public static final float OVERLAY_ALPHA_OFFSET = 2.0F;
   /**
    * Rounds to 5; this is the alpha of the accent layer drawn over the blended color.
    */
   public static final int OVERLAY_ACCENT_ALPHA = (int) Math.round(5.1000000000000005);
   public final int accentColor;
   public final float displayDensity;
   public final boolean enabled;
   public final int overlayColor;
   public final int surfaceColor;

   public ElevationOverlayProvider(boolean enabled, @ColorValue int overlayColor, @ColorValue int accentColor, @ColorValue int surfaceColor, float displayDensity) {
      this.enabled = enabled;
      this.overlayColor = overlayColor;
      this.accentColor = accentColor;
      this.surfaceColor = surfaceColor;
      this.displayDensity = displayDensity;
   }

   public ElevationOverlayProvider(@NeverNull Context context) {
      this(ThemeFlags.resolveBoolean(context, ThemeAttrs.attr.elevationOverlayEnabled, false), ThemeColors.resolve(context, ThemeAttrs.attr.elevationOverlayColor, 0), ThemeColors.resolve(context, ThemeAttrs.attr.elevationOverlayAccentColor, 0), ThemeColors.resolve(context, ThemeAttrs.attr.colorSurface, 0), context.getResources().getDisplayMetrics().density);
   }

   public int calculateOverlayAlpha(float elevation) {
      // Scales the 0..1 fraction to 0..255; a fraction of 0.0924 gives round(23.57) = 24.
      return Math.round(this.calculateOverlayFraction(elevation) * 255.0F);
   }

   public float calculateOverlayFraction(float elevation) {
      float density = this.displayDensity;
      // Zero or negative density or elevation gives no overlay, which also keeps a zero density
      // out of the division below.
      if (!(density <= 0.0F) && !(elevation <= 0.0F)) {
         // Elevation is divided by density before the log. With density 2 and elevation 8: 8 / 2 =
         // 4, log1p(4) ≈ 1.609, times 4.5 ≈ 7.24, and (7.24 + 2) / 100 ≈ 0.0924. The clamp to 1
         // only applies once scaled reaches 98.
         float scaled = (float)Math.log1p((double)(elevation / density)) * 4.5F;
         return Math.min((scaled + 2.0F) / 100.0F, 1.0F);
      } else {
         return 0.0F;
      }
   }

   @ColorValue
   public int compositeOverlay(@ColorValue int color, float elevation) {
      float fraction = this.calculateOverlayFraction(elevation);
      int alpha = Color.alpha(color);
      int blended = ThemeColors.blend(ColorMath.withAlpha(color, 255), this.overlayColor, fraction);
      // The accent layer is added only when there is some overlay and the accent is not 0.
      if (fraction > 0.0F) {
         int accent = this.accentColor;
         if (accent != 0) {
            blended = ColorMath.composite(ColorMath.withAlpha(accent, OVERLAY_ACCENT_ALPHA), blended);
         }
      }

      return ColorMath.withAlpha(blended, alpha);
   }

   @ColorValue
   public int compositeOverlayForView(@ColorValue int color, float elevation, @NeverNull View view) {
      // The elevation is raised by the parent's absolute elevation before the overlay is worked
      // out.
      return this.compositeOverlay(color, elevation + this.getParentAbsoluteElevation(view));
   }

   @ColorValue
   public int compositeOverlayIfEnabled(@ColorValue int color, float elevation) {
      // A color that does not match the surface color, or a disabled overlay, comes back
      // unchanged.
      return this.enabled && this.isSurfaceColor(color) ? this.compositeOverlay(color, elevation) : color;
   }

   @ColorValue
   public int compositeOverlayIfEnabledForView(@ColorValue int color, float elevation, @NeverNull View view) {
      return this.compositeOverlayIfEnabled(color, elevation + this.getParentAbsoluteElevation(view));
   }

   @ColorValue
   public int compositeSurfaceOverlay(float elevation) {
      return this.compositeOverlayIfEnabled(this.surfaceColor, elevation);
   }

   @ColorValue
   public int compositeSurfaceOverlayForView(float elevation, @NeverNull View view) {
      return this.compositeSurfaceOverlay(elevation + this.getParentAbsoluteElevation(view));
   }

   public float getParentAbsoluteElevation(@NeverNull View view) {
      return ViewElevation.parentAbsoluteElevation(view);
   }

   @ColorValue
   public int getOverlayColor() {
      return this.overlayColor;
   }

   @ColorValue
   public int getSurfaceColor() {
      return this.surfaceColor;
   }

   public boolean isThemeElevationOverlayEnabled() {
      return this.enabled;
   }

   public final boolean isSurfaceColor(@ColorValue int color) {
      // Only the incoming color has its alpha forced to 255; surfaceColor is compared exactly as
      // it was stored.
      return ColorMath.withAlpha(color, 255) == this.surfaceColor;
   }
}
