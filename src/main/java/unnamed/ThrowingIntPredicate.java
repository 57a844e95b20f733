/*
 * An int test that may throw E, with short-circuit or and and combinators, negation, and shared
 * always-true and always-false instances.
 */
package unnamed;

import java.util.Objects;

@FunctionalInterface
public interface ThrowingIntPredicate<E extends Throwable> {
   @SuppressWarnings("rawtypes")
   ThrowingIntPredicate falsePredicate = (value) -> {
      return false;
   };
   @SuppressWarnings("rawtypes")
   ThrowingIntPredicate truePredicate = (value) -> {
      return true;
   };

   boolean test(int value) throws E;

   @SuppressWarnings("unchecked")
   default ThrowingIntPredicate<E> or(ThrowingIntPredicate<E> other) {
      Objects.requireNonNull(other);
      // Short-circuits: other is tested only when this predicate returns false, and an exception
      // from either one propagates.
      return (value) -> test(value) || other.test(value);
   }

   @SuppressWarnings("unchecked")
   default ThrowingIntPredicate<E> and(ThrowingIntPredicate<E> other) {
      Objects.requireNonNull(other);
      // other runs only when this predicate returns true.
      return (value) -> test(value) && other.test(value);
   }

   default ThrowingIntPredicate<E> negate() {
      return (value) -> !test(value);
   }

   static <E extends Throwable> ThrowingIntPredicate<E> getTruePredicate() {
      // Every call returns the same raw instance, whatever E is.
      return truePredicate;
   }

   @SuppressWarnings("unchecked")
   static <E extends Throwable> ThrowingIntPredicate<E> getFalsePredicate() {
      return falsePredicate;
   }
}
