/*
 * Finds live threads and thread groups by id, name or predicate, and runs sleep and join with a
 * Duration. Searches start at rootGroup, reached by following parent links up from the current
 * thread's group. enumerateThreads and enumerateGroups copy a group's contents into an array,
 * filter it and return an unmodifiable list. Every result is a snapshot, and threads may start or
 * end right after. The deprecated predicate interfaces and filter classes are adapted to
 * java.util.function.Predicate through method references.
 */
package unnamed;

import java.time.Duration;
import java.util.Collection;
import java.util.Collections;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import crypto.strings.StringDecoder;

public class ThreadUtils {
    @Deprecated
    public static final MatchAllFilter MATCH_ALL = new MatchAllFilter();

    @Deprecated
    public ThreadUtils() {
    }

    /**
     * An interrupt ends the wait early, and it is neither rethrown nor reported to the caller.
     */
    public static void sleepQuietly(Duration duration) {
        try {
            sleep(duration);
        } catch (InterruptedException e) {
            // interruption is ignored on purpose
        }
    }

    public static Thread findThreadById(long threadId) {
        // Ids must be positive; zero or a negative id throws IllegalArgumentException before any
        // search.
        if (threadId <= 0) {
            throw new IllegalArgumentException(StringDecoder.decode("PVCehw"));
        } else {
            Collection<Thread> threads = findAllThreads(t -> t != null && t.getId() == threadId);
            // Searches every group under the root. Java thread ids are unique among live threads,
            // so the first match is the only one, and null means no live thread has the id.
            return threads.isEmpty() ? null : threads.iterator().next();
        }
    }

    public static Thread findThreadByIdAndGroupName(long threadId, String groupName) {
        Objects.requireNonNull(groupName, StringDecoder.decode("PVCehb"));
        Thread thread = findThreadById(threadId);
        // A thread that has ended reports a null group, and this returns null for it.
        return thread != null && thread.getThreadGroup() != null && thread.getThreadGroup().getName().equals(groupName) ? thread : null;
    }

    public static Thread findThreadByIdAndGroup(long threadId, ThreadGroup group) {
        Objects.requireNonNull(group, StringDecoder.decode("PVCehX"));
        Thread thread = findThreadById(threadId);
        // ThreadGroup does not override equals, so this is an identity check on the group object.
        return thread != null && group.equals(thread.getThreadGroup()) ? thread : null;
    }

    @Deprecated
    public static Collection<ThreadGroup> findGroups(ThreadGroupPredicate predicate) {
        return findGroupsIn(rootGroup(), true, predicate);
    }

    @Deprecated
    public static Collection<ThreadGroup> findGroupsIn(ThreadGroup group, boolean recurse, ThreadGroupPredicate predicate) {
        // The method reference adapts the deprecated interface to Predicate.
        return enumerateGroups(group, recurse, predicate::test);
    }

    public static Collection<ThreadGroup> enumerateGroups(ThreadGroup group, boolean recurse, Predicate<ThreadGroup> predicate) {
        Objects.requireNonNull(group, StringDecoder.decode("PVCehJ"));
        Objects.requireNonNull(predicate, StringDecoder.decode("PVCehg"));

        // activeGroupCount is only an estimate, so the loop below grows the array until the copy
        // fits.
        int count = group.activeGroupCount();
        ThreadGroup[] groups;

        do {
            // Allocates 1.5 times the last count plus one. Example: a count of 4 gives an array of
            // 7; if enumerate then fills all 7 slots, the next try uses 7 + 3 + 1 = 11.
            groups = new ThreadGroup[count + (count / 2) + 1];
            count = group.enumerate(groups, recurse);
        } while(count >= groups.length);

        // limit drops the unused trailing null slots before the predicate runs.
        // ThreadGroup.enumerate copies subgroups only, so the starting group is never part of the
        // result.
        return Collections.unmodifiableCollection(Stream.of(groups).limit(count).filter(predicate).collect(Collectors.toList()));
    }

    public static Collection<ThreadGroup> findAllGroups(Predicate<ThreadGroup> predicate) {
        return enumerateGroups(rootGroup(), true, predicate);
    }

    /**
     * A null name throws only when the predicate meets its first non-null group, not when this
     * method is called.
     */
    public static Collection<ThreadGroup> findGroupsByName(String name) {
        return findAllGroups(groupNamed(name));
    }

    @Deprecated
    public static Collection<Thread> findThreads(ThreadPredicate predicate) {
        return findThreadsIn(rootGroup(), true, predicate);
    }

    @Deprecated
    public static Collection<Thread> findThreadsIn(ThreadGroup group, boolean recurse, ThreadPredicate predicate) {
        return enumerateThreads(group, recurse, predicate::test);
    }

    public static Collection<Thread> enumerateThreads(ThreadGroup group, boolean recurse, Predicate<Thread> predicate) {
        Objects.requireNonNull(group, StringDecoder.decode("PVCehl"));
        Objects.requireNonNull(predicate, StringDecoder.decode("PVCehG"));

        // Uses the same growing-array loop as enumerateGroups, based on the estimate from
        // activeCount.
        int count = group.activeCount();
        Thread[] threads;

        do {
            threads = new Thread[count + (count / 2) + 1];
            count = group.enumerate(threads, recurse);
        } while(count >= threads.length);

        return Collections.unmodifiableCollection(Stream.of(threads).limit(count).filter(predicate).collect(Collectors.toList()));
    }

    public static Collection<Thread> findAllThreads(Predicate<Thread> predicate) {
        return enumerateThreads(rootGroup(), true, predicate);
    }

    public static Collection<Thread> findThreadsByName(String name) {
        return findAllThreads(threadNamed(name));
    }

    public static Collection<Thread> findThreadsByGroupName(String threadName, String groupName) {
        Objects.requireNonNull(threadName, StringDecoder.decode("PVCehy"));
        Objects.requireNonNull(groupName, StringDecoder.decode("PVCehN"));

        // Matches groups with the name anywhere below the root, but searches each one without
        // recursion. A thread in a nested subgroup is found only if that subgroup has the same
        // name.
        return Collections.unmodifiableCollection(findAllGroups(groupNamed(groupName)).stream().flatMap((group) -> {
            return enumerateThreads(group, false, threadNamed(threadName)).stream();
        }).collect(Collectors.toList()));
    }

    public static Collection<Thread> findThreadsInGroup(String threadName, ThreadGroup group) {
        // Looks only at threads directly in the group. A null group throws NullPointerException in
        // enumerateThreads.
        return enumerateThreads(group, false, threadNamed(threadName));
    }

    public static Collection<ThreadGroup> allGroups() {
        return findAllGroups((Predicate<ThreadGroup>) MatchAllPredicate.INSTANCE);
    }

    public static Collection<Thread> allThreads() {
        return findAllThreads((Predicate<Thread>) MatchAllPredicate.INSTANCE);
    }

    public static ThreadGroup rootGroup() {
        // The current thread is alive, so its group is non-null here and the walk ends at the
        // group that has no parent.
        ThreadGroup group = Thread.currentThread().getThreadGroup();

        while(group != null && group.getParent() != null) {
            group = group.getParent();
        }

        return group;
    }

    public static void joinThread(Thread thread, Duration timeout) throws InterruptedException {
        // Hands thread::join and the timeout to DurationUtils.accept.
        DurationUtils.accept(thread::join, timeout);
    }

    public static <T> Predicate<T> matchesBy(String value, Function<T, String> accessor) {
        return (o) -> {
            // Null elements never match. The accessor's result is compared with Objects.equals, so
            // a null name on an element just fails to match.
            if (o != null) {
                String otherValue = accessor.apply(o);
                // The null check on value runs inside the predicate, once for each non-null
                // element, after the accessor has run.
                Objects.requireNonNull(value);
                if (Objects.equals(otherValue, value)) {
                    return true;
                }
            }

            return false;
        };
    }

    public static Predicate<Thread> threadNamed(String name) {
        return matchesBy(name, Thread::getName);
    }

    public static Predicate<ThreadGroup> groupNamed(String name) {
        return matchesBy(name, ThreadGroup::getName);
    }

    @Deprecated
    public static final class MatchAllFilter implements ThreadPredicate, ThreadGroupPredicate {
        @Override
        public boolean test(ThreadGroup group) {
            return true;
        }

        @Override
        public boolean test(Thread thread) {
            return true;
        }
    }

    @Deprecated
    public static class ThreadIdFilter implements ThreadPredicate {
        public final long threadId;

        /**
         * Ids must be positive, the same rule that findThreadById applies.
         */
        public ThreadIdFilter(long threadId) {
            if (threadId <= 0) {
                throw new IllegalArgumentException(StringDecoder.decode("PVCTwR"));
            } else {
                this.threadId = threadId;
            }
        }

        @Override
        public boolean test(Thread thread) {
            return thread != null && thread.getId() == this.threadId;
        }
    }

    @Deprecated
    public static class ThreadNameFilter implements ThreadPredicate, ThreadGroupPredicate {
        public final String name;

        public ThreadNameFilter(String name) {
            // The name must be non-null when the filter is built, unlike matchesBy, which checks
            // later.
            Objects.requireNonNull(name, StringDecoder.decode("PVCS0F"));
            this.name = name;
        }

        @Override
        public boolean test(ThreadGroup group) {
            // Null groups are rejected before getName is called.
            return group != null && group.getName().equals(this.name);
        }

        @Override
        public boolean test(Thread thread) {
            return thread != null && thread.getName().equals(this.name);
        }
    }

    @Deprecated
    @FunctionalInterface
    public interface ThreadPredicate {
        boolean test(Thread thread);
    }

    @Deprecated
    @FunctionalInterface
    public interface ThreadGroupPredicate {
        boolean test(ThreadGroup group);
    }

    public static void sleep(Duration time) throws InterruptedException {
        // Hands Thread::sleep and the duration to DurationUtils.accept; sleepQuietly builds on
        // this method.
        DurationUtils.accept(Thread::sleep, time);
    }
}
