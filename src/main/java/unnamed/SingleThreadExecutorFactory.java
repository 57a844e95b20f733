/*
 * Creates executors that run tasks one at a time, in submission order, on a single thread from the
 * given factory; n is ignored.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SingleThreadExecutorFactory
        implements ExecutorFactory {
    public SingleThreadExecutorFactory() {}

    public SingleThreadExecutorFactory(ExecutorFactoryTag tag) {}

    @Override
    public final ExecutorService createExecutor(ThreadFactory threadFactory, int n) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // The lone thread may exit after 60 idle seconds; the next task then starts a new one.
        executor.allowCoreThreadTimeOut(true);
        // The wrapper hides the ThreadPoolExecutor setters, so callers cannot change the pool
        // size.
        return Executors.unconfigurableExecutorService(executor);
    }

    public SingleThreadExecutorFactory(int i) {}
}
