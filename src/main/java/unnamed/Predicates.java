/*
 * Collects shared constant functions: identity, always-true, always-null, and functions that
 * return Unit for one, two or three arguments. Static fields hold single lambda instances, and
 * matching static methods give the same results when called directly. booleanPredicate and
 * triFunction hand out the shared instances.
 */
package unnamed;

public final class Predicates {
   @NonNull2
   public static final ActionHandler<Object, Object> identityFunction = IdentityLambda.INSTANCE;
   @NonNull2
   public static final ActionHandler<Object, Boolean> alwaysTrue = AlwaysTrueLambda.INSTANCE;
   @NonNull2
   public static final ActionHandler<Object, Object> nullFunction = NullFunction.INSTANCE;
   @NonNull2
   public static final ActionHandler<Object, Unit> unitFunction = UnitLambda.INSTANCE;
   @NonNull2
   public static final ComposeLambda2<Object, Object, Unit> unitBiFunction = UnitBiLambda.INSTANCE;
   @NonNull2
   public static final ComposeLambda3<Object, Object, Object, Unit> unitTriFunction = UnitTriLambda.INSTANCE;

   public static final boolean alwaysTrueLambda(Object value) {
      return true;
   }

   /**
    * Unit results suit callers that need a function value but have no meaningful return.
    */
   public static final Unit unitLambda(Object value) {
      return Unit.INSTANCE;
   }

   public static final Unit unitBiLambda(Object first, Object second) {
      return Unit.INSTANCE;
   }

   public static final Unit unitTriLambda(Object first, Object second, Object third) {
      return Unit.INSTANCE;
   }

   public static final Object identityLambda(Object value) {
      return value;
   }

   public static Object identity(Object value) {
      return value;
   }

   public static boolean acceptAny(Object value) {
      return true;
   }

   public static Unit toUnit(Object value) {
      return Unit.INSTANCE;
   }

   public static Unit toUnitBi(Object first, Object second) {
      return Unit.INSTANCE;
   }

   public static Unit toUnitTri(Object first, Object second, Object third) {
      return Unit.INSTANCE;
   }

   @NonNull2
   public static final <T> ActionHandler<T, Boolean> booleanPredicate() {
      // The cast only narrows the generic input type; the returned object is still the shared
      // alwaysTrue instance.
      return (ActionHandler<T, Boolean>) alwaysTrue;
   }

   @NonNull2
   public static final ComposeLambda3<Object, Object, Object, Unit> triFunction() {
      return unitTriFunction;
   }
}
