/*
 * Combines two predicates with logical OR and short-circuits: second is tested only when first
 * returns false. getPredicates returns both, in that order, in a new array.
 */
package unnamed;

import java.io.Serializable;

import crypto.strings.StringDecoder;

public final class OrPredicate<T> implements CompositePredicate<T>, Serializable {
   public static final long SERIAL_VERSION = -8791518325735182855L;
   public final Predicate<? super T> first;
   public final Predicate<? super T> second;

   public OrPredicate(Predicate<? super T> first, Predicate<? super T> second) {
      this.first = first;
      this.second = second;
   }

   /**
    * Rejects a null argument with NullPointerException; the constructor itself does not check.
    */
   public static <T> Predicate<T> or(Predicate<? super T> first, Predicate<? super T> second) {
      if (first != null && second != null) {
         return new OrPredicate<>(first, second);
      } else {
         throw new NullPointerException(StringDecoder.decode("PVCPDX"));
      }
   }

   @Override
   public boolean test(T object) {
      // An exception from first propagates before second runs.
      return this.first.test(object) || this.second.test(object);
   }

   @Override
   public Predicate<? super T>[] getPredicates() {
      return new Predicate[]{this.first, this.second};
   }
}
