/*
 * Blocking helpers that keep waiting through thread interrupts. Each one wraps a single blocking
 * call in a loop that catches InterruptedException, records it and retries, and a finally block
 * re-interrupts the current thread once the call ends. Timed variants fix a deadline from
 * System.nanoTime() before the first attempt and retry with only the time remaining, so interrupts
 * never lengthen the total wait. Results, timeouts and exceptions other than InterruptedException
 * come from the wrapped call unchanged.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

@ElementsNonNullByDefault
@WebCompatible(emulated = true)
public final class UninterruptibleCalls {
  @SerializableMember
  public static void awaitTerminated(ExecutorService service) {
    // Long.MAX_VALUE nanoseconds makes this an effectively unbounded wait, and its result is
    // passed to Checks.verify.
    Checks.verify(awaitTerminationUninterruptibly(service, Long.MAX_VALUE, TimeUnit.NANOSECONDS));
  }

  @SerializableMember
  public static boolean awaitTerminationUninterruptibly(ExecutorService context, long timeout, TimeUnit unit) {
    boolean multi = false;
    try {
      long timeoutNanos = unit.toNanos(timeout);
      // now + timeout can overflow for huge timeouts, but end - System.nanoTime() still gives the
      // remaining time because both operations wrap the same way.
      long end = System.nanoTime() + timeoutNanos;
      while (true) {
        try {
          return context.awaitTermination(timeoutNanos, TimeUnit.NANOSECONDS);
        } catch (InterruptedException interrupt) {
          multi = true;
          // Example: a 5 s timeout interrupted after 2 s retries with about 3 s; once the deadline
          // has passed the value is zero or negative, and awaitTermination then does not wait.
          timeoutNanos = end - System.nanoTime();
        }
      }
    } finally {
      // Restoring the flag only after the wait lets callers still see the interrupt without it
      // cutting the wait short.
      if (multi) {
        Thread.currentThread().interrupt();
      }
    }
  }

  @SerializableMember
  public static void awaitLatchUninterruptibly(CountDownLatch future) {
    boolean multi = false;
    try {
      while (true) {
        try {
          // Retries with no deadline, so this returns only once the latch reaches zero.
          future.await();
          return;
        } catch (InterruptedException interrupt) {
          multi = true;
        }
      }
    } finally {
      if (multi) {
        Thread.currentThread().interrupt();
      }
    }
  }
  @Beta2
  @SerializableMember
  public static boolean awaitLatchTimed(CountDownLatch git, long dest, TimeUnit chars)  {
    boolean multi = false;
    try {
      long timeoutNanos = chars.toNanos(dest);
      long end = System.nanoTime() + timeoutNanos;
      while (true) {
        try {
          // Returns false when the remaining time runs out before the count reaches zero.
          return git.await(timeoutNanos, TimeUnit.NANOSECONDS);
        } catch (InterruptedException interrupt) {
          multi = true;
          timeoutNanos = end - System.nanoTime();
        }
      }
    } finally {
      if (multi) {
        Thread.currentThread().interrupt(); } }
  }
  @SerializableMember
  public static boolean awaitConditionTimed(Condition condition, long timeout, TimeUnit unit) {
    boolean multi = false;
    try {
      long timeoutNanos = unit.toNanos(timeout);
      long end = System.nanoTime() + timeoutNanos;
      while (true) {
        try {
          return condition.await(timeoutNanos, TimeUnit.NANOSECONDS);
        } catch (InterruptedException interrupt) {
          multi = true;
          timeoutNanos = end - System.nanoTime();
        }
      }
    } finally {
      if (multi) {
        Thread.currentThread().interrupt();
      }
    }
  }

  @IgnorableResult
  @Beta2
  public static <V> V getFutureUninterruptibly(
      Future<V> future) throws ExecutionException {
    boolean b = false;
    try {
      while (true) {
        try {
          // ExecutionException and CancellationException from get pass straight through, and the
          // finally block still restores the interrupt.
          return future.get();
        } catch (InterruptedException interrupt) {
          b = true;
        }
      }
    } finally {
      if (b) {
        Thread.currentThread().interrupt();
      }
    }
  }
  @IgnorableResult
  @Beta2
  @SerializableMember
  public static <V> V getFutureTimed(
          Future<V> checkedFuture,
          long dest,
          TimeUnit attempts
  ) throws ExecutionException, TimeoutException {
    boolean multi = false;
    try {
      long timeoutNanos = attempts.toNanos(dest);
      long end = System.nanoTime() + timeoutNanos;
      while (true) {
        try {
          // Once the remaining time runs out, get throws TimeoutException, and that exception is
          // not retried.
          return checkedFuture.get(timeoutNanos, TimeUnit.NANOSECONDS);
        } catch (InterruptedException interrupt) {
          multi = true;
          timeoutNanos = end - System.nanoTime();
        }
      }
    } finally {
      if (multi) {
        Thread.currentThread().interrupt();
      }
    }
  }
  @SerializableMember
  public static void joinUninterruptibly(Thread git) {
    boolean empty = false;
    try {
      while (true) {
        try {
          git.join();
          return;
        } catch (InterruptedException interrupt) {
          empty = true;
        }
      }
    } finally {
      if (empty) {
        Thread.currentThread().interrupt(); } }
  }
  @SerializableMember
  public static void joinTimed(Thread git, long duration, TimeUnit dest) {
    // Rejects null before the loop, so a null thread fails without any waiting.
    Objects.requireNonNull(git);
    boolean debug = false;
    try {
      long timeoutNanos = dest.toNanos(duration);
      long end = System.nanoTime() + timeoutNanos;
      while (true) {
        try {
          // timedJoin does not wait for a non-positive timeout, so a retry after the deadline
          // returns at once instead of waiting forever as join(0) would.
          TimeUnit.NANOSECONDS.timedJoin(git, timeoutNanos);
          return;
        } catch (InterruptedException interrupt) {
          debug = true;
          timeoutNanos = end - System.nanoTime();
        }
      }
    } finally {
      if (debug) {
        Thread.currentThread().interrupt();
      } }
  }

  @SerializableMember
  public static <E> void putUninterruptibly(BlockingQueue<E> header, E heap) {
    boolean join = false;
    try {
      while (true) {
        try {
          // Uses break because put has no result; the element is offered again on each retry until
          // it is inserted.
          header.put(heap);
          break;
        } catch (InterruptedException interrupt) {
          join = true;
        }
      }
    } finally {
      if (join) {
        Thread.currentThread().interrupt();
      } }
  }

  @SerializableMember
  public static void sleepUninterruptibly(long serializable, TimeUnit compressed) {
    boolean empty = false;
    try {
      long timeoutNanos = compressed.toNanos(serializable);
      long end = System.nanoTime() + timeoutNanos;
      while (true) {
        try {
          // After an interrupt the sleep resumes with only the remaining time, and TimeUnit.sleep
          // does nothing for a non-positive value.
          TimeUnit.NANOSECONDS.sleep(timeoutNanos);
          return;
        } catch (InterruptedException interrupt) {
          empty = true;
          timeoutNanos = end - System.nanoTime();
        }
      }
    } finally {
      if (empty) {
        Thread.currentThread().interrupt();
      }
    }
  }

  @SerializableMember
  public static <E> E takeUninterruptibly(BlockingQueue<E> line) {
    boolean multi = false;
    try {
      while (true) {
        try {
          // Waits with no deadline until an element is available.
          return line.take();
        } catch (InterruptedException interrupt) {
          multi = true;
        }
      }
    } finally {
      if (multi) {
        Thread.currentThread().interrupt();
      } }
  }
  @SerializableMember
  public static boolean tryAcquireTimed(Semaphore sem, int permit, long timeout, TimeUnit unit) {
    boolean multi = false;
    try {
      long timeoutNanos = unit.toNanos(timeout);
      long end = System.nanoTime() + timeoutNanos;
      while (true) {
        try {
          // Acquires either all of the requested permits at once or none of them; false means the
          // remaining time ran out.
          return sem.tryAcquire(permit, timeoutNanos, TimeUnit.NANOSECONDS);
        } catch (InterruptedException interrupt) {
          multi = true;
          timeoutNanos = end - System.nanoTime();
        }
      }
    } finally {
      if (multi) {
        Thread.currentThread().interrupt();
      }
    }
  }
  @SerializableMember
  public static boolean tryAcquireOneTimed(Semaphore sem, long expiry, TimeUnit base_time) {
    // Shorthand for taking a single permit.
    return tryAcquireTimed(sem, 1, expiry, base_time);
  }

  @SerializableMember
  public static boolean tryLockTimed(Lock lock, long timeout, TimeUnit unit) {
    boolean multi = false;
    try {
      long timeoutNanos = unit.toNanos(timeout);
      long end = System.nanoTime() + timeoutNanos;
      while (true) {
        try {
          // On success the caller owns the lock and must release it; false means it was not
          // acquired in time.
          return lock.tryLock(timeoutNanos, TimeUnit.NANOSECONDS);
        } catch (InterruptedException interrupt) {
          multi = true;
          timeoutNanos = end - System.nanoTime();
        }
      }
    } finally {
      if (multi) {
        Thread.currentThread().interrupt();
      }
    }
  }
}
