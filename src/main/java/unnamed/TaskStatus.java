/*
 * Declares a task's status, nanosecond timing and the dispatch of values to an observer.
 */
package unnamed;

public interface TaskStatus<T, U> {
    Throwable failure();
    int adjust(int requested);
    boolean isDone();
    boolean isCancelled();
    boolean isTerminated();
    long nanos();
    long elapsedSince(long startNanos);
    boolean dispatch(ValueObserver<? super U> child, T source);
}
