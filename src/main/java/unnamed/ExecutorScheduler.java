package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Worker that owns one ScheduledExecutorService it creates itself; once disposed or shut down it
 * accepts no further work.
 */
public class ExecutorScheduler extends TaskScheduler.Worker implements Disposable {
    public final ScheduledExecutorService executor;

    public ExecutorScheduler(ThreadFactory threadFactory) {
        executor = ExecutorFactory.create(threadFactory);
    }

    @Override
    @Nullable3
    public Disposable scheduleDirect(@Nullable3 Runnable run) {
        // Zero delay means an immediate submit, so the null unit is never read.
        return schedule(run, 0L, null);
    }

    @Override
    @Nullable3
    public Disposable schedule(@Nullable3 Runnable run, long delayTime, @Nullable3 TimeUnit unit) {
        // After disposal new work is dropped and a no-op handle returned rather than reaching the
        // stopped executor.
        if (disposed) {
            return NoOpDisposable.INSTANCE;
        }
        return scheduleActual(run, delayTime, unit, null);
    }

    /**
     * Volatile so a dispose on one thread is seen by schedule calls on other threads.
     */
    public volatile boolean disposed;

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            // shutdownNow interrupts running tasks and discards queued ones, unlike shutdown
            // below.
            executor.shutdownNow();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Nullable3
    public ScheduledTask scheduleActual(Runnable run, long delayTime, @Nullable3 TimeUnit unit,
                              @NullableArg ActionFilter parent) {
        Runnable decoratedRun = SchedulerHooks.wrapRunnable(run);

        ScheduledTask sr = new ScheduledTask(decoratedRun, parent);

        // When parent.rejects returns false, the task is returned unscheduled and no future is
        // set.
        if (parent != null) {
            if (!parent.rejects(sr)) {
                return sr;
            }
        }

        try {
            Future<?> f;
            if (delayTime <= 0L) {
                // Only a positive delay reads the unit, so a null unit is allowed with a delay of
                // zero or less.
                f = executor.submit((Callable<Object>) sr);
            } else {
                f = executor.schedule((Callable<Object>) sr, delayTime, unit);
            }

            sr.setFuture(f);
        } catch (RejectedExecutionException ex) {
            // On rejection the parent is handed the task and the error is reported, but the task
            // is still returned without a future.
            if (parent != null) {
                parent.canHandle(sr);
            }
            SchedulerHooks.reportError(ex);
        }

        return sr;
    }

    /**
     * Schedules the given runnable with the delay via the underlying executor.
     *
     * @param run          the runnable to schedule
     * @param delayTime    the delay amount, non-positive values indicate non-delayed scheduling
     * @param unit         the unit of measure of the delay amount
     * @return the Disposable to cancel the task
     */
    public Disposable scheduleDirectTask(Runnable run, long delayTime, TimeUnit unit) {
        // Same as scheduleActual without a parent; a rejection yields a no-op handle instead of
        // the task.
        DirectTask task = new DirectTask(
                SchedulerHooks.wrapRunnable(run), 0);
        try {
            Future<?> f;
            if (delayTime <= 0L) {
                f = executor.submit(task);
            } else {
                f = executor.schedule(task, delayTime, unit);
            }
            task.setFuture(f);
        } catch (RejectedExecutionException ex) {
            SchedulerHooks.reportError(ex);
            return NoOpDisposable.INSTANCE;
        }

        return task;
    }

    /**
     * Schedules the periodic execution of the given runnable initially after the given initial
     * delay and with the subsequent delays as well.
     *
     * @param run          the runnable to schedule
     * @param initialDelay the initial delay amount, non-positive values indicate non-delayed scheduling
     * @param period       the period at which the runnable should be executed
     * @param unit         the unit of measure of the delay amount
     * @return the Disposable to cancel the task
     */
    public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        Runnable decoratedRun = SchedulerHooks.wrapRunnable(run);

        // scheduleAtFixedRate throws IllegalArgumentException for a period of zero or less, so
        // that case uses a wrapper that is given the executor.
        if (period <= 0L) {
            ImmediatePeriodicTask periodicWrapper =
                    new ImmediatePeriodicTask(decoratedRun, executor);
            Future<?> f;
            try {
                if (initialDelay <= 0L) {
                    f = executor.submit(periodicWrapper);
                } else {
                    f = executor.schedule(periodicWrapper, initialDelay, unit);
                }
                periodicWrapper.setFuture(f);
            } catch (RejectedExecutionException ex) {
                SchedulerHooks.reportError(ex);
                return NoOpDisposable.INSTANCE;
            }

            return periodicWrapper;
        }

        PeriodicTask task = new PeriodicTask(decoratedRun, 0);

        try {
            // Runs start at initialDelay and then every period; for example, 100 and 50 ms give
            // runs at 100, 150 and 200 ms.
            Future<?> f = executor.scheduleAtFixedRate(task, initialDelay, period, unit);
            task.setFuture(f);
        } catch (RejectedExecutionException ex) {
            SchedulerHooks.reportError(ex);
            return NoOpDisposable.INSTANCE;
        }

        return task;
    }

    /**
     * Shuts down the underlying Executor.
     */
    public void shutdown() {
        // Lets queued and running tasks finish. This shares the disposed flag with dispose, so
        // whichever is called first takes effect.
        if (!disposed) {
            disposed = true;
            executor.shutdown();
        }
    }
}
