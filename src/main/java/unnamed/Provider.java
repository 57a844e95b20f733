/*
 * Single-method supplier interface; get returns a T each time it is called.
 */
package unnamed;

/** Hands out an object of the app's component. */
public interface Provider<T> {
    T get();
}
