/*
 * An Optional that always holds a reference. Every query returns that reference or this instance,
 * and the fallback arguments are only checked for null. transform applies the function and wraps
 * its result, but rejects a null result. Equality and hash code follow the held reference.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

import crypto.strings.StringDecoder;

@ImmutableType
@GwtCompatible
public final class Present<T> extends Optional<T> {

  public static final long SERIAL_VERSION = 0L;

  public final T reference;

  public Present(final T reference) {
    this.reference = reference;
  }

  @Override
  public boolean isPresent() {
    return true;
  }

  @Override
  public T get() {
    return reference;
  }

  @Override
  public T or(final T defaultValue) {
    // The default is checked only to reject null. It is never returned, because a value is already
    // present.
    NullChecks.checkNotNull(defaultValue, StringDecoder.decode("PVCd9q"));
    return reference;
  }

  @Override
  public Optional<T> or(final Optional<? extends T> secondChoice) {
    // getClass() is called only so that a null argument throws NullPointerException.
    secondChoice.getClass();
    return this;
  }

  @Override
  public T or(Supplier<? extends T> supplier) {
    supplier.getClass();
    return reference;
  }

  @Override
  public T orNull() {
    return reference;
  }

  @Override
  public Set<T> asSet() {
    return Collections.singleton(reference);
  }

  @Override
  public <V> Optional<V> transform(final Transformer<? super T, V> transform) {
    V transformed = transform.apply(reference);
    NullChecks.checkNotNull(transformed, StringDecoder.decode("PVCd9a"));
    return new Present<>(transformed);
  }

  @Override
  public boolean equals(@NullableArg Object object) {
    if (object instanceof Present) {
      Present<?> other = (Present<?>) object;
      return reference.equals(other.reference);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Adding a constant keeps a Present's hash code different from the hash code of the reference
    // it holds.
    return 0x598df91c + reference.hashCode();
  }

  @Override
  public String toString() {
    String text = String.valueOf(reference);
    return Strings.format(13 + text.length(), StringDecoder.decode("PVCd9m"), text, StringDecoder.decode("PVCd9i"));
  }
}
