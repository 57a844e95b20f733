/*
 * Every call returns the same SharedExecutor.INSTANCE. No executor is created here.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorProvider
{
    public static Executor getExecutor() {
        return SharedExecutor.INSTANCE;
    }
}
