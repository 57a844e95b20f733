package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import util.strings.StringDecoder;

/**
 * The {@link ThreadFactory} implementation to create named thread with priority.
 *
 */
public final class NamedThreadFactory extends AtomicLong implements ThreadFactory {

    /** Serial version */
    public static final long serialVersionUID = -7789753024099756196L;

    /**
     * Passed to Thread.setPriority for every new thread, so it must lie between
     * Thread.MIN_PRIORITY and Thread.MAX_PRIORITY or newThread throws IllegalArgumentException.
     */
    public final String prefix;

    public final int priority;

    /** Whether threads are created as {@link NamedThread}. */
    public final boolean daemon;

    /**
     * @param prefix Prefix.
     */
    public NamedThreadFactory(final String prefix) {
        // Defaults to normal priority and plain Thread instances.
        this(prefix, Thread.NORM_PRIORITY, false);
    }

    /**
     * @param prefix Prefix.
     * @param priority A thread's priority.
     */
    public NamedThreadFactory(final String prefix, final int priority) {
        this(prefix, priority, false);
    }

    /**
     * @param prefix Prefix.
     * @param priority A thread's priority.
     * @param daemon Whether to create {@link NamedThread} instances.
     */
    public NamedThreadFactory(final String prefix, final int priority, final boolean daemon) {
        this.prefix = prefix;
        this.priority = priority;
        this.daemon = daemon;
    }

    /**
     * @param runnable {@inheritDoc}
     *
     * @return {@inheritDoc}
     */
    @Override
    public Thread newThread(final Runnable runnable) {
        // The inherited AtomicLong counter starts at 0 and is incremented first, so prefix "io"
        // yields "io-1", "io-2", and so on, unique per factory even across threads.
        final String name = new StringBuilder(this.prefix)
                .append('-').append(this.incrementAndGet()).toString();

        Thread thread;
        // The flag only picks the thread class; daemon mode is switched on below for every thread
        // either way.
        if (this.daemon) {
            thread = new NamedThread(runnable, name);
        } else {
            thread = new Thread(runnable, name);
        }

        // set priority.
        thread.setPriority(this.priority);

        // enable the daemon mode.
        thread.setDaemon(true);

        return thread;
    }

    /**
     * @return {@inheritDoc}
     */
    @Override
    public String toString() {
        // Wraps the prefix between two decoded text fragments.
        return StringBuilderUtils.appendAndBuild(new StringBuilder(StringDecoder.decode("PVCInj")),
                this.prefix, StringDecoder.decode("PVCIn7"));
    }

    /**
     * A special implementation of the {@link Thread} class
     * to indicate that the current thread is named one.
     *
     */
    public static final class NamedThread extends Thread implements ThreadMarker {

        /**
         * @param runnable the task to run
         * @param name the thread name
         */
        public NamedThread(final Runnable runnable, final String name) {
            super(runnable, name);
        }

        /**
         * @param runnable the task to run
         * @param name the thread name
         * @param ignored not used
         */
        public NamedThread(final Runnable runnable, final String name, final int ignored) {
            // The int argument is dropped; this behaves like the two-argument constructor.
            super(runnable, name);
        }
    }
}
