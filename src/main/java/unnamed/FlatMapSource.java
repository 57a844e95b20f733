/*
 * Merges the completion sources emitted by an upstream into one completion signal. subscribeActual
 * wraps the observer in FlatMapMainObserver, which subscribes to the upstream; for each source
 * received, it subscribes a new InnerObserver tracked in the disposables set. The AtomicInteger
 * value counts active inner sources plus one for the upstream, and whichever path brings it to
 * zero sends the single terminal event. With a bounded maxConcurrency, the upstream is asked for
 * that many sources at first and for one more after each inner source finishes.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapSource extends LogoutCompletable {
  public final UpstreamSource<? extends Subscribable> source;
  public final int maxConcurrency;
  public final boolean delayErrors;

  public FlatMapSource(UpstreamSource<? extends Subscribable> source, int maxConcurrency,
                       boolean delayErrors) {
    this.source = source;
    this.maxConcurrency = maxConcurrency;
    this.delayErrors = delayErrors;
  }

  @Override
  public void subscribeActual(CompletionObserver observer) {
    FlatMapMainObserver mainObserver = new FlatMapMainObserver(observer, maxConcurrency, delayErrors);
    source.subscribe(mainObserver);
  }

  public static final class FlatMapMainObserver
      extends AtomicInteger
      implements ConditionalSubscriber<Subscribable>, Disposable {

    public static final long serialVersionUID = -2108443387387077490L;
    public final boolean delayErrors;
    public final CompletionObserver downstream;
    public final int maxConcurrency;

    public final EventQueue disposables;
    public final AtomicThrowable errors;
    public Subscription upstream;

    public FlatMapMainObserver(CompletionObserver actual, int maxConcurrency, boolean delayErrors) {
      this.downstream = actual;
      this.maxConcurrency = maxConcurrency;
      this.delayErrors = delayErrors;
      this.disposables = new EventQueue(0);
      this.errors = new AtomicThrowable(0);
      lazySet(1); // sentinel ensuring the upstream can't terminate as long as we are potentially receiving sources
    }

    @Override
    public void onSubscribe2(Subscription s) {
      if (SubscriptionHelper.validate(upstream, s)) {
        upstream = s;

        downstream.onSubscribe(this);

        int mc = maxConcurrency;

        // Integer.MAX_VALUE means unbounded. Otherwise, with maxConcurrency 2, two sources are
        // requested now and one more per finished inner source.
        if (mc == Integer.MAX_VALUE) {
          s.request(Long.MAX_VALUE);
        } else {
          s.request(mc);
        }
      }
    }

    @Override
    public void onNext(Subscribable t) {
      // Count the new inner source before subscribing to it.
      getAndIncrement();

      InnerObserver inner = new InnerObserver();

      // Registered before subscribing, so disposing the set also reaches an inner source that is
      // still running.
      disposables.add(inner);

      t.subscribe(inner);
    }

    @Override
    public void onError(Throwable t) {
      // In immediate-error mode, running inner sources are stopped at once.
      if (!delayErrors) {
        disposables.dispose();
      }

      // An error the accumulator does not accept goes to ErrorHooks, not downstream.
      if (!ExceptionsKt.addThrowable(errors, t)) {
        ErrorHooks.onError(t);
        return;
      }
      if (delayErrors) {
        if (decrementAndGet() == 0) {
          downstream.onError(ExceptionsKt.terminate(errors));
        }
        return;
      }

      // getAndSet(0) lets only the first terminal path emit. For example, a count of 3 becomes 0
      // and the error is sent; a later inner completion then decrements to -1, not 0, so nothing
      // more is sent.
      if (getAndSet(0) > 0) {
        downstream.onError(ExceptionsKt.terminate(errors));
      }
    }

    @Override
    public void onComplete() {
      // Releases the upstream's share of the count, so downstream hears only once the last inner
      // source is done too.
      if (decrementAndGet() == 0) {
        Throwable t = errors.get();
        if (t != null) {
          downstream.onError(ExceptionsKt.terminate(errors));
        } else {
          downstream.onComplete();
        }
      }
    }

    @Override
    public void dispose() {
      upstream.cancel();
      disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
      return disposables.disposed;
    }

    public void innerError(InnerObserver inner, Throwable t) {
      disposables.remove(inner);
      if (delayErrors) {
        if (!ExceptionsKt.addThrowable(errors, t)) {
          ErrorHooks.onError(t);
          return;
        }
        // A failed inner source counts like a finished one, so the delayed error surfaces only
        // after everything else ends.
        if (decrementAndGet() == 0) {
          downstream.onError(ExceptionsKt.terminate(errors));
        } else if (maxConcurrency != Integer.MAX_VALUE) {
          // error was delayed, request another source.
          upstream.request(1);
        }
        return;
      }

      upstream.cancel();
      disposables.dispose();

      if (!ExceptionsKt.addThrowable(errors, t)) {
        ErrorHooks.onError(t);
        return;
      }
      if (getAndSet(0) > 0) {
        downstream.onError(ExceptionsKt.terminate(errors));
      }
    }

    public void innerComplete(InnerObserver inner) {
      disposables.remove(inner);
      if (decrementAndGet() == 0) {
        Throwable ex = errors.get();
        if (ex != null) {
          downstream.onError(ex);
        } else {
          downstream.onComplete();
        }
      } else if (maxConcurrency != Integer.MAX_VALUE) {
        upstream.request(1);
      }
    }

    public final class InnerObserver extends AtomicReference<Disposable> implements CompletionObserver, Disposable {

      public static final long serialVersionUID = 251330541679988317L;

      @Override
      public void onSubscribe(Disposable d) {
        // Stores the inner subscription once, so disposing this observer reaches it.
        DisposableHelper.setOnce(this, d);
      }

      @Override
      public void onComplete() {
        innerComplete(this);
      }

      @Override
      public void onError(Throwable e) {
        innerError(this, e);
      }

      @Override
      public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
      }

      @Override
      public void dispose() {
        DisposableHelper.dispose(this);
      }
    }
  }
}
