/*
 * Holds one shared Completable that finishes at once, for callers with no work to do.
 */
package unnamed;

import io.reactivex.Completable;

/** A task that has nothing to do and completes at once. */
public final class EmptyTask {
    public static final Completable EMPTY = Completable.complete();

    private EmptyTask() {
    }
}
