/*
 * Wraps Callable and Runnable tasks so the running thread carries a supplied name while the task
 * runs and gets its previous name back afterwards, with setThreadName tolerating environments that
 * forbid renaming.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Static utilities for callables and runnables, most notably thread renaming.
 */
@ElementsNonNullByDefault
@PlatformCompatible(emulated = true)
public final class ThreadRenaming {

    @SerializableMember
    public static boolean setThreadName(String newName, Thread thread) {
        // A SecurityException turns into false, which the wrappers use to skip restoring a name
        // they never changed.
        try {
            thread.setName(newName);
            return true;
        } catch (SecurityException ignored) {
            // OK if we can't set the name in this environment.
            return false;
        }
    }

    @SerializableMember
    public static <T> Callable<T> renameCallable(final Callable<T> task,
                                                 final ValueSupplier<String> nameSupplier) {
        // getClass() throws NullPointerException on a null argument when the wrapper is built, not
        // when it later runs.
        nameSupplier.getClass(); // null check
        task.getClass(); // null check
        return () -> {
            Thread currentThread = Thread.currentThread();
            String oldName = currentThread.getName();
            // The name is fetched from nameSupplier on each run, so it can differ per call.
            boolean restoreName = setThreadName(nameSupplier.get(), currentThread);
            try {
                return task.call();
            } finally {
                if (restoreName) {
                    setThreadName(oldName, currentThread);
                }
            }
        };
    }

    @SerializableMember
    public static Runnable renameRunnable(final Runnable task, final ValueSupplier<String> nameSupplier) {
        nameSupplier.getClass(); // null check
        task.getClass(); // null check
        return () -> {
            Thread currentThread = Thread.currentThread();
            String oldName = currentThread.getName();
            boolean restoreName = setThreadName(nameSupplier.get(), currentThread);
            try {
                task.run();
            } finally {
                if (restoreName) {
                    setThreadName(oldName, currentThread);
                }
            }
        };
    }

    @SerializableMember
    @Beta3
    public static <T> FutureCallable<T> submitSupplier(
            final Callable<T> callable, final SubmittingExecutor executor) {
        callable.getClass();
        executor.getClass();
        // Each call of the returned object submits callable to executor anew.
        return () -> executor.submit(callable);
    }

    public static <T> Callable<T> constantCallable(@ParameterNullness final T result) {
        // Every call returns the same result object.
        return () -> result;
    }
}
