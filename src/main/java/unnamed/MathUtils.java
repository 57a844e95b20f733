/*
 * Linear remap: (value - origin) * scale + offset, e.g. (5 - 1) * 2 + 3 = 11.
 */
package unnamed;

public final class MathUtils {
   public static double scaleAndOffset(double value, double origin, double scale, double offset) {
      return (value - origin) * scale + offset;
   }
}
