/*
 * Adapts a two-argument call to maxIntrinsicWidth, casting the first argument to
 * IntrinsicMeasurable and the second to Integer.
 */
package unnamed;

public final class IntArgumentCaller implements ComposeLambda2 {
   public IntArgumentCaller() {}

   @Override
   public final Object invoke(Object measurable, Object value) {
      return ((IntrinsicMeasurable)measurable).maxIntrinsicWidth((Integer)value);
   }

   public IntArgumentCaller(int ignored) {}
}
