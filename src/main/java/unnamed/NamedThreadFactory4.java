/*
 * ThreadFactory that delegates creation to Executors.defaultThreadFactory() and renames each
 * thread it creates. The name is built from the given prefix and a per-factory counter.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import crypto.strings.StringDecoder;

//ThreadFactory that allows passing in a custom name. Supports adding indexes to the thread name for each newly created thread.
@KeepAnnotation
public class NamedThreadFactory4 implements ThreadFactory {
    public final ThreadFactory defaultFactory;
    public final AtomicInteger threadCount;
    public final String namePrefix;

    @KeepAnnotation
    public NamedThreadFactory4(@NonNull String name) {
        // A null name is rejected up front, so every thread name has a real prefix.
        Checks.requireNotNull(name, StringDecoder.decode("PVCRtp"));
        this.threadCount = new AtomicInteger();
        this.defaultFactory = Executors.defaultThreadFactory();
        this.namePrefix = name;
    }

    @Override
    @NonNull
    public final Thread newThread(@NonNull Runnable runnable) {
        // The task is wrapped in a RunnableWrapper before being handed to the default factory, so
        // the thread runs the wrapper, not the raw runnable.
        RunnableWrapper wrappedRunnable = new RunnableWrapper(runnable, 0);
        Thread thread = this.defaultFactory.newThread(wrappedRunnable);
        // getAndIncrement starts numbering at 0 and gives each concurrent call a distinct number.
        int threadNumber = this.threadCount.getAndIncrement();
        thread.setName(this.namePrefix + StringDecoder.decode("PVCRt0") + threadNumber + StringDecoder.decode("PVCRt6"));
        return thread;
    }
}
