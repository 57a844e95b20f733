/*
 * Two executors created once, when the class is first initialized.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    @NotNullable
    public static final Executor sharedExecutor = new SharedTaskExecutor();
    public static final Executor backgroundExecutor = new BackgroundTaskExecutor(0);
}
