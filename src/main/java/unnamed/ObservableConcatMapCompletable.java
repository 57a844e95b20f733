/*
 * Maps each item of an upstream source to a completable source and runs these one at a time, in
 * arrival order. Downstream completes once upstream is done and the last inner source has
 * completed. ConcatMapObserver buffers items in a queue and drains it under its AtomicInteger
 * work-in-progress counter. Its active flag holds back the next inner source until InnerObserver
 * reports that the current one has finished. errorMode decides whether an error ends everything at
 * once (IMMEDIATE), at the next inner boundary (BOUNDARY), or only after all items have been
 * handled.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

 public final class ObservableConcatMapCompletable<T> extends LogoutCompletable {

   public final UpstreamObservable<T> source;

   public final Mapper<? super T, ? extends Subscribable> mapper;

   public final ErrorMode errorMode;

   public final int prefetch;

   public ObservableConcatMapCompletable(UpstreamObservable<T> source,
         Mapper<? super T, ? extends Subscribable> mapper, ErrorMode errorMode, int prefetch) {
     this.source = source;
     this.mapper = mapper;
     this.errorMode = errorMode;
     this.prefetch = prefetch;
   }

   @Override
   public void subscribeActual(CompletionObserver observer) {
     // If tryScalar handles the source itself and returns true, no ConcatMapObserver is created.
     if (!ScalarHelper.tryScalar(source, mapper, observer)) {
       source.subscribe(new ConcatMapObserver<>(observer, mapper, errorMode, prefetch));
     }
   }

   public static final class ConcatMapObserver<T>
   extends AtomicInteger
   implements Observer2<T>, Disposable {

     public static final long serialVersionUID = 3610901111000061034L;

     public final CompletionObserver downstream;

     public final Mapper<? super T, ? extends Subscribable> mapper;

     public final ErrorCollector errors;

     public final InnerObserver inner;

     public final ErrorMode errorMode;

     public final int prefetch;

     /**
      * Either the fused upstream queue or a new SpscQueue sized by prefetch, set in onSubscribe.
      */
     public ObjectQueue<T> queue;

     public Disposable upstream;

     public volatile boolean cancelled;

     /**
      * True while an inner source runs. innerComplete and innerError clear it so drain can start
      * the next one.
      */
     public volatile boolean active;

     public volatile boolean done;

     public ConcatMapObserver(CompletionObserver observer,
         Mapper<? super T, ? extends Subscribable> mapper,
         ErrorMode errorMode, int prefetch) {
       this.downstream = observer;
       this.mapper = mapper;
       this.errorMode = errorMode;
       this.prefetch = prefetch;
       this.errors = new ErrorCollector(0);
       this.inner = new InnerObserver(this);
     }

     @Override
     public void onSubscribe(Disposable d) {
       if (DisposableHelper.validate(upstream, d)) {
         upstream = d;

         if (d instanceof TypedSource) {
           @SuppressWarnings("unchecked")
           TypedSource<T> qd = (TypedSource<T>) d;

           // try to fuse with the upstream queue
           int m = qd.requestFusion(3);
           // Mode 1: the upstream queue already holds every item, so done is set and draining
           // starts at once.
           if (m == 1) {
             queue = qd;
             done = true;

             downstream.onSubscribe(this);

             drain();
             return;
           }
           // Mode 2: items appear in the upstream queue and are announced through onNext, so no
           // drain is started here.
           if (m == 2) {
             queue = qd;

             downstream.onSubscribe(this);

             return;
           }
         }

         // Without fusion, items are copied into a queue of prefetch capacity.
         queue = new SpscQueue<>(prefetch);

         downstream.onSubscribe(this);
       }
     }

     @Override
     public void onNext(T t) {
       // A null only triggers a drain; nothing is queued.
       if (t != null) {
         queue.offer(t);
       }
       drain();
     }

     @Override
     public void onError(Throwable t) {
       if (ExceptionsKt.addThrowable(errors, t)) {
         // In IMMEDIATE mode the first error ends everything at once and drops the running inner
         // source.
         if (errorMode == ErrorMode.IMMEDIATE) {
           cancelled = true;
           DisposableHelper.dispose(inner);

           // If the collector was already terminated on another path, terminate returns TERMINATED
           // and no second onError is sent.
           Throwable e = ExceptionsKt.terminate(errors);
           if (e != ExceptionsKt.TERMINATED) {
             downstream.onError(e);
           }
           // The queue is cleared only when no drain is running; a running drain clears it when it
           // sees cancelled.
           if (getAndIncrement() == 0) {
             queue.clear();
           }
         } else {
           // In other modes the error only ends intake; drain reports it at the boundary or after
           // the last item.
           done = true;
           drain();
         }
       } else {
         Plugins.onError(t);
       }
     }

     @Override
     public void onComplete() {
       done = true;
       drain();
     }

     @Override
     public void dispose() {
       cancelled = true;
       upstream.dispose();
       DisposableHelper.dispose(inner);
       // As in onError, a running drain is left to clear the queue itself.
       if (getAndIncrement() == 0) {
         queue.clear();
       }
     }

     @Override
     public boolean isDisposed() {
       return cancelled;
     }

     public void innerComplete() {
       active = false;
       drain();
     }

     public void innerError(Throwable e) {
       if (ExceptionsKt.addThrowable(errors, e)) {
         if (errorMode == ErrorMode.IMMEDIATE) {
           cancelled = true;
           upstream.dispose();

           Throwable ex = ExceptionsKt.terminate(errors);
           if (ex != ExceptionsKt.TERMINATED) {
             downstream.onError(ex);
           }
           if (getAndIncrement() == 0) {
             queue.clear();
           }
         } else {
           active = false;
           drain();
         }
       } else {
         Plugins.onError(e);
       }
     }

     public void drain() {
       // Only the thread that moves the counter from 0 drains; other callers just increment so the
       // loop runs again.
       if (getAndIncrement() != 0) {
         return;
       }

       for (;;) {
         if (cancelled) {
           queue.clear();
           return;
         }

         if (!active) {
           // BOUNDARY reports a collected error only between inner sources, never while one is
           // running.
           if (errorMode == ErrorMode.BOUNDARY) {
             if (errors.get() != null) {
               cancelled = true;
               queue.clear();
               downstream.onError(ExceptionsKt.terminate(errors));
               return;
             }
           }

           // done is read before polling, so a done seen together with an empty queue means no
           // item is still on its way.
           boolean d = done;

           Subscribable cs = null;
           int sourceState = 0;
           try {
             T v = queue.poll();
             if (v != null) {
               cs = mapper.apply(v);
               ObjectsKt.requireNonNull(cs, "The mapper returned a null CompletableSource");
             } else {
               sourceState = 1;
             }
           } catch (Throwable e) {
             ErrorHandler.rethrowFatal(e);
             cancelled = true;
             queue.clear();
             upstream.dispose();
             ExceptionsKt.addThrowable(errors, e);
             downstream.onError(ExceptionsKt.terminate(errors));
             return;
           }

           // Upstream has finished and the queue is empty: the stored error, if any, is reported,
           // otherwise downstream completes.
           if (d && sourceState == 1) {
             cancelled = true;
             Throwable ex = ExceptionsKt.terminate(errors);
             if (ex != null) {
               downstream.onError(ex);
             } else {
               downstream.onComplete();
             }
             return;
           }

           if (sourceState == 0) {
             // active is set before subscribing, so an inner source that completes at once clears
             // it and the raised counter sends the loop round again.
             active = true;
             cs.subscribe(inner);
           }
         }

         if (decrementAndGet() == 0) {
           break;
         }
       }
     }

     /**
      * Receives the outcome of the current inner source and passes it to the parent. The parent
      * disposes it as an AtomicReference.
      */
     public static final class InnerObserver extends AtomicReference<Disposable>
     implements CompletionObserver {

       public static final long serialVersionUID = 5638352172918776687L;

       public final ConcatMapObserver<?> parent;

       public InnerObserver(ConcatMapObserver<?> parent) {
         this.parent = parent;
       }

       @Override
       public void onSubscribe(Disposable d) {
         DisposableHelper.replace(this, d);
       }

       @Override
       public void onError(Throwable e) {
         parent.innerError(e);
       }

       @Override
       public void onComplete() {
         parent.innerComplete();
       }

       public void dispose() {
         DisposableHelper.dispose(this);
       }
     }
   }
 }
