/*
 * Source that calls the supplier for a new publisher on each subscription and subscribes the
 * observer to that publisher.
 */
package unnamed;

import java.util.concurrent.Callable;

 public final class FlowableDefer<T> extends ObservableSource<T> {

  public final Callable<? extends Publisher<? extends T>> supplier;

  public FlowableDefer(Callable<? extends Publisher<? extends T>> supplier) {
    this.supplier = supplier;
  }

  @Override
  public void subscribeActual(Observer<? super T> s) {
    Publisher<? extends T> pub;

    try {
      pub = supplier.call();
      ObjectsKt.requireNonNull(pub, "The publisher supplied is null");
    } catch (Throwable t) {
      // Fatal throwables are rethrown. Any other failure, including a null publisher, goes to the
      // observer as an error.
      ErrorHandler.rethrowFatal(t);
      EmptyDisposable.error(t, s);
      return;
    }

    pub.subscribe(s);
  }

}
