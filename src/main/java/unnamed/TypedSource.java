/*
 * Combines ValueSource of T with Disposable and declares nothing of its own.
 */
package unnamed;

public interface TypedSource<T> extends ValueSource<T>, Disposable {
}
