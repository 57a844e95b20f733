/*
 * Resubscribes to an upstream source after errors while a retry budget remains and a predicate
 * accepts the error. subscribeActual gives the downstream observer one SequentialDisposable, then
 * RetrySubscriber subscribes itself to the source. Each new upstream subscription is handed to
 * that disposable through onSubscribe. Values and completion pass straight through.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicInteger;

public final class ObservableRetryPredicate2<T> extends UpstreamOperator<T, T> {

	public final PredicateFunction<? super Throwable> predicate;
	public final long times;
	public ObservableRetryPredicate2(UpstreamObservable<T> source, long times,
			PredicateFunction<? super Throwable> predicate) {
		super(source);
		this.predicate = predicate;
		this.times = times;
	}

	@Override
	public void subscribeActual(Observer2<? super T> s) {
		SequentialDisposable sd = new SequentialDisposable(0);
		s.onSubscribe(sd);

		RetrySubscriber<T> rs = new RetrySubscriber<T>(s, times, predicate, sd, source);
		rs.subscribeNext();
	}

	public static final class RetrySubscriber<T> extends AtomicInteger implements Observer2<T> {
		public static final long serialVersionUID = -7098360935104053232L;
		public final Observer2<? super T> downstream;
		public final PredicateFunction<? super Throwable> errorPredicate;
		public final SequentialDisposable arbiter;
		public final Observable2<? extends T> source;
		public long remaining;
		public RetrySubscriber(Observer2<? super T> actual, long count, PredicateFunction<? super Throwable> errorPredicate,
				SequentialDisposable sd, Observable2<? extends T> source) {
			this.downstream = actual;
			this.arbiter = sd;
			this.source = source;
			this.errorPredicate = errorPredicate;
			this.remaining = count;
		}

		// Subscribes to the source again, repeating while further resubscriptions were requested meanwhile.
		public void subscribeNext() {
			// Only the call that raises the AtomicInteger count from zero runs this loop. A
			// resubscribe requested during source.subscribe, such as one from a synchronous error,
			// only raises the count, and the loop subscribes again instead of recursing.
			if (getAndIncrement() == 0) {
				int missed = 1;
				for (;;) {

					if (arbiter.isDisposed()) {
						return;
					}

					source.subscribe(this);

					missed = addAndGet(-missed);
					if (missed == 0) {
						break;
					}
				}
			}
		}

		@Override
		public void onNext(T t) {
			downstream.onNext(t);
		}

		@Override
		public void onError(Throwable t) {
			// remaining counts the retries left, and Long.MAX_VALUE is never decremented, so it
			// means unlimited. With times 2, the first two errors leave 1 and then 0 and may
			// retry. The third sees 0 and goes downstream.
			long r = remaining;
			if (r != Long.MAX_VALUE) {
				remaining = r - 1;
			}
			if (r == 0) {
				downstream.onError(t);
				return;
			}

			boolean b;
			try {
				b = errorPredicate.test(t);
			} catch (Throwable e) {
				ErrorHandler.throwIfFatal(e);
				downstream.onError(new CompositeException(t, e));
				return;
			}

			if (!b) {
				downstream.onError(t);
				return;
			}

			subscribeNext();
		}

		@Override
		public void onComplete() {
			downstream.onComplete();
		}

		@Override
		public void onSubscribe(Disposable d) {
			DisposableUtils.replace(arbiter, d);
		}
	}
}
