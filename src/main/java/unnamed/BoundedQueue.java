/*
 * Declares a queue with offer, an emptiness check and open/close state.
 */
package unnamed;

public interface BoundedQueue<T> {

    boolean isEmpty();

    boolean offer(T value);

    void close();

    boolean isClosed();

    boolean isOpen();

    void open();
}
