/*
 * Holds one value of type T that can be read and replaced, with equals, hashCode and toString all
 * derived from that value. Two holders are equal only when they have the exact same class and
 * values equal under Objects.equals, so two holders of null are equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

/**
 * A mutable value holder.
 * <p>
 * This class is not thread-safe.
 * 
 * @param <T>
 *            the type of the value.
 */
public class MutableValue<T> implements ValueHolder4<T>, Serializable {

	public static final long SERIAL_VERSION = 86241875189L;
	public T value;

	public MutableValue() {
	}

	public MutableValue(final T value) {
		this.value = value;
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj == null) {
			return false;
		}
		if (this == obj) {
			return true;
		}
		// The exact class check means a subclass instance is never equal to a plain MutableValue
		// holding the same value.
		if (this.getClass() == obj.getClass()) {
			final MutableValue<?> other = (MutableValue<?>) obj;
			if (!Objects.equals(this.value, other.value)) {
				return false;
			}
			return true;
		}
		return false;
	}

	@Override
	@Deprecated
	public T getValue() {
		return this.value;
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(this.value);
	}

	@Override
	public void setValue(final T value) {
		this.value = value;
	}

	@Override
	public String toString() {
		// A null value prints as the text "null".
		return Objects.toString(this.value);
	}
}
