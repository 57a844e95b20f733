/*
 * Wraps a value that may be null in a ValueHolder; ofNullable returns the shared ABSENT instance
 * for null, so every ofNullable(null) call yields the same object.
 */
package unnamed;

import java.io.Serializable;

public class NullableValue<T> implements ValueHolder<T>, Serializable {
    public static final long VERSION_ID = -3520677225766901240L;
    public static final ValueHolder ABSENT = new NullableValue<>(null);

    public final T value;

    public NullableValue(T value) {
        this.value = value;
    }

    public static <T> ValueHolder<T> ofNullable(T value) {
        return value == null ? (ValueHolder<T>) ABSENT : new NullableValue<>(value);
    }

    @Override
    public T get() {
        return value;
    }

    public T getValue() {
        return value;
    }
}
