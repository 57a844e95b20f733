/*
 * Callable that runs the runnable and then returns the fixed result, and if run throws, the
 * exception propagates and no result is returned.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RunnableCallable2 implements Callable {
   public final Runnable runnable;
   public final Object result;

   public RunnableCallable2(Runnable runnable, Object result) {
      this.runnable = runnable;
      this.result = result;
   }

   @Override
   public final Object call() {
      this.runnable.run();
      return this.result;
   }
}
