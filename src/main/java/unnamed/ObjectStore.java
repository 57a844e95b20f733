/*
 * Declares store operations: clear, evict by int, typed get and peek, and adding values.
 */
package unnamed;

public interface ObjectStore {
    public static final int DEFAULT_CAPACITY = 65536;

    void clear();

    void evict(int i);

    <T> T get(int i, Class<T> cls);

    <T> T peek(int i, Class<T> cls);

    @Deprecated
    <T> void store(T t, Class<T> cls);

    <T> void put(T t);
}
