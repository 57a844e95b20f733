/*
 * Thread factory in which every thread carries the same fixed name; three shared instances cover
 * three different names.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

import crypto.strings.StringDecoder;

public final class NamedThreadFactory2 implements ThreadFactory {
    public static final NamedThreadFactory2 PRIMARY_FACTORY = new NamedThreadFactory2(StringDecoder.decode("PVCdUl"));
    public static final NamedThreadFactory2 SECONDARY_FACTORY = new NamedThreadFactory2(StringDecoder.decode("PVCdUG"));
    public static final NamedThreadFactory2 TERTIARY_FACTORY = new NamedThreadFactory2(StringDecoder.decode("PVCdUy"));

    public final String threadName;

    public NamedThreadFactory2(String name) {
        this.threadName = name;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, threadName);
        // Daemon threads do not keep the JVM running once the other threads end.
        thread.setDaemon(true);
        // Leaves the new thread with no context class loader instead of inheriting the creator's.
        thread.setContextClassLoader(null);
        return thread;
    }
}
