package unnamed;

import java.util.concurrent.Callable;

/**
 * {@link Callable} wrapper around a {@link Runnable}; the result is always null.
 */
public final class RunnableCallable implements Callable {
    public final Runnable runnable;

    public RunnableCallable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final Object call() {
        // Only unchecked exceptions from run can escape call; a normal return always yields null.
        this.runnable.run();
        return null;
    }
}
