/*
 * Executor wrapper that runs each task on the delegate, but logs any Exception the task throws
 * instead of letting it escape.
 */
package unnamed;

import java.util.concurrent.Executor;

import crypto.strings.StringDecoder;

 public class SafeExecutor implements Executor {
  public final Executor delegate;

  public SafeExecutor(Executor delegate) {
    this.delegate = delegate;
  }

  @Override
  public void execute(Runnable runnable) {
    delegate.execute(new SafeExecutor.SafeRunnable(runnable));
  }

  public static class SafeRunnable implements Runnable {
    public final Runnable runnable;

    public SafeRunnable(Runnable runnable) {
      this.runnable = runnable;
    }

    @Override
    public void run() {
      // Only Exception is caught; Errors still propagate to the delegate's thread.
      try {
        this.runnable.run();
      } catch (Exception exception) {
        Logger.error(StringDecoder.decode("PVCUSs"), StringDecoder.decode("PVCUSo"),
            exception);
      }
    }
  }
}
