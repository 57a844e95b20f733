/*
 * Tests values against one fixed target. It uses the supplied ItemEquivalence when one is given
 * and the target's own equals otherwise.
 */
package unnamed;

import java.io.Serializable;

public final class EqualityPredicate2<T> implements ValuePredicate<T>, Serializable {

  public static final long SERIAL_ID = 5633766978029907089L;

  public final T value;
  public final ItemEquivalence<T> comparer;

  public EqualityPredicate2(T value) {
    this(value, null);
  }

  public EqualityPredicate2(T value, ItemEquivalence<T> comparer) {
    this.value = value;
    this.comparer = comparer;
  }

  public static <T> ValuePredicate<T> equalTo(T target) {
    // A null target gets the shared NullTargetPredicate instead of a new instance, so these
    // factories never store a null value.
    if (target == null) {
      return NullTargetPredicate.INSTANCE;
    }
    return new EqualityPredicate2<T>(target, null);
  }

  public static <T> ValuePredicate<T> equalTo(T target, ItemEquivalence<T> equivalence) {
    if (target == null) {
      return NullTargetPredicate.INSTANCE;
    }
    return new EqualityPredicate2<T>(target, equivalence);
  }

  @Override
  public boolean test(T t) {
    if (comparer != null) {
      return comparer.isEquivalent(value, t);
    }
    // Calls equals on the stored target rather than on the argument, so a null argument is passed
    // in and not dereferenced.
    return value.equals(t);
  }

  public Object getValue() {
    return value;
  }

}
