/*
 * Singleton equivalence in which null hashes to -1 and matches only null. readResolve keeps
 * deserialization returning the shared INSTANCE.
 */
package unnamed;

import java.io.Serializable;

// Compares objects using {@link Object#equals}.
public class ObjectEquivalence<T> implements ItemEquivalence<T>, Serializable {
    public ObjectEquivalence() { }
    /**
     * Unchecked: INSTANCE is raw, so the one object serves every T.
     */
    public static <T> ObjectEquivalence<T> getInstance() {
        return INSTANCE;
    }

    @Override
    public int hashOf(T obj) {
        // Null maps to -1, the HASH_NULL value, and every other object uses its own hashCode.
        return (obj == null) ? -1 : obj.hashCode();
    }

    @Override
    public boolean isEquivalent(T value1, T value2) {

        // handle *all* inputs, including null
        return value1 == value2 || (value1 != null && value1.equals(value2));
    }

    public final Object readResolve() {
        return INSTANCE;
    }

    public ObjectEquivalence(int i) { }

    public static final int HASH_NULL = -1;
    public static final ObjectEquivalence INSTANCE = new ObjectEquivalence<>(0);
    public static final long serialVersionUID = 825802648423525485L;
}
