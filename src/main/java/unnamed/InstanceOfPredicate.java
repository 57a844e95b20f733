package unnamed;

import java.io.Serializable;

import crypto.text.StringDecoder;

/**
 * Returns {@code true} if the object reference being tested is an instance of a given class.
 *
 * <p>If the object being tested is {@code null} this predicate evaluates to {@code false}.
 */
public final class InstanceOfPredicate implements Criterion<Object>, Serializable {

  /**
   * A fixed ID keeps serialized instances readable after changes to the class.
   */
  public static final long serialVersionUID = -6682656911025165584L;
  public final Class<?> type;

  public InstanceOfPredicate(final Class<?> type) {
    this.type = type;
  }

  /**
   * Only this factory rejects null. A null type passed to the constructor throws later, from
   * matches.
   */
  public static Criterion<Object> ofType(final Class<?> type) {
    if (type == null) {
      throw new NullPointerException(
          StringDecoder.decode("PVCxqI"));
    }
    return new InstanceOfPredicate(type);
  }

  @Override
  public boolean matches(Object t) {
    return type.isInstance(t);
  }

  public Class<?> getType() {
    return type;
  }
}
