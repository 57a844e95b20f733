/*
 * Orders Comparable values by their own compareTo and throws on null arguments. A single shared
 * INSTANCE is created up front. The nulls-first and nulls-last wrappers are built on first request
 * and then cached, and reverse returns the shared ReverseNaturalOrder instance.
 */
package unnamed;

import java.io.Serializable;

import guard.strings.StringDecoder;

@GwtCompatible(serializable = true)
@ImmutableMarker
public final class NaturalOrdering2 extends Ordering<Comparable<?>> implements Serializable {
  public static final NaturalOrdering2 INSTANCE = new NaturalOrdering2(0);

  @NullableArg public transient Ordering<Comparable<?>> nullsFirst;
  @NullableArg public transient Ordering<Comparable<?>> nullsLast;

  public NaturalOrdering2() {}

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public int compare(Comparable<?> left, Comparable<?> right) {
    // Throws NullPointerException for null arguments.
    left.getClass();
    right.getClass();
    return ((Comparable) left).compareTo(right);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <S extends Comparable<?>> Ordering<S> nullsFirst() {
    Ordering<Comparable<?>> result = nullsFirst;
    // Built on the first call and reused afterwards. Because the field is transient, it is not
    // serialized and is built again on first use after deserialization.
    if (result == null) {
      result = nullsFirst = new NullsFirstOrder<Comparable<?>>(this);
    }
    return (Ordering<S>) result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public <S extends Comparable<?>> Ordering<S> nullsLast() {
    Ordering<Comparable<?>> result = nullsLast;
    // Same lazy caching as nullsFirst, wrapping this ordering so nulls sort after every value.
    if (result == null) {
      result = nullsLast = new NullsLastOrder<Comparable<?>>(this);
    }
    return (Ordering<S>) result;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public <S extends Comparable<?>> Ordering<S> reverse() {
    // The double cast only changes the static type; the same reverse instance is returned for
    // every S.
    return (Ordering<S>) (Ordering) ReverseNaturalOrder.INSTANCE;
  }

  private Object resolveInstance() {
    return INSTANCE;
  }

  @Override
  public String toString() {
    return StringDecoder.decode("PVCRhe");
  }

  public static final long SERIAL_VERSION = 0;

  public NaturalOrdering2(int i) {}
}
