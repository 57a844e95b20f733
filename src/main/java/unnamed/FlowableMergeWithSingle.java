/*
 * Merges the items of a backpressured main source with the one value of a second, single-valued
 * source into one downstream, and respects the downstream's requests. MergeWithObserver subscribes
 * to the main source and also serves as the Subscription handed downstream. Its nested
 * OtherObserver passes the second source's success or error back to it. The observer's
 * AtomicInteger value is a work-in-progress counter: the thread that moves it from 0 owns
 * emission, while other threads only store their signal and increment. Completion waits for both
 * the end of the main source and the emission of the single value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

 public final class FlowableMergeWithSingle<T> extends Observable<T, T> {

  public final Upstream<? extends T> other;

  public FlowableMergeWithSingle(ObservableSource<T> source, Upstream<? extends T> other) {
    super(source);
    this.other = other;
  }

  @Override
  public void subscribeActual(Observer<? super T> subscriber) {
    MergeWithObserver<T> parent = new MergeWithObserver<>(subscriber);
    // The downstream gets its Subscription before either source starts, so it can request or
    // cancel before any item arrives.
    subscriber.onSubscribe(parent);
    source.subscribe(parent);
    other.subscribe(parent.otherObserver);
  }

  public static final class MergeWithObserver<T> extends AtomicInteger
      implements ConditionalSubscriber<T>, Subscription {

    public static final long serialVersionUID = -4592979584110982903L;

    public final Observer<? super T> downstream;

    /**
     * Set once by onSubscribe. It is read whenever the main source must be asked for more items.
     */
    public final AtomicReference<Subscription> mainSubscription;

    public final OtherObserver<T> otherObserver;

    public final ErrorCollector errors;

    public final AtomicLong requested;

    /**
     * Buffer for main items that could not be emitted at once; created lazily by getOrCreateQueue.
     */
    public volatile SimpleQueue<T> queue;

    /**
     * Holds the single value while it waits for demand; it is valid only while singleState is
     * SINGLE_READY.
     */
    public T singleItem;

    public volatile boolean mainDone;

    public volatile boolean cancelled;

    /**
     * 0 until the value arrives, then SINGLE_READY while it is stored and SINGLE_DONE once
     * emitted. Completion requires SINGLE_DONE.
     */
    public volatile int singleState;

    /**
     * Items sent downstream so far; emission is allowed only while this differs from requested.
     */
    public long emitted;

    /**
     * Main items consumed since the last replenishing request to the main source.
     */
    public int produced;

    public final int prefetch;

    public final int limit;

    /** The single value is stored and waits to be emitted. */
    public static final int SINGLE_READY = 1;

    /** The single value has been emitted. */
    public static final int SINGLE_DONE = 2;

    public MergeWithObserver(Observer<? super T> ctl) {
      this.downstream = ctl;
      this.mainSubscription = new AtomicReference<>();
      this.otherObserver = new OtherObserver<>(this);
      this.errors = new ErrorCollector(0);
      this.requested = new AtomicLong();
      this.prefetch = ObservableSource.bufferSize();
      // Replenish threshold of three quarters of prefetch. For example, a prefetch of 128 gives
      // 128 - (128 >> 2) = 96, so each 96 consumed items trigger a request for 96 more.
      this.limit = prefetch - (prefetch >> 2);
    }

    @Override
    public void onSubscribe(Subscription s) {
      SubscriptionHelper.deferredSetOnce(mainSubscription, s, prefetch);
    }

    @Override
    public void onNext(T t) {
      // Fast path: if no other thread is emitting, the item may go straight downstream without
      // queuing.
      if (compareAndSet(0, 1)) {
        long e = emitted;

        if (requested.get() != e) {
          ObjectQueue<T> q = queue;

          // Items already queued are older, so the new item joins the queue behind them to keep
          // order.
          if (q == null || q.isEmpty()) {
            emitted = e + 1;
            downstream.onNext(t);
            int p = produced + 1;
            // Every limit items, the main source is asked for that many more.
            if (p == limit) {
              produced = 0;
              mainSubscription.get().request(p);
            } else {
              produced = p;
            }
          } else {
            q.offer(t);
          }
        } else {
          getOrCreateQueue().offer(t);
        }

        // A nonzero count means other signals arrived while this thread emitted, so it drains
        // them.
        if (decrementAndGet() == 0) {
          return;
        }
      } else {
        // Another thread owns emission, so the item is queued. That thread's drain will see the
        // higher count and pick it up.
        getOrCreateQueue().offer(t);
        if (getAndIncrement() != 0) {
          return;
        }
      }
      drain();
    }

    @Override
    public void onError(Throwable t) {
      // The first error is kept and the second source is disposed; drain then delivers the error.
      // If the error cannot be added, it goes to the global handler.
      if (ExceptionsKt.addThrowable(errors, t)) {
        DisposableHelper.dispose(otherObserver);
        tryDrain();
      } else {
        Plugins.onError(t);
      }
    }

    @Override
    public void onComplete() {
      mainDone = true;
      tryDrain();
    }

    @Override
    public void cancel() {
      cancelled = true;
      SubscriptionHelper.cancel(mainSubscription);
      DisposableHelper.dispose(otherObserver);
      // When no drain is running, the references are dropped here; a running drain drops them
      // itself on seeing cancelled.
      if (getAndIncrement() == 0) {
        queue = null;
        singleItem = null;
      }
    }

    @Override
    public void request(long n) {
      // Adds to outstanding demand, then drains so that waiting items can use it.
      BackpressureHelper.add(requested, n);
      tryDrain();
    }

    public void tryDrain() {
      if (getAndIncrement() == 0) {
        drain();
      }
    }

    public SimpleQueue<T> getOrCreateQueue() {
      SimpleQueue<T> q = queue;
      if (q == null) {
        q = new SpscArrayQueue<>(ObservableSource.bufferSize());
        this.queue = q;
      }
      return q;
    }

    public void innerSuccess(T value) {
      // Same fast path as onNext: emit now if there is demand, otherwise store the value as
      // SINGLE_READY for drain.
      if (compareAndSet(0, 1)) {
        long e = emitted;

        if (requested.get() != e) {
          emitted = e + 1;
          downstream.onNext(value);
          singleState = 2;
        } else {
          singleItem = value;
          singleState = 1;
          if (decrementAndGet() == 0) {
            return;
          }
        }
      } else {
        // The value and its state are stored before the increment, so the owning drain sees them.
        singleItem = value;
        singleState = 1;
        if (getAndIncrement() != 0) {
          return;
        }
      }
      drain();
    }

    public void innerError(Throwable e) {
      // An error from the second source cancels the main source, and drain then reports the error
      // downstream.
      if (ExceptionsKt.addThrowable(errors, e)) {
        SubscriptionHelper.cancel(mainSubscription);
        tryDrain();
      } else {
        Plugins.onError(e);
      }
    }

    public void drain() {
      final Observer<? super T> downstream = this.downstream;
      long e = emitted;
      int p = produced;
      int lim = limit;

      // Starts at 1 to match the increment that gave this thread ownership.
      int missed = 1;
      for (;;) {
        long r = requested.get();

        // Emits while demand remains. Cancellation and errors are checked before each item.
        while (e != r) {
          if (cancelled) {
            singleItem = null;
            queue = null;
            return;
          }

          if (errors.get() != null) {
            singleItem = null;
            queue = null;
            ErrorTerminator.tryTerminateConsumer(errors, errors, downstream);
            return;
          }

          int ss = singleState;
          // The stored single value is emitted ahead of any queued main items.
          if (ss == SINGLE_READY) {
            T item = singleItem;
            singleItem = null;
            singleState = SINGLE_DONE;
            downstream.onNext(item);
            e++;
            continue;
          }

          boolean d = mainDone;
          T v = null;
          SimpleQueue<T> q = queue;
          if (q != null) {
            v = q.poll();
          }

          boolean empty = v == null;

          // Completes only when the main source is done, nothing is left to emit and the single
          // value has already been sent.
          if (d && empty && ss == SINGLE_DONE) {
            queue = null;
            downstream.onComplete();
            return;
          }

          // No item is ready yet, so the loop stops and waits for new signals.
          if (empty) {
            break;
          }

          downstream.onNext(v);

          e++;

          p++;
          if (p == lim) {
            p = 0;
            mainSubscription.get().request(lim);
          }
        }

        // With demand used up, terminal states are still checked, so an error or completion is not
        // held back by zero demand.
        if (e == r) {
          if (cancelled) {
            singleItem = null;
            queue = null;
            return;
          }

          if (errors.get() != null) {
            singleItem = null;
            queue = null;
            ErrorTerminator.tryTerminateConsumer(errors, errors, downstream);
            return;
          }

          boolean empty = true;

          boolean d = mainDone;

          ObjectQueue<T> q = queue;
          if (q != null) {
            empty = q.isEmpty();
          }

          if (d && empty && singleState == SINGLE_DONE) {
            queue = null;
            downstream.onComplete();
            return;
          }
        }

        // Local counters are written back before the counter is lowered. If addAndGet returns
        // nonzero, signals came in meanwhile and the loop runs again.
        emitted = e;
        produced = p;
        missed = addAndGet(-missed);
        if (missed == 0) {
          break;
        }
      }
    }

    /**
     * Observer of the second source. As an AtomicReference to its Disposable, it can be disposed
     * by cancel or by a main-source error.
     */
    public static final class OtherObserver<T> extends AtomicReference<Disposable>
        implements Observer4<T> {

      public static final long serialVersionUID = -2935427570954647017L;

      public final MergeWithObserver<T> parent;

      public OtherObserver(MergeWithObserver<T> parent) {
        this.parent = parent;
      }

      @Override
      public void onSubscribe(Disposable d) {
        DisposableHelper.replace(this, d);
      }

      @Override
      public void onSuccess(T value) {
        parent.innerSuccess(value);
      }

      @Override
      public void onError(Throwable e) {
        parent.innerError(e);
      }
    }
  }
}
