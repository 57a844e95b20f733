/*
 * Wraps a Runnable or a Callable in a FutureTask that a TaskScheduler can order. Each task takes
 * the next value from TaskScheduler.sequenceCounter(), and compareTo puts background tasks first
 * and then lower sequence numbers first. setException logs every failure under the task's name
 * through the owner's host log. For an UncaughtTaskError it also passes the throwable to the
 * default uncaught exception handler before the future completes with that exception.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import protect.crypto.StringDecoder;

public final class PriorityFutureTask<V> extends FutureTask<V> implements Comparable {
    public final long sequenceNumber;
    public final String name;
    public final boolean background;
    public final TaskScheduler owner;

    public PriorityFutureTask(TaskScheduler scheduler, Runnable runnable, boolean background, String name) {
        // TaskWrapping wraps the Runnable before FutureTask stores it, and a successful run gives
        // the future a null result.
        super(TaskWrapping.INSTANCE.wrapRunnable(runnable), null);
        this.owner = scheduler;
        Checks.notNull(name);
        // getAndIncrement hands each new task the counter's current value; only a task that
        // receives exactly Long.MAX_VALUE triggers the error log.
        this.sequenceNumber = TaskScheduler.sequenceCounter().getAndIncrement();
        this.name = name;
        this.background = background;
        if (this.sequenceNumber == Long.MAX_VALUE) {
            scheduler.host.getLog().error.log(StringDecoder.decode("PVCfj7"));
        }
    }

    public PriorityFutureTask(TaskScheduler scheduler, Callable callable, boolean background, String name) {
        super(TaskWrapping.INSTANCE.wrapCallable(callable));
        this.owner = scheduler;
        Checks.notNull(name);
        this.sequenceNumber = TaskScheduler.sequenceCounter().getAndIncrement();
        this.name = name;
        this.background = background;
        if (this.sequenceNumber == Long.MAX_VALUE) {
            scheduler.host.getLog().error.log(StringDecoder.decode("PVCfjv"));
        }
    }

    @Override
    public final void setException(Throwable th) {
        this.owner.host.getLog().error.logWithArg(this.name, th);
        // Only UncaughtTaskError is passed on to the default handler, and only when one is
        // installed; it runs on the thread that called setException.
        if (th instanceof UncaughtTaskError) {
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), th);
            }
        }
        // The future is completed with the exception after logging and handler dispatch, so get()
        // callers see it only after those steps.
        super.setException(th);
    }

    @Override
    public final int compareTo(@NonNull Object o) {
        PriorityFutureTask other = (PriorityFutureTask) o;
        boolean z = this.background;
        // Background tasks sort before foreground ones whatever their numbers: a background task
        // numbered 9 comes before a foreground task numbered 2. Within the same kind, the smaller
        // sequence number comes first.
        if (z != other.background) {
            return z ? -1 : 1;
        } else {
            long j = this.sequenceNumber;
            long j2 = other.sequenceNumber;
            if (j < j2) {
                return -1;
            }
            if (j > j2) {
                return 1;
            }
            // Two tasks with the same sequence number compare as equal and a warning with that
            // number is logged.
            this.owner.host.getLog().warning.logWithArg(StringDecoder.decode("PVCfjC"), Long.valueOf(this.sequenceNumber));
            return 0;
        }
    }
}
