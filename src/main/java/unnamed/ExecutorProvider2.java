package unnamed;

import java.util.concurrent.Executor;

@RestrictedTo(RestrictedTo.Scope.GROUP)
public interface ExecutorProvider2 {
  /**
   * Executes a runnable using the currently configured sequential executor.
   *
   * @param runnable Action to execute.
   */
  default void execute2(@NonNull Runnable runnable) {
    // execute2 always uses the sequential dispatcher, never the executor returned by getExecutor.
    getDispatcher().execute(runnable);
  }

  /**
   * @return Currently configured executor.
   */
  @NonNull
  Executor getExecutor();

  /**
   * @return Currently configured sequential executor.
   */
  @NonNull
  SequentialExecutor getDispatcher();
}
