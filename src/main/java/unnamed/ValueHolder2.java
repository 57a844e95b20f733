/*
 * Abstract wrapper around one value whose equality, hash and string form all come from that value,
 * leaving subclasses to implement convert.
 */
package unnamed;

public abstract class ValueHolder2<T> {
  public final T value;

  public ValueHolder2(T value) {
    this.value = value;
  }

  public T getValue() {
    return value;
  }

  @NotNullType
  public abstract KotlinTypeRef convert(@NotNullType DocumentScope context);

  @Override
  public boolean equals(@NullableType Object other) {
    if (this == other) return true;
    T thisValue = getValue();
    // Any ValueHolder2 is compared by value, whatever its subclass.
    T otherValue = other instanceof ValueHolder2 ? (T) ((ValueHolder2) other).getValue() : null;
    return ObjectChecks.areEqual(thisValue, otherValue);
  }

  @Override
  public int hashCode() {
    T value = getValue();
    // A null value hashes to 0, and toString prints it as null through String.valueOf.
    return value != null ? value.hashCode() : 0;
  }

  @NotNullType
  @Override
  public String toString() {
    return String.valueOf(getValue());
  }
}
