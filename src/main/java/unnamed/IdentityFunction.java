package unnamed;

import java.io.Serializable;

public class IdentityFunction<T> implements Transformer<T, T>, Serializable {

    public static final long SERIAL_ID = 2133891748318574490L;
    /** Singleton instance */
    public static final Transformer INSTANCE = new IdentityFunction<>(0);

    public IdentityFunction() {}

    /**
     * Factory returning the singleton instance.
     *
     * @param <T>  the type that is passed through unchanged
     * @return the singleton instance
     */
    @SuppressWarnings("unchecked")
    public static <T> Transformer<T, T> identity() {
        // Unchecked cast: the one shared instance serves every type argument, which is possible
        // because transform never inspects its input.
        return INSTANCE;
    }

    /** Returns the shared instance. */
    private Object resolveInstance() {
        // Returns the shared instance in place of this object.
        return INSTANCE;
    }

    /**
     * Returns the argument itself, so the input and output types are always identical.
     */
    @Override
    public T transform(T input) {
        return input;
    }

    public IdentityFunction(int i) {}

}
