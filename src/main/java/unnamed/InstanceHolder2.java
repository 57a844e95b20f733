/*
 * Holds one fixed value and returns it from get; of passes its value through
 * Preconditions.checkNotNull first, while ofNullable maps null to the shared EMPTY holder instead
 * of a new one.
 */
package unnamed;

import runtime.strings.StringDecoder;

public final class InstanceHolder2<T> implements Provider<T>, Lazy<T> {
    public static final InstanceHolder2<Object> EMPTY = new InstanceHolder2<>(null);
    public final T instance;

    @Override
    public T get() {
        return this.instance;
    }

    public InstanceHolder2(T t) {
        this.instance = t;
    }

    public static <T> Provider<T> of(T t) {
        Preconditions.checkNotNull(t, StringDecoder.decode("PVC3lo"));
        return new InstanceHolder2<>(t);
    }

    public static <T> Provider<T> ofNullable(T t) {
        return t == null ? empty() : new InstanceHolder2<>(t);
    }

    public static <T> InstanceHolder2<T> empty() {
        // EMPTY holds null, so casting it to any T only ever yields null from get.
        return (InstanceHolder2<T>) EMPTY;
    }
}
