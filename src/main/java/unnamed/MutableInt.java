package unnamed;

import com.google.common.annotations.GwtCompatible;
import java.io.Serializable;

/**
 * A mutable {@code int} value.
 */
@ImmutableMarker
@GwtCompatible
public final class MutableInt implements Serializable {
  /**
   * Public and unsynchronized. Writes from other threads are not guaranteed to be visible, and no
   * method here is atomic.
   */
  public int value;

  /**
   * Creates a mutable value with the specified {@code value}.
   * 
   * @param value
   *     The initial value to store
   */
  public MutableInt(int value) {
    this.value = value;
  }

  /**
   * Increments this instance's value by {@code operand}.
   * 
   * @param operand
   *     The value to add to the instance
   *
   * @see #addAndGet(int)
   */
  public void add(int operand) {
    // Overflow wraps silently; for example Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
    value = value + operand;
  }

  /**
   * Returns the value of this MutableInt as an int.
   */
  public int get() {
    return value;
  }
  
  /**
   * Sets the value.
   *
   * @param value
   *     The value to set
   */
  public void set(int value) {
    this.value = value;
  }

  /**
   * Increments this instance's value by {@code operand}; this method returns
   * the value associated with the instance immediately after the addition
   * operation. This method is not thread safe.
   *
   * @param operand
   *     The quantity to add
   * @return The value associated with this instance after adding the operand
   */
  public int addAndGet(int operand) {
    return value = value + operand;
  }
  
  /** 
   * Gets the value of this instance and sets the new value.
   *
   * @param value
   *     The value to set
   * @return The old value
   */
  public int getAndSet(int value) {
    final int prev = this.value;
    this.value = value;
    return prev;  
  }

  /**
   * Compares this object to the specified object.
   *
   * @return {@code true} if the other object is a MutableInt holding the same value;
   *         {@code false} otherwise.
   */
  @Override
  public boolean equals(@NullableArg Object obj) {
    // Equality follows the current value. An instance used as a hash key must not be changed while
    // it is in the map, or lookups miss it.
    return obj instanceof MutableInt && ((MutableInt) obj).value == value;
  }

  /**
   * Returns the value of this instance as an int.
   *
   * @return The value as an int
   */
  @Override
  public int hashCode() {
    // The hash is the value itself, which keeps it consistent with equals.
    return value;
  }

  /**
   * Returns the String value of this mutable.
   *
   * @return The mutable value as a string
   */
  @Override
  public String toString() {
    return Integer.toString(value);
  }
}
