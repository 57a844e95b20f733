/*
 * Returns a class loader taken from a thread named GmsDynamite in a thread group named
 * dynamiteLoader under the main thread's group, creating the group and thread when they are
 * absent. The class-level lock plus a lock on Void.class serialize the lookup. The thread found or
 * started is kept in loaderThread, so later calls skip the search. The thread's context class
 * loader is read under a lock on that thread and cached in classLoader. A null result counts as
 * not cached, so each later call reads the thread's loader again.
 */
package unnamed;

import android.os.Looper;

public final class ClassLoaderCache {
    @GuardedByLock("DynamiteLoaderV2ClassLoader.class")
    @Nullable2
    public static ClassLoader classLoader;

    @GuardedByLock("DynamiteLoaderV2ClassLoader.class")
    @Nullable2
    public static Thread loaderThread;

    // Finds or starts the "GmsDynamite" thread and caches its context class loader.
    @Nullable2
    public static synchronized ClassLoader getDynamiteClassLoader() {
        if (classLoader == null) {
            Thread currentThread = loaderThread;
            ClassLoader loader = null;
            // The search runs only while no thread is stored. If the main group is null,
            // loaderThread stays null and null is returned.
            if (currentThread == null) {
                ThreadGroup mainGroup = Looper.getMainLooper().getThread().getThreadGroup();
                if (mainGroup != null) {
                    synchronized (Void.class) {
                        try {
                            int groupCount = mainGroup.activeGroupCount();
                            ThreadGroup[] groups = new ThreadGroup[groupCount];
                            mainGroup.enumerate(groups);
                            ThreadGroup dynamiteGroup = null;

                            for (int i = 0; i < groupCount; ++i) {
                                ThreadGroup group = groups[i];
                                if ("dynamiteLoader".equals(group.getName())) {
                                    dynamiteGroup = group;
                                    break;
                                }
                            }

                            if (dynamiteGroup == null) {
                                dynamiteGroup = new ThreadGroup(mainGroup, "dynamiteLoader");
                            }

                            int threadCount = dynamiteGroup.activeCount();
                            Thread[] threads = new Thread[threadCount];
                            dynamiteGroup.enumerate(threads);

                            for (int i = 0; i < threadCount; ++i) {
                                Thread thread = threads[i];
                                if ("GmsDynamite".equals(thread.getName())) {
                                    currentThread = thread;
                                    break;
                                }
                            }

                            // A new thread starts with a null context class loader, so the read
                            // below returns null unless that thread sets one itself.
                            if (currentThread == null) {
                                currentThread = new NamedThread(dynamiteGroup, "GmsDynamite");
                                currentThread.setContextClassLoader(null);
                                currentThread.start();
                            }
                        } catch (SecurityException error) {
                            error.getMessage();
                        }
                    }
                }

                loaderThread = currentThread;
            }

            if (currentThread != null) {
                synchronized (currentThread) {
                    try {
                        // At this point loaderThread holds the same thread as currentThread.
                        loader = loaderThread.getContextClassLoader();
                    } catch (SecurityException error) {
                        error.getMessage();
                    }
                }
            }

            classLoader = loader;
        }
        return classLoader;
    }
}
