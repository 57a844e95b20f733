/*
 * Subscribes by letting the operator wrap the downstream observer into an observer of the source's
 * type, then subscribing the source with that wrapper. A null wrapper fails with a
 * NullPointerException naming the operator. Any other failure from apply or the subscription is
 * passed to ErrorHandler and ErrorReporter, then thrown as a NullPointerException with the failure
 * as its cause.
 */
package unnamed;

import protection.crypto.StringDecoder;

public final class LiftObservable<R, T> extends Observable<T, R> {
   public final Operator<? extends R, ? super T> operator;

   public LiftObservable(ObservableSource<T> source, Operator<? extends R, ? super T> operator) {
      super(source);
      this.operator = operator;
   }

   @Override
   public void subscribeActual(Observer<? super R> observer) {
      try {
         String prefix = StringDecoder.decode("PVCSsS");
         try {
            Observer<? super T> upstreamObserver = operator.apply(observer);
            if (upstreamObserver == null) {
               throw new NullPointerException(new StringBuilder(prefix).append(operator).append(" returned a null Subscriber").toString());
            }
            this.source.subscribeObserver(upstreamObserver);
            return;
         } catch (NullPointerException e) {
            throw e;
         } catch (Throwable e) {
            // any other failure of the operator is reported and wrapped in a NullPointerException
            ErrorHandler.handle(e);
            ErrorReporter.report(e);
            Throwable npe = new NullPointerException(StringDecoder.decode("PVCSsE"));
            npe.initCause(e);
            throw npe;
         }
      } catch (Throwable undeclared) {
         // rethrow lets any throwable out without declaring it.
         throw rethrow(undeclared);
      }
   }

   /**
    * The cast to T is erased, so thrown leaves unchanged whatever its type; the RuntimeException
    * return type only lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
