/*
 * Shares one connection of a ConnectableSource among many subscribers by counting them. The
 * connection opens when the count reaches subscriberThreshold and is torn down when the count
 * falls back to zero. All shared state lives in one RefConnection, guarded by synchronizing on
 * this operator: the count, the connected flag and any pending disconnect timer. Each subscriber
 * is wrapped in a RefCountObserver; its cancel lowers the count through cancel(), and its terminal
 * events go through terminated(). When a cancel drops the count to zero, timeout() runs at once if
 * timeout is 0, or later through the RefConnection's run() on the scheduler.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableRefCount<T> extends ObservableSource<T> {

  public final ConnectableSource<T> source;

  public final int subscriberThreshold;

  public final long timeout;

  public final TimeUnit unit;

  public final TaskScheduler scheduler;

  /**
   * Current shared connection, or null; it is changed only under synchronized(this). Every
   * teardown path compares against it, so an old RefConnection still held by earlier observers
   * cannot tear down a newer one.
   */
  public RefConnection connection;

  /**
   * Defaults connect on the first subscriber and disconnect at once (timeout 0). A null scheduler
   * works here because cancel uses the scheduler only when timeout is non-zero.
   */
  public ObservableRefCount(ConnectableSource<T> source) {
    this(source, 1, 0L, TimeUnit.NANOSECONDS, null);
  }

  public ObservableRefCount(ConnectableSource<T> source,
       int subscriberThreshold, long timeout, TimeUnit unit, TaskScheduler scheduler) {
    this.source = source;
    this.subscriberThreshold = subscriberThreshold;
    this.timeout = timeout;
    this.unit = unit;
    this.scheduler = scheduler;
  }

  @Override
  public void subscribeActual(Observer<? super T> observer) {
    RefConnection conn;
    boolean connect = false;

    synchronized (this) {
      conn = connection;
      if (conn == null) {
        conn = new RefConnection(this);
        connection = conn;
      }

      // a new first subscriber cancels a pending disconnect timer
      if (conn.subscriberCount == 0L && conn.disposable != null) {
        conn.disposable.dispose();
      }

      conn.subscriberCount++;
      // Uses == so the connection opens exactly when the count reaches the threshold. With
      // threshold 2, the first subscribe makes the count 1 with no connect, and the second makes
      // it 2 and connects.
      if (!conn.connected && conn.subscriberCount == subscriberThreshold) {
        connect = true;
        conn.connected = true;
      }
    }

    // The wrapper is subscribed before connect, so the subscriber that triggered the connection is
    // attached before items start. Both calls run outside the lock.
    source.subscribe(new RefCountObserver<T> (observer, this, conn));

    if (connect) {
      source.connect(conn);
    }
  }

  public void cancel(RefConnection rc) {
    SequentialDisposable sd;
    synchronized (this) {
      if (connection == null || connection != rc) {
        return;
      }

      // Lowered only for the current connection; cancels that refer to a replaced connection were
      // filtered out above.
      long c = rc.subscriberCount - 1;
      rc.subscriberCount = c;

      // Nothing is torn down while subscribers remain, or when the threshold was never reached and
      // connect never ran.
      if (c != 0L || !rc.connected) {
        return;
      }

      if (timeout == 0L) {
        // timeout == 0 means no scheduled timeout action; do the disconnect
        // right away
        timeout(rc);
        return;
      }

      // The placeholder is stored under the lock before scheduling, so a subscriber arriving in
      // the gap finds it in subscribeActual and disposes it. The scheduled task is then placed
      // into it outside the lock.
      sd = new SequentialDisposable(0);
      rc.disposable = sd;
    }

    // schedule the timeout action to wait for concurrent subscribers
    // that would cancel this disposable if the count goes above zero
    DisposableHelper.replace(sd, scheduler.schedule(rc, timeout, unit));
  }

  /**
   * Not synchronized itself; terminated calls it while already holding the operator's lock.
   */
  public void clearTimer(RefConnection rc) {
    Disposable timer = rc.disposable;
    if (timer != null) {
      timer.dispose();
      rc.disposable = null;
    }
  }

  /**
   * A Disposable source is disposed outright; otherwise an EventCallback source is handed the
   * connection's current disposable.
   */
  public void reset(RefConnection rc) {
    ConnectableSource<T> current = source;
    if (current instanceof Disposable) {
      ((Disposable) current).dispose();
      return;
    }
    if (current instanceof EventCallback) {
      ((EventCallback) current).onEvent(rc.get());
    }
  }

  /**
   * For a PublishConnectable source, the matching connection is dropped at once and the count is
   * still lowered for an old connection, resetting it at zero. For other sources, only the current
   * connection is touched, and it is dropped only when its count reaches zero.
   */
  public void terminated(RefConnection rc) {
    synchronized (this) {
      if (source instanceof PublishConnectable) {
        RefConnection current = connection;
        if (current != null && current == rc) {
          connection = null;
          clearTimer(rc);
        }
        if ((rc.subscriberCount -= 1L) == 0L) {
          reset(rc);
        }
      } else {
        RefConnection current = connection;
        if (current != null && current == rc) {
          clearTimer(rc);
          if ((rc.subscriberCount -= 1L) == 0L) {
            connection = null;
            reset(rc);
          }
        }
      }
    }
  }

  /**
   * Rechecks under the lock that the count is still zero and that rc is still current, because a
   * new subscriber may have arrived between scheduling and running.
   */
  public void timeout(RefConnection rc) {

    synchronized (this) {
      if (rc.subscriberCount == 0L && rc == connection) {
        connection = null;
        Disposable connectionObject = rc.get();
        DisposableHelper.dispose(rc);

        if (source instanceof Disposable) {
          ((Disposable) source).dispose();
        } else if (source instanceof EventCallback) {
          // If connect has not yet delivered its disposable, completed is set so that accept
          // passes the disposable on when it arrives.
          if (connectionObject == null) {
            rc.completed = true;
          } else {
            ((EventCallback) source).onEvent(connectionObject);
          }
        }
      }
    }
  }

  /**
   * The AtomicReference holds the disposable that source.connect delivers through accept. run is
   * the scheduled disconnect, and the plain fields are read and written under the parent's lock.
   */
  public static final class RefConnection extends AtomicReference<Disposable> implements Runnable, CheckedConsumer<Disposable> {

    public static final long serialVersionUID = -4552101107598366241L;

    public final ObservableRefCount<?> parent;

    public Disposable disposable;

    public long subscriberCount;

    public boolean connected;

    public boolean completed;

    public RefConnection(ObservableRefCount<?> parent) {
      this.parent = parent;
    }

    @Override
    public void run() {
      parent.timeout(this);
    }

    @Override
    public void accept(Disposable g) throws Exception {
      // Stores the disposable before checking completed, so a timeout that runs later can still
      // find and dispose it.
      DisposableHelper.replace(this, g);
      synchronized (parent) {
        // Handles the case where the timeout fired before connect delivered its disposable.
        if (completed) {
          ((EventCallback) parent.source).onEvent(g);
        }
      }
    }
  }

  /**
   * The AtomicBoolean flips once on the first of error, complete or cancel, so each subscriber
   * lowers the shared count at most once.
   */
  public static final class RefCountObserver<T> extends AtomicBoolean implements FlowableObserver<T>, Subscription {

    public static final long serialVersionUID = -7419642935409022375L;

    public final Observer<? super T> downstream;

    public final ObservableRefCount<T> parent;

    public final RefConnection connection;

    public Subscription upstream;

    public RefCountObserver(Observer<? super T> actual, ObservableRefCount<T> parent,
        RefConnection connection) {
      this.downstream = actual;
      this.parent = parent;
      this.connection = connection;
    }

    @Override
    public void onSubscribe(Subscription s) {
      if (SubscriptionHelper.validate(this.upstream, s)) {
        this.upstream = s;

        downstream.onSubscribe(this);
      }
    }

    @Override
    public void request(long n) {
      upstream.request(n);
    }

    @Override
    public void onNext(T t) {
      downstream.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
      if (compareAndSet(false, true)) {
        parent.terminated(connection);

        downstream.onError(t);
      } else {
        // A second terminal error cannot reach downstream, so it goes to the global ErrorPlugins
        // handler instead.
        ErrorPlugins.onError(t);
      }
    }

    @Override
    public void onComplete() {
      if (compareAndSet(false, true)) {
        parent.terminated(connection);

        downstream.onComplete();
      }
    }

    @Override
    public void cancel() {
      // Upstream is always cancelled, but the shared count is lowered only when this is the first
      // terminal action.
      upstream.cancel();
      if (compareAndSet(false, true)) {
        parent.cancel(connection);
      }
    }
  }
}
