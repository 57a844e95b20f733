/*
 * Implementations decide whether repeated get calls return the same object.
 */
package unnamed;

/** An object made when it is first asked for. */
public interface LazyInstance<T> {
    T get();
}
