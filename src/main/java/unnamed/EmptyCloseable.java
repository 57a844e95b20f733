/*
 * AutoCloseable and Releasable whose close() throws no checked exception; EMPTY holds a shared
 * NoOpCloseable.
 */
package unnamed;

public interface EmptyCloseable extends AutoCloseable, Releasable {
    EmptyCloseable EMPTY = new NoOpCloseable(0);

    static void noOp() {
    }

    static void empty() {
    }

    @Override
    void close();
}
