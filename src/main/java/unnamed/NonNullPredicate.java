package unnamed;

import java.io.Serializable;

/**
 * A predicate that returns whether a given object is non-{@code null}.
 *
 * @param <T> the type of object that the predicate may be applied to
 */
public final class NonNullPredicate<T> implements Predicate<T>, Serializable {
    
    /**
     * A single shared instance serves every type argument, because the test never looks at the
     * type of the object.
     */
    @SuppressWarnings("rawtypes")
    public static final Predicate INSTANCE = new NonNullPredicate();
    public static final long serialVersionUID = 7533784454832764388L;
    
    public NonNullPredicate() {
    }

    public NonNullPredicate(int i) {
    }

    /**
     * The unchecked cast holds because isNonNull only compares against null.
     */
    @SuppressWarnings("unchecked")
    public static <T> Predicate<T> getInstance() {
        return (Predicate<T>) INSTANCE;
    }

    /**
     * Keeps deserialization from creating extra copies by swapping in the shared instance.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public boolean isNonNull(T object) {
        return object != null;
    }
}
