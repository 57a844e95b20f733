/*
 * A single-method test on a T that may throw E, with one shared predicate that always returns
 * false.
 */
package unnamed;

@FunctionalInterface
public interface ThrowingPredicate2<T, E extends Throwable> {
   @SuppressWarnings("rawtypes")
   ThrowingPredicate2 NONE = (value) -> {
      return false;
   };

   boolean test(T value) throws E;

   @SuppressWarnings("unchecked")
   static <T, E extends Throwable> ThrowingPredicate2<T, E> none() {
      return NONE;
   }
}
