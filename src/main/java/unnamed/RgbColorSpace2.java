/*
 * Converts colors to and from three double components through ColorMath and measures how far apart
 * two component arrays are. distance returns the squared Euclidean distance with no square root,
 * e.g. (0,0,0) to (1,2,2) gives 9. fromColor copies only the first three components.
 */
package unnamed;

@ScopedTo(ScopedTo.Scope.GROUP)
public final class RgbColorSpace2 implements ColorPointProvider {
   public RgbColorSpace2() {}

   @Override
   public int toColor(double[] components) {
      return ColorMath.colorFromComponents(components[0], components[1], components[2]);
   }

   @Override
   public double distance(double[] first, double[] second) {
      double delta0 = first[0] - second[0];
      double delta1 = first[1] - second[1];
      double delta2 = first[2] - second[2];
      return delta0 * delta0 + delta1 * delta1 + delta2 * delta2;
   }

   @Override
   public double[] fromColor(int color) {
      double[] components = ColorMath.componentsFromColor(color);
      return new double[]{components[0], components[1], components[2]};
   }

   public RgbColorSpace2(int i) {}
}
