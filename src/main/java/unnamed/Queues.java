/*
 * Factory methods that wrap a queue in view classes. asQueue, transform and filter each return a
 * new wrapper around the given queue. emptyQueue returns one shared view of an empty LinkedList,
 * built by the same QueueWrappers.view call that synchronizedView uses.
 */
package unnamed;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Static utility methods pertaining to instances of {@link Queue}.
 */
public class Queues {
    public static final Queue EMPTY_QUEUE = QueueWrappers.view(new LinkedList<>());

    public static <E> Queue<E> emptyQueue() {
        return EMPTY_QUEUE;
    }

    public static <E> Queue<E> asQueue(Queue<E> queue) {
        return new WrappedQueue<E>(queue);
    }

    public static <E> Queue<E> transform(
            Queue<E> transformedQueue, ElementTransformer<? super E, ? extends E> function) {
        return new TransformedQueue<E>(transformedQueue, function);
    }

    public static <E> Queue<E> filter(Queue<E> unfiltered, ElementPredicate<? super E> predicate) {
        return new FilteredQueue<E>(unfiltered, predicate);
    }

    public static <T> Queue<T> synchronizedView(Queue<? extends T> queue) {
        return QueueWrappers.view(queue);
    }

}
