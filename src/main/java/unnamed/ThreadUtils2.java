package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Various useful thread utils. */
public class ThreadUtils2 {

    public static final int KEEP_ALIVE_SECONDS = 15;

    /** Returns a handler pointing at the main thread. */
    public static Handler mainHandler() {
        // From API 28 the handler is asynchronous, so its messages skip sync barriers; older
        // versions get an ordinary handler.
        if (Build.VERSION.SDK_INT >= 28) {
            Looper mainLooper = Looper.getMainLooper();
            return Api28Helper.createAsyncHandler(mainLooper);
        }

        return new Handler(Looper.getMainLooper());
    }

    /** Returns an executor that posts tasks to the given handler. */
    @Deprecated
    @NonNullParam
    public static Executor mainThreadExecutor(@NonNullParam Handler mainHandler) {
        return mainHandler::post;
    }

    @RequiresSdk(Build.VERSION_CODES.P)
    public static class Api28Helper {
        /**
         * Kept in its own class so Handler.createAsync is referenced only on API 28 and later.
         */
        @NoInline
        public static Handler createAsyncHandler(Looper mainLooper) {
            return Handler.createAsync(mainLooper);
        }
    }

    /**
     * Helper function to get an ExecutorService for background thread of a given name.
     *
     * @param backgroundThreadName Thread name, retrievable as Thread.currentThread().getName()
     */
    public static ThreadPoolExecutor newBackgroundExecutor(@NonNullParam final String backgroundThreadName) {
        int threadMaxPriority = Thread.MAX_PRIORITY;
        // Zero core threads, one maximum and an unbounded queue give at most one worker, running
        // tasks in submission order.
        int threadCorePoolSize = 0;
        int threadMaxPoolSize = 1;  // single thread only

        // An idle worker exits after 15 seconds and a new one starts on the next task.
        int threadKeepAliveTime = 15;
        TimeUnit threadUnit = TimeUnit.SECONDS;

        ThreadFactory tf = r -> {
            Thread t = new Thread(r, backgroundThreadName);
            // Every worker runs at the highest thread priority.
            t.setPriority(threadMaxPriority);
            return t;
        };

        ThreadPoolExecutor queuedExecutor = new ThreadPoolExecutor(threadCorePoolSize, threadMaxPoolSize,
                threadKeepAliveTime, threadUnit, new LinkedBlockingDeque<Runnable>(),
                tf);

        queuedExecutor.allowCoreThreadTimeOut(true);

        return queuedExecutor;
    }

}
