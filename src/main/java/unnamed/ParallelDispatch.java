/*
 * Splits one upstream source across several rail observers, giving each item to the next rail in
 * turn that has unmet demand and is not cancelled. subscribeActual wraps the rail array in a
 * DispatchSubscriber. On subscription it picks a queue: the upstream itself when fusion is
 * granted, otherwise a bounded queue of prefetch items. It then hands every rail a
 * RailSubscription and either drains at once (synchronous fusion) or requests prefetch items. All
 * delivery runs through drain, serialized by the subscriber's own AtomicInteger; rail requests and
 * cancels share one AtomicLongArray with the drain loop, and terminal signals go to every rail.
 */
package unnamed;

import io.reactivex.exceptions.MissingBackpressureException;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLongArray;

import util.text.StringDecoder;

/**
 * Takes a main source and dispatches events to parallel rails in a round robin fashion.
 *
 * @param <T> the value type
 */
public final class ParallelDispatch<T> extends ParallelFlowable<T> {
	public final ObservableSource<? extends T>    upstream;
	/**
	 * Returned by parallelism(); the dispatcher itself sizes its arrays from the subscribers array
	 * length, not from this field.
	 */
	public final int                              rails;
	public final int                              prefetch;

	public ParallelDispatch(ObservableSource<? extends T> upstream, int rails, int prefetch) {
		this.upstream = upstream;
		this.rails = rails;
		this.prefetch = prefetch;
	}

	@Override
	public int parallelism() {
		return rails;
	}

	@Override
	public void subscribeActual(Observer<? super T>[] subscribers) {
		// When validateSubscribers rejects the array, upstream is never subscribed.
		if (!validateSubscribers(subscribers)) {
			return;
		}

		upstream.subscribe(new DispatchSubscriber<T>(subscribers, prefetch));
	}

	/**
	 * Extends AtomicInteger so that its own value is the drain work counter. The caller that
	 * raises it from 0 runs the drain loop; later callers only bump it, which makes the running
	 * loop do another pass.
	 */
	public static final class DispatchSubscriber<T>
			extends AtomicInteger
			implements ConditionalSubscriber<T> {

		public static final long serialVersionUID = -4470634016609963609L;

		public final Observer<? super T>[]      subscribers;

		public final AtomicLongArray            requested;
		/**
		 * Items handed to each rail so far. These are plain longs because only the thread holding
		 * the drain counter reads or writes them.
		 */
		public final long[]                     emitted;

		public final int                        prefetch;

		public final int                        limit;

		/**
		 * Number of rails already handed their subscription; a rail request triggers a drain only
		 * once this equals the rail count.
		 */
		public final AtomicInteger              startIndex;

		/**
		 * Resume point kept between drain runs: the rail to try next, and the items consumed since
		 * the last upstream request.
		 */
		public int                              index;
		public int                              produced;

		public Subscription subscription;

		public ObjectQueue<T>         queue;

		public volatile boolean                 done;
		public Throwable                        error;

        /**
         * 0 means no fusion, so onNext fills the bounded queue; 1 and 2 are the fusion modes noted
         * in onSubscribe.
         */
        public int                              fusionMode;

		public volatile boolean                 cancelled;

		public DispatchSubscriber(Observer<? super T>[] subscribers, int prefetch) {
			startIndex = new AtomicInteger();
			this.subscribers = subscribers;
			this.prefetch = prefetch;
			// Roughly three quarters of prefetch. With prefetch 128 this is 128 - 32 = 96, so
			// every 96 items taken from the queue trigger a request for 96 more; with prefetch 1
			// it is 1 - 0 = 1.
			this.limit = prefetch - (prefetch >> 2);
			int rails = subscribers.length;
			this.requested = new AtomicLongArray(rails + rails + 1);
			// slots [0, n) hold per-rail requests, [n, 2n) per-rail cancel flags, the last slot counts rails not yet cancelled
			this.requested.lazySet(rails + rails, rails);
			this.emitted = new long[rails];
		}

		/**
		 * Decrements the slot at the given index and cancels upstream when it reaches zero.
		 * RailSubscription.cancel passes the last slot, the live-rail counter, so with three rails
		 * it goes 3, 2, 1, 0 and only the third cancel stops upstream. Raising the work counter
		 * from 0 means no drain is running, so the queue is cleared here; otherwise the running
		 * drain sees cancelled and clears it.
		 */
		public void railCancelled(int railIndex) {
			if (requested.decrementAndGet(railIndex) == 0L) {
				cancelled = true;
				subscription.cancel();

				if (getAndIncrement() == 0) {
					queue.clear();
				}
			}
		}

		public void drain() {
			// Only the caller that moves the counter from 0 drains; any other caller just records
			// a missed pass.
			if (getAndIncrement() != 0) {
				return;
			}

            // 1: synchronous fusion
            if (fusionMode == 1) {
                drainFused();
            } else {
			    drainLoop();
            }
		}

		public void drainLoop() {

			ObjectQueue<T> q = queue;
			Observer<? super T>[] a = subscribers;
			AtomicLongArray r = requested;
			long[] e = emitted;
			int n = e.length;
			int idx = index;
			int consumed = produced;
			int missed = 1;

			for (;;) {

				// Counts consecutive rails skipped for lack of demand or because they are
				// cancelled. Each emission resets it, so reaching n means a full round found no
				// rail able to take an item.
				int notReady = 0;

				for (;;) {
					if (cancelled) {
						q.clear();
						return;
					}

					boolean d = done;
					// An error is delivered as soon as done is seen, dropping anything still
					// queued; completion waits until the queue is empty.
					if (d) {
						Throwable ex = error;
						if (ex != null) {
							q.clear();

                            for (Observer<?> s : a) {
								s.onError(ex);
                            }
							return;
						}
					}

					boolean empty = q.isEmpty();

					if (d && empty) {
                        for (Observer<?> s : a) {
							s.onComplete();
                        }
						return;
					}

					if (empty) {
                        break;
					}

					long requestedCount = r.get(idx);
					long emittedCount = e[idx];

					// A rail qualifies when requested differs from emitted, meaning it has unmet
					// demand, and its cancel-flag slot is still 0.
					if (requestedCount != emittedCount &&
							r.get(n + idx) == 0L) {
						T v;

						try {
							v = q.poll();
						} catch (Throwable ex) {
							ErrorHandler.rethrowFatal(ex);
							subscription.cancel();

							for (Observer<?> s : a) {
								s.onError(ex);
							}
							return;
						}

						if (v == null) {
							break;
						}

						a[idx].onNext(v);

						e[idx] = emittedCount + 1;
						notReady = 0;

						// Counts every item taken from the queue regardless of rail, so upstream
						// is refilled in batches of limit.
						if (++consumed == limit) {
							consumed = 0;
							subscription.request(limit);
						}
					} else {
						notReady++;
					}

					// The rail pointer advances after every attempt, whether or not an item was
					// emitted, which gives round-robin order.
					if (++idx == n) {
						idx = 0;
					}

					if (notReady == n) {
						break;
					}
				}

				// If no new drain request arrived during this pass, the resume state is saved and
				// the counter lowered. Requests that arrived meanwhile force another outer pass.
				int w = get();
				if (w == missed) {
					index = idx;
					produced = consumed;
					missed = addAndGet(-missed);
					if (missed == 0) {
						break;
					}
				} else {
					missed = w;
				}
			}
		}

        /**
         * Drain for synchronous fusion. The queue is the upstream itself, so an empty queue or a
         * null poll means the source is finished and every rail completes; no upstream requests
         * are made here.
         */
        public void drainFused() {
			ObjectQueue<T> q = queue;
			Observer<? super T>[] a = subscribers;
			AtomicLongArray r = requested;
			long[] e = emitted;
			int n = e.length;
			int idx = index;
			int missed = 1;

			for (;;) {

				int notReady = 0;

				for (;;) {
					if (cancelled) {
						q.clear();
						return;
                    }

					if (q.isEmpty()) {
                        for (Observer<?> s : a) {
                            s.onComplete();
                        }
						return;
					}

					long requestedCount = r.get(idx);
					long emittedCount = e[idx];

					if (requestedCount != emittedCount &&
							r.get(n + idx) == 0L) {
						T v;

						try {
							v = q.poll();
						} catch (Throwable ex) {
							ErrorHandler.rethrowFatal(ex);
							subscription.cancel();

							for (Observer<?> s : a) {
								s.onError(ex);
							}
							return;
						}

						if (v == null) {
                            for (Observer<?> s : a) {
                                s.onComplete();
                            }
							return;
						}

						a[idx].onNext(v);

						e[idx] = emittedCount + 1;
						notReady = 0;
					} else {
						notReady++;
					}

					if (++idx == n) {
						idx = 0;
					}

					if (notReady == n) {
						break;
					}
				}

				int w = get();
				if (w == missed) {
					index = idx;
					missed = addAndGet(-missed);
					if (missed == 0) {
						break;
                    }
				} else {
					missed = w;
				}
			}
		}


        /**
         * Hands rails their subscriptions in index order and stops early if cancellation happens
         * meanwhile. startIndex is raised before each onSubscribe, so a request made from inside
         * the last rail's onSubscribe already sees the full count and drains, while earlier rails'
         * requests only accumulate.
         */
        public void startSubscribers() {
			Observer<? super T>[] a = subscribers;
			int n = a.length;
			
			for (int i = 0; i < n; i++) {
				if (cancelled) {
					break;
				}
				startIndex.lazySet(i + 1);
				a[i].onSubscribe(new RailSubscription(i, n));
			}
        }
        
		@Override
		public void onSubscribe(Subscription s) {
			if (SubscriptionHelper.validate(this.subscription, s)) {
				this.subscription = s;
				
				if (s instanceof QueueSubscription) {
                    @SuppressWarnings("unchecked") FuseableQueue<T> qs = (QueueSubscription<T>) s;
					
					// Asks the upstream for queue fusion; the returned mode selects a branch
					// below, and any other reply falls through to the bounded queue.
					int m = qs.requestFusion(7);
					// 1: synchronous fusion, 2: asynchronous fusion
					if (m == 1) {
                        fusionMode = m;
                        queue = qs;
                        // In synchronous fusion all data is read through the queue, so done is set
                        // before the first drain.
                        done = true;
						
						startSubscribers();

						drain();
						return;
					}
					if (m == 2) {
                        fusionMode = m;
                        queue = qs;
                        
						startSubscribers();
						
						s.request(prefetch);
						return;
					}
				}

				// Without fusion, items are buffered in a bounded queue of prefetch capacity that
				// onNext fills.
				queue = new BoundedQueue<T>(prefetch);
				
				startSubscribers();
				
				s.request(prefetch);
			}
		}

		@Override
		public void onNext(T t) {
			if (fusionMode == 0) {
				// A failed offer means upstream sent more than was requested. Upstream is then
				// cancelled and the error goes through onError, so drain delivers it to every
				// rail. In fusion mode 2 nothing is offered here, because items already sit in the
				// fused queue.
				if (!queue.offer(t)) {
					subscription.cancel();
					
					onError(new MissingBackpressureException(StringDecoder.decode("PVCOOQ")));
					return;
				}
			}
			drain();
		}

		@Override
		public void onError(Throwable t) {
			error = t;
			done = true;
			drain();
		}

		@Override
		public void onComplete() {
			done = true;
			drain();
		}

		public final class RailSubscription implements Subscription {

			public final int index;
            public final int numRails;

            public RailSubscription(int index, int numRails) {
				this.index = index;
				this.numRails = numRails;
            }

			@Override
			public void request(long n) {
				// Adds the amount to this rail's slot with a compare-and-set retry. A slot already
				// at Long.MAX_VALUE is left unchanged.
				if (SubscriptionHelper.validateRequest(n)) {
					AtomicLongArray ra = requested;
					for (;;) {
						long r = ra.get(index);
						if (r == Long.MAX_VALUE) {
							break;
						}
						long u = BackpressureHelper.add(r, n);
						if (ra.compareAndSet(index, r, u)) {
							if (startIndex.get() == numRails) {
								drain();
							}
							break;
						}
					}
				}
			}

			@Override
			public void cancel() {
                // The rail's flag slot moves from 0 to 1 only once, so repeated cancels of one
                // rail lower the live-rail counter only once.
                if (requested.compareAndSet(index + numRails, 0L, 1L)) {
                    railCancelled(numRails + numRails);
				}
			}
		}
	}
}
