package unnamed;

import java.util.concurrent.Executor;

/**
 * Executor that hands each task to {@link TaskRunner}.
 */
public final class DirectExecutor implements Executor {
  public DirectExecutor() {}

  @Override
  public final void execute(Runnable runnable) {
    // Whether the task runs immediately depends on TaskRunner.run, since nothing is queued here.
    TaskRunner.run(runnable);
  }

  public DirectExecutor(int unused) {}
}
